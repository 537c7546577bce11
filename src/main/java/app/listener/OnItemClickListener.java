/*
 * Callback receiving a clicked view, its position and a command code.
 */
package app.listener;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(View view, int position, int cmd);
}
