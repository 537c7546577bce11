/*
 * Click handler that finishes the personal-information screen without saving, so edits made only
 * to the in-memory user are not submitted.
 */
package com.zenvonix.me.ui.activity;

import android.view.View;

class PersonInfoCloseListener implements View.OnClickListener {
    final PersonInformationActivity activity;

    PersonInfoCloseListener(PersonInformationActivity personInformationActivity) {
        this.activity = personInformationActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
