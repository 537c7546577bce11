/*
 * Line chart view built on the library object held in chart, filled with fixed sample labels and
 * one sample series. Each constructor builds the labels and series, configures chart, then starts
 * a background thread. That thread's run adds the series one at a time with 150 ms pauses and
 * posts redraws. Rendering in a(Canvas) and each data update lock on chart, so drawing and the
 * animation thread never touch it at the same time. ACTION_UP events are handed to chart.aa(), and
 * a redraw follows when chart.aa().b() returns true.
 */
package com.zenvonix.skintouch.record.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.xclcharts.d.e;

public class RecordLineChartView extends DemoView implements Runnable{

	private String TAG = RecordLineChartView.class.getSimpleName();
	/**
	 * Shared with the animation thread; drawing and series updates use synchronized(chart).
	 */
	private org.xclcharts.a.b chart = new org.xclcharts.a.b();
	
	//标签集合
	private LinkedList<String> xLabels = new LinkedList<String>();	
	//数据集合
	private LinkedList<org.xclcharts.a.c> series = new LinkedList<org.xclcharts.a.c>();	
	private List<org.xclcharts.a.a_2> highlights = new LinkedList<org.xclcharts.a.a_2>();
	List<org.xclcharts.d.b.a_2> dataLabels = new ArrayList<org.xclcharts.d.b.a_2>();
	
	private OnChartClickListener clickListener = null;
	
	public RecordLineChartView(Context context, AttributeSet attrs){
		super(context,attrs);
		initChart();   
	}
	
	public RecordLineChartView(Context context, AttributeSet attrs,int defStyle){
		super(context,attrs, defStyle);		
		initChart();
	}
		
	private void initChart()
	{	
		addXLabels();
		addSeries();

		initHighlights();

		//图表设置
		configureChart();

		// Starts from the constructor, after configuration, so the animation begins before the
		// view is attached or sized.
		new Thread(this).start();		
		a(this,chart);

	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Passes every new width and height on to chart.
		chart.f(w, h);
	}
	
	/***
	 * 设定图表
	 */
	private void configureChart()
	{
		try
		{
			int[] ltrb = getBarLnDefaultSpadding();				
			// Uses 45 dp for the first padding instead of DemoView's 40 dp and keeps DemoView's
			// other three values.
			chart.a(org.xclcharts.common.DensityUtil.dip2px(getContext(),45f), ltrb[1], ltrb[2], ltrb[3]);
			
	   	    chart.a(xLabels);   	    
	   	 chart.g().a(3500d);
	   	 chart.g().b(100d);
	   	 chart.g().c(5d);
	   	 
	   	    chart.D().a();	
	   	    
	   	    chart.g().j().setStrokeWidth(2f); 
	   	    chart.g().k().setStrokeWidth(2f); 
	   	    chart.g().o();
	   	    
	   	    chart.h().j().setStrokeWidth(2f);
	   	    chart.h().m();
	   	    
	   	    chart.g().a(new DataAxisCallback(this));
	   	    chart.a(new ChartCallback(this));
	   	    
	   	    chart.a(false);
	   	    
	   	    chart.Y();
	   	    
	   	    chart.b(false);	   	    
	   	    chart.s().a(150f);
	   	    chart.h().a(e.o.ODD_EVEN);
	   	    chart.a(e.s.HORIZONTAL);
		}
		catch(Exception e)
		{Log.e(TAG, e.toString());}			
	}
	// Demo Data
	private void addSeries()
	{
		//数据集合1
		LinkedList<Double> dataSeries1 = new LinkedList<Double>();      
	    // Seven values, one per label added in addXLabels; keep both lists the same length.
	    dataSeries1.add(400d);
	    dataSeries1.add(480d);	    
	    dataSeries1.add(500d);
	    dataSeries1.add(560d);
	    dataSeries1.add(800d);
	    dataSeries1.add(950d);
	    dataSeries1.add(1200d);
		org.xclcharts.a.c lineSeries1 = 
				new org.xclcharts.a.c("单间(5层光线好)", dataSeries1,Color.rgb(234, 83, 71));
		lineSeries1.a(e.j.DOT);

	    series.add(lineSeries1); 
	
	}
	
	private void addXLabels()
	{
		xLabels.add("2006");
		xLabels.add("2007");
		xLabels.add("2008");	
		xLabels.add("2009");
		xLabels.add("2010");		
		xLabels.add("2011");
		xLabels.add("2012");			
	}
	
	private void initHighlights(){
	}

	/**
	 * 渲染图表
	 */
	@Override
	public void a(Canvas canvas) {
		// Holding the chart lock keeps drawing from interleaving with runSeriesAnimation's update;
		// on an error the frame is skipped and the error is logged.
		try{
			synchronized(chart){
				chart.t(canvas);
			}
		}catch(Exception e){
			Log.e(TAG, e.toString());
		}			
	}

	@Override
	public void run() {
		try{
			runSeriesAnimation();				
		}
        catch(Exception e){
        	Thread.currentThread().interrupt();
		}			
	}
	
	// 逐个添加数据序列的动画方式绘制图表
	private void runSeriesAnimation(){
		try{			
			// With the single sample series, the loop runs once. After 150 ms it passes a
			// one-element list and, since that is the last pass, also makes the final axis calls
			// and sets the highlights.
			int seriesSize = series.size();				
			//从0开始一一绘出
			for(int i=0;i<seriesSize;i++){				 
				Thread.sleep(150);
				// A new prefix list is built on each pass: series 0 on the first pass, series 0
				// and 1 on the second, and so on.
				LinkedList<org.xclcharts.a.c> animationSeries = new LinkedList<org.xclcharts.a.c>();
				//每次增加一个序列，并渲染
				for(int j=0;j<=i;j++) animationSeries.add(series.get(j));					
				synchronized(chart){
				chart.b(animationSeries);//更新数据
				
				if(i==seriesSize-1){
					chart.g().e();
					chart.g().o();
					chart.d(highlights);	
				}				
				}
				// Uses postInvalidate because this runs off the UI thread.
				postInvalidate();					
			}
		}
        catch(Exception e){
        	Log.e(TAG, e.toString());
        	Thread.currentThread().interrupt();
		}		
	}	
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {					
		// The super result is ignored and true is always returned, so this view consumes every
		// touch.
		super.onTouchEvent(event);			
		if(event.getAction() == MotionEvent.ACTION_UP) 
		{
			if(chart.Z())
			{
				chart.aa().a(event.getX(),event.getY());				   
			    if(chart.aa().b())
			    	invalidate();				    
			}				
		}
		return true; 
		
	}
	
	/**
	 * An overload taking OnChartClickListener, separate from View's own setOnClickListener; it
	 * only stores the listener.
	 */
	public void setOnClickListener(OnChartClickListener listener) {
		clickListener = listener;
	}
	
	public interface OnChartClickListener {
	}
}
