/*
 * One-second tick of a care session: it shows the elapsed time as mm:ss on the progress bar, and
 * when the part's duration is reached it records that duration and ends the program, starts the
 * turn-off stage or loads the next part; otherwise it updates the side video and schedules itself
 * again.
 */
package com.zenvonix.rf.ui.activity;

import java.util.Locale;

 class RfCareVideoTimerTask implements Runnable {
    final RfBaseCareVideoActivity activity;

    RfCareVideoTimerTask(RfBaseCareVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Example: elapsedSeconds 125 shows "02:05" and progress 125.
        activity.progressBar.setProgressText(String.format(Locale.getDefault(), "%02d:%02d",
                activity.elapsedSeconds / 60, activity.elapsedSeconds % 60));
        activity.progressBar.setProgress(activity.elapsedSeconds);
        //预计结束时间
        if (activity.elapsedSeconds >= activity.partDuration) {
            // 结束当前部位，一次运行结束或播放下一部位
            if (activity.nursePlan != null) {
                // Records the planned duration, not the elapsed count, as the nurse time for the
                // finished part.
                activity.nursePlan.getPartNurseDetail(activity.currentPart).setNurseTime(activity.partDuration);
            }
            if (!activity.firstRun) {
                activity.finishProgram();
            } else {
                if (activity.partIndex == activity.partIds.size() - 1) {
                    // first-run - 第一次运行已完成 开始自动关机
                    activity.startTurnOffStage();
                } else {
                    activity.loadNextPart();
                }
            }
            // Together with the increment below, the counter starts the next part at 2, and this
            // branch does not repost the tick.
            activity.elapsedSeconds = 1;
        } else {
            activity.chooseSidePart();
            activity.switchVideo(activity.sidePart);
            // Removing first keeps at most one pending tick in the queue, so the timer cannot run
            // twice per second.
            activity.mHandler.removeCallbacks(activity.timerTask);
            activity.mHandler.postDelayed(activity.timerTask, 1000);
        }
        // Runs on both branches, after the displayed value was drawn.
        activity.elapsedSeconds++;
    }
}
