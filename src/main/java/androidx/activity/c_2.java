package androidx.activity;

import android.content.Intent;

import app.listeners.PremiumBillingConnectionListener;
import com.selmevan.deepface.faceswap.reface.activity.HomeActivity;

/**
 * After a restore found an acknowledged subscription: the premium screen opens Home and closes.
 */
public final class c_2 implements Runnable {

    public final Object owner;
    public final int action;

    public c_2(Object owner, int action) {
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
