/*
 * Handles a tap on a collected article row. When the adapter has a listener, it stores the
 * article's index type as the clicked view's tag, then reports the article id and row position.
 * Setting the tag first lets the listener read the index type from the view it receives.
 */
package com.zenvonix.me.ui.adapter;

import android.view.View;

import com.zenvonix.me.model.CollectionArticleBean;

class CollectionArticleClickListener implements View.OnClickListener{

    final CollectionArticleAdapter adapter;
    final CollectionArticleBean article;
    final int position;

    CollectionArticleClickListener(CollectionArticleAdapter adapter, CollectionArticleBean article, int position){
        this.adapter = adapter;
        this.article = article;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if(adapter.listener!=null){
            v.setTag(article.getIndexType());
            adapter.listener.onItemClick(v, article.getId(), position);
        }
    }
}
