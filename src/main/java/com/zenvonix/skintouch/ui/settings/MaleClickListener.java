/*
 * On a tap of the male option, checks its radio button and sets the user's gender to male
 * directly.
 */
package com.zenvonix.skintouch.ui.settings;

import android.view.View;

import com.zenvonix.cblib.common.model.User;

/**
 * "Male" picked.
 */
class MaleClickListener implements View.OnClickListener {
    final EditDataActivity activity;

    MaleClickListener(EditDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.maleRadio.setChecked(true);
        activity.user.setGender(User.GENDER_MALE);
    }
}
