package app.listeners;

import com.selmevan.deepface.faceswap.reface.activity.CategoryListActivity;

/**
 * Callback attached to the ad loaded for CategoryListActivity: clears the
 * activity's ad state when the ad ends.
 */
public final class CategoryFragmentCallbackA extends androidx.fragment.app.s {

    public final CategoryListSubscriber owner;

    public CategoryFragmentCallbackA(CategoryListSubscriber owner) {
        this.owner = owner;
    }

    @Override
    public void e() {
    }

    @Override
    public void f() {
    }

    @Override
    public void c() {
        CategoryListActivity activity = owner.activity;
        activity.adController = null;
        activity.isAdLoaded = false;
        activity.dataManager.reset();
    }

    @Override
    public void d() {
        CategoryListActivity activity = owner.activity;
        activity.isAdLoaded = false;
        activity.adController = null;
        activity.dataManager.reset();
    }
}
