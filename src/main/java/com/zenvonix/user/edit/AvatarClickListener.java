/*
 * Click handler bound to the avatar image that holds the edit fragment; its onClick has an empty
 * body.
 */
package com.zenvonix.user.edit;

import android.view.View;

class AvatarClickListener implements View.OnClickListener{
    final UserDataEditFragment owner;
    AvatarClickListener(UserDataEditFragment fragment){
        owner = fragment;
    }
    @Override
    public void onClick(View view) {
    }
}
