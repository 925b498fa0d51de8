package databinding;

import android.view.View;

import com.selmevan.deepface.faceswap.reface.R;

/**
 * Binds the native-ad include (layout_native_ad) the way a generated binding's bind() does: its
 * views must be there, else it fails like the enclosing binding.
 */
public final class LayoutNativeAdBinding {
    public static View bind(View view) {
        if (view.findViewById(R.id.constraintAds) == null || view.findViewById(R.id.shimmerEffect) == null || view.findViewById(R.id.flNativeAds) == null) {
            throw new NullPointerException("Missing required view in layout_native_ad");
        }
        return view;
    }
}
