/*
 * Handles one gear-level button on the nursing finish screen. It clears the group, highlights the
 * clicked button, sets gearSelected and records a one-based gear level from the button's position.
 */
package com.zenvonix.hr.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

class NursingPartClickListener implements View.OnClickListener {
    final IplNursingFinishActivity activity;
    final LinearLayout layout;
    final Button button;
    final int index;
    NursingPartClickListener(IplNursingFinishActivity parent, LinearLayout lay, Button btn, int i) {
        activity = parent;
        layout = lay;
        button = btn;
        index = i;
    }

    @Override
    public void onClick(View view) {
        // Clears every button in the layout first, so only this one ends up selected and white.
        activity.resetButtons(layout);
        activity.gearSelected = true;
        button.setSelected(true);
        button.setTextColor(Color.WHITE);
        // gearLevel is one-based: the button at index 0 stores 1.
        activity.gearLevel = index + 1;
    }
}
