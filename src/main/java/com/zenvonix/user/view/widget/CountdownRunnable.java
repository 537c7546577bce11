/*
 * Drives the login dialog's resend countdown: each run shows the remaining time on the code
 * button, reposts itself one second later and lowers the shared counter, and at zero hands back to
 * stopCountdown.
 */
package com.zenvonix.user.view.widget;

class CountdownRunnable implements Runnable {

    final LoginDialog dialog;

    CountdownRunnable(LoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (dialog.countdown > 0) {
            if (dialog.countdown <= 3 * 60) {
                dialog.codeButtonView.setText(dialog.countdown + "s");
            } else {
                // Above 180 seconds only whole minutes show, e.g. 250 gives "4min".
                dialog.codeButtonView.setText(dialog.countdown / 60 + "min");
            }
            dialog.handler.postDelayed(this, 1000);
            dialog.countdown--;
        } else if (dialog.countdown <= 0) {
            // -1 marks the countdown idle again.
            dialog.countdown = -1;
            dialog.stopCountdown();
        }
    }
}
