/*
 * Opens LoginPrivilegeActivity from the dialog's context when the privacy link in the login text
 * is tapped; the matched text passed in is not used.
 */
package com.zenvonix.user.view.widget;

import android.content.Intent;

import com.zenvonix.cblib.common.widget.textView.LinkTextHelper;
import com.zenvonix.user.view.activity.LoginPrivilegeActivity;

class PrivilegeLinkListener implements LinkTextHelper.OnLinkClickListener {

    final LoginDialog dialog;

    PrivilegeLinkListener(LoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onLinkClick(String content) {
        Intent intent = new Intent(dialog.getContext(), LoginPrivilegeActivity.class);
        dialog.getContext().startActivity(intent);
    }
}
