/*
 * Click handler for the article tab of MeCollectionActivity: it calls
 * switchArticleBetweenProduce(true) only when articleSelected is false, so tapping the tab that is
 * already active does nothing.
 */
package com.zenvonix.me.ui.activity;

import android.view.View;

class ArticleTabClickListener implements View.OnClickListener {

    final MeCollectionActivity collectionActivity;

    ArticleTabClickListener(MeCollectionActivity activity) {
        this.collectionActivity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!collectionActivity.articleSelected) {
            collectionActivity.switchArticleBetweenProduce(true);
        }
    }

}
