/*
 * Runs on the UI thread once per timer tick. It shows the time left on the get-code view, stops
 * the countdown once it reaches zero, and then decrements the counter.
 */
package com.zenvonix.user.view.activity;

/**
 * 验证码倒计时
 */
class CountdownRunnable implements Runnable {
    final CountdownTimerTask task;
    CountdownRunnable(CountdownTimerTask task){
        this. task = task;
    }
    @Override
    public void run() {
        // 倒计时显示
        if(task.activity.countdownLeft <= 180) {
            task.activity.getCodeView.setText( task.activity.countdownLeft + "s");
        } else {
            // Above 180 the value is shown in whole minutes by integer division, e.g. 200 shows
            // 3min.
            task.activity.getCodeView.setText( task.activity.countdownLeft /60 + "min");
        }

        // 倒计时结束处理
        if(task.activity.countdownLeft <= 0) {
            // Resetting to -1 lets the decrement below leave -2, so any later tick takes this
            // branch again.
            task.activity.countdownLeft = -1;
            task.activity.stopCountdown();
        }
        task.activity.countdownLeft--;
    }
}
