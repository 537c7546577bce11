package com.zenvonix.cblib.common.widget.RecyclerView;

/**
 * Hears that the item at index (a list's section) came into view (true) or left it (false). The
 * adapters call it under their own names, which all end in onStateChanged.
 */
public interface RecyclerViewListener {
    void onStateChanged(int index, boolean flag);

    default void onAttachStateChanged(int index, boolean attached) {
        onStateChanged(index, attached);
    }

    default void onViewAttachChanged(int index, boolean attached) {
        onStateChanged(index, attached);
    }
}
