package com.zenvonix.skintouch.ui.common.widget.StaggeredGridView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Scrolling list of product cells, one column. The adapter set here is kept in a
 * WrapperListAdapter, which getAdapter returns; footers are the list's own. A load-more request
 * (the footer's tap) goes to the OnLoadMoreListener.
 */
public class StaggeredGridView extends ListView {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private WrapperListAdapter wrapper;
    private OnLoadMoreListener loadMoreListener;

    public StaggeredGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StaggeredGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        ListAdapter inner = adapter instanceof WrapperListAdapter ? ((WrapperListAdapter) adapter).getWrappedAdapter() : adapter;
        wrapper = inner == null ? null : new WrapperListAdapter(inner);
        super.setAdapter(wrapper);
    }

    @Override
    public ListAdapter getAdapter() {
        return wrapper;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public void loadMore() {
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }
}
