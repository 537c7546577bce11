/*
 * Click handler on the bind-phone screen that starts LoginPrivilegeActivity with a plain start,
 * expecting no result back.
 */
package com.zenvonix.user.view.activity;

import android.content.Intent;
import android.view.View;

class BindPrivilegeClickListener implements View.OnClickListener {
    final LoginBindPnActivity activity;
    BindPrivilegeClickListener(LoginBindPnActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        Intent intent=new Intent(activity.activity,LoginPrivilegeActivity.class);
        activity.startActivity(intent);
    }
}
