/*
 * Row click listener for the care-progress list. For a part whose progress is below 1.0, it
 * returns that part's id as a RESULT_OK result and closes the screen. Rows at 1.0 or above ignore
 * the click.
 */
package com.zenvonix.rf.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zenvonix.rf.model.RfNursePlan;

class PartDetailClickListener implements View.OnClickListener {
    final RfCureFinishActivity.CureProgressAdapter owner;
    final RfNursePlan.PartNurseDetail detail;

    PartDetailClickListener(RfCureFinishActivity.CureProgressAdapter owner, RfNursePlan.PartNurseDetail detail) {
        this.owner = owner;
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        Intent data = new Intent();
        // The extra is filled before the check, but the intent is only delivered when the progress
        // test passes.
        data.putExtra("key_rf_selected_part", this.detail.getPartId());
        if (this.detail.getNurseProgress() < 1.0F) {
            this.owner.activity.setResult(Activity.RESULT_OK, data);
            this.owner.activity.finish();
        }
    }
}
