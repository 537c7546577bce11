/*
 * Per-second care timer run on the activity's handler. Each run shows elapsedSeconds as mm:ss and
 * as progress. It then either closes the current part or picks the part image and posts itself
 * again one second later. elapsedSeconds is incremented at the end of every run.
 */
package com.zenvonix.rf.ui.activity;

import com.zenvonix.cblib.common.enums.RFNursingPart;

import java.util.Locale;

/**
 * 护理进度定时任务
 */
class CureProgressTask implements Runnable {

    final Rf2BaseCareActivity activity;

    CureProgressTask(Rf2BaseCareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Example: 125 seconds gives 125 / 60 = 2 and 125 % 60 = 5, shown as 02:05.
        this.activity.progressBar.setProgressText(String.format(Locale.CHINA, "%02d:%02d",
                this.activity.elapsedSeconds / 60, this.activity.elapsedSeconds % 60));
        this.activity.progressBar.setProgress(this.activity.elapsedSeconds);
        // 计时结束
        if (this.activity.elapsedSeconds >= this.activity.partDurationSeconds) {
            // 护肤计划存在时记录该部位的护理时长
            if (this.activity.nursePlan != null) {
                this.activity.nursePlan.getPartNurseDetail(this.activity.currentPart)
                        .setNurseTime(this.activity.partDurationSeconds);
            }
            // Finishes after the last part, or after any part when firstRun is false; otherwise it
            // advances. With three parts, index 2 finishes.
            if ((this.activity.currentStepIndex == this.activity.partList.size() - 1) || !this.activity.firstRun) {
                this.activity.goToFinish();
            } else {
                this.activity.selectNextPart();
            }
            // Reset to 0 and then incremented below, so the next part's count starts at 1. This
            // branch does not repost the task.
            this.activity.elapsedSeconds = 0;
        } else {
            // 脸颊部位按时间分四段切换
            if (this.activity.currentPart == RFNursingPart.RFNursingCheekPart) {
                RFNursingPart part;
                // Example with a 120-second part: left B below 30, right B below 60, left below
                // 90, and right from 90 on.
                if (this.activity.elapsedSeconds < this.activity.partDurationSeconds * 0.25f) {
                    part = RFNursingPart.RFNursingCheekLeftPartB;
                } else if (this.activity.elapsedSeconds < this.activity.partDurationSeconds * 0.5f) {
                    part = RFNursingPart.RFNursingCheekRightPartB;
                } else if (this.activity.elapsedSeconds < this.activity.partDurationSeconds * 0.75f) {
                    part = RFNursingPart.RFNursingCheekLeftPart;
                } else {
                    part = RFNursingPart.RFNursingCheekRightPart;
                }
                this.activity.loadPartImage(part);
            } else {
                // 护理超过一半时间后切换到对应部位
                if (this.activity.elapsedSeconds > this.activity.partDurationSeconds / 2) {
                    this.activity.loadPartImage(RFNursingPart.fromGroup(this.activity.currentPart.getCode()));
                }
            }
            this.activity.mHandler.postDelayed(this, 1000);
        }
        this.activity.elapsedSeconds++;
    }
}
