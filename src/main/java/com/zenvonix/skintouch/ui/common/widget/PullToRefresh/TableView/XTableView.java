/*
 * Adds to StaggeredGridView a load-more footer that is detached and re-attached as load-more is
 * switched, and methods that pass newly loaded lists to the DataListAdapter inside the grid's
 * wrapper adapter. Both constructors call initFooterView, so the footer exists and is attached
 * before any data arrives. updateData and appendData start the same way: they clear the loading
 * flag, set footer status 0, reapply the load-more flag and unwrap the adapter. refreshState is
 * only read by appendData.
 */
package com.zenvonix.skintouch.ui.common.widget.PullToRefresh.TableView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;

import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.skintouch.ui.common.widget.StaggeredGridView.FooterView;
import com.zenvonix.skintouch.ui.common.widget.StaggeredGridView.StaggeredGridView;
import com.zenvonix.skintouch.ui.common.widget.StaggeredGridView.WrapperListAdapter;
import com.zenvonix.skintouch.ui.common.widget.adapter.DataListAdapter;

import java.util.List;

public class XTableView extends StaggeredGridView {
    private boolean loadMoreEnable;
    private FooterView footerView;
    private boolean loading;
    /**
     * True after setLoadMoreEnable(false) detached the footer; addFooterView clears it, so a later
     * enable re-attaches the footer once and repeated enables add nothing.
     */
    private boolean footerRemoved;
    private int refreshState;
    
    public void setRefreshState(int state) {
        refreshState = state;
    }

    public int getRefreshState() {
        return refreshState;
    }

    public void setIsLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isLoadMoreEnable() {
        return loadMoreEnable;
    }

    public void setLoadMoreEnable(boolean loadMoreEnable) {
        this.loadMoreEnable = loadMoreEnable;
        // Disabling calls removeFooterView every time; enabling adds the footer only when an
        // earlier disable removed it, which keeps the same view from being added twice.
        if (!this.loadMoreEnable) {
            removeFooterView(footerView);
            footerRemoved = true;
        } else if (footerRemoved) {
            addFooterView(footerView);
        }
    }
    
    @Override
    public void addFooterView(View view) {
        super.addFooterView(view);
        footerRemoved = false;
    }

    public void updateData(List<? extends Object> data, boolean loadMoreEnable, boolean topHasChanged, boolean notifySetChanged) {
        setIsLoading(false);
        setState(0);
        setLoadMoreEnable(loadMoreEnable);
        Logger.d("DataLoader", "loadMoreEnable = " + loadMoreEnable);
        // The rows come from the adapter inside the wrapper that getAdapter returns, and the
        // branches below cast that inner adapter to DataListAdapter.
        ListAdapter adapter = ((WrapperListAdapter) getAdapter()).getWrappedAdapter();
        // Three cases: notifySetChanged jumps to the top and calls changeData then addData;
        // otherwise an unchanged top with a DataListAdapter runs updateData, sets the adapter
        // again and moves to position 0; otherwise only a non-empty list is appended.
        if (notifySetChanged) {
            setSelection(0);
            ((DataListAdapter) adapter).changeData();
            ((DataListAdapter) adapter).addData(data);
        } else if (!topHasChanged && adapter instanceof DataListAdapter) {
            Logger.d("DataLoader", "XTableView");
            ((DataListAdapter) adapter).updateData(data);
            setAdapter(adapter);
            setSelection(0);
        } else {
            if (data != null && data.size() > 0) {
                ((DataListAdapter) adapter).addData(data);
            }
        }
    }
    
    public void appendData(List<? extends Object> data) {
        setIsLoading(false);
        setState(0);
        setLoadMoreEnable(loadMoreEnable);
        Logger.d("DataLoader", "loadMoreEnable = " + loadMoreEnable);
        ListAdapter adapter = ((WrapperListAdapter) getAdapter()).getWrappedAdapter();
        // Only refreshState 2 runs changeData before addData, as the notifySetChanged case of
        // updateData does; any other state just appends.
        if (refreshState == 2) {
            ((DataListAdapter) adapter).changeData();
            ((DataListAdapter) adapter).addData(data);
        } else {
            ((DataListAdapter) adapter).addData(data);
        }
    }
    
    private void initFooterView() {
        loading = false;
        footerView = new FooterView(getContext());
        footerView.setOnClickListener(new FooterClickListener(this));
        footerView.setStatus(0);
        // footerRemoved is still false here, so this call sets the flag without attaching; the
        // attach happens below, where the check always passes.
        this.setLoadMoreEnable(true);
        if (isLoadMoreEnable()) {
            addFooterView(footerView);
        }
    }
   
    public XTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFooterView();
    }

    public XTableView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFooterView();
    }
    
    public void setState(int status) {
        if (footerView != null) {
            footerView.setStatus(status);
        }
    }

    protected void fillGap(boolean down) {
        throw new AbstractMethodError(); 
    }

    protected int findMotionRow(int y) {
        throw new AbstractMethodError();
    }

    protected void setSelectionInt(int position) {
        throw new AbstractMethodError();

    }
}
