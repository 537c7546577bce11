/*
 * Click handler that closes the remind screen by finishing the activity it was given.
 */
package com.zenvonix.me.ui.activity;

import android.view.View;

class MyRemindCloseListener implements View.OnClickListener {

    final MyRemindActivity activity;

    MyRemindCloseListener(MyRemindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
