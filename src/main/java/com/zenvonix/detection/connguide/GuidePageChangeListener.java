package com.zenvonix.detection.connguide;

import android.support.v4.view.ViewPager;

/**
 * A swipe to another guide page shows that step as if its step text had been tapped.
 */
class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

    final ConnGuideDialogFragment guide;

    GuidePageChangeListener(ConnGuideDialogFragment guide) {
        this.guide = guide;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        guide.setStep(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
