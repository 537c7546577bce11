package com.zenvonix.detection.ui.activity;

/**
 * Advances the ViewPager of [MoistConnGuideDialogFragment] and schedules the next tick
 * after 3 seconds while the fragment is added.
 */
class AutoSwitchRunnable implements Runnable {
    final MoistConnGuideDialogFragment fragment;

    AutoSwitchRunnable(MoistConnGuideDialogFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The tick stops rescheduling itself once the fragment is no longer added.
     */
    @Override
    public void run() {
        if (fragment.isAdded()) {
            // goToPage moves one page forward and stops at page 2. From page 0 this reaches page 1
            // after 3 s and page 2 after 6 s. After that it keeps ticking without moving.
            fragment.goToPage(fragment.currentPage);
            fragment.handler.postDelayed(fragment.switchRunnable, 3000);
        } else {
            fragment.handler.removeCallbacks(fragment.switchRunnable);
        }
    }
}
