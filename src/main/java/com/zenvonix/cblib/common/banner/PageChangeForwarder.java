/*
 * Relays the banner's ViewPager page-change events to the banner's pageChangeListener, checking
 * for null on every event so that listener is optional. A page selection first tells bannerHelper
 * through onPageChanged, whether or not a listener is set, and only then passes the event on.
 */
package com.zenvonix.cblib.common.banner;

import android.support.v4.view.ViewPager;

class PageChangeForwarder implements ViewPager.OnPageChangeListener{

    final PagerBanner banner;

    PageChangeForwarder(PagerBanner banner){
        this.banner = banner;
    }

    @Override
    public void onPageScrolled(int positionOffset, float offsetPixel, int positionOffsetPixels) {
        if(banner.pageChangeListener!=null) {
            banner.pageChangeListener.onPageScrolled(positionOffset, offsetPixel, positionOffsetPixels);
        }
    }
    @Override
    public void onPageSelected(int positionOffset) {
        banner.bannerHelper.onPageChanged();
        if(banner.pageChangeListener!=null) {
            banner.pageChangeListener.onPageSelected(positionOffset);
        }
    }
    @Override
    public void onPageScrollStateChanged(int state) {
        if(banner.pageChangeListener!=null) {
            banner.pageChangeListener.onPageScrollStateChanged(state);
        }
    }
}
