/*
 * Feeds DetectionItemFragment's items list to the grid. Each cell shows an entry's label and icon
 * and gets its own ItemClickListener bound to that entry.
 */
package com.zenvonix.detection.home.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvonix.detection.R;
import com.zenvonix.detection.record.item.DimensionRecord;

class ItemAdapter extends BaseAdapter {
    /**
     * {@link #owner} is the {@link DetectionItemFragment} whose items are shown.
     */
    final DetectionItemFragment owner;

    ItemAdapter(DetectionItemFragment owner) {
        super();
        this.owner = owner;
    }

    @Override public int getCount() { return owner.items.size(); }
    @Override
    public Object getItem(int position) { return null; }
    @Override public long getItemId(int position) { return 0; }


    @Override public View getView(int position, View convertView, ViewGroup parent) {
        final DimensionRecord item = owner.items.get(position);
        // A new view is inflated for every call and convertView is ignored. This means a click
        // listener is never left bound to a stale item.
        convertView = View.inflate(owner.context, R.layout.detection_main_items, null);
        TextView textView = (TextView) convertView.findViewById(R.id.detection_main_desc);
        ImageView imageView = (ImageView) convertView.findViewById(R.id.detection_main_icon);
        textView.setText(item.label);
        // setImageResource treats score as a drawable resource id.
        imageView.setImageResource(item.score);

        convertView.setOnClickListener(new ItemClickListener(this, item)); //设置点击事件

        return convertView;
    }
}
