/*
 * Back handler that finishes MyGroupActivity on any click.
 */
package com.zenvonix.me.ui.activity;

import android.view.View;

class GroupBackClickListener implements View.OnClickListener {

    final MyGroupActivity groupActivity;

    GroupBackClickListener(MyGroupActivity activity) {
        this.groupActivity = activity;
    }

    @Override
    public void onClick(View v) {
        groupActivity.finish();
    }

}
