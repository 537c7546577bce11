/*
 * Click handler bound to the skin help row that holds the edit fragment; its onClick has an empty
 * body.
 */
package com.zenvonix.user.edit;

import android.view.View;

class SkinHelpClickListener implements View.OnClickListener{
    final UserDataEditFragment owner;
    SkinHelpClickListener(UserDataEditFragment fragment){
        this.owner = fragment;
    }
    @Override
    public void onClick(View view) {
    }
}
