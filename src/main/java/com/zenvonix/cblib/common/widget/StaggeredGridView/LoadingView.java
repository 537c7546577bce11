/*
 * Inflates the view_more_loader layout into itself as its content, with no status handling or
 * click wiring.
 */
package com.zenvonix.cblib.common.widget.StaggeredGridView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zenvonix.cblib.R;

public class LoadingView extends LinearLayout {
    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init(){
        LinearLayout.inflate(getContext(), R.layout.view_more_loader,this);
    }
}
