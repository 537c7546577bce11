package com.zenvonix.skintouch.ui.collection;

/**
 * Collected articles (post type 2).
 */
public class ArticleFragment extends CollectionFragment {

    @Override
    int getDefaultPostType() {
        return 2;
    }
}
