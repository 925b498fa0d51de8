// Stand-in for the com.potyvideo slider's base page: one page of a SliderLayout, made from an image URL.
package slider;

import android.content.Context;
import android.view.View;

public abstract class BaseSlider {
    public String url;
    protected final Context context;

    protected BaseSlider(Context context) {
        this.context = context;
    }

    /** Makes the page's view. */
    public abstract View getView();
}
