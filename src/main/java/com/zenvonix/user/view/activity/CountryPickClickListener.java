/*
 * Click handler on the main login screen that opens LoginCountryActivity for a result under
 * countryRequestCode, so the chosen country can be matched when the result returns.
 */
package com.zenvonix.user.view.activity;

import android.content.Intent;
import android.view.View;

class CountryPickClickListener implements View.OnClickListener {
    final UserLoginActivity activity;
    CountryPickClickListener(UserLoginActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        Intent intent=new Intent(activity.activity,LoginCountryActivity.class);
        activity.startActivityForResult(intent, activity.countryRequestCode);
    }
}
