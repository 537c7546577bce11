/*
 * On click, opens the recommendations screen with the result's section type code as "dimensions"
 * and its score as "testresults", both sent as strings.
 */
package com.zenvonix.skintouch.ui.devices.result;

import android.content.Intent;
import android.view.View;

/**
 * "Recommended products": products for this result's dimension and score.
 */
class RecipeClickListener implements View.OnClickListener {
    final SingleResultActivity activity;

    RecipeClickListener(SingleResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, RecommendResultActivity.class);
        // Without a section or section type, neither extra is set, but the screen still opens.
        if (activity.sectionMode != null && activity.sectionMode.getSectionType() != null) {
            intent.putExtra("dimensions", String.valueOf(activity.sectionMode.getSectionType().getCode()));
            intent.putExtra("testresults", String.valueOf(activity.sectionMode.getScore()));
        }
        activity.startActivity(intent);
    }
}
