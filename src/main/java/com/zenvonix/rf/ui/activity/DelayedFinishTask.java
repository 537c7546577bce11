/*
 * Runnable posted by CureFinishCallback that, when run, shows the retry dialog on the finish
 * activity reached through that callback.
 */
package com.zenvonix.rf.ui.activity;

/**
 * 在主线程显示重试对话框
 */
class DelayedFinishTask implements Runnable {

    final CureFinishCallback owner;

    DelayedFinishTask(CureFinishCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.activity.showRetryDialog();
    }
}
