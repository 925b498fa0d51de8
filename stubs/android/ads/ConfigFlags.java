// Stand-in for AdMob's internal flag table, with the one flag BillingHandler reads.
package ads;

public final class ConfigFlags {
    public static final ConfigFlag SHARE_REQUEST_INFO = new ConfigFlag("share_request_info", Boolean.FALSE);
}
