/*
 * Per-second timer for the active care part: each run shows elapsed time as mm:ss on the circle,
 * moves its progress and swaps the guide image as time passes. When elapsed time reaches the
 * part's duration, it records the full duration in the nurse plan, then either finishes care or
 * moves to the next part. Otherwise it reposts itself one second later. elapsedSeconds is shared
 * with the activity and the skip dialog.
 */
package com.zenvonix.rf.ui.activity;

import com.zenvonix.cblib.common.enums.RFNursingPart;

import java.util.Locale;

class CareTimerRunnable implements Runnable {
    final RfBaseCareActivity activity;

    CareTimerRunnable(RfBaseCareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.circleProgress.setProgressText(String.format(Locale.CHINA, "%02d:%02d",
                activity.elapsedSeconds / 60, activity.elapsedSeconds % 60));
        activity.circleProgress.setProgress(activity.elapsedSeconds);
        // This branch does not repost, so the timer chain stops here unless other code posts it
        // again.
        if (activity.elapsedSeconds >= activity.partDurationSeconds) {
            if (activity.nursePlan != null) {
                activity.nursePlan.getPartNurseDetail(activity.currentPart).setNurseTime(activity.partDurationSeconds);
            }
            // Care finishes after the last part in partList, or after any part when firstRun is
            // false.
            if (activity.currentIndex == activity.partList.size() - 1 || !activity.firstRun) {
                activity.finishCare();
            } else {
                activity.advanceToNextPart();
            }
            // The increment below raises this to 1, so the next part starts counting from 1.
            activity.elapsedSeconds = 0;
        } else {
            if (activity.currentPart == RFNursingPart.RFNursingCheekPart) {
                RFNursingPart cheekPart;
                // Cheek time is split into quarters. With a duration of 120: seconds 0–29 show
                // left B, 30–59 right B, 60–89 left, and 90 onward right.
                if (activity.elapsedSeconds < activity.partDurationSeconds * 0.25f) {
                    cheekPart = RFNursingPart.RFNursingCheekLeftPartB;
                } else if (activity.elapsedSeconds < activity.partDurationSeconds * 0.5f) {
                    cheekPart = RFNursingPart.RFNursingCheekRightPartB;
                } else if (activity.elapsedSeconds < activity.partDurationSeconds * 0.75f) {
                    cheekPart = RFNursingPart.RFNursingCheekLeftPart;
                } else {
                    cheekPart = RFNursingPart.RFNursingCheekRightPart;
                }
                activity.loadPartImage(cheekPart);
            } else if (activity.elapsedSeconds > activity.partDurationSeconds / 2) {
                activity.loadPartImage(RFNursingPart.fromGroup(activity.currentPart.getCode()));
            }
            activity.mHandler.postDelayed(this, 1000L);
        }
        activity.elapsedSeconds++;
    }
}
