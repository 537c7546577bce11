/*
 * ChartView subclass that supplies default paddings for bar/line and pie charts. Each method
 * converts its dp values to pixels for the current context and returns a new four-element array.
 */
package com.zenvonix.skintouch.record.view;

import android.content.Context;
import android.util.AttributeSet;

import org.xclcharts.common.DensityUtil;
import org.xclcharts.view.ChartView;

public class DemoView extends ChartView
{
	
	
	public DemoView(Context context,AttributeSet attrs){
		super(context,attrs);
	}
	
	
	public DemoView(Context context,AttributeSet attrs,int defStyle){
		super(context,attrs,defStyle);
	}
	
	
	protected int[] getBarLnDefaultSpadding()
	{
		int[] ltrb = new int[4];
		// 40, 60, 20 and 40 dp; RecordLineChartView reads indices 1 to 3 from here but sets its
		// own 45 dp for the first.
		ltrb[0] = DensityUtil.dip2px(getContext(),40f);
		ltrb[1] = DensityUtil.dip2px(getContext(),60f);
		ltrb[2] = DensityUtil.dip2px(getContext(),20f);
		ltrb[3] = DensityUtil.dip2px(getContext(),40f);
		return ltrb;
	}
	
	protected int[] getPieDefaultSpadding()
	{
		int [] ltrb = new int[4];
		ltrb[0] = DensityUtil.dip2px(getContext(),20f);
		ltrb[1] = DensityUtil.dip2px(getContext(),65f);
		ltrb[2] = DensityUtil.dip2px(getContext(),20f);
		ltrb[3] = DensityUtil.dip2px(getContext(),20f);
		return ltrb;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Only forwards to ChartView; subclasses such as RecordLineChartView add their own resize
		// handling.
		super.onSizeChanged(w, h, oldw, oldh);
	}	
}
