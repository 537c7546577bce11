/*
 * Flips the main toggle's selection, mirrors it onto the second toggle, and hides the expandable
 * area whatever the new selection is; the owner's expanded field is not changed.
 */
package com.zenvonix.detection.result.adapter.analysis;

import android.view.View;

/**
 *
 * 用户点击Toggle切换选中状态并收起展开区域的OnClickListener。
 *
 */
class ToggleSelectListener implements View.OnClickListener {

    final SectionViewHolder owner;

    ToggleSelectListener(SectionViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.toggleButton.setSelected(!owner.toggleButton.isSelected());
        owner.toggleButton2.setSelected(owner.toggleButton.isSelected());
        owner.expandableLayout.setVisibility(View.GONE);
    }
}
