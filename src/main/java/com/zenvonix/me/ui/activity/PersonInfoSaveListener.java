/*
 * Save button handler for personal information. It submits the activity's user and then logs an
 * analytics event.
 */
package com.zenvonix.me.ui.activity;

import android.view.View;

import com.zenvonix.cblib.common.model.user.LoginUser;
import com.zenvonix.cblib.common.utils.Analytics;
import com.zenvonix.me.R;

class PersonInfoSaveListener implements View.OnClickListener {
    final PersonInformationActivity activity;

    PersonInfoSaveListener(PersonInformationActivity personInformationActivity) {
        this.activity = personInformationActivity;
    }

    @Override
    public void onClick(View v) {
        LoginUser user = this.activity.user;
        // A null user or a user ID of 0 is treated as not logged in, and the handler returns
        // before any submit or analytics call.
        if (user == null || user.getUserID() == 0) {
            this.activity.showToast(this.activity.getString(R.string.login_before));
            return;
        }
        // The event is tracked right after submitUserInfo is called, before any response arrives.
        this.activity.submitUserInfo(this.activity.user);
        Analytics.trackEventByRegion(this.activity.activity, "mine_SetUp_PersonalInformation_save_click");
    }
}
