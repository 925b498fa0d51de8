package app.listeners;

import com.selmevan.deepface.faceswap.reface.activity.CategoryListActivity;

/**
 * Ad load callback for CategoryListActivity: stores the loaded ad and attaches
 * its callback; on load failure clears the ad state.
 */
public final class CategoryListSubscriber extends s6.b_2 {

    public final CategoryListActivity activity;

    public CategoryListSubscriber(CategoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(Object message) {
        s6.a_2 value = (s6.a_2) message;
        activity.adController = value;
        activity.isAdLoaded = true;
        value.c(new CategoryFragmentCallbackA(this));
    }

    @Override
    public void a(z5.l_2 loadAdError) {
        activity.isAdLoaded = false;
        activity.adController = null;
    }
}
