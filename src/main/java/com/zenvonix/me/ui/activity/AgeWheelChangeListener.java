/*
 * Turns the age wheel's selected index into an age. It updates the on-screen label and the user
 * model held by the activity.
 */
package com.zenvonix.me.ui.activity;

import com.zenvonix.cblib.common.widget.wheelview.AbstractWheel;
import com.zenvonix.me.R;

class AgeWheelChangeListener implements AbstractWheel.OnWheelChangedListener {
    final PersonInformationActivity activity;

    AgeWheelChangeListener(PersonInformationActivity personInformationActivity) {
        this.activity = personInformationActivity;
    }

    @Override
    public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
        // The wheel starts at age 10.
        int age = newValue + 10;
        // The label is the localized prefix with the number appended; index 25, for example, shows
        // the prefix followed by 35.
        this.activity.ageText.setText(this.activity.getString(R.string.set_info_age) + age);
        // Only the in-memory user changes here; nothing is saved until the profile is submitted.
        this.activity.user.setAge(age);
    }
}
