/*
 * Back handler for MeCollectionActivity that finishes the activity on any click, whatever view was
 * clicked.
 */
package com.zenvonix.me.ui.activity;

import android.view.View;

class CollectionBackClickListener implements View.OnClickListener {

    final MeCollectionActivity collectionActivity;

    CollectionBackClickListener(MeCollectionActivity activity) {
        this.collectionActivity = activity;
    }

    @Override
    public void onClick(View v) {
        collectionActivity.finish();
    }

}
