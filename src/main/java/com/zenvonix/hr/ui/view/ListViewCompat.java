/*
 * ListView subclass whose three constructors only forward to ListView's matching constructors and
 * add no behaviour; the two- and three-argument forms let it be inflated from layout XML.
 */
package com.zenvonix.hr.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ListViewCompat extends ListView {

    public ListViewCompat(Context context) {
        super(context);
    }

    public ListViewCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListViewCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
