/*
 * List adapter that shows each PathMode.ItemModeItem in items as a row with an image and a name.
 * Each getView call inflates item_path_second afresh and loads the image through the outer
 * activity's loadAssetImage, reached via the PathStepsBuilder host. getItem returns null and
 * getItemId returns 0, so callers must read items directly.
 */
package com.zenvonix.detection.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvonix.detection.R;
import com.zenvonix.detection.model.PathMode;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

class PathSecondAdapter extends BaseAdapter {
    final DetMirrorResultPathActivity.PathStepsBuilder host;
    final List items;

  PathSecondAdapter(DetMirrorResultPathActivity.PathStepsBuilder pathStepsBuilder, List list) {
    this.host = pathStepsBuilder;
    this.items = list;
  }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.items.size();
    }

    @Override // android.widget.Adapter
    public Object getItem(int position) {
        return null;
    }

    @Override // android.widget.Adapter
    public long getItemId(int position) {
        return 0L;
    }

    @Override // android.widget.Adapter
    public View getView(int position, View view, ViewGroup viewGroup) {
        // The cast requires every element of items to be an ItemModeItem; any other type throws
        // ClassCastException here.
        PathMode.ItemModeItem itemModeItem = (PathMode.ItemModeItem) this.items.get(position);
        // The recycled view argument is not reused, so every call builds a new row with no parent
        // attached.
        View itemView = View.inflate(this.host.outer.activity, R.layout.item_path_second, null);
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) itemView.findViewById(R.id.path_second_image);
        this.host.outer.loadAssetImage(simpleDraweeView, itemModeItem.getImage());
        ((TextView) itemView.findViewById(R.id.path_second_name)).setText(itemModeItem.getName());
        return itemView;
    }
}
