package com.zenvonix.me.listener;

import android.view.View;

/**
 * Callback reporting a click on a view at a list position, with an id.
 */
public interface ItemClickListener {

    void onItemClick(View view, int position, int id);
}
