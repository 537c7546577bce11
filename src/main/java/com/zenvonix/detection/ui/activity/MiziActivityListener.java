/*
 * Keeps a reference to a MiziActivity and implements EmptyMarker without adding any methods.
 */
package com.zenvonix.detection.ui.activity;

import com.zenvonix.cblib.callback.EmptyMarker;

class MiziActivityListener implements EmptyMarker {
    final MiziActivity activity;

    MiziActivityListener(MiziActivity activity) {
        this.activity = activity;
    }
}
