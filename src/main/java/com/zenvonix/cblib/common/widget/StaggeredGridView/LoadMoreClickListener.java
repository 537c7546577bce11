package com.zenvonix.cblib.common.widget.StaggeredGridView;

import android.view.View;

/** A tap on the footer's text acts as a tap on the footer itself: its listener loads more. */
class LoadMoreClickListener implements View.OnClickListener {
    final FooterView footer;

    LoadMoreClickListener(FooterView footer) {
        this.footer = footer;
    }

    @Override
    public void onClick(View v) {
        if (footer.clickListener != null) {
            footer.clickListener.onClick(footer);
        }
    }
}
