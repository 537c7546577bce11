package com.zenvonix.skintouch.ui.common.widget;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * List whose rows are grouped in sections under a title row. setSelection takes a section index
 * when an IndexAdapter is set, and item clicks report the section and the item within it.
 */
public class GroupListView extends ListView {

    public interface OnItemClickListener {
        void onItemClick(GroupListView parent, View view, int section, int item);
    }

    public GroupListView(Context context) {
        super(context);
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        if (listener == null) {
            super.setOnItemClickListener(null);
            return;
        }
        super.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (getAdapter() instanceof IndexAdapter) {
                    int[] place = ((IndexAdapter) getAdapter()).toSectionItem(position);
                    // Title rows (item -1) are not reported.
                    if (place[1] >= 0) {
                        listener.onItemClick(GroupListView.this, view, place[0], place[1]);
                    }
                }
            }
        });
    }

    @Override
    public void setSelection(int section) {
        if (getAdapter() instanceof IndexAdapter) {
            super.setSelection(((IndexAdapter) getAdapter()).getSectionStart(section));
        } else {
            super.setSelection(section);
        }
    }
}
