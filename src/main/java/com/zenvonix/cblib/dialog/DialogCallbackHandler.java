/*
 * Adapts ConfirmCallback to ResultCallback, turning confirm into 0 and cancel into 1;
 * MessageDialog holds one as defaultCallback, and nothing is reported while resultCallback is
 * null.
 */
package com.zenvonix.cblib.dialog;

class DialogCallbackHandler implements MessageDialog.ConfirmCallback {

    final MessageDialog dialog;

    DialogCallbackHandler(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        if (dialog.resultCallback != null) {
            dialog.resultCallback.onResult(0);
        }
    }

    @Override
    public void onCancel() {
        if (dialog.resultCallback != null) {
            dialog.resultCallback.onResult(1);
        }
    }
}
