// Stand-in for the minified measurement-service client behind the AppInstanceIdCallback copy: it
// holds the bound service (null until bound) and the base of the tasks run against it.
package app.shared;

import android.os.RemoteException;

public class q1 {
    public f1_2 i;

    // A task run against the bound service: a() when bound, b() when the service fails.
    public abstract class a_2 {
        public a_2(boolean needsService) {
        }

        public abstract void a() throws RemoteException;

        public abstract void b();
    }
}
