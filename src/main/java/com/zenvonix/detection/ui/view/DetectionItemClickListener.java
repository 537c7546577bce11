/*
 * Opens the preview screen for the tapped dimension tile. DetectionMainView hands this listener to
 * MainItemAdapter. When an item is clicked, the listener uses that view's context and log tag.
 */
package com.zenvonix.detection.ui.view;

import android.content.Intent;
import android.view.View;

import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.detection.result.adapter.MainItemAdapter.MainItemEventListener;
import com.zenvonix.detection.record.item.DimensionRecord;
import com.zenvonix.detection.ui.activity.DetectionPreviewActivity;

class DetectionItemClickListener implements MainItemEventListener {

    final DetectionMainView mainView;

    DetectionItemClickListener(DetectionMainView mainView) {
        this.mainView = mainView;
    }

    @Override
    public void onItemClick(View v, DimensionRecord itemRecord, int position) {
        Logger.info(mainView.TAG, "DetectionMain = " + itemRecord);
        Intent intent = new Intent(mainView.context, DetectionPreviewActivity.class);
        // The dimension is passed as its getValue() result under the key detectionType. The
        // receiving activity has to read the same key to get it back.
        intent.putExtra("detectionType", itemRecord.dimension.getValue());
        mainView.context.startActivity(intent);
    }

}
