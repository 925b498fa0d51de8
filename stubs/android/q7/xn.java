// Stand-in for AdMob's internal flag registry: a(Context) loads the flags (none here); K9 is the
// background app-open load flag, off by default.
package q7;

import android.content.Context;

import ads.ConfigFlag;

public final class xn {
    public static final ConfigFlag K9 = new ConfigFlag("app_open_background_load", Boolean.FALSE);

    public static void a(Context context) {
    }
}
