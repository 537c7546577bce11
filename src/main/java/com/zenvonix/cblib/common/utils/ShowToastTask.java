/*
 * Runnable that shows a message through AppUtils.showToastNow on the handler thread, with the
 * default colour and no icon.
 */
package com.zenvonix.cblib.common.utils;

final class ShowToastTask implements Runnable {
    final String message;

    ShowToastTask(String msg) {
        message = msg;
    }

    @Override
    public void run() {
        AppUtils.showToastNow(message,0,false);
    }
}
