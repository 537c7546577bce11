/*
 * Toggles a tag view's selection on each click and mirrors the result into the fragment's
 * selectedNormalPartIds.
 */
package com.zenvonix.rf.careplan;

import android.view.View;

class TagSelectionClickListener implements View.OnClickListener {
    final NursePlanFragment fragment;

    TagSelectionClickListener(NursePlanFragment context) {
        this.fragment = context;
    }

    @Override
    public void onClick(View view) {
        if (view.isSelected()) { // 点击取消选择
            // A selected view is deselected only when isMultiplePartSelected() returns true;
            // otherwise the click leaves it selected.
            if (fragment.isMultiplePartSelected()) { // 不能取消选中全部
                view.setSelected(false);
            }
        } else { // 点击选中
            view.setSelected(true);
        }

        // The view's final state decides the update; the tag must be an Integer for the cast, and
        // removal passes it uncast so it matches by equals rather than by position.
        if (view.isSelected()) {
            fragment.selectedNormalPartIds.add((Integer) view.getTag());
        } else {
            fragment.selectedNormalPartIds.remove(view.getTag());
        }
    }
}
