/*
 * Runnable that carries a message and icon choice to AppUtils.showToastNow on the handler thread.
 * It always uses the default text colour.
 */
package com.zenvonix.cblib.common.utils;

final class ShowIconToastTask implements Runnable {
    final String message;
    final boolean isWithIcon;

    ShowIconToastTask(String msg,boolean isWithIcon) {
        message = msg;
        this.isWithIcon = isWithIcon;
    }

    @Override
    public void run() {
        AppUtils.showToastNow(message,0,isWithIcon);
    }
}
