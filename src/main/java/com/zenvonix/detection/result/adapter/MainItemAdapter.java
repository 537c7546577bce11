/*
 * Shows DimensionRecord entries as icon-and-label tiles in a RecyclerView and passes taps to a
 * MainItemEventListener. getItemViewType picks the layout and holder in onCreateViewHolder, and
 * onBindViewHolder fills each holder according to its class. Taps go through
 * MainItemClickListener, which carries the record, or MainFooterClickListener, which passes a null
 * record. Both read the listener field when the tap happens, so setting it after binding still
 * takes effect.
 */
package com.zenvonix.detection.result.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvonix.detection.R;
import com.zenvonix.detection.record.item.DimensionRecord;

import java.util.List;

public class MainItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<DimensionRecord> items;
    /**
     * View type codes: TYPE_FOOTER creates a PlainItemHolder, TYPE_HEADER a MainItemHolder, and
     * any other value a FooterHolder.
     */
    private final int TYPE_HEADER = 0;
    private final int TYPE_ITEM = 1;
    private final int TYPE_FOOTER = 2;

    public MainItemAdapter(Context context, List<DimensionRecord> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports TYPE_HEADER, so each row is created as a MainItemHolder and bound
        // to items.get(position).
        return TYPE_HEADER;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MainItemHolder) {
            MainItemHolder resultHolder = (MainItemHolder) holder;
            DimensionRecord historyRecord = items.get(position);
            // The record's score field is passed as the drawable resource id for the icon.
            resultHolder.iconView.setImageResource(historyRecord.score);
            // The record is kept as the view's tag as well as in the click listener.
            resultHolder.itemView.setTag(historyRecord);
            resultHolder.itemView.setOnClickListener(new MainItemClickListener(this, historyRecord, position));
            resultHolder.descView.setText(historyRecord.label);
        } else if (holder instanceof FooterHolder) {
            FooterHolder resultHolder = (FooterHolder) holder;
            // The footer shows a fixed "more" string and binds no record.
            resultHolder.descView.setText(R.string.det_item_more);
        } else if (holder instanceof PlainItemHolder) {
            PlainItemHolder recordHolder = (PlainItemHolder) holder;
            // A tap on this row reports only its position, with a null record.
            recordHolder.itemView.setOnClickListener(new MainFooterClickListener(this, position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.detection_main_items_1, parent, false);
            return new PlainItemHolder(view);
        }

        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(context).inflate(R.layout.detection_main_items, parent, false);
            return new MainItemHolder(view);
        }

        View view = LayoutInflater.from(context).inflate(R.layout.detection_main_items_last, parent, false);
        return new FooterHolder(view);
    }

    class MainItemHolder extends RecyclerView.ViewHolder {
        View itemView;
        TextView descView;
        ImageView iconView;

        public MainItemHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.descView = (TextView) itemView.findViewById(R.id.detection_main_desc);
            this.iconView = (ImageView) itemView.findViewById(R.id.detection_main_icon);
        }
    }

    class FooterHolder extends RecyclerView.ViewHolder {
        TextView descView;

        public FooterHolder(View view) {
            super(view);
            this.descView = (TextView) view.findViewById(R.id.detection_main_desc);
        }
    }

    class PlainItemHolder extends RecyclerView.ViewHolder {
        View itemView;

        public PlainItemHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }

    public void setListener(MainItemEventListener listener) {
        this.listener = listener;
    }

    /**
     * Package-visible so the click listener classes in this package can read it when a tap
     * happens.
     */
    MainItemEventListener listener;

    public interface MainItemEventListener {
        void onItemClick(View view, DimensionRecord historyRecord, int position);
    }
}
