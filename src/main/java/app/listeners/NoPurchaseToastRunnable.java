/*
 * Runnable that shows the oops_no_purchase_found string as a short toast. It uses the activity
 * held by the given billing connection listener both as the toast context and to resolve the
 * string.
 */
package app.listeners;

import com.selmevan.deepface.faceswap.reface.R;

/**
 * Shows the "no purchase found" toast.
 */
public final class NoPurchaseToastRunnable implements Runnable {

    public final PremiumBillingConnectionListener flow;

    public NoPurchaseToastRunnable(PremiumBillingConnectionListener flow) {
        this.flow = flow;
    }

    @Override
    public void run() {
        android.widget.Toast.makeText(
                flow.activity,
                flow.activity.getString(R.string.oops_no_purchase_found),
                android.widget.Toast.LENGTH_SHORT
        ).show();
    }
}
