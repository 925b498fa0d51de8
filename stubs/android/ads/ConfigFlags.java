// Stand-in for AdMob's internal flag table, with the flags BillingHandler and AdLoader read;
// initialize(Context) loads the flags (none here).
package ads;

import android.content.Context;

public final class ConfigFlags {
    public static final ConfigFlag SHARE_REQUEST_INFO = new ConfigFlag("share_request_info", Boolean.FALSE);
    public static final ConfigFlag APP_OPEN_BACKGROUND_LOAD = new ConfigFlag("app_open_background_load", Boolean.FALSE);

    public static void initialize(Context context) {
    }
}
