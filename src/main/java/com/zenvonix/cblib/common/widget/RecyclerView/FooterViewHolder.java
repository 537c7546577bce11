package com.zenvonix.cblib.common.widget.RecyclerView;

import android.view.View;

/** Another name of NoMoreViewHolder, under which some lists create it. */
public class FooterViewHolder extends NoMoreViewHolder {
    public FooterViewHolder(View itemView) {
        super(itemView);
    }
}
