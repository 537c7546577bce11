/*
 * Draws a line chart of scored records on top of MirrorCurveView and turns taps into point
 * selections. setChartPoint is the entry point. It copies the caller's list, pads short lists with
 * hidden filler points, and rebuilds the DataPoint list, tooltip texts and x labels together.
 * updateChart then wraps the points in one LineSeries, configures the renderer and binds it to
 * this view. render paints an optional background and then the chart. onTouchEvent passes each
 * finger lift to handleTouch, which shows the tapped point's tooltip and reports it to the
 * PointSelectedListener.
 */
package com.zenvonix.detection.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

import com.zenvonix.cblib.common.model.ChartPoint;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.detection.R;

import chartkit.core.line.ChartSeries;
import chartkit.core.line.DataPoint;
import chartkit.core.line.LineChartRender;
import chartkit.core.line.LineSeries;
import chartkit.core.event.click.HitPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.xclcharts.renderer.XEnum;

/**
 * 记录折线图
 */
public class RecordSplineChartView extends MirrorCurveView {
	
	private String tag = RecordSplineChartView.class.getSimpleName();
	private LineChartRender chart = new LineChartRender();	
	/**
	 * X-axis labels, rebuilt by setChartPoint or replaced by setChartLabels, and handed to the
	 * renderer in setupChart.
	 */
	private LinkedList<String> chartLabels = new LinkedList<String>();
	/**
	 * Holds exactly one series after addLineSeries; handleTouch looks up the tapped series by
	 * index here.
	 */
	private LinkedList<LineSeries> lineSeries = new LinkedList<LineSeries>();
	/**
	 * Reused for the tooltip text on every tap instead of allocating a new paint.
	 */
	private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	// 点击点的文本显示
	private List<String> tooltipTexts = new ArrayList<String>();
	
	// 图表点
	private List<DataPoint> points = new ArrayList<DataPoint>();
	/**
	 * Copy of the last list given to setChartPoint, with any filler points appended; null until
	 * the first call.
	 */
	private List<ChartPoint> chartPoints = null;
	private int lineColor = Color.WHITE;
	
	// 点画图颜色
	private int plotDotColor = Color.WHITE;
	private String[] toolTipStrings = null;
	
	// 是否绘制背景
	private boolean needBg = false;
	private int backgroundResId = R.drawable.curve_bg;
	// 背景图
	Drawable background = getResources().getDrawable(R.drawable.curve_bg);
	
	// 默认背景色
	private final int defaultBgColor = Color.parseColor("#b3aed5");
	/**
	 * Any value other than defaultBgColor makes render fill the canvas with it instead of drawing
	 * the curve_bg bitmap; it also colours the data area, grid dashes and tooltip box.
	 */
	private int bgColor = defaultBgColor;
	
	public RecordSplineChartView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public RecordSplineChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Colours set here take effect the next time addLineSeries builds the series.
	 */
	public RecordSplineChartView(Context context, int lineColor, int plotColor ) {
		super(context);
		setLineColor(lineColor);
		setlinePlotDotColor(plotColor);
	}

	/**
	 * 初始化图表的各种参数
	 * @param count 需要图表显示的数据点数量，大于6点则图表可滑动
	 */
	private void setupChart(int count){
	
		// Any exception during setup is logged and swallowed, so the view keeps running with
		// whatever settings were applied before the failure.
		try
		{ 
			
			// The array comes back ordered left, top, bottom, right and is passed on in that
			// order.
			int[] ltwh = getBarLnDefaultSpadding();
			// 设置绘图区默认缩进px值
			chart.b(ltwh[0],
					ltwh[1], ltwh[2], ltwh[3]);

			//标题
			chart.a("");
			chart.s().a(XEnum.VerticalAlign.BOTTOM);

			//图例文本颜色
			chart.s().e().setColor(Color.WHITE);
			//图例标签文本颜色			
			chart.s().b().setColor(Color.WHITE);
			
			// 设置绘制曲线的宽度
			chart.d(strokeWidth);
			// 设置所选中的点所在线的宽度
			chart.e(strokeWidth+2);
			
			chart.A();
			
			//设定数据源
			chart.b(chartLabels);
			chart.c(lineSeries);	

			
			chart.P().a(20d);
			chart.P().b(5d);
			// Six points or fewer fit one screen. Above six, count/6 is integer division before
			// the float multiply, so 13 points give 2 and a plot width of 1.5 screen widths, while
			// 7 to 11 points give 0.75 of a screen.
			if (count <= 6) {
				chart.b(5d);
				chart.c();
			}else {
				// X轴可滑动
				chart.b(count - 1d);
				//X屏幕宽度的 0.75 倍
			    chart.o().a((float)AppUtils.getScreenWidth() * 0.75f * ( count/ 6 * 1.0f ));
				chart.e();
			}
			
			//设置Y坐标最小值 
			chart.c(0d);
			
			chart.p().g();
			chart.p().h();
			
			// 设置数据区背景色
			chart.o().a(false, bgColor);

			chart.K().a().setColor(Color.WHITE);
			chart.K().a().setTextSize(6);
			chart.K().j();
			chart.K().i();
			chart.K().a(XEnum.AxisLineStyle.DASHED);
			chart.K().e().setColor(AppUtils.getColor(R.color.mirror_text_color));
			chart.K().e().setTypeface(GeneralUtil.getDefaultTypeface());
			chart.K().b(20);
			chart.K().e().setTextSize(AppUtils.dimensionToPx(TypedValue.COMPLEX_UNIT_SP, maxTicks));
			chart.b();

			chart.z();			
			chart.q().e();

			chart.P().h();
			
			// 8 px dashes with 4 px gaps, drawn in the background colour.
			Paint pDashLine = new Paint(Paint.ANTI_ALIAS_FLAG);
			pDashLine.setStyle(Paint.Style.STROKE);
			pDashLine.setColor( bgColor );
			pDashLine.setStrokeWidth(1.0f);
			DashPathEffect effects = new DashPathEffect( new float[]{8,4}, 1);
			pDashLine.setPathEffect(effects);
			chart.K().a( pDashLine );//设定网格类型
			
			
			chart.K().a((float)maxTicks);
			// 显示“平均线”
			chart.K().a(AppUtils.getString2(R.string.record_middle_mark_text));
			chart.K().a(bgColor);
			//用于用户手势移动图表
			chart.a(XEnum.PanMode.HORIZONTAL);
			
			chart.d();
		}catch(Exception e){
			Log.e(this.tag, "[chartRender]" + e.toString());
		}
	}

	/**
	 * 更新图表
	 * @param count 数据点数量
	 */
	private void updateChart(int count){
		// The series must be rebuilt from the current points before setupChart passes chartLabels
		// and lineSeries to the renderer; bindChart then attaches that renderer to this view.
		getChartLabels();  //轴标签
		addLineSeries();
		addMarkLines();

		setupChart(count);
		bindChart(this, chart);
	}

	/**
	 * 获取标签显示数据
	 * @return
	 */
	private LinkedList<String> getChartLabels(){
		int len = chartLabels.size();

		return chartLabels;
	}

	/**
	 * Returns element 0 of chartPoints, or null when no list has been set or it is empty.
	 */
	private ChartPoint getLastChartPoint() {
		if (this.chartPoints != null&&this.chartPoints.size()>0) {
			return this.chartPoints.get(0);
		}
		return null;
	}

	@Override
	public void render(Canvas canvas) {
		try	{
			// With the default colour the bitmap is decoded on every render and drawn at the
			// top-left corner.
			if (needBg) {
				if (bgColor != defaultBgColor) {
					canvas.drawColor(bgColor);
				} else {
					Bitmap bgImage = BitmapFactory.decodeResource(getResources(), R.drawable.curve_bg);
					canvas.drawBitmap(bgImage, 0, 0, null);
				}
			}
			// Drawn after the background so the chart stays on top.
			chart.b(canvas);		
		} catch(Exception e) {
			Log.e(this.tag,"[render]" + e.toString());
		}
	}
	
	/**
	 *  设置图表默认padding
	 * @return
	 */
	@Override
	protected int[] getBarLnDefaultSpadding()
	{
        int top = AppUtils.dpToPx(20f);
        int bottom = AppUtils.dpToPx(0f);
        int left = AppUtils.dpToPx(10f);
        int right = AppUtils.dpToPx(25f);  
        
        return new int[]{left,top,bottom,right};
	}

	public List<String> getLables() {
		return this.chartLabels;
	}

	public List<ChartPoint> getListChartPoint() {
		return this.chartPoints;
	}

	public List<XEnum.DotStyle> getLsLineDotStyle() {
		return this.chart.Z();
	}

	public List<DataPoint> getPoints() {
		int len  = points.size();

		return points;
	}

	public String[] getToolTipString() {
		if (this.toolTipStrings == null) {
			// When no strings were set, a new array of nulls sized to the current label count is
			// returned.
			return new String[this.chartLabels.size()];
		} else {
			return this.toolTipStrings;
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int width, int height) {
		super.onSizeChanged(w, h, width, height);
		// The new width and height are forwarded to the renderer on every resize.
		chart.d(w, h);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);
		// Only the finger lift runs hit testing; returning true keeps the rest of the gesture
		// coming to this view.
		if(event.getAction() == MotionEvent.ACTION_UP)
		{
			handleTouch(event.getX() ,event.getY());
		}
		return true;
	}

	public void setBackgroundDrawable(int id) {
		this.backgroundResId = id;
	}

	public void setBgColor(int bgcolor) {
		this.bgColor = bgcolor;
	}
	
	/**
	 * 设置x刻度显示标签
	 * @param str
	 */
	public void setChartLabels(String[] str) {
		chartLabels.clear();
		chartLabels.addAll(Arrays.asList(str));
	}

	/**
	 * 设置图表数据源(包括Labels & Data).
	 * @param listPoints  图表数据集合
	 */

	public void setChartPoint(List<ChartPoint> listPoints)
	{
		// A null list is ignored and the previous chart stays. The copy lets filler points be
		// appended without growing the caller's list.
		if( listPoints == null ) return; 
		
		this.chartPoints = new ArrayList<ChartPoint>(listPoints);
		
		if ( this.points.size() > 0 ) {
			this.points.clear();
		}
		
		if  (this.tooltipTexts.size() > 0 )  { 
			this.tooltipTexts.clear();
		}

		if (this.chartLabels.size() > 0 )  {
			this.chartLabels.clear();
		}

		if( this.chartPoints != null&&this.chartPoints.size()>0 )
		{
			int missCount=0;
			// The first HIDE entry matches the blank point at index 0 of points; then one RING
			// follows per real point and one HIDE per filler.
			List <XEnum.DotStyle> listStyle = new ArrayList <XEnum.DotStyle>();
			listStyle.add(XEnum.DotStyle.HIDE);
			// 设置图表数据点数
			chart.f(this.chartPoints.size());
			
			// Pads lists of fewer than 8 points. Six or seven real points add no fillers because 6
			// - missCount is zero or negative. Fillers copy the last real y: with 3 points ending
			// at 40 they are 40, 43, 46. A y below 10 starts from 60, giving 60, 63, 66, and a y
			// of 85 or more repeats unchanged.
			if (this.chartPoints.size() < 8) {
				missCount=chartPoints.size();
				for(int i=0;i < missCount ;i++)
				{
					 listStyle.add(XEnum.DotStyle.RING);
				}

				// 如果数据点数少于Ｘ显示屏所显示点数，则空白点不显示
				for (int i = 0; i < 6-missCount; i++) {
		        	//如果点小于10，则设为60
		        	//小于85时逐点递加
		        	ChartPoint tmp = this.chartPoints.get(missCount-1);
		        	int  temp = tmp.getY();
		        	if (temp < 10) {
		        		temp = 60;
		        	}					
		        	
		        	if (temp >=85) {	        		
		        		this.chartPoints.add(new ChartPoint("    ", temp));
		        	} else {
		        		int tt=temp + i*3;
			        	this.chartPoints.add(new ChartPoint("    ", tt));
		        	}
			        
					listStyle.add(XEnum.DotStyle.HIDE);
				}
			}else { // 超过ｘ屏显示的点数
				// With 8 or more points a null style list is passed instead.
				listStyle = null ;
			}
			this.setLineDotStyle(listStyle);
			
		}

		// 点画图形最前一点(空白点)
		tooltipTexts.add("");
		// Leading blank point at x -1, so index 0 of points and tooltipTexts never maps to a real
		// record.
		points.add(new DataPoint(-1, 15d));

		for (int i=0;i<this.chartPoints.size();i++)
		{
			ChartPoint tmp = this.chartPoints.get(i);
			int y=tmp.getY();			
			String tips = tmp.getTips();
			if (TextUtils.isEmpty(tips)) {  
				tips = y + getResources().getString(R.string.score_point);
			}			
			tooltipTexts.add(tips);
			
			// Only the plotted y is clamped to 5; the tooltip above keeps the raw score. Dividing
			// by 5.5 is floating point, so 80 plots at about 14.55.
			if (y < 5) {
				y = 5;
			}
			// 第一个点的名称前加空格
			if (i == 0) {
				// This changes the ChartPoint object itself, which the copied list shares with the
				// caller's list.
				tmp.setX("  "+tmp.getX());
			}
			points.add(new DataPoint(i, y/5.5));
			
			String dates = tmp.getX();
			// A label with two or more hyphens keeps only the text after the first one, so
			// "aa-bb-cc" becomes "bb-cc"; a label with one hyphen is kept whole.
			if (dates.contains("-")&&(dates.indexOf("-") != dates.lastIndexOf("-") )) {
				dates = dates.substring(dates.indexOf("-")+1);
			}			
			chartLabels.add(dates);
		}
		
		// 点画图形最后一点(空白点)
		if (listPoints.size() > 6) {
			tooltipTexts.add("");
			points.add(new DataPoint(listPoints.size(), 15d));
		} 

		// The original count is passed, so padding never makes a short list scrollable.
		this.updateChart(listPoints.size());
	}
	
	/**
	 * Rebuilds only the data lists, with no padding, blank points or label trimming, and keeps the
	 * caller's list itself. Here y/5 is integer division, so 87 becomes 17.
	 */
	public void setChartPoint0(List<ChartPoint> listPoints){
		this.chartPoints = listPoints;
		
		if ( this.points.size() > 0 ) {
			this.points.clear();
		}
		
		if  (this.tooltipTexts.size() > 0 )  { 
			this.tooltipTexts.clear();
		}

		if (this.chartLabels.size() > 0 )  {
			this.chartLabels.clear();
		}

		if( this.chartPoints == null ) return; 
		
		for (int i=0;i<this.chartPoints.size();i++)
		{
			ChartPoint tmp = this.chartPoints.get(i);			
			int y=tmp.getY();			
			String tips = tmp.getTips();
			if (TextUtils.isEmpty(tips)) {  
				tips = y + getResources().getString(R.string.score_point);
			}			
			tooltipTexts.add(tips);
			points.add(new DataPoint(i, y/5));
			chartLabels.add(tmp.getX());
		}
	}

	/**
	 * 设置线的颜色
	 * @param lp
	 */
	public void setLineColor(int lp) {
		this.lineColor = lp;
	}

	public void setLineDotStyle(List<XEnum.DotStyle> style) {
			chart.d(style);
	}

	/**
	 * Replaces points only; tooltip texts and labels are left as they are.
	 */
	public void setLinePoints(DataPoint[] pPoint) {
		points.clear();
		for (int i = 0; i < pPoint.length; i++) {
			points.add(pPoint[i]);
		}
	}

	public void setNeedBg(boolean need) {
		this.needBg = need;
	}

	public void setOnClickListener(PointSelectedListener listener) {
		this.pointSelectedListener = listener;
	}

	public void setToolTipString(String[] toolTipString ) {
		this.toolTipStrings = toolTipString;
	}
	
	/**
	 * 设置线画点颜色
	 * @param plotColor
	 */
	public void setlinePlotDotColor(int plotColor) {
		this.plotDotColor = plotColor;
	}

	/**
	 * Rebuilds points and tooltips without a leading blank point; y/5 is integer division, so 42
	 * plots at 8.
	 */
	public void setLinePoints(int[] points)
	{
		if( this.points.size() > 0 )
		{
			this.points.clear();
		}

		if (this.tooltipTexts.size() > 0) {
			this.tooltipTexts.clear();
		}
		
		int len = points.length;

		for(int i=0 ;i<len ;i++)
		{
			int y= points[i];
			tooltipTexts.add(y + getResources().getString(R.string.score_point));
			this.points.add(new DataPoint(i, y/5));
		}
	}
	
	/**
	 * 记录数据点线状图
	 */
	private void addLineSeries(){
		// Clearing before adding leaves exactly one series, built from the current points and
		// colours.
		List<DataPoint> points = getPoints();
		ChartSeries lineSeries = new LineSeries("mirror",points, this.lineColor);
		lineSeries.f().setStrokeWidth(3);
		lineSeries.a(XEnum.LineStyle.DASH);
		lineSeries.a(false);
		lineSeries.a( strokeWidth );
		lineSeries.a(XEnum.DotStyle.DOT);
		
		lineSeries.a().setColor(this.plotDotColor);
		lineSeries.h().e().a(this.plotDotColor);
		this.lineSeries.clear();
		((LinkedList) this.lineSeries).add(lineSeries);
	}

	/**
	 * 记录数据点添加标识线
	 */
	private void addMarkLines(){
		chart.B();
		chart.a(60);
		
		chart.G();

		ArrayList<org.xclcharts.renderer.b.a_2> lst = new ArrayList<org.xclcharts.renderer.b.a_2>();
		org.xclcharts.renderer.b.a_2 mark1 = new org.xclcharts.renderer.b.a_2(0,0,XEnum.AnchorStyle.TOBOTTOM);
		mark1.a(Color.GRAY );//线的颜色
		mark1.a(XEnum.LineStyle.DOT);
		
		org.xclcharts.renderer.b.a_2 mark2 = new org.xclcharts.renderer.b.a_2(0,1,XEnum.AnchorStyle.TOBOTTOM);
		mark2.a(Color.RED );
		mark2.a(XEnum.DataAreaStyle.STROKE);
		mark2.a(XEnum.LineStyle.DOT);
		
		org.xclcharts.renderer.b.a_2 mark3 = new org.xclcharts.renderer.b.a_2(0,2,XEnum.AnchorStyle.TOBOTTOM);
		mark3.a(Color.WHITE);
		mark3.b(15);
		mark3.a(XEnum.LineStyle.DOT);
		
		org.xclcharts.renderer.b.a_2 mark4 = new org.xclcharts.renderer.b.a_2(0,3,XEnum.AnchorStyle.TOBOTTOM);
		mark4.a(Color.WHITE);
		mark4.b(15);
		mark4.a(XEnum.LineStyle.DASH);
		
		org.xclcharts.renderer.b.a_2 mark5 = new org.xclcharts.renderer.b.a_2(0,4,XEnum.AnchorStyle.TOBOTTOM);
		mark5.a(Color.RED);
		mark5.b(15);
		mark5.a(XEnum.LineStyle.DOT);
		
		org.xclcharts.renderer.b.a_2 mark6 = new org.xclcharts.renderer.b.a_2(0,5,XEnum.AnchorStyle.TOBOTTOM);
		mark6.a(Color.WHITE);
		mark6.b(15);
		mark6.a(XEnum.LineStyle.DASH);

		chart.a(lst);
	}
		
	private void handleTouch(float x ,float y)
	{
		if( chart.k() )
		{
			chart.j().a(x, y);
		}
		//正常处理点击监听
		if( chart.D() )
		{ 		
			// Nothing happens when no point was hit or when the hit names a series beyond the
			// single one held here.
			HitPoint position = chart.k(x, y);
			
			if( position == null)
	    	{
	    		return;
	    	}
			
			if( position.b() >= this.lineSeries.size() )
	    	{
	    		return;
	    	}		
			
			LineSeries line = this.lineSeries.get(position.b());
			//得到选中点
			int pos = position.a();
			Log.d(this.tag, "pos:" + pos);
			List<DataPoint> linePoints = line.j();
			// Walks the series counting up to pos, so a pos past the end of the list does nothing.
			int i=0;
			for(DataPoint entry : linePoints)
			{
				if( pos == i )
				{
					Logger.debug(tag, position.e());					
					
					float posX = position.f().x;
					float posY = position.f().y;
					position.d();
					
					textPaint.setColor(Color.WHITE);
					textPaint.setStrokeWidth(5.0f);
					textPaint.setTextSize(30);		
					
					// The tooltip is placed 35 px left of and 15 px above the hit point.
					chart.E().b(posX-35 , posY-15 );
					
					chart.E().a(XEnum.DyInfoStyle.CAPRECT);	
					//边框
					Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
					boxPaint.setAlpha(100);
					boxPaint.setColor(this.bgColor);
					chart.E().a(boxPaint);
					
					//背景
					Paint bkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
					bkPaint.setAlpha(100);
					bkPaint.setColor(this.bgColor);
					chart.E().b(bkPaint);

					//获取对应序列中点的标签显示,无对应文本时为空
					String tips = "";
					// pos indexes tooltipTexts directly because both it and points start with the
					// blank entry; a missing text shows as empty.
					if (this.tooltipTexts.size() > pos) {
						tips =this.tooltipTexts.get(pos);
					}				
					
					chart.E().b(tips,textPaint );

					// 通知监听选中点
					if (this.pointSelectedListener != null) {
						// Subtracting one skips the leading blank point, so the first real record
						// is reported as 0.
						this.pointSelectedListener.onPointSelected(pos-1);
					}
					
					//是否选中效果
					chart.f(pos);
					// Redraws so that the tooltip and selection appear.
					this.invalidate();
				    break;
				}
				i++;
					
			}
		}
		else if( chart.k() )
		{
			if(chart.j().d())
			{	this.invalidate();}
		}
	}
	
	/**
	 * pos counts from 0 over the list given to setChartPoint; filler points report indexes at or
	 * past its original size.
	 */
	public interface PointSelectedListener {
		public void onPointSelected(int pos);
	}

	/**
	 * Set through the setOnClickListener overload that takes this interface.
	 */
	private PointSelectedListener pointSelectedListener = null;
}
