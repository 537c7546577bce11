/*
 * Implements BannerController on top of the banner's ViewPager, with every page change
 * smooth-scrolled. previousPage and nextPage step one item from the current one, and ViewPager
 * clamps targets to the adapter range, so nextPage on the last page stays put. getCount reports
 * the size of the banner's adapter.
 */
package com.zenvonix.cblib.common.banner;

import com.zenvonix.cblib.common.widget.Banner.controller.BannerController;

class PagerBannerController implements BannerController {

    final PagerBanner banner;

    PagerBannerController(PagerBanner banner){
        this.banner = banner;
    }

    @Override
    public void setCurrentPage(int position) {
        banner.viewPager.setCurrentItem(position, true);
    }

    @Override
    public void previousPage() {
        banner.viewPager.setCurrentItem(banner.viewPager.getCurrentItem() - 1, true);
    }

    @Override
    public int getCurrentPage() {
        return banner.viewPager.getCurrentItem();
    }

    @Override
    public void nextPage() {
        banner.viewPager.setCurrentItem(banner.viewPager.getCurrentItem() + 1, true);
    }

    @Override
    public int getCount() {
        return banner.adapter.getCount();
    }
}
