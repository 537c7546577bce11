/*
 * Reports a delete result to VerifyRunnable's callback on the UI thread: onSuccess(true) when the
 * delete succeeded, otherwise onFailure with an IllegalArgumentException and false.
 */
package com.zenvonix.detection.ui.presenter;

class SuccessCallbackRunnable implements Runnable {

    final VerifyRunnable task;
    final boolean success;

    SuccessCallbackRunnable(VerifyRunnable verifyRunnable, boolean ifSuccess) {
        task = verifyRunnable;
        success = ifSuccess;
    }

    @Override
    public void run() {
        if (success) {
            task.callback.onSuccess(true);
        }else {
            task.callback.onFailure(new IllegalArgumentException("参数错误"), false);
        }
    }
}
