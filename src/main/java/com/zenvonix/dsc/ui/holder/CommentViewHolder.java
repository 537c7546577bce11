package com.zenvonix.dsc.ui.holder;

import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Views of one comment row in a ListView, kept as the row's tag.
 */
public class CommentViewHolder {
    public SimpleDraweeView image;
    public TextView title;
    public TextView desc;
    public View divider;
}
