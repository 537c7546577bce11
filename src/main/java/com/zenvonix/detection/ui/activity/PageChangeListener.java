/*
 * Keeps the guide dialog's status text, progress bar and step indicators in step with the pager
 * whenever a page is selected, whether by a swipe or by the fragment moving the pager. Each
 * selection records the page first, then touches the views only while the fragment is added. The
 * page-2 branch matches the page-2 branch of the fragment's selectPage, so the two have to be kept
 * alike.
 */
package com.zenvonix.detection.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.zenvonix.detection.R;

/**
 * Drives tab selection, progress bar visibility, and status text for each page
 * of [MoistConnGuideDialogFragment]'s ViewPager.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
    final MoistConnGuideDialogFragment fragment;

    PageChangeListener(MoistConnGuideDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
        fragment.currentPage = position;
        // currentPage is stored before this check, so the auto-switch runnable advances from the
        // right page even when the views are left alone.
        if (!fragment.isAdded()) return;
        switch (position) {
            case 0:
                fragment.progressBar.setVisibility(View.GONE);
                fragment.statusText.setText(R.string.moist_link_tips1);
                fragment.updateStepSelection(fragment.step1Text);
                break;
            case 1:
                fragment.progressBar.setVisibility(View.GONE);
                fragment.statusText.setText(R.string.moist_link_tips2);
                fragment.updateStepSelection(fragment.step2Text);
                break;
            // linkTipsHidden chooses between a visible progress bar with the third tip string and
            // a hidden bar with an empty status message; the choice is saved in statusMessage
            // before it is shown.
            case 2:
                if (!fragment.linkTipsHidden) {
                    fragment.progressBar.setVisibility(View.VISIBLE);
                    fragment.statusMessage = fragment.getString(R.string.moist_link_tips3);
                } else {
                    fragment.progressBar.setVisibility(View.GONE);
                    fragment.statusMessage = "";
                }
                fragment.statusText.setText(fragment.statusMessage);
                fragment.updateStepSelection(fragment.step3Text);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {}
}
