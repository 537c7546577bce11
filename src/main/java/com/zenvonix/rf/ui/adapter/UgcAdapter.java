/*
 * Shows UGC posts from a list it holds without copying, with each row drawn by
 * UgcPostViewHolder.bind from the post, its position and the click listener. View type 1 selects a
 * no-more footer holder instead of a post row, and only post rows are bound.
 */
package com.zenvonix.rf.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zenvonix.cblib.callback.OnItemPositionClickListener;
import com.zenvonix.rf.R;
import com.zenvonix.rf.model.UgcPostBean;
import com.zenvonix.rf.ugc.UgcPostViewHolder;

import java.util.List;

class UgcAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private List<UgcPostBean> posts;
    private Context context;
    private OnItemPositionClickListener listener;

    UgcAdapter(final Context context, final List<UgcPostBean> posts, final OnItemPositionClickListener listener) {
        this.context = context;
        this.posts = posts;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows.
        return posts == null ? 0 : posts.size();
    }

    @Override
    public int getItemViewType(int position) {
        int type = 0;
        // Type 1 is only for the position equal to the post count, one past the last post; every
        // position below it is a post.
        if(position == posts.size()){
            type = 1;
        }
        return type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders get no binding.
        if (holder instanceof UgcPostViewHolder) {
            UgcPostViewHolder itemViewHolder = ((UgcPostViewHolder)holder);
            final UgcPostBean post = posts.get(position);
            // The holder gets itself, the post, its position and the listener; its clicks carry a
            // position and a type that UgcItemClickListener splits.
            itemViewHolder.bind(itemViewHolder, post,position,listener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == 1){
            return new com.zenvonix.cblib.common.widget.RecyclerView.NoMoreViewHolder(LayoutInflater.from(context).inflate(R.layout.item_no_more, null));
        } else {
            return new UgcPostViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rf_ugc_item, null));
        }
    }
}
