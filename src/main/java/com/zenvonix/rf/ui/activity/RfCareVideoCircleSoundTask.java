/*
 * Self-reposting one-second countdown: each tick lowers the activity's shared countdown and shows
 * it on the progress bar, and once it is already zero the tick hands phase 257 to the ready stage
 * and phase 258 to the nurse stage.
 */
package com.zenvonix.rf.ui.activity;

 class RfCareVideoCircleSoundTask implements Runnable {
    final RfBaseCareVideoActivity activity;

    RfCareVideoCircleSoundTask(RfBaseCareVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.playAudio(activity.getAudioDir() + "handle_circle.mp3");
    }
}
