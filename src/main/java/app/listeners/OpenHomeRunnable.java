package app.listeners;

import android.content.Intent;

import com.selmevan.deepface.faceswap.reface.activity.HomeActivity;

/**
 * After a restore found an acknowledged subscription: the premium screen opens Home and closes.
 */
public final class OpenHomeRunnable implements Runnable {

    public final Object owner;
    public final int action;

    public OpenHomeRunnable(Object owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public void run() {
        PremiumBillingConnectionListener flow = (PremiumBillingConnectionListener) owner;
        flow.activity.startActivity(new Intent(flow.activity, HomeActivity.class));
        flow.activity.finish();
    }
}
