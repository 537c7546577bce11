/*
 * Lists DimensionRecord entries in a RecyclerView: row 0 uses a header layout and every later row
 * shows an icon and a label. The adapter itself is the click listener for every row view. Each
 * bind stores the row's record as the view tag, and onClick reads that tag back and passes it to
 * the registered OnItemClickListener. The row count equals the list size, so the first record
 * backs the header row.
 */
package com.zenvonix.me.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvonix.detection.record.item.DimensionRecord;
import com.zenvonix.me.R;

import java.util.List;

public class DetectionMainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context context;
    private List<DimensionRecord> items;

    private OnItemClickListener clickListener;

    /**
     * Position 0 returns the value held in itemType (1), which onCreateViewHolder maps to
     * HeaderViewHolder; every other position returns headerType (0) and gets ItemViewHolder.
     */
    private final int headerType = 0;
    private final int itemType = 1;

    public DetectionMainAdapter(Context context, List<DimensionRecord> items){
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if(holder instanceof ItemViewHolder){
            ItemViewHolder itemHolder = (ItemViewHolder)holder;
            DimensionRecord item = items.get(position);
            // The record's score field is passed as a drawable resource id for the icon.
            itemHolder.icon.setImageResource(item.score);

            // onClick casts this tag back to DimensionRecord, so each row sets it during bind.
            itemHolder.itemView.setTag(item);
            itemHolder.desc.setText(item.label);
        }

        if(holder instanceof HeaderViewHolder){
            HeaderViewHolder itemHolder = (HeaderViewHolder)holder;

            DimensionRecord item = items.get(0);
            itemHolder.itemView.setTag(item);
        }
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            // With no listener registered, taps are ignored.
            clickListener.onItemClick(v, (DimensionRecord)v.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if(viewType == itemType){
            View view=LayoutInflater.from(context).inflate(R.layout.me_detection_main_items_1, viewGroup, false);
            // One shared listener serves every row; the tapped record is found through the view
            // tag, not the position.
            view.setOnClickListener(this);
            return new HeaderViewHolder(view);
        }else{
            View view=LayoutInflater.from(context).inflate(R.layout.me_detection_main_items, viewGroup, false);
            view.setOnClickListener(this);
            return new ItemViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if(position==0){
            return itemType;
        }
        return headerType;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        View itemView;
        TextView desc;
        ImageView icon;

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;

            desc = (TextView) itemView.findViewById(R.id.detection_main_desc);
            icon = (ImageView) itemView.findViewById(R.id.detection_main_icon);
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {

        View itemView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, DimensionRecord item);
    }
}
