/*
 * Runnable posted with a delay after each toast; it cancels the shared toast if one exists.
 */
package com.zenvonix.cblib.common.utils;

final class CancelToastTask implements Runnable {
    @Override
    public void run() {
        if (AppUtils.toast != null) {
            AppUtils.toast.cancel();
        }
    }
}
