/*
 * Handles a choice in the skin-type picker. It copies the chosen button's text into the skin-type
 * label and hides the picker.
 */
package com.zenvonix.me.ui.activity;

import android.view.View;
import android.widget.RadioButton;

import com.zenvonix.me.widget.ToggleButtonGroupTableLayout;

class ToggleSelectionListener implements ToggleButtonGroupTableLayout.ItemClickListener {
    final PersonInformationActivity activity;

    ToggleSelectionListener(PersonInformationActivity personInformationActivity) {
        this.activity = personInformationActivity;
    }

    @Override
    public void onItemClick(RadioButton mRadioButton) {
        // Only the label text changes here; the user model is not updated in this handler.
        this.activity.skinTypeText.setText(mRadioButton.getText());
        // The picker hides once a choice is made.
        this.activity.skinGroup.setVisibility(View.GONE);
    }
}
