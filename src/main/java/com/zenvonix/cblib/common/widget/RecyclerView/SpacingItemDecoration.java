package com.zenvonix.cblib.common.widget.RecyclerView;

/** Another name of SpaceItemDecoration, under which some lists create it. */
public class SpacingItemDecoration extends SpaceItemDecoration {
    public SpacingItemDecoration(int space) {
        super(space);
    }
}
