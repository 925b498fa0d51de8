package adsupdate;

import adconfig.AdDebugConfig;

import android.content.Context;

// Stand-in for an AdMob internal that refreshes the ad debug logging setting.
public final class AdDebugLogUpdater {
    public final Context context;

    public AdDebugLogUpdater(Context context) {
        this.context = context;
    }

    public AdDebugConfig updateEnablement() {
        return new AdDebugConfig();
    }
}
