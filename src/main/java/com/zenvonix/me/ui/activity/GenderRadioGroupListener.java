/*
 * Maps the gender radio group's checked button to the user's gender value: 1 for the male button,
 * 0 for anything else.
 */
package com.zenvonix.me.ui.activity;

import android.widget.RadioGroup;

import com.zenvonix.cblib.common.model.user.LoginUser;
import com.zenvonix.me.R;

class GenderRadioGroupListener implements RadioGroup.OnCheckedChangeListener {
    final PersonInformationActivity activity;

    GenderRadioGroupListener(PersonInformationActivity personInformationActivity) {
        this.activity = personInformationActivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        LoginUser user = this.activity.user;
        // Any id other than R.id.radio_male, including one from a cleared group, yields 0.
        user.setGender(R.id.radio_male == checkedId ? 1 : 0);
    }
}
