package com.zenvonix.cblib.ui.view;

/**
 * A presenter that loads its data by a key of type T (a page, a dimension...).
 */
public interface BaseView<T> {

    /** Presenters that are started by another call (TabMainPresenter.requestTabData) leave this as it is. */
    default void load(T t) {
    }
}
