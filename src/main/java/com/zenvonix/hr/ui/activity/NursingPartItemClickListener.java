/*
 * Handles a tap on a nursing body part: reads the part id from the row's tag, records it on the
 * plan being edited, and opens the skin color step with that part's nursing data in a one-item
 * list.
 */
package com.zenvonix.hr.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.hr.api.NursingConfig;
import com.zenvonix.hr.api2.HairRemoveManager;
import com.zenvonix.hr.mudule.IplNursingData;

import java.util.ArrayList;

class NursingPartItemClickListener implements AdapterView.OnItemClickListener {

    final IplAddNursingPartActivity activity;

    NursingPartItemClickListener(IplAddNursingPartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object tag = view.getTag();
        // Rows without a tag carry no part, so the tap is ignored.
        if (tag == null) {
            return;
        }
        // The tag must be an Integer; the cast unboxes it to the part id.
        int part = (int) tag;
        ArrayList<IplNursingData> currentNursingData = new ArrayList<>();
        currentNursingData.add(NursingConfig.getInstance().getNursingDataByPart().get(part));
        HairRemoveManager.getInstance().getEditingPlan().setPartId(part);

        Bundle currentBundle = new Bundle();
        // The skin color step receives the one-item list under key_nursing_parts_list.
        currentBundle.putParcelableArrayList("key_nursing_parts_list", currentNursingData);
        AppUtils.startActivityWithBundle(activity.activity, IplSetSkinColorActivity.class, currentBundle);
    }
}
