/*
 * Shows grouped data in a single ListView by flattening each group into a title row followed by
 * its child rows. The adapter maps flat row positions back to a group and child index. The list
 * installs its own scroll and item-click listeners on the base class and keeps the listeners
 * callers pass in separate fields instead of handing them to ListView. getCount rebuilds the
 * title-row index that getGroupIndex, getItem, getItemViewType and getView all read, so those
 * methods depend on getCount having run after any change to the groups.
 */
package com.zenvonix.user.view.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * List of groups, each shown as a title row followed by its child rows. Clicks are reported as
 * group and child index (child -1 for a title row).
 */
public class GroupListView extends ListView {
    GroupAdapter adapter;
    OnGroupItemClickListener onChildClickListener;
    AbsListView.OnScrollListener onScrollListener;
    View headerView;
    int firstVisibleItem;

    public GroupListView(Context context) {
        super(context);
        // Registered through super because the overridden setOnScrollListener below only stores
        // the caller's listener and never reaches ListView.
        super.setOnScrollListener(new GroupListScrollListener(this));
        super.setOnItemClickListener(new GroupListItemClickListener(this));
    }

    public void setAdapter(GroupAdapter adapter) {
        this.adapter = adapter;
        super.setAdapter(adapter);
    }

    /**
     * Not an override of ListView's method: it takes a group listener and only stores it, so the
     * internal item-click listener set in the constructor stays in place.
     */
    public void setOnItemClickListener(OnGroupItemClickListener listener) {
        this.onChildClickListener = listener;
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        this.onScrollListener = listener;
    }

    /**
     * Needs adapter and headerView set and the title-row index built, or it fails or shows a stale
     * title.
     */
    void updateHeaderView() {
        int group = adapter.getGroupIndex(firstVisibleItem);
        adapter.setGroupText(headerView, adapter.getGroupTitle(group));
    }

    public interface OnGroupItemClickListener {
        void onItemClick(GroupListView parent, View view, int groupPosition, int childPosition);
    }

    /**
     * Flattens the groups into rows: for each group its title row, then its children.
     * groupPositions holds the row of each title.
     */
    public abstract static class GroupAdapter extends BaseAdapter {
        final GroupListView listView;
        final List<Integer> groupPositions = new ArrayList<>();

        public GroupAdapter(GroupListView listView) {
            this.listView = listView;
        }

        public abstract String getGroupTitle(int groupPosition);

        public abstract int getGroupCount();

        public abstract int getChildCount(int groupPosition);

        public abstract Object getChild(int groupPosition, int childPosition);

        public abstract View getGroupView(int groupPosition, View convertView, ViewGroup parent);

        public abstract void setGroupText(View convertView, String title);

        public abstract View getChildView(int groupPosition, int childPosition, View convertView, ViewGroup parent);

        @Override
        public int getCount() {
            // Rebuilt on every count so the title rows follow any change in the groups. Example:
            // groups with 2 and 3 children give title rows 0 and 3 and a count of 7.
            groupPositions.clear();
            int rows = 0;
            for (int group = 0; group < getGroupCount(); group++) {
                groupPositions.add(rows);
                rows += 1 + getChildCount(group);
            }
            return rows;
        }

        /** The group whose title row is at or before the given row. */
        public int getGroupIndex(int position) {
            int group = 0;
            // Keeps the last title row at or before the position. Because groupPositions is
            // ascending, the loop stops at the first later title. With titles at 0 and 3, row 5
            // gives group 1; an empty index gives 0.
            for (int i = 0; i < groupPositions.size() && groupPositions.get(i) <= position; i++) {
                group = i;
            }
            return group;
        }

        @Override
        public Object getItem(int position) {
            int group = getGroupIndex(position);
            // A negative child only occurs on the title row itself. With the title at 3, row 3
            // gives -1, row 4 gives child 0 and row 5 gives child 1.
            int child = position - groupPositions.get(group) - 1;
            return child < 0 ? getGroupTitle(group) : getChild(group, child);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            // Returns 0 for title rows and 1 for child rows, matching the two declared view types
            // so recycled views are never mixed between titles and children.
            return groupPositions.contains(position) ? 0 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int group = getGroupIndex(position);
            int child = position - groupPositions.get(group) - 1;
            return child < 0 ? getGroupView(group, convertView, parent)
                    : getChildView(group, child, convertView, parent);
        }
    }
}
