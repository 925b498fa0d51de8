// Stand-in for the minified route (a script function) of the RouteTable copy.
package app.shared;

import java.util.List;

public interface r_2 {
    q_2 a(m2.g_2 scope, List<q_2> arguments);
}
