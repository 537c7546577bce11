/*
 * Lists trace dimensions as fixed-width icon-and-name cells in a RecyclerView, with the selected
 * state kept on each TraceDimension. Each bind attaches a TraceDimensionClickListener that marks
 * one dimension selected, redraws the list and reports the choice through
 * OnDimensionSelectedListener. The listener reaches dimensions and listener directly, so those
 * fields are package-private.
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
import com.zenvonix.detection.model.TraceDimension;

import java.util.List;

public class TraceDimensionAdapter extends RecyclerView.Adapter<TraceDimensionAdapter.TraceDimensionViewHolder> {
    private Context                 context;
    List<TraceDimension>            dimensions;

    OnDimensionSelectedListener     listener;
    /**
     * Width in pixels written into every cell's layout params on bind, overriding the width the
     * layout declares.
     */
    private int itemWidth;

    public TraceDimensionAdapter(Context context, List<TraceDimension> dimensions,int itemWidth) {
        this.context = context;
        this.dimensions = dimensions;
        this.itemWidth = itemWidth;
    }

    @Override
    public int getItemCount() {
        return dimensions.size();
    }

    public void setOnDimensionSelectedListener(OnDimensionSelectedListener listener) {
        this.listener = listener;
    }

    class TraceDimensionViewHolder extends RecyclerView.ViewHolder {
        ImageView      icon;
        TextView       nameView;
        /**
         * Hides RecyclerView.ViewHolder's own itemView field but is set to the same view.
         */
        View itemView;

        public TraceDimensionViewHolder(View view) {
            super(view);
            itemView = view;
            icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            nameView = (TextView) itemView.findViewById(R.id.textview);

        }

    }

    @Override
    public TraceDimensionViewHolder onCreateViewHolder(ViewGroup viewGroup, int pos) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_trace_dimension, viewGroup, false);

        return new TraceDimensionViewHolder(v);
    }

    @Override
    public void onBindViewHolder(TraceDimensionViewHolder viewholder, int position) {
        // Icon selection follows the model, so after a click redraws all rows, only the chosen
        // dimension shows as selected.
        TraceDimension dimension = dimensions.get(position);
        viewholder.icon.setImageResource(dimension.getIcon());
        viewholder.icon.setSelected(dimension.isSelected());
        viewholder.nameView.setText(dimension.getDimensionName());
        viewholder.itemView.setTag(dimension);
        viewholder.itemView.getLayoutParams().width = itemWidth;
        viewholder.itemView.setOnClickListener(new TraceDimensionClickListener(this, position, dimension));
    }

    /**
     * Receives the dimension that was just made the only selected one.
     */
    public interface OnDimensionSelectedListener {
        void onDimensionSelected(TraceDimension dimension);
    }

}
