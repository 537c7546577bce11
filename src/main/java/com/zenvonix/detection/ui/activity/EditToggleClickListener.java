/*
 * Title-bar click handler that switches the record list adapter between normal and edit mode.
 */
package com.zenvonix.detection.ui.activity;

import android.view.View;

import com.zenvonix.detection.R;

/**
 * Listener for toggling edit mode in the title bar.
 */
class EditToggleClickListener implements View.OnClickListener {
    final AllRecordActivity activity;

    EditToggleClickListener(AllRecordActivity ac) {
        this.activity = ac;
    }

    @Override
    public void onClick(View v) {
        // Before an adapter exists there is nothing to toggle, so the click is ignored.
        if (activity.adapter == null) {
            return;
        }
        // The menu label is chosen from the state before the toggle. An expanded list is leaving
        // edit mode, so it shows "edit"; otherwise it shows "finish".
        boolean isEdit = activity.adapter.isExpanded();
        if (isEdit) {
            activity.titleBar.setTitleBarMenuText(R.string.record_title_edit);
        } else {
            activity.titleBar.setTitleBarMenuText(R.string.record_title_finish);
        }
        // Any open swipe menus are closed before the mode changes.
        activity.listView.closeAllMenus();
        activity.adapter.toggleEditable();
    }
}
