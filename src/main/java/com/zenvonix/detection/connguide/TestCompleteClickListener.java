/*
 * Click handler for the dialog's confirm button: it forwards the click to the dialog's callback as
 * onArticleClick, and does nothing when no callback is set.
 */
package com.zenvonix.detection.connguide;

import android.view.View;

class TestCompleteClickListener implements View.OnClickListener {

    final TestCompleteDialog dialog;

    TestCompleteClickListener(TestCompleteDialog testCompleteDialog) {
        dialog = testCompleteDialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.callback != null) {
            dialog.callback.onArticleClick();
        }
    }
}
