/*
 * Multi-purpose callback whose meaning depends on the object passed to the constructor. Product
 * details need a PremiumActivity, task forwarding needs a TaskCompletionSource, and bundles need a
 * BundleForwarder. Each method casts owner to the type it needs, so calling a method with any
 * other owner fails with ClassCastException. The product-details path stores each matched
 * subscription on the activity and posts a runnable to the matching price view so its text is
 * refreshed.
 */
package app.listeners;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import analytics.BundleForwarder;
import billing.ProductDetails;
import billing.ProductDetailsResponseListener;
import com.selmevan.deepface.faceswap.reface.R;
import com.selmevan.deepface.faceswap.reface.activity.PremiumActivity;
import reports.TaskUtils;
import sessions.SessionEvent;
import sessions.SessionEvents;
import shared.BundleReceiver;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import kotlin.text.Charsets;
import transform.ValueTransformer;

import java.util.List;
import java.util.concurrent.ExecutorService;

public final class PremiumBillingResultHandler implements ProductDetailsResponseListener, ValueTransformer, Continuation, BundleReceiver {
    /**
     * Untyped so that one class can serve all four interfaces; the runtime type each method
     * requires is given at that method.
     */
    public final Object owner;

    @Override // billing.ProductDetailsResponseListener
    public void onProductDetails(List list) {
        PremiumActivity activity = (PremiumActivity) owner;
        int i = PremiumActivity.DEFAULT_FLAG;
        // An empty list, which PremiumBillingSetupListener passes whenever it cannot query, leaves
        // the activity unchanged.
        for (ProductDetails productDetails : (List<ProductDetails>) list) {
            View view;
            Runnable runnable;
            String str = productDetails.productId;
            if (str.equals("faceswap_weekly")) {
                activity.weeklyProduct = productDetails;
                view = activity.findViewById(R.id.tv_price_weekly);
                runnable = new PremiumWeeklyPriceUpdater(activity);
            } else if (str.equals("faceswap_yearly")) {
                activity.yearlyProduct = productDetails;
                view = activity.findViewById(R.id.tv_price_yearly);
                runnable = new PremiumYearlyPriceUpdater(activity);
            } else if (str.equals("faceswap_monthly")) {
                activity.monthlyProduct = productDetails;
                view = activity.findViewById(R.id.tv_price_monthly);
                runnable = new PriceTextUpdater(activity);
            } else {
                // Unknown product IDs are skipped, and earlier assignments are left intact.
                continue;
            }
            // Posting through the view queues the updater on the UI thread, where it reads the
            // product field just set above.
            view.post(runnable);
        }
    }

    @Override
    public Object apply(Object obj) {
        SessionEvent sessionEvent = (SessionEvent) obj;
        SessionEvents sessionEvents = SessionEvents.INSTANCE;
        String encoded = SessionEvents.SESSION_EVENT_ENCODER.encode(sessionEvent);
        Log.d("EventGDTLogger", "Session Event: " + encoded);
        // The encoded text is logged under the EventGDTLogger tag and then returned as UTF-8
        // bytes.
        return encoded.getBytes(Charsets.UTF_8);
    }

    public PremiumBillingResultHandler(Object owner) {
        this.owner = owner;
    }

    @Override // tasks.Continuation
    public Object then(Task task) {
        TaskCompletionSource source = (TaskCompletionSource) owner;
        ExecutorService executorService = TaskUtils.EXECUTOR;
        // Success copies the result into the source. A failure that carries an exception forwards
        // it. A task that did not succeed and has no exception, such as a canceled one, leaves the
        // source unset. The continuation itself always yields null.
        if (task.isSuccessful()) {
            source.setResult(task.getResult());
            return null;
        } else if (task.getException() == null) {
            return null;
        } else {
            source.setException(task.getException());
            return null;
        }
    }

    @Override // shared.BundleReceiver
    public void onBundle(Bundle bundle) {
        ((BundleForwarder) owner).delegate.onBundle(bundle);
    }

}
