// Stand-in for the com.potyvideo image slider's SliderLayout: shows the added pages one at a time, moves
// to the next page every duration milliseconds (wrapping round) while attached to a window, and tells its
// page listeners (scroll started, page selected with its insertion index, scroll ended). As in a
// ViewPager, a page's view is built only while the slider is attached; before that pages are only
// registered. One transformer and one preset indicator position exist; pages change without animation.
package com.potyvideo.slider.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.potyvideo.slider.library.Indicators.PagerIndicator;

import java.util.ArrayList;
import java.util.List;

import animation.SliderAnimation;
import pager.SliderViewPager;
import slider.BaseSlider;

public class SliderLayout extends FrameLayout {
    public enum Transformer { Default }

    public enum PresetIndicators { Center_Bottom }

    private final List<BaseSlider> pages = new ArrayList<>();
    private final List<SliderViewPager.SliderPageListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable advance = this::showNextPage;
    private PagerIndicator indicator;
    private long duration = 4000;
    private int current = -1;

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addSlider(BaseSlider page) {
        pages.add(page);
        if (current < 0 && isAttachedToWindow()) {
            showPage(0);
        } else {
            updateIndicator();
            restartTimer();
        }
    }

    public void addOnPageChangeListener(SliderViewPager.SliderPageListener listener) {
        listeners.add(listener);
    }

    public void setPresetTransformer(Transformer transformer) {
    }

    public void setPresetIndicator(PresetIndicators indicator) {
    }

    public void setCustomIndicator(PagerIndicator indicator) {
        this.indicator = indicator;
        updateIndicator();
    }

    public void setCustomAnimation(SliderAnimation animation) {
    }

    public void setDuration(long duration) {
        this.duration = duration;
        restartTimer();
    }

    private void showNextPage() {
        for (SliderViewPager.SliderPageListener listener : new ArrayList<>(listeners)) {
            listener.onPageScrollStarted();
        }
        showPage((current + 1) % pages.size());
        for (SliderViewPager.SliderPageListener listener : new ArrayList<>(listeners)) {
            listener.onPageSelected(current);
        }
        for (SliderViewPager.SliderPageListener listener : new ArrayList<>(listeners)) {
            listener.onPageScrollEnded();
        }
    }

    private void showPage(int index) {
        current = index;
        removeAllViews();
        addView(pages.get(index).getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        updateIndicator();
        restartTimer();
    }

    private void updateIndicator() {
        if (indicator != null) {
            indicator.showPages(pages.size(), current);
        }
    }

    private void restartTimer() {
        handler.removeCallbacks(advance);
        if (pages.size() > 1 && isAttachedToWindow()) {
            handler.postDelayed(advance, duration);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (current < 0 && !pages.isEmpty()) {
            showPage(0);
        } else {
            restartTimer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(advance);
        super.onDetachedFromWindow();
    }
}
