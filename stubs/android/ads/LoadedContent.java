// Stand-in for AdMob-internal loaded content (BillingHandler): metadata with request info; starting
// does nothing here.
package ads;

public class LoadedContent {
    public final Metadata metadata = new Metadata();

    public static class Metadata {
        public Object requestInfo;
    }

    public void start() {
    }
}
