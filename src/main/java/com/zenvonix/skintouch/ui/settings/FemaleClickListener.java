/*
 * On a tap of the female option, checks its radio button and sets the user's gender to female
 * directly.
 */
package com.zenvonix.skintouch.ui.settings;

import android.view.View;

import com.zenvonix.cblib.common.model.User;

/**
 * "Female" picked.
 */
class FemaleClickListener implements View.OnClickListener {
    final EditDataActivity activity;

    FemaleClickListener(EditDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.femaleRadio.setChecked(true);
        activity.user.setGender(User.GENDER_FEMALE);
    }
}
