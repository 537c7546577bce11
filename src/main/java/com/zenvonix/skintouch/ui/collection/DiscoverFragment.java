package com.zenvonix.skintouch.ui.collection;

/**
 * Collected Discover posts (post type 1).
 */
public class DiscoverFragment extends CollectionFragment {
}
