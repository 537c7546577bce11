/*
 * Holds one group row's cover image and title for a group list.
 */
package com.zenvonix.dsc.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvonix.skintouch.dsc.R;

/**
 * One group row of a group list.
 */
public class GroupItemHolder extends RecyclerView.ViewHolder {
    public SimpleDraweeView coverImage;
    public TextView titleView;

    /**
     * Finds both views once, when the row is made, so binding a row never searches the layout
     * again.
     */
    public GroupItemHolder(View view) {
        super(view);
        coverImage = (SimpleDraweeView) view.findViewById(R.id.iv_image);
        titleView = (TextView) view.findViewById(R.id.tv_title);
    }
}
