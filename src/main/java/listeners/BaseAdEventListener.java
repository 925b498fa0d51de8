package listeners;

import android.content.Context;

public abstract class BaseAdEventListener implements AdEventListener {
    /**
     * Final and empty, so subclasses cannot receive ad events through this method.
     */
    @Override
    public final void onAdEvent(Context context, com.bumptech.glide.b_2 adType, com.bumptech.glide.f_2 event) {
    }
}
