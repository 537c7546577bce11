/*
 * Handles a tap on one grid cell. It first runs the fragment's ensureReady. When that returns
 * true, it starts DetectionPreviewActivity with the cell's dimension type and label.
 */
package com.zenvonix.detection.home.fragment;

import android.content.Intent;
import android.view.View;

import com.zenvonix.detection.record.item.DimensionRecord;
import com.zenvonix.detection.ui.activity.DetectionPreviewActivity;

class ItemClickListener implements View.OnClickListener {
    final ItemAdapter adapter;
    final DimensionRecord item;

    ItemClickListener(ItemAdapter adapter, DimensionRecord item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (adapter.owner.ensureReady()) {
            // 启动新页面
            Intent intent = new Intent(adapter.owner.context, DetectionPreviewActivity.class);
            // Both extras come from the record captured when the cell was built, so each cell
            // launches its own dimension.
            intent.putExtra("detectionType", item.dimension.getType());
            intent.putExtra("detectionName", item.label);
            adapter.owner.context.startActivity(intent);
        }
    }
}
