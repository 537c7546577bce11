/*
 * Click handler for the female option that checks its radio button and sets gender to 0 on the
 * activity's user.
 */
package com.zenvonix.me.ui.activity;

import android.view.View;

import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.utils.Logger;

class FemaleRadioClickListener implements View.OnClickListener {
    final PersonInformationActivity activity;

    FemaleRadioClickListener(PersonInformationActivity personInformationActivity) {
        this.activity = personInformationActivity;
    }

    @Override
    public void onClick(View v) {
        Logger.info(((CommonActivity) this.activity).TAG, "radio_female");
        this.activity.femaleRadio.setChecked(true);
        // 0 matches the value GenderRadioGroupListener assigns for any selection other than male.
        this.activity.user.setGender(0);
    }
}
