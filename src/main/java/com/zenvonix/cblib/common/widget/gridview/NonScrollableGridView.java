/*
 * Lets a GridView grow to show all of its rows instead of scrolling: when its layout height is
 * WRAP_CONTENT, it is measured against a very large AT_MOST height.
 */
package com.zenvonix.cblib.common.widget.gridview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

/**
 * 不可滚动的GridView。
 *
 */
public class NonScrollableGridView extends GridView {
	
	public NonScrollableGridView(Context context) {
		super(context);
	}

	public NonScrollableGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		/**
		 * 设置不滚动
		 */
		if(getLayoutParams().height==ViewGroup.LayoutParams.WRAP_CONTENT){
			// Shifting right by two keeps the size inside the 30 bits a MeasureSpec has for size,
			// because the top two bits hold the mode.
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE>>2, MeasureSpec.AT_MOST);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

	}
}
