/*
 * Reacts to a change in the filter tag layout on the skin filter screen. It refreshes whichever of
 * the three adapters exist, and resets the price range view when the price filter is no longer
 * selected.
 */
package com.zenvonix.me.ui.activity;

import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.common.widget.Flow.FilterMode;
import com.zenvonix.cblib.common.widget.Flow.FlowLayout;

import java.util.List;

class SkinFilterFlowListener implements FlowLayout.OnUpdateListener{
    final SkinFilterActivity activity;

    SkinFilterFlowListener(SkinFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdated(FlowLayout layout) {
        List<FilterMode> list = layout.getFilterList();
        Logger.info(SkinFilterActivity.TAG, "list = " + list);
        // A null filter list skips every update. Each adapter is null-checked and skipped if it is
        // unset.
        if (list != null) {
            if (null != activity.skinAdapter) activity.skinAdapter.notifyDataSetChanged();
            if (null != activity.productTypeAdapter) activity.productTypeAdapter.notifyDataSetChanged();
            if (null != activity.effectAdapter) activity.effectAdapter.notifyDataSetChanged();
            // a deselected price filter resets the price range
            for (FilterMode filterMode : list) {
                // Every entry is checked, and invalidate redraws the range view with its reset
                // values.
                if (filterMode.getKey().equalsIgnoreCase("price") && !filterMode.isSelected()) {
                    activity.priceRangeView.reset();
                    activity.priceRangeView.invalidate();
                }
            }
        }
    }
}
