package com.zenvonix.cblib.common.widget.RecyclerView;

/** Another name of SpaceItemDecoration, under which some lists create it. */
public class ItemSpacingDecoration extends SpaceItemDecoration {
    public ItemSpacingDecoration(int space) {
        super(space);
    }
}
