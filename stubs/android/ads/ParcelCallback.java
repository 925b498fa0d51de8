// Stand-in for an AdMob-internal remote callback that receives a file or an error (BillingHandler).
package ads;

import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

public interface ParcelCallback {
    void onParcel(ParcelFileDescriptor parcel) throws RemoteException;

    void onError(Object errorParcel) throws RemoteException;
}
