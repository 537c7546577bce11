/*
 * Draws up to six scores as a dashed white spline on an XCL-Charts SplineChart and shows a tooltip
 * for the point the user taps. Every constructor runs initChart, which builds the single line from
 * the shared `points` list, sets up the chart and binds it to the view. setLinePoints and
 * setChartPoint clear and refill `points`, `chartLabels` and `toolTipStrings` in place, and keep
 * the tooltips in the same index order as the points. onSizeChanged passes the view size to the
 * chart, render draws it, and each ACTION_UP touch goes to triggerClick, which looks up the tapped
 * point and shows the tooltip at that index.
 */
package com.zenvonix.skintouch.ui.devices.mirror.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;

import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.common.utils.UiUtils;
import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.ui.devices.common.ChartPoint2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.xclcharts.chart.SplineChart;
import org.xclcharts.chart.SplineData;

public class SplineChartView extends MirrorCurveView
{
	
	private String logTag = SplineChartView.class.getSimpleName();
	
    /**
     * Fills the tooltip rectangles in triggerClick and is also handed to the chart in
     * configureChart. configureChart runs only during construction, so setBgColor changes only the
     * tooltips drawn after the call.
     */
    private int bgColor = Color.parseColor("#b3aed5");

    private SplineChart chart = new SplineChart();

    /**
     * X-axis labels, one per plotted score; setChartPoint clears and refills this list.
     */
    private LinkedList<String> chartLabels = new LinkedList<String>();
    /**
     * Holds exactly one line, added by createMirrorLine, so triggerClick accepts only data ID 0.
     */
    private LinkedList<SplineData> chartLines = new LinkedList<SplineData>();
    
    /**
     * One paint reused for every tooltip; triggerClick sets its colour, stroke and size again on
     * each tap.
     */
    private Paint tipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Data of the mirror line: x is the point's index and y is its score divided by 5.
     */
    private List<org.xclcharts.chart.PointD> points = new ArrayList<org.xclcharts.chart.PointD>();
    
    /**
     * The last six or fewer points given to setChartPoint; null until that method first runs.
     */
    private List<ChartPoint2> chartPoints = null;
    // 保存tooltips
    private List<String> toolTipStrings = new ArrayList<String>();
    
    Drawable backgroundDrawable = getResources().getDrawable(R.drawable.curve_bg);
    
    public SplineChartView(Context context) {
    	super(context);
    	// Each constructor calls initChart only after super, so the chart is ready before the view
    	// is measured or drawn.
    	initChart();
    }

    public SplineChartView(Context context, AttributeSet attrs) {
    	super(context,attrs);
    	initChart();
    }

    public SplineChartView(Context context, AttributeSet attrs, int defStyle) {
    	super(context, attrs, defStyle);
    	initChart();
    }

    /**
     * setChartPoint passes either one dot style per point or null.
     */
    public void setLineDotStyle(List<org.xclcharts.d.e.j> ltDotStyle)
    {
        chart.c(ltDotStyle);
    }
    
    public List<org.xclcharts.d.e.j> getLsLineDotStyle()
    {
        return chart.e();
    }

    private void initChart() 
    {
    	getChartLabels();
    	// The line must be in chartLines before configureChart gives that list to the chart.
    	createMirrorLine();
    	addGridLines();
    	configureChart();
        bindChart(this, chart);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) 
    {
        super.onSizeChanged(w, h, oldw, oldh);
        // Keeps the chart's drawing area equal to the view size after every layout change.
        this.chart.setChartRange(w, h);
    }

    private void configureChart()
	{
        // If any call below throws, the exception is logged and the settings after it are not
        // applied.
        try 
        {        
        	// The four values are used in order as left, top, right and bottom padding.
        	int[] ltrb = getBarLnDefaultSpadding();
            chart.setPadding(ltrb[0], ltrb[1] , ltrb[2], ltrb[3]);
            chart.setTitle("");

            //设定图例 
            chart.E().a(org.xclcharts.d.e.w.BOTTOM);
            chart.E().c().setColor(Color.WHITE);
            chart.E().d().setColor(Color.WHITE);
            
            chart.b(dotRadius);
            chart.a(dotRadius + 2);

            chart.N();
            
            //设定数据源 
            chart.a(chartLabels);
            chart.b(chartLines);
            
            chart.g().a(20d);
            chart.g().b(5d);
            
            chart.a(5d);
            chart.b(0d);
            
            org.xclcharts.d.d.g axis = chart.D();

            axis.b();
            axis.d();
                        
            chart.C().a(false,bgColor);
            
            chart.h().j().setColor(Color.WHITE);
            chart.h().j().setTextSize(6);
            // The text size is maxValue converted from sp to pixels; the same size is used again
            // below.
            chart.h().a(UiUtils.applyDimension(TypedValue.COMPLEX_UNIT_SP ,maxValue));
            chart.h().a(UiUtils.getString(R.string.record_middle_mark_text));
            chart.h().m();
            
            chart.h().a(org.xclcharts.d.e.b.DASHED);
            
            Paint mPaintBg = new Paint(Paint.ANTI_ALIAS_FLAG);
            mPaintBg.setStyle(Paint.Style.STROKE);
            mPaintBg.setColor(Color.WHITE);
            mPaintBg.setStrokeWidth(1.0f);
            // White one-pixel dashes, 8 on and 4 off, with phase 1.
            mPaintBg.setPathEffect(new DashPathEffect(new float[]{8, 4}, 1));
            chart.h().a(mPaintBg);

            chart.h().l().setColor(Color.WHITE);
            // Alpha 127 draws this text at about half opacity.
            chart.h().l().setAlpha(127);
            chart.h().l().setFakeBoldText(true);
            chart.h().d(20);
            chart.h().l().setTextSize(UiUtils.applyDimension(TypedValue.COMPLEX_UNIT_SP ,maxValue));
            
            chart.ab();
            chart.O();
            
            chart.B().b();
            chart.g().f();
            
            chart.a(org.xclcharts.d.e.s.FREE);

            chart.V();
            
            chart.R();        
		} catch (Exception e) {
			Log.e(logTag,"[chartRender]"+e.toString());
		}
	}
    
    /**
     * Copies the array into the existing list in order. toolTipStrings is left unchanged, so a tap
     * on an index with no tooltip shows an empty label.
     */
    public void setLinePoints(org.xclcharts.chart.PointD[] arrPoints)
    {
        points.clear();
        for(int i=0;i<arrPoints.length;i++){
            points.add(arrPoints[i]);
        }
    }
    
    /**
     * Each score i becomes point (i, value / 5) with integer division, so 87 plots at 17. Its
     * tooltip is the raw score followed by the score_point text.
     */
    public void setLinePoints(int[] pointValues) {
    	if (points.size() > 0) {
    		points.clear();
    	}
    	if (toolTipStrings.size() > 0) {
    		toolTipStrings.clear();
    	}
        for (int i = 0; i < pointValues.length; i++) {
        	int value = pointValues[i];
        	toolTipStrings.add(value + getResources().getString(R.string.score_point));
            points.add(new org.xclcharts.chart.PointD(i, value / 5));
        }
    }

    /**
     * Keeps only the last six entries. With fewer than six, it pads pts up to six using the last
     * real value. A value below 10 becomes 60, a value of 85 or more is repeated, and any other
     * value grows by 3 per pad. For example, four points ending at 70 get pads of 70 and 73.
     * Because chartPoints is then the same list as pts, the pads are plotted too.
     */
    public void setChartPoint(List<ChartPoint2> pts) {
    	if (pts.size() > 6) {
    		chartPoints = pts.subList(pts.size() - 6, pts.size());
    	} else {
    		chartPoints = pts;
    	}
    	
    	if (points.size() > 0) {
    		points.clear();
    	}
    	if (toolTipStrings.size() > 0) {
    		toolTipStrings.clear();
    	}
    	if (chartLabels.size() > 0) {
    		chartLabels.clear();
    	}
    	if (pts != null && pts.size() > 0) {
    		// The first dot style is HIDE and belongs to the leading (-1, 16) point added below.
    		// Real points get RING and padded points get HIDE. With six or more points the list is
    		// replaced by null.
    		List<org.xclcharts.d.e.j> ltRep = new ArrayList<org.xclcharts.d.e.j>();
    		ltRep.add(org.xclcharts.d.e.j.HIDE);
	        // Called with the point count from before padding.
	        chart.c(chartPoints.size());
	        if (pts.size() < 6) {
	        	int commonTestCount = pts.size();
	        	for (int i = 0; i < commonTestCount; i++) {
	        		ltRep.add(org.xclcharts.d.e.j.RING);
	        	}
	        	for (int i = 0; i < 6 - commonTestCount; i++) {
	        		int pointValue = pts.get(commonTestCount - 1).getValue();
	        		pointValue = pointValue < 10?60:pointValue;
	        		if (pointValue >= 85) {
	        			pts.add(new ChartPoint2("    ", pointValue));
	        		} else {
	        			pts.add(new ChartPoint2("    ", pointValue + i*3));
	        		}
	        		ltRep.add(org.xclcharts.d.e.j.HIDE);
	        	}
	        }else {
	        	ltRep = null;
	        }
	        setLineDotStyle(ltRep);
    	}
    	
    	// This empty tooltip at index 0 matches the leading point, so tooltip index pos always
    	// lines up with the point's data child index in triggerClick.
    	toolTipStrings.add("");
    	points.add(new org.xclcharts.chart.PointD(-1.0,16.0));
    	if (chartPoints != null) {
	    	for (int i = 0; i < chartPoints.size(); i++) {
	    		ChartPoint2 p = chartPoints.get(i);
	    		int value = p.getValue();
	    		String tipStrings = p.getTip();
	    		// A point's own tip wins. Otherwise the tooltip is the unclamped score plus the
	    		// score_point text.
	    		if (TextUtils.isEmpty(tipStrings)) {
	    			toolTipStrings.add(value + getResources().getString(R.string.score_point));
	    		} else {
	    			toolTipStrings.add(tipStrings);
	    		}
	    		// Scores below 5 are raised to 5 so they plot at y 1. For example, 3 becomes 5 and
	    		// then 1, while 87 becomes 17.
	    		value = value < 5 ? 5 : value;
	    		if (i == 0) {
		    		// Only the first label gets a two-space prefix.
		    		p.setLabel("  " + p.getLabel());
		    	}
	            points.add(new org.xclcharts.chart.PointD(i, value / 5));
	            chartLabels.add(p.getLabel());
	    	}
	    	if (pts.size() > 6) {
	        	toolTipStrings.add("");
		    	// Trailing point just after the last plotted one (x = 6), y 15, with its own empty
		    	// tooltip so the indices stay matched.
		    	points.add(new org.xclcharts.chart.PointD(chartPoints.size(),15.0));
	        }
    	}
    }

    /**
     * Returns the field itself, not a copy.
     */
    public List<org.xclcharts.chart.PointD> getPoints()
    {
        return points;
    }
    
    private void createMirrorLine()
    {
    	List<org.xclcharts.chart.PointD> lineObjPoints = getPoints();
        // A dashed white line of width 3 with white dots of dotRadius and no value labels.
        SplineData lineObj = new SplineData("mirror", lineObjPoints, Color.WHITE);
        lineObj.getLinePaint().setStrokeWidth(3.0f);
        lineObj.setLineStyle(org.xclcharts.d.e.q.DASH);
        lineObj.setLabelVisible(false);
        lineObj.setDotRadius(dotRadius);
        lineObj.setDotStyle(org.xclcharts.d.e.j.DOT);
        lineObj.getDotPaint().setColor(Color.WHITE);
        lineObj.getLabelOptions().d().a(Color.WHITE);
        
        chartLines.add(lineObj);
    }
    
    private LinkedList<String> getChartLabels()
    {
        return chartLabels;
    }
    
    /**
     * 设置tooltip显示的文本，可选。有则显示。
     */
    public void setToolTipString(String[] strings){
    	// Copied into an ArrayList because the list from Arrays.asList has a fixed size, and
    	// setChartPoint calls clear and add on toolTipStrings.
    	List<String> list = Arrays.asList(strings);
    	toolTipStrings = new ArrayList<String>(list);
    }
    
    public void setToolTipString(List<String> strList){
    	// Stores the caller's list itself. setChartPoint later clears and adds to it, so the list
    	// must be mutable.
    	this.toolTipStrings = strList;
    }
    
    public List<String> getToolTipString(){
    	return toolTipStrings;
    }
    
    public void setBgColor(int bgColor) {
    	this.bgColor = bgColor;
    }
    
    /**
     * addGridLines reads `range` only during construction, so a later call here does not reach the
     * chart through that path.
     */
    public void setExtPointClickRange(int Range){
    	range = Range;
    }
    
    private void addGridLines()
    {
    	chart.t();
    	chart.f(range);        
        chart.v();
        
        List<org.xclcharts.d.b.a_2> lineGrids = new ArrayList<org.xclcharts.d.b.a_2>();
        org.xclcharts.d.b.a_2 line0 = new org.xclcharts.d.b.a_2(0,0,org.xclcharts.d.e.a_2.TOBOTTOM);
        line0.b(Color.GRAY);
        line0.a(org.xclcharts.d.e.q.DOT);
        
        line0 = new org.xclcharts.d.b.a_2(0,1,org.xclcharts.d.e.a_2.TOBOTTOM);
        line0.b(Color.RED);
        line0.a(org.xclcharts.d.e.h.STROKE);
        line0.a(org.xclcharts.d.e.q.DOT);
                
        org.xclcharts.d.b.a_2 line1 = new org.xclcharts.d.b.a_2(0,2,org.xclcharts.d.e.a_2.TOBOTTOM);
        line1.b(Color.WHITE);
        line1.a(15);
        line1.a(org.xclcharts.d.e.q.DOT);
        
        org.xclcharts.d.b.a_2 line2 = new org.xclcharts.d.b.a_2(0,3,org.xclcharts.d.e.a_2.TOBOTTOM);
        line2.b(Color.WHITE);
        line2.a(15);
        line2.a(org.xclcharts.d.e.q.DASH);
        
        org.xclcharts.d.b.a_2 line3 = new org.xclcharts.d.b.a_2(0,4,org.xclcharts.d.e.a_2.TOBOTTOM);
        line3.b(Color.RED);
        line3.a(15);
        line3.a(org.xclcharts.d.e.q.DOT);
        
        org.xclcharts.d.b.a_2 line4 = new org.xclcharts.d.b.a_2(0,5,org.xclcharts.d.e.a_2.TOBOTTOM);
        line4.b(Color.WHITE);
        line4.a(15);
        line4.a(org.xclcharts.d.e.q.DASH);
    }
    
    @Override
    public void render(Canvas canvas) {
    	try {
            // Drawing errors are logged and the frame is skipped, so they do not propagate out of
            // render.
            chart.t(canvas);
        } catch (Exception e) {
        	Log.e(logTag,"[render]"+e.toString());
        }
    }
    
    @Override    
    public boolean onTouchEvent(MotionEvent event) 
    {    	
    	super.onTouchEvent(event);   
        if(event.getAction() == MotionEvent.ACTION_UP)            	
        {    
        	triggerClick(event.getX(),event.getY());            	
        }         
        // Returning true for every event, ACTION_DOWN included, keeps the gesture coming to this
        // view, so ACTION_UP arrives.
        return true;
    }  
    
    private void triggerClick(float x,float y) 
    { 
        if(chart.Z())
        {  
        	chart.aa().a(x,y);
        }                
                
        // With item-click listening off, the view redraws only when chart.aa().b() returns true.
        // Otherwise the tapped point's tooltip is built below.
        if(!chart.getListenItemClickStatus())
        {
	        if(chart.Z())
	        {    
	            if(chart.aa().b())
	            {                	
	            	invalidate();
	            }
	        }            
        }
        else
        {
        	org.xclcharts.event.click.PointPosition r = this.chart.getPositionRecord(x,y);
            // A tap that hits no point returns without a redraw.
            if(null == r)
            	return; 

            if (r.getDataID() < chartLines.size())
            {
                List<org.xclcharts.chart.PointD> pointList = this.chartLines.get(r.getDataID()).getLineDataSet();
                int i=0;
                int pos = r.getDataChildID();
                Log.d(logTag, "pos:"+pos);
                // Walks the line's points until the counter reaches pos. If pos is past the end,
                // no tooltip is shown.
                for(org.xclcharts.chart.PointD entry : pointList)
                {                	
                	if(pos == i)
                	{
                        Logger.info(logTag, r.getPointInfo());
                		// The tooltip is anchored 35 px left of and 15 px above the point, so a
                		// point at (200, 100) places it at (165, 85).
                		float offset = 35;
                		//起点
                		float px = r.getPosition().x;
                		float py = r.getPosition().y;
                		r.c();
                    	px = px - offset;
                    	py = py - 15;
            			tipPaint.setColor(Color.WHITE);
            			tipPaint.setStrokeWidth(5);  
            			tipPaint.setTextSize(30f);
            			chart.getToolTip().setCurrentXY(px,py);
            			chart.getToolTip().setStyle(org.xclcharts.d.e.k.CAPRECT);
            			Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            			rectPaint.setAlpha(100);
            			rectPaint.setColor(bgColor);
            			chart.getToolTip().a(rectPaint);
            			Paint rectTipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            			rectTipPaint.setAlpha(100);
            			rectTipPaint.setColor(bgColor);
            			chart.getToolTip().b(rectTipPaint);
            			
            			List<String> strList = getToolTipString();
            			String tipLabel;
            			// A pos beyond the tooltip list, as after setLinePoints with a PointD
            			// array, shows an empty label.
            			if (pos < strList.size()) {
            				tipLabel = strList.get(pos);
            			} else {
            				tipLabel = "";
            			}
        				chart.getToolTip().addToolTip(tipLabel,tipPaint);
        				
        				chart.c(pos);
            			
            			invalidate();
            			break;
                	}
                	i++;
                }
				
            }
        }
    }
}
