package com.zenvonix.skintouch.ui.settings;

import android.widget.RadioButton;

import com.zenvonix.me.widget.ToggleButtonGroupTableLayout;

/**
 * A skin type picked in the group: handled as a click on the group, which stores it on the user
 * and shows its label.
 */
class SkinItemClickListener implements ToggleButtonGroupTableLayout.ItemClickListener {
    final EditDataActivity activity;

    SkinItemClickListener(EditDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(RadioButton button) {
        activity.onClick(activity.skinGroup);
    }
}
