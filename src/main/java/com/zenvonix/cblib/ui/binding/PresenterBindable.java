/*
 * Lets a view receive the presenter that drives it.
 */
package com.zenvonix.cblib.ui.binding;

public interface PresenterBindable<T> {
    void setPresenter(T presenter);
}
