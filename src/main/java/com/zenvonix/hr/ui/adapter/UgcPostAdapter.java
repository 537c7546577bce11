/*
 * Shows UGC posts in the grid of the main page's UGC section and hands each row's filling and
 * click wiring to UgcPostViewHolder.bindData, together with the shared click listener. The post
 * list is held by reference, so changes the main adapter makes to it appear after a refresh.
 */
package com.zenvonix.hr.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zenvonix.cblib.callback.OnItemPositionClickListener;
import com.zenvonix.hr.R;
import com.zenvonix.hr.mudule.UgcPostBean;
import com.zenvonix.hr.ugc.UgcPostViewHolder;

import java.util.List;

/**
 * describe:UGC 帖子列表适配器
 */

public class UgcPostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<UgcPostBean> posts;

    OnItemPositionClickListener listener;

    public UgcPostAdapter(Context context, List<UgcPostBean> data, OnItemPositionClickListener listener) {
        this.context = context;
        this.posts = data;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 1 builds the no-more footer; every other type builds a post row.
        if (viewType == 1) {
            return new com.zenvonix.cblib.common.widget.RecyclerView.NoMoreViewHolder(LayoutInflater.from(context).inflate(R.layout.item_no_more, null));
        }
        return new UgcPostViewHolder(LayoutInflater.from(context).inflate(R.layout.item_ipl_ugc_item, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only post rows are bound; the footer holder has nothing to fill.
        if (holder instanceof UgcPostViewHolder) {
            UgcPostViewHolder ugcHolder = (UgcPostViewHolder) holder;
            ugcHolder.bindData(ugcHolder, posts.get(position), position, listener);
        }
    }


    @Override
    public int getItemCount() {
        return posts == null ? 0 : posts.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is returned only for a position equal to the list size; positions inside the list
        // get 0.
        if (position == posts.size()) {
            return 1;
        }
        return 0;
    }

}
