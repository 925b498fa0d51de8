package listeners;

import android.content.Context;

import com.bumptech.glide.module.LibraryGlideModule;

public abstract class BaseLibraryGlideModule extends LibraryGlideModule {
    /**
     * Final and empty, so subclasses cannot register components through this method.
     */
    @Override
    public final void registerComponents(Context context, com.bumptech.glide.Glide glide, com.bumptech.glide.Registry registry) {
    }
}
