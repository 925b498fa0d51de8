/*
 * Runs registered routes against one operation, each in ascending key order. Primary routes run
 * first; for each one, the operation's state b is snapshotted by clone and restored when the route
 * reports level 2 or fails to produce a j_2 result. Secondary routes run afterwards with no
 * snapshot, and their results are ignored.
 */
package app.shared;

import app.shared.ba_2;
import app.shared.d_2;
import app.shared.e;
import app.shared.j_2;
import app.shared.q_2;
import app.shared.r_2;
import app.shared.u4_2;

import java.util.Collections;
import java.util.Iterator;
import java.util.TreeMap;

public final class RouteTable {
    public final TreeMap<Integer, r_2> primaryRoutes;
    public final TreeMap<Integer, r_2> secondaryRoutes;

    public final void dispatch(m2.g_2 context, d_2 activeOperation) throws CloneNotSupportedException {
        ba_2 wrapper = new ba_2(activeOperation);
        Iterator<Integer> it = this.primaryRoutes.keySet().iterator();
        while (it.hasNext()) {
            e savedState = (e) activeOperation.b.clone();
            int routeLevel = runRoute(context, this.primaryRoutes.get(it.next()), wrapper);
            // The clone taken before this route replaces b, so that route's effect on b is
            // discarded; any other level keeps it.
            if (routeLevel == 2 || routeLevel == -1) {
                activeOperation.b = savedState;
            }
        }
        Iterator<Integer> it2 = secondaryRoutes.keySet().iterator();
        while (it2.hasNext()) {
            runRoute(context, secondaryRoutes.get(it2.next()), wrapper);
        }
    }

    /**
     * Calls the route with a one-element argument list; a result that is not a j_2 maps to -1,
     * otherwise the level comes from u4_2.i applied to result.d().
     */
    public static int runRoute(m2.g_2 context, r_2 route, q_2 argument) {
        q_2 result = route.a(context,
                Collections.singletonList(argument));
        return result instanceof j_2 ?
                u4_2.i(result.d()) : -1;
    }

    public RouteTable() {
        this.primaryRoutes = new TreeMap<>();
        this.secondaryRoutes = new TreeMap<>();
    }
}
