/*
 * Handles a tap on a tag's close area. It clears the selection on every filter in the layout's
 * list whose name equals the tag's name, ignoring case, so same-named filters are all cleared. It
 * then rebuilds the tags and notifies the update listener if one is set.
 */
package com.zenvonix.cblib.common.widget.Flow;

import android.view.View;

class TagCloseListener implements View.OnClickListener {
    final FlowLayout flowLayout;
    final FilterMode mode;

    TagCloseListener(FlowLayout flowLayout, FilterMode mode) {
        this.flowLayout = flowLayout;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        int filterSize = flowLayout.filterList.size();
        for (int i = 0; i < filterSize; i++) {
            FilterMode item = flowLayout.filterList.get(i);
            if (item.getName().equalsIgnoreCase(mode.getName())) {
                item.setSelected(false);
            }
        }
        flowLayout.rebuildTags();
        if (flowLayout.updateListener != null)
            flowLayout.updateListener.onUpdated(flowLayout);
    }
}
