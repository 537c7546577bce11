/*
 * Custom View that draws a line chart you can drag sideways: an L-shaped axis, y labels 0 to 100,
 * and one point per x label. onLayout sets the origin from the last label's width and the label
 * count, and also sets the drag bounds. onDraw then draws the series, then the axes, then the
 * labels, so the axes paint over the line. onTouchEvent shifts xinit, the x of the first point,
 * within those bounds and redraws. Callers fill the lists from getX_coords and getValues, and
 * values needs at least as many entries as x_coords.
 */
package com.zenvonix.skintouch.record.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.zenvonix.cblib.common.utils.Logger;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ClickableViewAccessibility") public class CBLineChartView extends View {
	
	private int   xori; //原点横坐标
	private int   yori; //原点纵坐标
	/**
	 * Points follow every interval + 10 pixels to the right of this x.
	 */
	private int   xinit ; //显示的坐标的起始位置
	/**
	 * Equal to the starting xinit, so a drag can never move the first point right of where it
	 * started.
	 */
	private int   maxXinit ; //拖动的最大值
	/**
	 * Lowest xinit allowed, which lets the last points scroll into view.
	 */
	private int   minXinit ; //拖动的最小值
	private int   xylinecolor; //坐标轴的颜色
	private int   xylinewidth; //轴线宽度
	private int   xytextcolor; //轴上文字颜色
	private int   xytextsize ; //轴上字体大小
	private int   linecolor ; //线条颜色
	private int   interval; //点间距
	private int   bgColor; //背景颜色
	private List<String> x_coords; //坐标点的横坐标的说明
	private List<String> labels; //y轴刻度文字
	/**
	 * drawSeries reads this by index for each x label, so it must be at least as long as x_coords.
	 */
	private List<Float> values;   //数据实际输入点
	
	private int   labelGap; //左边说明数字与y轴距离
	private int   height ; //视图的高
	private int   width; //视图的宽度
	/**
	 * drawYLabels overwrites this on each draw, so after the first draw it holds the width of
	 * label index 0.
	 */
	private float labelWidth;
	
	
	public CBLineChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initDefaults(context,attrs);
	}
	
	public CBLineChartView(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		initDefaults(context,attrs);
	}
	
	private void initDefaults(Context context, AttributeSet attrs){
		xylinecolor = Color.GRAY;
		xylinewidth = 5;
		xytextcolor = Color.BLACK;
		xytextsize = 20;
		linecolor = Color.GRAY;
		interval = 100;
		bgColor = Color.WHITE;
		x_coords = new ArrayList<String>();
		labels = new ArrayList<String>();
		values = new ArrayList<Float>();
		for(int i = 0;i < 6;i++){
			// Gives labels 0, 20, 40, 60, 80 and 100; label i is drawn at yori - i*interval.
			labels.add(i*20+"");
		}	
	}
	
	@Override
	@SuppressLint("DrawAllocation") protected void onLayout(boolean changed, int left, int top, int right, int bottom) { 
	    //重新设置原点位置
		if(changed){
		height = getHeight();
		width  = getWidth();
		
		Paint paint=new Paint();
		paint.setAntiAlias(true);
		paint.setTextSize(xytextsize);
		// Measures the last label, "100", on the assumption that it is the widest.
		labelWidth = paint.measureText(labels.get(labels.size() -1));
		
		labelGap = 10;
		// For example, a 34 px label gives xori = 34 + 10 + 5*2 = 54.
		xori = (int) (labelWidth + labelGap + xylinewidth  * 2 );
		// With 6 labels and interval 100, yori = 600, so the x axis sits 600 px from the top
		// whatever the view's height.
		yori = labels.size() * interval ;
		
		
		xinit = xori + 10;
		// Example: width 1080, xori 54 and 12 x labels give minXinit = 1080 - 54 - 12*110 = -294.
		minXinit = width - xori - x_coords.size() * (interval + 10);
		maxXinit = xinit;
		this.setBackgroundColor(Color.WHITE);
		}
	    super.onLayout(changed,left,top,right,bottom);
	}
	
	
	
	@Override
	@SuppressLint("DrawAllocation") protected void onDraw(Canvas canvas) {		
		drawSeries(canvas);
		drawAxes(canvas); 
		drawYLabels(canvas);
	}
	
	//画坐标
	private void drawAxes(Canvas canvas){
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(xylinecolor);
		paint.setStrokeWidth(xylinewidth);
		//绘y轴
		canvas.drawLine(xori, 0, xori, yori, paint);
		//绘x轴
		canvas.drawLine(xori, yori, width, yori, paint);
	}
	
	
	//画y坐标
	private void drawYLabels(Canvas canvas){
		Paint paint=new Paint();
		paint.setAntiAlias(true);
		paint.setColor(Color.GRAY);
		paint.setTextSize(xytextsize);
		paint.setColor(xytextcolor);
		
		 for(int i=labels.size()-1;i>=0;i--){
			 //y轴文字右对齐到y轴左侧
 			labelWidth = paint.measureText(labels.get(i));          
 				canvas.drawText(labels.get(i), xori-labelWidth-6-xylinewidth, yori-i*interval + xytextsize/2 ,paint);
 		}
	}
	
	//画数据
	@SuppressLint("ResourceAsColor") private void drawSeries(Canvas canvas){
		Paint paint=new Paint();
        paint.setAntiAlias(true);
        Log.i("xinit", "" + xinit);
        paint.setTextSize(xytextsize);
        paint.setStyle(Paint.Style.FILL);
        //绘线
        Path path = new Path();
        for(int i=0;i<x_coords.size();i++){
        	// By default points are 100 + 10 = 110 px apart, the same spacing used for minXinit.
        	int tempSpace =(interval + 10) * i;
        	int PointXVal = xinit+tempSpace;
        	int PointYval=(int)valueToY(values.get(i));
        	
        	// moveTo for the first point and lineTo for the rest make the path one connected
        	// polyline.
        	if(i == 0){
        		path.moveTo(PointXVal,PointYval);
        	}else{
        		path.lineTo(PointXVal,PointYval);	
        	}
        	Logger.log("PATH="+PointXVal+","+PointYval);
        	paint.setColor(Color.GRAY);
        	//横坐标数字
        	String xStr = x_coords.get(i);
        	paint.setColor(xytextcolor);
            // Centres the label under its point, with the baseline one text size plus twice the
            // line width below the x axis.
            canvas.drawText(xStr, PointXVal - paint.measureText(xStr)/2, (yori+(xytextsize)+(xylinewidth*2)), paint);
            
        }
        
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(xylinewidth);
        // Only this last color applies to the stroke.
        paint.setColor(Color.GREEN);
        canvas.drawPath(path, paint);
        
	}
	
	//计算y值转变为y坐标值
	private float valueToY(float value){
		// 2.5 px per unit above yori; for example, yori 600 and value 40 give y 500.
		return (float) (yori - value*2.5);
	}
	
	//拖动事件
	float lastTouchX = 0;
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Dragging is enabled only when interval * values.size() is greater than width - xori -
		// 200. For example, with width 1080 and xori 54 that means more than 826 px, so 9 or more
		// values at interval 100.
		int space = 200; //拖动结束留下的空白空间值
		int maxposition = interval * values.size();
		boolean flag;
		if(maxposition <= width-xori-space){
			flag = false;
		}else{
			flag = true;
		}
		if(flag){
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Stores the finger x so that each move applies only the change since the previous
			// event.
			lastTouchX = event.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			float moveX = event.getX();
			float changeX = moveX - lastTouchX;
			lastTouchX = event.getX();
			//防止过界
			if(xinit + changeX > maxXinit){
				xinit = maxXinit;
			}else if(xinit + changeX < minXinit){
				xinit = minXinit;
			}else{
				xinit = (int) (xinit + changeX);
			}	
			invalidate();
			break;
		}
		// The gesture is consumed only while dragging is enabled; otherwise false lets the parent
		// handle it.
		return true;
		}
		return false;
	}
	
	public int getXori() {
		return xori;
	}

	/**
	 * Setters only store the value and trigger no redraw. The next layout change overwrites xori,
	 * yori, xinit and both drag bounds.
	 */
	public void setXori(int xori) {
		this.xori = xori;
	}

	public int getYori() {
		return yori;
	}

	public void setYori(int yori) {
		this.yori = yori;
	}
	
	public int getXinit() {
		return xinit;
	}

	public void setXinit(int xinit) {
		this.xinit = xinit;
	}
	
	public int getMinXinit() {
		return minXinit;
	}

	public void setMinXinit(int minXinit) {
		this.minXinit = minXinit;
	}
	
	public int getMaxXinit() {
		return maxXinit;
	}

	public void setMaxXinit(int maxXinit) {
		this.maxXinit = maxXinit;
	}

	public int getXylinecolor() {
		return xylinecolor;
	}

	public void setXylinecolor(int xylinecolor) {
		this.xylinecolor = xylinecolor;
	}

	public int getXylinewidth() {
		return xylinewidth;
	}

	public void setXylinewidth(int xylinewidth) {
		this.xylinewidth = xylinewidth;
	}

	public int getXytextcolor() {
		return xytextcolor;
	}

	public void setXytextcolor(int xytextcolor) {
		this.xytextcolor = xytextcolor;
	}

	public int getXytextsize() {
		return xytextsize;
	}

	public void setXytextsize(int xytextsize) {
		this.xytextsize = xytextsize;
	}

	public int getLinecolor() {
		return linecolor;
	}

	public void setLinecolor(int linecolor) {
		this.linecolor = linecolor;
	}

	public int getInterval() {
		return interval;
	}

	public void setInterval(int interval) {
		this.interval = interval;
	}
	
	public int getBgColor() {
		return bgColor;
	}

	public void setBgColor(int bgColor) {
		this.bgColor = bgColor;
	}
	
	/**
	 * Returns the live list, so callers add labels to it directly.
	 */
	public List<String> getX_coords() {
		return x_coords;
	}

	public List<Float> getValues() {
		return values;
	}
	
}
