// Stand-in for an AdMob-internal content loader (BillingHandler): the loaded content and the
// request info it may share.
package ads;

public class ContentLoader {
    public LoadedContent loadedContent;
    public Object requestInfo;
}
