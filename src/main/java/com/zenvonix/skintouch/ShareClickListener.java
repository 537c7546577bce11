/*
 * Click handler that forwards each click, without the view, to LoginShareTestActivity.onShare.
 */
package com.zenvonix.skintouch;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final LoginShareTestActivity activity;

    ShareClickListener(LoginShareTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onShare();
    }
}
