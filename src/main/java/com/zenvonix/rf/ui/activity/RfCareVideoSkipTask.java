/*
 * Runnable that pauses the owning activity's video whenever a handler runs it.
 */
package com.zenvonix.rf.ui.activity;

 class RfCareVideoSkipTask implements Runnable {
    final RfBaseCareVideoActivity activity;

    RfCareVideoSkipTask(RfBaseCareVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.pauseVideo();
    }
}
