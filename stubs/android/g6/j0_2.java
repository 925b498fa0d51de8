// Stand-in for AdMob's internal remote ad manager that the ads/ copies load through.
package g6;

import android.os.RemoteException;

import q7.nj;

public interface j0_2 {
    void B0(g4_2 orientation) throws RemoteException;

    void n4(nj callback) throws RemoteException;

    void x0(Object request) throws RemoteException;
}
