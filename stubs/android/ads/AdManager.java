// Stand-in for AdMob's internal remote ad manager that the ads/ copies load through.
package ads;

import android.os.RemoteException;

public interface AdManager {
    void setAppOpenOrientation(AppOpenOrientation orientation) throws RemoteException;

    void setAppOpenCallback(AppOpenCallbackWrapper callback) throws RemoteException;

    void loadAd(Object request) throws RemoteException;
}
