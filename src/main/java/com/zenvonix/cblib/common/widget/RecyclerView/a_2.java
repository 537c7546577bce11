package com.zenvonix.cblib.common.widget.RecyclerView;

import android.content.Context;

/** Another name of LineDividerDecoration, under which some lists create it. */
public class a_2 extends LineDividerDecoration {
    public a_2(Context context, int drawableRes) {
        super(context, drawableRes);
    }
}
