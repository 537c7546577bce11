/*
 * Opens a detection preview when a row of the detection list on MeDeviceMirrorActivity is tapped,
 * choosing the screen by the record's dimension.
 */
package com.zenvonix.me.ui.activity;

import android.content.Intent;
import android.view.View;

import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.detection.record.item.DimensionRecord;
import com.zenvonix.detection.ui.activity.DetectionFollowPreviewActivity;
import com.zenvonix.detection.ui.activity.DetectionPreviewActivity;
import com.zenvonix.me.ui.adapter.DetectionMainAdapter;

/**
 * Item点击事件
 */
class DetectionItemClickListener implements DetectionMainAdapter.OnItemClickListener {
    final MeDeviceMirrorActivity outer;

    DetectionItemClickListener(MeDeviceMirrorActivity activity) {
        outer = activity;
    }

    @Override
    public void onItemClick(View view, DimensionRecord item) {
        Logger.info(((CommonActivity) outer).TAG, "DetectionMain = " + item);
        Intent intent = new Intent();
        // The all-dimension record opens the follow preview with no extras; any other dimension
        // opens the single preview with its numeric dimension value as "detectionType" and its
        // label as "detectionName".
        if (item.getDimension() == GroupDataDimension.GroupDimensionAll) {
            intent.setClass(outer, DetectionFollowPreviewActivity.class);
        } else {
            intent.setClass(outer, DetectionPreviewActivity.class);
            intent.putExtra("detectionType", item.dimension.getValue());
            intent.putExtra("detectionName", item.label);
        }
        // The intent's target class is bound with outer as context, but it is started through the
        // activity's activity field.
        outer.activity.startActivity(intent);
    }
}
