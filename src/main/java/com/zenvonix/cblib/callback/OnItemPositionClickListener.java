/*
 * Click listener reporting the clicked view, its position and an int type.
 */
package com.zenvonix.cblib.callback;

import android.view.View;

/**
 * Item点击位置
 */
public interface OnItemPositionClickListener {

    void onItemClick(View recyclerView, int position, int type);

}
