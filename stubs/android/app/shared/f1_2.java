// Stand-in for the minified measurement service interface the AppInstanceIdCallback copy calls.
package app.shared;

import android.os.RemoteException;

public interface f1_2 {
    void getCachedAppInstanceId(d1 receiver) throws RemoteException;
}
