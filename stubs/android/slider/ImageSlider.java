// Stand-in for the com.potyvideo slider's image page: an ImageView filled from url by Glide.
package slider;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageSlider extends BaseSlider {
    public ImageSlider(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(url).into(image);
        return image;
    }
}
