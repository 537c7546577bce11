/*
 * Maps seek bar moves to skin colors: each valid progress value indexes skinColorKeys, and the key
 * found is passed with the progress to updateSelection.
 */
package com.zenvonix.hr.ui.activity;

import android.util.Log;
import android.widget.SeekBar;

class SkinColorSeekListener implements SeekBar.OnSeekBarChangeListener {

    final IplSetSkinColorActivity activity;

    SkinColorSeekListener(IplSetSkinColorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only progress 0 to colorCount - 1 is used; e.g. with colorCount 10, progress 10 is
        // dropped before the lookup.
        if (progress < 0 || progress >= activity.colorCount) {
            return;
        }
        Log.i(activity.TAG, "onProgressChanged 3i:" + progress);
        int partId = activity.skinColorKeys.get(progress);
        activity.updateSelection(partId, progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
