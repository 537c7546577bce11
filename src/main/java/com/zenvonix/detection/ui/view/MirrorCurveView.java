/*
 * ChartView subclass that supplies default spacing in dp and exposes tick count, segment count,
 * stroke width and height fields. Its constructors and size-change handling only pass through to
 * ChartView.
 */
package com.zenvonix.detection.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import chart.common.util.DisplayUnits;

import com.zenvonix.cblib.common.utils.AppUtils;

import org.xclcharts.view.ChartView;

public class MirrorCurveView extends ChartView {

    // Y轴坐标的个数
    public int maxTicks = 10;

    public final int segmentCount = 6;
    //线条宽度
    public final int strokeWidth = AppUtils.dpToPx(3.0F);
    //整个曲线view的高度
    private final int defaultHeight = 60;

    public int height = 60;


    public MirrorCurveView(Context context) {
        super(context);
    }

    /**
     * Returns 20, 40, 10 and 30 dp converted to pixels, in that order, building a new array on
     * each call.
     */
    protected int[] getBarLnDefaultSpadding() {
        return new int[] {DisplayUnits.dpToPx(this.getContext(), 20.0F), DisplayUnits.dpToPx(this.getContext(), 40.0F), DisplayUnits.dpToPx(this.getContext(), 10.0F), DisplayUnits.dpToPx(this.getContext(), 30.0F)};
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public MirrorCurveView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MirrorCurveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
