/*
 * Holds the drawing state for one line chart: a reusable path, antialiased line and fill paints,
 * pixel spacing and padding, a start point and the y values.
 */
package com.zenvonix.detection.ui.record;

import android.graphics.Paint;
import android.graphics.Path;

public class ChartStyle {
    public Path path = new Path();
    public Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int spacing = 10; //px迁移距离
    public int padding = 15; //px
    public int startX;
    public int startY;
    public int[] values;//y轴数据
    private int step = 1;//取值间隔
    private int index = 0;//起始取值位置
}
