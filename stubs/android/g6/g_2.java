// Stand-in for AdMob's internal task that creates the remote ad manager. With no ad service here,
// d() creates none and returns null, so the ads/ copies load nothing.
package g6;

import android.content.Context;

import q7.rx;

public final class g_2 {
    public g_2(Object client, Context context, a4_2 size, String adUnitId, rx adapterCreator) {
    }

    public Object d(Context context, boolean remote) {
        return null;
    }
}
