/*
 * Link-click handler for a LinkTextView on the main login screen that opens
 * LoginPrivilegeActivity. The url argument is not used, so every link leads to the same screen.
 */
package com.zenvonix.user.view.activity;

import android.content.Intent;

import com.zenvonix.cblib.common.widget.textView.LinkTextView;

class LoginPrivilegeLinkListener implements LinkTextView.OnLinkClickListener{
    final UserLoginActivity activity;
    LoginPrivilegeLinkListener(UserLoginActivity activity){
        this.activity = activity;
    }
    @Override
    public void onLinkClick(String url) {
        Intent intent=new Intent(activity.activity,LoginPrivilegeActivity.class);
        activity.startActivity(intent);
    }
}
