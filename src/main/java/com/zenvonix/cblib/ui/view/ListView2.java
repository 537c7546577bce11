/*
 * View for paged lists: first page, appended pages and end-of-list.
 */
package com.zenvonix.cblib.ui.view;

public interface ListView2<T> extends ContentStateView {
    void showListContent(T content);
    void showMore(T content);
    void showNoMore();
}
