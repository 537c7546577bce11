/*
 * Handles a tap on a part in the start screen: reads the part id from the row's tag, which must be
 * a non-null Integer, resets the shared nursing data list to a new empty list, then lets the
 * activity handle the part.
 */
package com.zenvonix.hr.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zenvonix.hr.api2.HairRemoveManager;
import com.zenvonix.hr.mudule.IplNursingData;

import java.util.ArrayList;

class SetStartItemClickListener implements AdapterView.OnItemClickListener {

    final IplSetStartActivity activity;

    SetStartItemClickListener(IplSetStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int partId = (Integer) view.getTag();
        ArrayList<IplNursingData> data = new ArrayList<>();
        HairRemoveManager.getInstance().setNursingDataList(data);
        activity.handlePartSelected(partId);
    }
}
