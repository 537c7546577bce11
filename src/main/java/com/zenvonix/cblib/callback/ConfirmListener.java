/*
 * Listener with one callback for confirmation and one for cancellation.
 */
package com.zenvonix.cblib.callback;

public interface ConfirmListener {

    void onConfirm();

    void onCancel();

}
