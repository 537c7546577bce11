/*
 * Copies the radio group's checked button onto the user's gender on the edit-details screen.
 */
package com.zenvonix.skintouch.ui.settings;

import android.widget.RadioGroup;

import com.zenvonix.cblib.common.model.User;

/**
 * Keeps the user's gender in step with the checked gender button.
 */
class GenderCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    final EditDataActivity activity;

    GenderCheckedChangeListener(EditDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any id other than the two buttons, such as -1 when the group is cleared, leaves the
        // gender as it was.
        if (checkedId == activity.maleRadio.getId()) {
            activity.user.setGender(User.GENDER_MALE);
        } else if (checkedId == activity.femaleRadio.getId()) {
            activity.user.setGender(User.GENDER_FEMALE);
        }
    }
}
