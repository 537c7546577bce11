/*
 * Turns a move of the age wheel on the edit-details screen into an age, stores it on the
 * activity's user and updates the age label.
 */
package com.zenvonix.skintouch.ui.settings;

import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.ui.common.widget.wheelview.AbstractWheel;
import com.zenvonix.skintouch.ui.common.widget.wheelview.OnWheelChangedListener;

/**
 * The age wheel moved: the age (item + 10) is shown and kept on the user.
 */
class AgeWheelChangedListener implements OnWheelChangedListener {
    final EditDataActivity activity;

    AgeWheelChangedListener(EditDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
        // Wheel positions start at age 10, so position 0 gives 10 and position 25 gives 35.
        int age = newValue + 10;
        activity.user.setAge(age);
        activity.ageText.setText(String.format(activity.getString(R.string.setting_age), age));
    }
}
