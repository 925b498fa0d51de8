package app.listeners;

import com.selmevan.deepface.faceswap.reface.activity.HomeActivity;

/**
 * Callback attached to the ad loaded for HomeActivity: clears the activity's
 * ad state when the ad ends.
 */
public final class CategoryFragmentCallbackB extends androidx.fragment.app.s {

    public final HomeBillingCallback owner;

    public CategoryFragmentCallbackB(HomeBillingCallback owner) {
        this.owner = owner;
    }

    @Override
    public void e() {
        // no-op
    }

    @Override
    public void f() {
        // no-op
    }

    @Override
    public void c() {
        final HomeActivity activity = owner.activity;
        activity.adHelper = null;
        activity.adsEnabled = false;
        activity.adManager.reset();
    }

    @Override
    public void d() {
        final HomeActivity activity = owner.activity;
        activity.adsEnabled = false;
        activity.adHelper = null;
        activity.adManager.reset();
    }
}
