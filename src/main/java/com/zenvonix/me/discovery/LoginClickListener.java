/*
 * Gates the avatar tap: with no logged-in user it shows a toast, otherwise it opens the picture
 * source dialog.
 */
package com.zenvonix.me.discovery;

import android.view.View;

import com.zenvonix.me.R;

class LoginClickListener implements View.OnClickListener  {

    final MineFragment owner;
    LoginClickListener(MineFragment fragment){
        owner = fragment;
    }

    @Override
    public void onClick(View view) {
        // An ID of 0 is treated the same as no user.
        if(owner.user==null || owner.user.getUserID()==0L){
            owner.showToast(owner.getString(R.string.login_before));
            return;
        }
        owner.showPictureDialog();
    }
}
