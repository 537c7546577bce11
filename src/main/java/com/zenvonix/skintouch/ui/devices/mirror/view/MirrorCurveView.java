/*
 * Line-chart view built on the xclcharts ChartView. It supplies its own default padding for bar
 * and line charts and exposes a few public sizing fields (maximum value, six grid lines, dot
 * radius, range) for code that configures the chart.
 */
package com.zenvonix.skintouch.ui.devices.mirror.view;

import android.content.Context;
import android.util.AttributeSet;

import com.zenvonix.cblib.common.utils.UiUtils;

import org.xclcharts.view.ChartView;

/**
 * 折线图
 */
public class MirrorCurveView extends ChartView {

	public MirrorCurveView(Context context) {
		super(context);
	}

	/**
	 * Entries follow the ltrb order: left 20dp, top 40dp, right 10dp, bottom 30dp. Each is
	 * converted to pixels for the current screen density.
	 */
	protected int[] getBarLnDefaultSpadding() {
		int[] ltrb = new int[4];
		ltrb[0] = org.xclcharts.common.DensityUtil.dip2px(getContext(), 20);
		ltrb[1] = org.xclcharts.common.DensityUtil.dip2px(getContext(), 40);
		ltrb[2] = org.xclcharts.common.DensityUtil.dip2px(getContext(), 10);
		ltrb[3] = org.xclcharts.common.DensityUtil.dip2px(getContext(), 30);
		return ltrb;
	}

	public MirrorCurveView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MirrorCurveView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public int maxValue=10;
	public final int gridCount = 6;
    public final int dotRadius = UiUtils.dipToPx(3f);
	private final int defaultRange = 60;
	public int range = defaultRange;


	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
	}
}
