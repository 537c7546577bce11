package com.zenvonix.cblib.common.widget.RecyclerView;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/** The holder of a list's last row, which says that nothing more is to load. */
public class NoMoreViewHolder extends RecyclerView.ViewHolder {
    public NoMoreViewHolder(View itemView) {
        super(itemView);
    }
}
