/*
 * Callbacks a view implements for empty results and failed loads.
 */
package com.zenvonix.cblib.ui.view;

public interface ContentStateView<T> {
    void showNoContent();
    void showLoadingError();
}
