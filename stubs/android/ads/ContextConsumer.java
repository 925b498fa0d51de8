// Stand-in for an AdMob-internal object that takes a Context (BillingHandler).
package ads;

import android.content.Context;

public interface ContextConsumer {
    void attach(Context context);
}
