package listeners;

import android.content.Context;

import com.bumptech.glide.module.LibraryGlideModule;

public abstract class BaseAdEventListener extends LibraryGlideModule {
    /**
     * Final and empty, so subclasses cannot receive ad events through this method.
     */
    @Override
    public final void registerComponents(Context context, com.bumptech.glide.Glide adType, com.bumptech.glide.Registry event) {
    }
}
