/*
 * Opens the skin type picker preset to the stored user's skin type; the choice returns through
 * SkinSelectListener into the fragment's skin text.
 */
package com.zenvonix.user.edit;

import android.view.View;

import com.zenvonix.cblib.common.model.user.LoginUser;
import com.zenvonix.cblib.db.user.LoginUserStore;
import com.zenvonix.user.view.widget.SkinTypePickerDialog;

class SkinClickListener implements View.OnClickListener {
    final UserDataEditFragment owner;
    SkinClickListener(UserDataEditFragment fragment){
        owner = fragment;
    }

    @Override
    public void onClick(View view) {
        LoginUser user = LoginUserStore.getInstance(owner.context).getCurrentUser();
        // Without a logged-in user the click does nothing.
        if(user == null)return;
        SkinTypePickerDialog dialog = new SkinTypePickerDialog(owner.context,user.getSkinType());
        dialog.setListener(new SkinSelectListener(this));
        dialog.showSkinTypeDialog();
    }
}
