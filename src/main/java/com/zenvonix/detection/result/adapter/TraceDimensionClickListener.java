/*
 * Handles a tap on one dimension cell: it makes that cell the single selected dimension, redraws
 * the list, then notifies the adapter's listener.
 */
package com.zenvonix.detection.result.adapter;

import android.view.View;

import com.zenvonix.detection.model.TraceDimension;

class TraceDimensionClickListener implements View.OnClickListener {
    final TraceDimensionAdapter adapter;
    final int                   position;
    final TraceDimension        dimension;

    TraceDimensionClickListener(TraceDimensionAdapter adapter, int position, TraceDimension dimension) {
        this.adapter = adapter;
        this.position = position;
        this.dimension = dimension;
    }

    @Override
    public void onClick(View v) {
        // Clears every other entry so only the tapped one stays selected; tapping position 2 of 4
        // leaves only entry 2 true.
        for (int k = 0; k < adapter.dimensions.size(); k++) {
            if (k != position) {
                adapter.dimensions.get(k).setSelected(false);
            } else {
                adapter.dimensions.get(k).setSelected(true);
            }
        }

        adapter.notifyDataSetChanged();

        if (adapter.listener != null) {
            adapter.listener.onDimensionSelected(dimension);
        }
    }
}
