/*
 * Runnable that reaches its owner's owner's activity, through ScrollToEndRunnable2 and
 * SkinConditionDismissListener, and calls showGuideView2 there.
 */
package com.zenvonix.detection.ui.activity;

class GuideViewRunnable implements Runnable {
    final ScrollToEndRunnable2 owner;

    GuideViewRunnable(ScrollToEndRunnable2 scrollToEndRunnable2) {
        this.owner = scrollToEndRunnable2;
    }

    @Override    public void run() {
        this.owner.owner.activity.showGuideView2();
    }
}
