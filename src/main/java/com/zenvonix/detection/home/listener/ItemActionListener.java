/*
 * Callbacks for click, select and long-click on a view at a list position.
 */
package com.zenvonix.detection.home.listener;

import android.view.View;

public interface ItemActionListener {
    void onItemClick(View view, int position);
    void onItemSelected(View view, int position);
    void onItemLongClick(View view, int position);
}
