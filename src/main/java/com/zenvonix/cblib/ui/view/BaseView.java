package com.zenvonix.cblib.ui.view;

/**
 * Marker interface with no members; T is not used by it.
 */
public interface BaseView<T> {
}
