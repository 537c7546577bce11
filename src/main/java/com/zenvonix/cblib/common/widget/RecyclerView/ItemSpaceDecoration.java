package com.zenvonix.cblib.common.widget.RecyclerView;

/** Another name of SpaceItemDecoration, under which some lists create it. */
public class ItemSpaceDecoration extends SpaceItemDecoration {
    public ItemSpaceDecoration(int space) {
        super(space);
    }
}
