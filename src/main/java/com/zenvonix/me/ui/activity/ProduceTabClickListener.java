/*
 * Click handler for the product tab that switches MeCollectionActivity away from articles with
 * switchArticleBetweenProduce(false), only while articleSelected is true, so repeated taps are
 * ignored.
 */
package com.zenvonix.me.ui.activity;

import android.view.View;

class ProduceTabClickListener implements View.OnClickListener {

    final MeCollectionActivity collectionActivity;

    ProduceTabClickListener(MeCollectionActivity activity) {
        this.collectionActivity = activity;
    }

    @Override
    public void onClick(View v) {
        if (collectionActivity.articleSelected) {
            collectionActivity.switchArticleBetweenProduce(false);
        }
    }

}
