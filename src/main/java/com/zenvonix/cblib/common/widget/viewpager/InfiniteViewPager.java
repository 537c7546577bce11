/*
 * Adds no behaviour of its own: both constructors only pass their arguments to ViewPager, so it
 * pages exactly as a ViewPager does.
 */
package com.zenvonix.cblib.common.widget.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The ViewPager that shows an InfinitePagerAdapter's endless pages.
 */
public class InfiniteViewPager extends ViewPager {

    public InfiniteViewPager(Context context) {
        super(context);
    }

    public InfiniteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
