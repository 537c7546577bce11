/*
 * Stacks the header, content and footer vertically, and hides the header above the top with a
 * negative top margin equal to its measured height. onInterceptTouchEvent watches each drag. A
 * downward drag past the touch slop, with the content at its top, is taken over, and onTouchEvent
 * then slides the header by half the finger travel while switching the holder between idle and
 * release-to-refresh. An upward drag past the slop, with the content at its end, calls
 * beginLoadingMore directly without intercepting. Pulling does nothing until setRefreshViewHolder
 * has been called, because the touch paths return early without a holder.
 */
package com.zenvonix.cblib.common.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Pull-to-refresh and load-more around one content view (the layout's child). Pulling the
 * content down past the header's height and letting go starts a refresh; pulling it up at its
 * end starts loading more, if the delegate accepts. endRefreshing and endLoadingMore end them.
 */
public class BGARefreshLayout extends LinearLayout {

    public interface BGARefreshLayoutDelegate {
        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        /** True when more is being loaded, so the footer shows until endLoadingMore. */
        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }

    /** The same delegate under the name some screens implement. */
    public interface Delegate extends BGARefreshLayoutDelegate {
    }

    private BGARefreshLayoutDelegate delegate;
    private RefreshViewHolder viewHolder;
    private View headerView;
    private View footerView;
    private View contentView;
    private final int touchSlop;
    private float downY;
    /**
     * Measured once when the holder is set. A pull must reach this distance, after halving, to
     * start a refresh.
     */
    private int headerHeight;
    /**
     * Set only after this layout intercepts a downward pull; until then, onTouchEvent passes
     * events to LinearLayout.
     */
    private boolean pulling;
    private boolean refreshing;
    private boolean loadingMore;
    /**
     * Blocks beginLoadingMore and keeps the footer showing until it is cleared by
     * setNoMoreData(false).
     */
    private boolean noMoreData;

    public BGARefreshLayout(Context context) {
        this(context, null);
    }

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDelegate(BGARefreshLayoutDelegate delegate) {
        this.delegate = delegate;
    }

    public void setRefreshViewHolder(RefreshViewHolder holder) {
        viewHolder = holder;
        // Removes the old header and footer first, so a second holder does not add them twice.
        if (headerView != null) {
            removeView(headerView);
        }
        if (footerView != null) {
            removeView(footerView);
        }
        headerView = holder.getHeaderView();
        addView(headerView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Measured with unspecified specs before any layout, so its natural height is known and
        // the header can be hidden.
        headerView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        headerHeight = headerView.getMeasuredHeight();
        setHeaderTop(-headerHeight);
        if (holder.isLoadingMoreEnabled()) {
            footerView = holder.getFooterView();
            // Starts hidden; it shows only while loading more or when there is no more data.
            footerView.setVisibility(GONE);
            addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    public void beginRefreshing() {
        // Ignored while already refreshing, so the delegate hears one begin per refresh.
        if (refreshing || viewHolder == null) {
            return;
        }
        refreshing = true;
        // A top margin of 0 shows the whole header while refreshing.
        setHeaderTop(0);
        viewHolder.changeToRefreshing();
        if (delegate != null) {
            delegate.onBGARefreshLayoutBeginRefreshing(this);
        }
    }

    public void endRefreshing() {
        refreshing = false;
        if (viewHolder != null) {
            viewHolder.changeToIdle();
            setHeaderTop(-headerHeight);
        }
    }

    public void beginLoadingMore() {
        // Loading more never overlaps a refresh, and it needs both a footer and a delegate to ask.
        if (loadingMore || refreshing || noMoreData || footerView == null || delegate == null) {
            return;
        }
        // If the delegate returns false, nothing changes, and the next upward drag at the end asks
        // again.
        if (delegate.onBGARefreshLayoutBeginLoadingMore(this)) {
            loadingMore = true;
            viewHolder.showLoadingMore(false);
            footerView.setVisibility(VISIBLE);
        }
    }

    public void endLoadingMore() {
        loadingMore = false;
        // With no more data, the footer stays up showing the no-more text.
        if (footerView != null && !noMoreData) {
            footerView.setVisibility(GONE);
        }
    }

    /** True: the list has nothing more to load; the footer says so and pulling up loads nothing. */
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (noMoreData && footerView != null) {
            viewHolder.showLoadingMore(true);
            footerView.setVisibility(VISIBLE);
        } else if (footerView != null && !loadingMore) {
            footerView.setVisibility(GONE);
        }
    }

    private View content() {
        // Cached on first use as the last child that is neither header nor footer.
        if (contentView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != headerView && child != footerView) {
                    contentView = child;
                }
            }
        }
        return contentView;
    }

    private void setHeaderTop(int top) {
        if (headerView != null) {
            LayoutParams lp = (LayoutParams) headerView.getLayoutParams();
            lp.topMargin = top;
            headerView.setLayoutParams(lp);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (viewHolder == null || content() == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // A pull is taken only when the content cannot scroll further up and no refresh is
                // running.
                if (dy > touchSlop && !refreshing && !content().canScrollVertically(-1)) {
                    pulling = true;
                    return true;
                }
                // Not intercepted, so the content still receives the drag. Repeated moves are
                // harmless because beginLoadingMore returns while loading.
                if (dy < -touchSlop && !content().canScrollVertically(1)) {
                    beginLoadingMore();
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!pulling) {
            return super.onTouchEvent(event);
        }
        // Half the finger travel, for resistance, measured from the ACTION_DOWN position recorded
        // in onInterceptTouchEvent.
        float dy = (event.getY() - downY) / 2;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // With headerHeight 100, a 300px drag gives dy 150 and a top margin of min(50,
                // 100) = 50. The margin never exceeds one header height.
                setHeaderTop((int) Math.min(dy - headerHeight, headerHeight));
                if (dy >= headerHeight) {
                    viewHolder.changeToReleaseRefresh();
                } else {
                    viewHolder.changeToIdle();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                // Releasing before the threshold hides the header again through endRefreshing.
                if (dy >= headerHeight) {
                    beginRefreshing();
                } else {
                    endRefreshing();
                }
                return true;
            default:
                return true;
        }
    }
}
