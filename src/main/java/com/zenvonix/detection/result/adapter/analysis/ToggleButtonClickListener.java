/*
 * Makes a tap on the toggle layout flip the owner's expanded state through toggleExpanded, which
 * keeps both toggles and the detail area in step.
 */
package com.zenvonix.detection.result.adapter.analysis;

import android.view.View;

/**
 * 用户点击切换区域执行切换动作的OnClickListener。
 *
 */
class ToggleButtonClickListener implements View.OnClickListener {

    final SectionViewHolder owner;

    ToggleButtonClickListener(SectionViewHolder owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View view) {
        this.owner.toggleExpanded();
    }
}
