/*
 * Opens a date picker when the age row is clicked; the picked date reaches the fragment's age text
 * through AgeSelectListener.
 */
package com.zenvonix.user.edit;

import android.view.View;

import com.zenvonix.user.view.widget.DatePickerDialog;

class AgeClickListener implements View.OnClickListener{
    final UserDataEditFragment owner;
    AgeClickListener(UserDataEditFragment fragment){
        owner = fragment;
    }

    @Override
    public void onClick(View view) {
        DatePickerDialog dialog = new DatePickerDialog(owner.context);
        dialog.setCallback(new AgeSelectListener(this));
        dialog.showPicker();
    }
}
