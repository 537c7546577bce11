/*
 * Makes a tap on the main toggle button flip the owner's expanded state through toggleExpanded,
 * like the toggle layout.
 */
package com.zenvonix.detection.result.adapter.analysis;

import android.view.View;

/**
 * 用户点击Toggle执行切换动作的OnClickListener。
 *
 */
class ToggleClickListener implements View.OnClickListener {

    final SectionViewHolder owner;

    ToggleClickListener(SectionViewHolder owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View view) {
        this.owner.toggleExpanded();
    }
}
