/*
 * Link-click handler for a LinkTextView on the bind-phone screen that opens
 * LoginPrivilegeActivity. The url argument is not used, so every link in the text leads to the
 * same screen.
 */
package com.zenvonix.user.view.activity;

import android.content.Intent;

import com.zenvonix.cblib.common.widget.textView.LinkTextView;

class BindPrivilegeLinkListener implements LinkTextView.OnLinkClickListener{
    final LoginBindPnActivity activity;
    BindPrivilegeLinkListener(LoginBindPnActivity activity){
        this.activity = activity;
    }
    @Override
    public void onLinkClick(String url) {
        Intent intent=new Intent(activity.activity,LoginPrivilegeActivity.class);
        activity.startActivity(intent);
    }
}
