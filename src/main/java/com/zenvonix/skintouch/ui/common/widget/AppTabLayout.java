package com.zenvonix.skintouch.ui.common.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvonix.cblib.common.utils.AppUtils;

/**
 * Custom TabLayout for applying app's Font
 */
public class AppTabLayout extends TabLayout {

	private Typeface typeface;

	public AppTabLayout(Context context) {
		super(context);
		initTypeface();
	}

	public AppTabLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initTypeface();
	}

	public AppTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initTypeface();
	}

	private void initTypeface() {
		typeface = AppUtils.getTypeface();
	}

	/**
	 * Relies on child 0 being a ViewGroup whose child at index tab.getPosition() holds the title TextView as
	 * its child 1. Any other structure throws a ClassCastException or a NullPointerException.
	 */
	@Override
	public void addTab(Tab tab) {
		super.addTab(tab);
		final ViewGroup vg = (ViewGroup)getChildAt(0);
		final ViewGroup vgTap = (ViewGroup)vg.getChildAt(tab.getPosition());
		TextView txtTabTitle = (TextView)vgTap.getChildAt(1);
		txtTabTitle.setTypeface(typeface, Typeface.NORMAL);
	}
}
