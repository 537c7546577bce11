/*
 * Opens the area picker for the region row, preset to the stored user's region id; the selection
 * comes back through RegionSelectListener.
 */
package com.zenvonix.user.edit;

import android.view.View;

import com.zenvonix.cblib.common.model.user.LoginUser;
import com.zenvonix.cblib.db.user.LoginUserStore;
import com.zenvonix.user.view.widget.AreaPickerDialog;

class LocateClickListener implements View.OnClickListener {
    final UserDataEditFragment owner;

    LocateClickListener(UserDataEditFragment fragment){
        this.owner = fragment;
    }
    @Override
    public void onClick(View view) {
        LoginUser user = LoginUserStore.getInstance(owner.context).getCurrentUser();
        // With no logged-in user the click does nothing, since the picker is built from the stored
        // region id.
        if (user == null) return;
        AreaPickerDialog dialog = new AreaPickerDialog(owner.context, user.getRegionId());
        dialog.setAreaCallback(new RegionSelectListener(this));
        dialog.showPicker();
    }
}
