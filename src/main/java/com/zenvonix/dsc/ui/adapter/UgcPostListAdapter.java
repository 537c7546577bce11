/*
 * RecyclerView adapter for UGC post cards. Each row is a UgcPostHolder that binds one post
 * together with its position and the click listener passed to the constructor. The adapter keeps
 * the caller's list reference rather than a copy, so it shows whatever that list holds once it is
 * notified of changes.
 */
package com.zenvonix.dsc.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.listener.OnItemClickListener;
import com.zenvonix.cblib.common.widget.RecyclerView.NoMoreViewHolder;
import com.zenvonix.dsc.model.UgcPostBean;
import com.zenvonix.dsc.ui.holder.UgcPostHolder;
import com.zenvonix.skintouch.dsc.R;

import java.util.List;

public class UgcPostListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<UgcPostBean> posts;
    OnItemClickListener listener;

    public UgcPostListAdapter(Context context, List<UgcPostBean> posts, OnItemClickListener listener){
        this.context = context;
        this.posts = posts;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports type 0, so onCreateViewHolder builds a UgcPostHolder for each row.
        return 0;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder never indexes into it.
        return posts == null ? 0 : posts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof UgcPostHolder){
            UgcPostHolder recommendViewHolder = (UgcPostHolder)holder;
            // bind receives the holder itself, the post at this position, the position and the
            // listener shared by all rows.
            recommendViewHolder.bind(recommendViewHolder, posts.get(position), position, listener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == 1){
            return new NoMoreViewHolder(LayoutInflater.from(context).inflate(R.layout.item_no_more, null));
        }
        return new UgcPostHolder(LayoutInflater.from(context).inflate(R.layout.item_group_ugc_post_item, null));
    }

}
