package com.zenvonix.cblib.common.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.zenvonix.cblib.common.widget.Banner.AutoScroller;
import com.zenvonix.cblib.common.widget.Banner.scroll.BannerController;

/**
 * A banner around the ViewPager its layout puts inside it: it holds the pager's adapter and the
 * real number of pages (the adapter may repeat them without end), and turns the pages by itself
 * every few seconds while nobody touches it.
 */
public class PagerBanner extends FrameLayout {
    ViewPager viewPager;
    PagerAdapter adapter;
    /** Hears the pager's page changes. */
    public ViewPager.OnPageChangeListener pageChangeListener;
    final BannerHelper bannerHelper = new BannerHelper();
    private final PagerBannerController pageController = new PagerBannerController(this);
    private AutoScroller scroller;
    private int realTotal;
    private boolean touching;

    public PagerBanner(Context context) {
        super(context);
    }

    public PagerBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount() && viewPager == null; i++) {
            if (getChildAt(i) instanceof ViewPager) {
                viewPager = (ViewPager) getChildAt(i);
                viewPager.addOnPageChangeListener(new PageChangeForwarder(this));
            }
        }
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        viewPager.setAdapter(adapter);
    }

    /** The number of real pages. */
    public void setPageCount(int count) {
        realTotal = count;
    }

    public void setItemCount(int count) {
        setPageCount(count);
    }

    public int getRealTotal() {
        return realTotal;
    }

    /** True when the adapter repeats the real pages without end. */
    public boolean getInfinite() {
        return adapter != null && adapter.getCount() > realTotal;
    }

    public void setCurrentItem(int position) {
        viewPager.setCurrentItem(position, false);
    }

    public void setCurrentPosition(int position) {
        setCurrentItem(position);
    }

    /** Turns to the next page every intervalMillis. */
    public void startAutoScroll(int intervalMillis) {
        stopTurning();
        scroller = new AutoScroller(new BannerController() {
            @Override
            public int getItemCount() {
                return pageController.getCount();
            }

            @Override
            public int getCurrentItem() {
                return pageController.getCurrentPage();
            }

            @Override
            public void setCurrentItem(int item) {
                pageController.setCurrentPage(item);
            }

            @Override
            public void showNext() {
                pageController.nextPage();
            }

            @Override
            public void showPrevious() {
                pageController.previousPage();
            }
        });
        scroller.setInterval(intervalMillis);
        scroller.start(viewPager.getCurrentItem());
    }

    public void startTurning() {
        startAutoScroll(5000);
    }

    public void stopTurning() {
        if (scroller != null) {
            scroller.stop();
            scroller = null;
        }
    }

    public void pause() {
        if (scroller != null) {
            scroller.pause();
        }
    }

    public void resume() {
        if (scroller != null) {
            scroller.resume();
        }
    }

    public void destroy() {
        stopTurning();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touching = true;
            pause();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
            resume();
        }
        return super.dispatchTouchEvent(ev);
    }

    /** A page turned by hand puts off the next automatic turn by one step. */
    final class BannerHelper {
        void onPageChanged() {
            if (touching && scroller != null) {
                scroller.skipNext();
            }
        }
    }
}
