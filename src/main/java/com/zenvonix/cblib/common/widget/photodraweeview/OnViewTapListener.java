package com.zenvonix.cblib.common.widget.photodraweeview;

import android.view.View;

/** A single tap on a PhotoDraweeView, at x and y in the view. */
public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
