/*
 * Mirrors state 0 changes reported by the group adapter into StudyGroupDetailActivity's title bar.
 * It shows either the post title with the menu hidden, or the group name with the copied join
 * menu.
 */
package com.zenvonix.dsc.ui.activity;

import com.zenvonix.cblib.common.widget.RecyclerView.RecyclerViewListener;

class GroupMenuListener implements RecyclerViewListener {
    final StudyGroupDetailActivity activity;

    GroupMenuListener(StudyGroupDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(int i, boolean flag) {
        if (i != 0) {
            return;
        }
        // Must be set before updateMenuView, which makes the menu visible only when showMenu is
        // false.
        activity.showMenu = flag;
        if (flag) {
            // 4 is the value of View.INVISIBLE, the same kind of argument updateMenuView passes as
            // View.VISIBLE.
            activity.titleBar.setMenuVisible(4);
            activity.titleBar.setTitleBarText(activity.postTitle);
        } else {
            activity.updateMenuView();
            activity.titleBar.setTitleBarText(activity.groupDetail.getGroupName());
        }
    }
}
