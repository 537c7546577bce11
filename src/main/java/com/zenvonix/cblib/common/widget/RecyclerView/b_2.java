package com.zenvonix.cblib.common.widget.RecyclerView;

/** Another name of GridSpacingDecoration, under which some lists create it. */
public class b_2 extends GridSpacingDecoration {
    public b_2(int spanCount, int spacing, boolean includeEdge) {
        super(spanCount, spacing, includeEdge);
    }
}
