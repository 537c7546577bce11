/*
 * Passes each tapped hair density option to onOptionClicked; the cast means it must be attached
 * only to Button views.
 */
package com.zenvonix.hr.ui.activity;

import android.view.View;
import android.widget.Button;

class HairDensityClickListener implements View.OnClickListener {

    final IplSetHairDensityActivity activity;

    HairDensityClickListener(IplSetHairDensityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onOptionClicked((Button) v);
    }
}
