/*
 * Drag listener that tells the start and enter actions apart but takes no action on either.
 */
package com.zenvonix.dsc.ui.activity;

import android.view.DragEvent;
import android.view.View;

class DragEventListener implements View.OnDragListener {
    final DscBaseActivity activity;

    DragEventListener(DscBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        switch (event.getAction()){
            case DragEvent.ACTION_DRAG_STARTED:
                break;
            case DragEvent.ACTION_DRAG_ENTERED:

                break;
        }
        // Returning false, even for ACTION_DRAG_STARTED, tells Android this view wants no further
        // events from the drag.
        return false;
    }
}
