package com.zenvonix.skintouch.ui.common.widget.StaggeredGridView;

/**
 * Marker state standing for an absent super state.
 */
final class EmptyState extends ClassLoaderSavedState {
    /**
     * Must stay on the no-arg constructor, which leaves the super state null.
     */
    EmptyState() {
        super();
    }
} // class: EmptyState
