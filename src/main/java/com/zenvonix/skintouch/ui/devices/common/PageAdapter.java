package com.zenvonix.skintouch.ui.devices.common;

import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvonix.cblib.common.model.DataRowMode;
import com.zenvonix.skintouch.ui.common.widget.ScrollPager;

import java.util.List;

/**
 * One pager page per tested part, titled with the part's name; the last page stands for the part
 * about to be tested.
 */
public class PageAdapter implements ItemAdapter<PageAdapter.PageItem> {

    public static class PageItem {
        public String title;

        public PageItem(String title) {
            this.title = title;
        }
    }

    private final List<PageItem> items;
    private final ScrollPager pager;
    private final SparseArray<SparseArray<DataRowMode>> rowModesByPart;

    public PageAdapter(List<PageItem> items, ScrollPager pager, SparseArray<SparseArray<DataRowMode>> rowModesByPart) {
        this.items = items;
        this.pager = pager;
        this.rowModesByPart = rowModesByPart;
    }

    @Override
    public View getView(int position, View pageView, ViewGroup parent) {
        TextView view = pageView instanceof TextView ? (TextView) pageView : new TextView(parent.getContext());
        view.setGravity(Gravity.CENTER);
        view.setText(position < items.size() ? items.get(position).title : "");
        return view;
    }

    /** Makes the pager hold one page per item. */
    public void refreshPages() {
        ViewGroup container = (ViewGroup) pager.getChildAt();
        while (container.getChildCount() < items.size()) {
            pager.addPageView(getView(container.getChildCount(), null, container));
        }
    }

    /** Shows the item's current title on its page. */
    public void refreshPage(int position) {
        ViewGroup container = (ViewGroup) pager.getChildAt();
        if (position >= 0 && position < container.getChildCount()) {
            getView(position, container.getChildAt(position), container);
        }
    }
}
