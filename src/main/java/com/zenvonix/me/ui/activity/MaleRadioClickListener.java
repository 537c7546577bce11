/*
 * Click handler for the male option that checks its radio button and sets gender to 1 on the
 * activity's user.
 */
package com.zenvonix.me.ui.activity;

import android.view.View;

import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.utils.Logger;

class MaleRadioClickListener implements View.OnClickListener {
    final PersonInformationActivity activity;

    MaleRadioClickListener(PersonInformationActivity personInformationActivity) {
        this.activity = personInformationActivity;
    }

    @Override
    public void onClick(View v) {
        Logger.info(((CommonActivity) this.activity).TAG, "radio_male");
        this.activity.maleRadio.setChecked(true);
        // 1 is the same value GenderRadioGroupListener writes for R.id.radio_male.
        this.activity.user.setGender(1);
    }
}
