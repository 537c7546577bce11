/*
 * Click handler on the bind-phone screen that opens LoginCountryActivity for a result. It passes
 * the activity's requestCode, so the returned country can be matched when the answer comes back.
 */
package com.zenvonix.user.view.activity;

import android.content.Intent;
import android.view.View;

class BindCountryClickListener implements View.OnClickListener {
    final LoginBindPnActivity activity;
    BindCountryClickListener(LoginBindPnActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        Intent intent=new Intent(activity.activity,LoginCountryActivity.class);
        // The country picker answers with country_code and country_code_name extras.
        activity.startActivityForResult(intent, activity.requestCode);
    }
}
