/*
 * Runnable that returns the water-oil screen to its unconnected state: the head view goes to no
 * part and, when the pager exists, all point data is cleared, one placeholder page is added and
 * the point views are rebuilt.
 */
package com.zenvonix.detection.ui.activity;

import com.zenvonix.cblib.common.enums.TestPartType;
import com.zenvonix.detection.R;
import com.zenvonix.detection.result.adapter.PlacePagerAdapter;

class ResetWaterOilStateTask implements Runnable {
    private final WaterOilActivity activity;
    ResetWaterOilStateTask(WaterOilActivity activity){
        this.activity=activity;
    }
    @Override
    public void run() {
        // 恢复头像
        if(activity.headView != null) {
            activity.headView.setPartSelected(TestPartType.TestPartTypeUnknown);
        }
        // 恢复点位状态
        if(activity.pager != null) {
            activity.partRowModes.clear();
            activity.pointItems.clear();
            activity.placeIndexMap.clear();
            // After the clears this leaves exactly one page, labeled with the unconnected text.
            activity.pointItems.add(new PlacePagerAdapter.PlaceItem(activity.getString(R.string.water_oil_unconnect)));
            activity.pointCount = 0;
            activity.lastPlace = -1;
            activity.canAddPoint = true;
            activity.placeName = activity.getString(R.string.water_oil_unconnect);
            activity.nextEnabled = false;
            activity.nextButton.setEnabled(false);
            // A fresh adapter is built over the cleared lists before the head and point views are
            // re-initialized, so they read the reset state.
            activity.pointAdapter = new PlacePagerAdapter(activity.pointItems, activity.pager, activity.partRowModes);
            activity.pointLayout.removeAllViews();
            activity.initHeadView();
            activity.initPointViews();
        }
    }
}
