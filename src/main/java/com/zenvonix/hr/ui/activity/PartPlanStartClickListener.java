/*
 * Starts photo capture for the single body part shown on the part plan screen. It does this by
 * preparing shared state and then launching the photo activity.
 */
package com.zenvonix.hr.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.hr.api2.HairRemoveManager;
import com.zenvonix.hr.mudule.IplNursingData;

import java.util.ArrayList;

class PartPlanStartClickListener implements View.OnClickListener {
    final IplMyPartPlanActivity activity;

    PartPlanStartClickListener(IplMyPartPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The photo screen expects a list, so a one-element list holding this part is passed.
        ArrayList<IplNursingData> partList = new ArrayList<IplNursingData>();
        partList.add(this.activity.partData);
        // The part id is set on the manager's shared editing plan before launching, so later
        // screens can read it from there.
        HairRemoveManager.getInstance().getEditingPlan().setPartId(this.activity.plan.getPartId());
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("key_nursing_parts_list", partList);
        // Set to false to mark a single-part run rather than all parts.
        AppPrefs.saveBoolean("key_nursing_all", false);
        AppUtils.startActivityWithBundle(this.activity.activity, IplTakePhotoActivity.class, bundle);
    }
}
