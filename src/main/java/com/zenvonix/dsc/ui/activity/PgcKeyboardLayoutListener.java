/*
 * Runs once after a layout pass to tell whether the soft keyboard is showing. It compares the root
 * view's height with the bottom of the visible window frame. When the keyboard is judged closed,
 * it hides the bottom bar and toggles the comment input.
 */
package com.zenvonix.dsc.ui.activity;

import android.graphics.Rect;
import android.util.Log;
import android.view.ViewTreeObserver;

import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.utils.Logger;

class PgcKeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final PgcPostDetailActivity activity;

    PgcKeyboardLayoutListener(PgcPostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        activity.rootView.getWindowVisibleDisplayFrame(r);
        int screenHeight = activity.rootView.getRootView().getHeight();
        // Whatever the keyboard covers lies below the bottom of the visible frame, so this
        // difference estimates its height.
        int keypadHeight = screenHeight - r.bottom;
        Log.d(((CommonActivity) activity).TAG, "keypadHeight = " + keypadHeight);
        // The threshold is 15% of the screen. For example, with a 2000 px screen and r.bottom at
        // 1200, the height is 800, which is more than 300, so the keyboard counts as open.
        if (keypadHeight > screenHeight * 0.15) {
            // 说明键盘是弹出状态
            Logger.debug(((CommonActivity) activity).TAG, " keyboard is opened");
        } else {
            // 键盘隐藏状态
            Logger.debug(((CommonActivity) activity).TAG, " keyboard is closed");
            // The flag is cleared before the toggle, so toggleCommentInput sees the bar as hidden.
            activity.isBottomBarVisible = false;
            activity.toggleCommentInput();
        }
        // The listener removes itself after the first check, so it has to be registered again for
        // each measurement.
        activity.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
