/*
 * Shows a list of beauty groups, one row per BeautyGroupBean with its cover image and title.
 * onCreateViewHolder inflates each row into a GroupItemHolder, and onBindViewHolder fills it from
 * the list entry at that position. When a listener was given, each row also gets an
 * ItemClickListener that passes on the click with the row's position and the group's id.
 */
package com.zenvonix.dsc.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvonix.dsc.model.BeautyGroupBean;
import com.zenvonix.dsc.ui.holder.GroupItemHolder;
import com.zenvonix.skintouch.dsc.R;

import java.util.ArrayList;
import java.util.List;

import app.listener.OnItemClickListener;

public class BeautyGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The constructor replaces this initial list with its argument, so groups may be null;
     * getItemCount then reports zero rows.
     */
    private List<BeautyGroupBean> groups = new ArrayList();
    protected OnItemClickListener listener;
    private LayoutInflater inflater;

    public BeautyGroupAdapter(Context context, List<BeautyGroupBean> groups, OnItemClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.groups = groups;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.groups == null?0:this.groups.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof GroupItemHolder) {
            GroupItemHolder itemHolder = (GroupItemHolder)holder;
            BeautyGroupBean group = this.groups.get(position);
            itemHolder.coverImage.setImageURI(group.getCover());
            itemHolder.titleView.setText(group.getTitle());
            int groupId = this.groups.get(position).getId();
            if(this.listener != null) {
                // A new listener is made on every bind and captures the current position and id,
                // so a recycled row reports the group it now shows.
                itemHolder.itemView.setOnClickListener(new ItemClickListener(this, position, groupId));
            }

        }
    }

    @Override
    public GroupItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.item_dsc_group_item, null);
        return new GroupItemHolder(view);
    }
}
