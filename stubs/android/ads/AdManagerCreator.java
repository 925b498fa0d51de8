// Stand-in for AdMob's internal task that creates the remote ad manager. With no ad service here,
// create() makes none and returns null, so the ads/ copies load nothing.
package ads;

import android.content.Context;

public final class AdManagerCreator {
    public AdManagerCreator(Object client, Context context, AdSizeParcel size, String adUnitId, MediationAdapterCreator adapterCreator) {
    }

    public AdManager create(Context context, boolean remote) {
        return null;
    }
}
