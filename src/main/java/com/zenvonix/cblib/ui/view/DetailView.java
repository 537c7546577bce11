/*
 * View that shows one loaded item, plus empty and error states.
 */
package com.zenvonix.cblib.ui.view;

public interface DetailView<T> extends ContentStateView {
    void showDetailContent(T content);
}
