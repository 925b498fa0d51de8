// Stand-in for the com.potyvideo slider's pager; only its page listener is used.
package pager;

public final class SliderViewPager {
    private SliderViewPager() {
    }

    public interface SliderPageListener {
        void onPageScrollStarted();

        void onPageScrollEnded();

        void onPageSelected(int position);
    }
}
