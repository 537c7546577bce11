/*
 * Empty marker interface for presenters; it declares no methods.
 */
package com.zenvonix.cblib.ui.presenter;

public interface BasePresenter<T> {
}
