/*
 * List adapter that draws one row per Wi-Fi scan result held by the owning MirrorGuidePage,
 * showing each result's SSID. It reads owner.results on every call rather than keeping a copy, so
 * the page must call notifyDataSetChanged after replacing the list. Rows are recycled, with their
 * text view cached in an ItemHolder stored in the row's tag.
 */
package com.zenvonix.detection.connguide;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvonix.detection.R;

class ScanResultAdapter extends BaseAdapter {

    final MirrorGuidePage owner;

    ScanResultAdapter(MirrorGuidePage mirrorGuidePage) {
        owner = mirrorGuidePage;
    }

    @Override
    public int getCount() {
        return owner.results == null ? 0 : owner.results.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder;
        if (convertView == null){
            holder = new ItemHolder();
            convertView = View.inflate(owner.getActivity(), R.layout.list_item_layout, null);
            convertView.setBackgroundResource(R.drawable.selector_device_list3);
            holder.nameView = (TextView)convertView.findViewById(R.id.list_item_device_name);
            convertView.setTag(holder);
        }else {
            holder = (ItemHolder) convertView.getTag();
        }
        holder.nameView.setText( owner.results.get(position).SSID);
        // A new click listener is set on every bind, because a recycled row may now stand for a
        // different position.
        convertView.setOnClickListener(new PageClickListener(this, position));
        return convertView;
    }

    class ItemHolder {
        TextView nameView;
    }
}
