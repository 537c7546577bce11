/*
 * Presents an inner adapter with at most one header row at position 0, shifting every inner
 * position by headerCount(), which is 1 while a header view is set and 0 otherwise. The inner
 * adapter's change events are re-sent with that shift. On attach the adapter takes up a header
 * stored earlier by RecyclerViewUtils and makes the header span a whole row of a
 * GridLayoutManager.
 */
package com.zenvonix.cblib.common.widget.RecyclerView;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wraps a list's adapter and puts a header view before its items: the view that
 * RecyclerViewUtils.setHeaderView gave the RecyclerView it is attached to.
 */
public class HeaderRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Inner view types pass through unchanged, so this value marks the header only as long as no
     * inner type equals it.
     */
    private static final int TYPE_HEADER = Integer.MIN_VALUE;

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> inner;
    private View headerView;

    @SuppressWarnings("unchecked")
    public HeaderRecyclerViewAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> inner) {
        this.inner = (RecyclerView.Adapter<RecyclerView.ViewHolder>) inner;
        this.inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + headerCount(), itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + headerCount(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + headerCount(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyItemMoved(fromPosition + headerCount(), toPosition + headerCount());
            }
        });
    }

    /**
     * Setting or clearing the header moves every position by one, hence the full refresh.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyDataSetChanged();
    }

    public View getHeaderView() {
        return headerView;
    }

    private int headerCount() {
        return headerView == null ? 0 : 1;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        View pending = RecyclerViewUtils.headerOf(recyclerView);
        // A pending header is taken only when none was set directly; headerOf removes it from the
        // map either way.
        if (pending != null && headerView == null) {
            headerView = pending;
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Position 0 spans all columns while a header is shown and every other item
                    // takes one span; this replaces any lookup the manager had.
                    return position < headerCount() ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return inner.getItemCount() + headerCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) {
            return TYPE_HEADER;
        }
        return inner.getItemViewType(position - headerCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // A view can have only one parent, so the header is detached from an earlier one
            // before it is wrapped in a new holder.
            if (headerView.getParent() instanceof ViewGroup) {
                ((ViewGroup) headerView.getParent()).removeView(headerView);
            }
            return new RecyclerView.ViewHolder(headerView) {
            };
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header holder needs no binding; other positions are shifted back before the inner
        // adapter binds them.
        if (position >= headerCount()) {
            inner.onBindViewHolder(holder, position - headerCount());
        }
    }
}
