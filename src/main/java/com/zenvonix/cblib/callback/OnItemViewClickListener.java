/*
 * Click listener for a view inside an item, with the item position.
 */
package com.zenvonix.cblib.callback;

import android.view.View;

public interface OnItemViewClickListener {

    void onItemViewClick(View view, int position);

}
