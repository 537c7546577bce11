/*
 * Shows a list of group entries in a RecyclerView, each row showing a cover image and a title from
 * one BeautyGroupBean. Rows are bound through GroupConsultHolder. When a click listener is
 * present, each row gets a GroupClickListener carrying its position and the group's id.
 */
package com.zenvonix.dsc.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.listener.OnItemClickListener;
import com.zenvonix.dsc.model.BeautyGroupBean;
import com.zenvonix.dsc.ui.holder.GroupConsultHolder;
import com.zenvonix.skintouch.dsc.R;

import java.util.ArrayList;
import java.util.List;

public class GroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    private List<BeautyGroupBean> groups = new ArrayList<BeautyGroupBean>();
    protected OnItemClickListener clickListener;

    public GroupAdapter(Context context, List<BeautyGroupBean> groups, OnItemClickListener clickListener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        // The list is kept by reference, so the row count follows changes the caller makes to it.
        this.groups = groups;
        this.clickListener = clickListener;
    }

    public void setGroups(List<BeautyGroupBean> groups){
        // Only swaps the reference and makes no notify call, so existing rows stay as drawn until
        // the adapter is told of the change.
        this.groups = groups;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return groups==null?0:groups.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof GroupConsultHolder) {
            GroupConsultHolder groupHolder = (GroupConsultHolder) holder;
            BeautyGroupBean group = groups.get(position);
            groupHolder.cover.setImageURI(group.getCover());
            groupHolder.title.setText(group.getTitle());
            int id = groups.get(position).getId();
            // Without a listener, rows get no click handler at all.
            if(clickListener!=null) {
                GroupConsultHolder finalGroupHolder = groupHolder;
                finalGroupHolder.itemView.setOnClickListener(new GroupClickListener(this, group, position, id));
            }
        }
    }

    @Override
    public GroupConsultHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_dsc_group_consult, null);
        return new GroupConsultHolder(v);
    }
}
