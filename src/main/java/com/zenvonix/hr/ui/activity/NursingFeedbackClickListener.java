/*
 * Handles one choice button in a single-choice group on the nursing finish screen. It clears the
 * group, marks this button as selected with white text, sets sceneSelected and stores the button's
 * label in the activity's content field.
 */
package com.zenvonix.hr.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

class NursingFeedbackClickListener implements View.OnClickListener {
    final IplNursingFinishActivity activity;
    final LinearLayout layout;
    final Button button;
    NursingFeedbackClickListener(IplNursingFinishActivity parent, LinearLayout lay, Button btn) {
        activity = parent;
        layout = lay;
        button = btn;
    }

    @Override
    public void onClick(View view) {
        // Clears the whole group first, so at most one button in it stays selected after the
        // click.
        activity.resetButtons(layout);
        // Set on every click, even when the same button is tapped again.
        activity.sceneSelected = true;
        button.setSelected(true);
        button.setTextColor(Color.WHITE);
        // content holds the button's visible label, so changing the label changes the stored
        // value.
        activity.content = button.getText().toString();
    }
}
