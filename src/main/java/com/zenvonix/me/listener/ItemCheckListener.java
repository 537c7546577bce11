/*
 * Callback reporting a view's new checked state together with an integer id.
 */
package com.zenvonix.me.listener;

import android.view.View;

public interface ItemCheckListener {

    void onItemChecked(View view, boolean checked, int id);
}
