/*
 * Holds one group card's cover image and title for the consult-group list.
 */
package com.zenvonix.dsc.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvonix.skintouch.dsc.R;

/**
 * One group card of the consult-group list.
 */
public class GroupConsultHolder extends RecyclerView.ViewHolder {
    public SimpleDraweeView cover;
    public TextView title;

    /**
     * Finds both views once, when the row is made, so binding a row never searches the layout
     * again.
     */
    public GroupConsultHolder(View view) {
        super(view);
        cover = (SimpleDraweeView) view.findViewById(R.id.iv_image);
        title = (TextView) view.findViewById(R.id.tv_title);
    }
}
