/*
 * Click listener that finishes the collection activity it holds, so the back arrow leaves the
 * screen.
 */
package com.zenvonix.skintouch.ui.collection;

import android.view.View;

/**
 * The toolbar's back arrow closes the collections.
 */
class BackClickListener implements View.OnClickListener {
    final MyCollectionActivity activity;

    BackClickListener(MyCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
