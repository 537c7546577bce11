/*
 * Draws a scrollable line chart in a custom View: Y labels from yData spaced evenly down the plot
 * area, X labels from xData in columns of plot width divided by columnCount, and dashed grid
 * lines. When values is non-empty it adds a vertical center line, a polyline and a dot per point;
 * otherwise it shows a centered placeholder bitmap. Each value is read on a 0 to 100 scale, where
 * 0 sits on the bottom margin line and 100 on the top margin line. Setters replace the arrays and
 * call invalidate. onLayout and checkXLength recompute the drag limits that onTouchEvent applies
 * to scrollX, which shifts every label, segment and dot by the same amount.
 */
package com.zenvonix.skintouch.ui.common.widget.Chart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.zenvonix.cblib.common.model.LineDataMode;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.skintouch.R;

public class LineChartView extends View {
    private Paint    textPaint;  // 绘制文字的画笔
    private Paint    linePaint;  // 绘制曲线块的画笔
    private Paint    axisPaint;  // 绘制坐标线块的画笔
    private Paint  pointPaint;  // 绘制点

    private Paint  bitmapPaint;  // 绘制位图的画笔

    /**
     * Drawn from the top grid line down, so index 0 labels the top line; it needs at least two
     * entries because the row spacing divides by its length minus one.
     */
    protected int[] yData = new int[]{100,80,60,40,20,0}; // Y轴数据
    /**
     * One column per entry; seven entries against five visible columns make the content wider than
     * the plot, which is what enables dragging.
     */
    protected String[] xData = new String[]{"00/00","00/00","00/00","00/00","00/00","00/00","00/00"}; // X轴数据
    /**
     * Null until set; only the first min(xData.length, values.length) entries are drawn.
     */
    protected float[] values;   //坐标点的值

    protected Bitmap emptyBitmap;
    /**
     * The plot width divided by this gives itemWidth, e.g. 960 px over 5 columns is 192 px per
     * column.
     */
    protected int columnCount = 5; // 控件显示的X轴上的数据列数
    /**
     * Starts at 40dp in init but is overwritten by plot width over columnCount on each label or
     * line draw and on layout.
     */
    protected int itemWidth;
    /**
     * Margins are given in dp here and converted to pixels in place by init, so after construction
     * they hold pixels.
     */
    protected int leftMargin = 30; // 控件左边预留宽度
    protected int rightMargin = 10; //控件右边预留宽度
    protected int bottomMargin = 40;// 控件底部预留高度
    protected int topMargin = 30;// 控件顶部预留高度
    //默认值曲线颜色
    protected int lineColor = Color.parseColor("#c267a5");
    protected int lightColor = Color.parseColor("#e1bed5");

    private int minScrollX;
    private int maxScrollX;
    /**
     * Horizontal pixel shift added to every label, segment and dot x; onTouchEvent keeps it
     * between minScrollX and maxScrollX.
     */
    private int scrollX = 0;

    private EmptyAnimation animation;

    private LineDataMode dataSource;
    /**
     * 空动画类
     *
     */
        private class EmptyAnimation extends Animation{
            // 缺省构造函数
            public EmptyAnimation(){

            }

            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                /*
                 * 此处不作任何操作。
                 */

            }
        }

    public LineChartView(Context context) {
        super(context);
        init(context, null);
    }
    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Converts the margins in place, so it must run exactly once per instance, as the constructors
     * do.
     */
    protected void init(Context context, AttributeSet attrs) {
        emptyBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.record_chart_empty);
        leftMargin = dp2px(leftMargin);
        rightMargin = dp2px(rightMargin);
        bottomMargin = dp2px(bottomMargin);
        topMargin = dp2px(topMargin);
        itemWidth = dp2px(40);

        animation = new EmptyAnimation();
        animation.setDuration(2000);          // 动画时长两秒

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(sp2px(12));
        textPaint.setColor(lineColor);
        //实例化画笔
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(lineColor);                      //设置颜色
        linePaint.setAntiAlias(true);                       //设置抗锯齿
        linePaint.setStrokeWidth(4);                     //设置线的宽度
        linePaint.setStyle(Paint.Style.STROKE);                   // 描边

        axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        axisPaint.setColor(lightColor);                      //设置颜色
        axisPaint.setAntiAlias(true);                       //设置抗锯齿
        axisPaint.setStrokeWidth(2);                     //设置线的宽度
        axisPaint.setStyle(Paint.Style.STROKE);                   // 描边

        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint.setAntiAlias(true);

        pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointPaint.setAntiAlias(true);
        pointPaint.setStrokeWidth(4);
        pointPaint.setColor(lineColor);
        pointPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Labels and grid come first so the data line and dots paint over them; the grid colour
        // itself depends on isEmpty.
        super.onDraw(canvas);


        // 绘制X轴标签
        drawXLabels(canvas);

        // 绘制Y轴标签
        drawYLabels(canvas);

        // 绘制网格线
        drawGridLines(canvas);
        if(!isEmpty()){
            //绘制中央竖线
            drawCenterLine(canvas);
            // 绘制折线图
            drawLines(canvas);
            //绘制坐标点
            drawPoints(canvas);
        }else{
            //绘制空数据图片
            drawEmptyBitmap(canvas);
        }
    }

    private void drawEmptyBitmap(Canvas canvas){
        // Centers the bitmap inside the plot area: a 960 px plot and a 300 px bitmap give x = 330
        // + leftMargin.
        int x = (getLineX() - emptyBitmap.getWidth())/2 + leftMargin;
        int y = (getLineY() - emptyBitmap.getHeight())/2 + topMargin;
        canvas.drawBitmap(emptyBitmap, x, y, bitmapPaint);
    }

    private void drawCenterLine(Canvas canvas){
        // The plot's horizontal middle, drawn from the top of the view down to the bottom margin
        // line; it does not move with scrollX.
        float x = leftMargin + getLineX()/2;
        Path path = new Path();
        path.moveTo(x, 0);
        path.lineTo(x,getHeight() - bottomMargin);
        canvas.drawPath(path,axisPaint);
    }

    /**
     * Plot width in pixels; before the view has a width this is negative.
     */
    protected int getLineX() {
        return getWidth() - (leftMargin + rightMargin);
    }
    protected int getLineY() { return getHeight() - (topMargin + bottomMargin); }

    private void drawXLabels(Canvas canvas) {
        itemWidth = getLineX()/ columnCount;

        for (int i = 0; i < xData.length; i++) {
            String text = xData[i];
            int textWidth = measureTextWidth(textPaint, text);
            int textHeight = textHeight(textPaint, text);
            // Centers each label in its column: itemWidth 192, a 60 px wide label and i = 2 give
            // 66 + 384 + leftMargin + scrollX.
            float x = (itemWidth - textWidth)/2+ itemWidth*i +leftMargin + scrollX;
            // Midpoint of the bottom margin; the baseline is then pushed down by half the text
            // height.
            int y = getHeight() - bottomMargin / 2 ;
            canvas.drawText(text, x, y+textHeight/2, textPaint);
        }
    }

    private void drawLines(Canvas canvas) {
        itemWidth = getLineX()/ columnCount;
        Path path = new Path();
        // Pixels per value unit; a 600 px plot gives 6 px per unit, so values above 100 land above
        // the top margin line.
        float ratio = getLineY()/100f;//比例计算 pix数/Y轴数据差值
        // Stops at whichever of labels or values runs out first.
        for (int i = 0; i < Math.min(xData.length, values.length); i++) {
            // Column center, the same x used by drawPoints and the center of each label, so dot,
            // vertex and label line up.
            int x = itemWidth*i+scrollX+itemWidth/2+leftMargin;
            // The first point opens the path; each later point adds a segment from the previous
            // one.
            if(i == 0){
                path.moveTo(x, toPixelY(ratio, values[i]));
            }else{
                path.lineTo(x, toPixelY(ratio, values[i]));
            }
        }
        canvas.drawPath(path, linePaint);
    }

    /**
     * @description 纵坐标转换成像素坐标
     * @param ratio
     * @param pixelValue
     * @return
     */
    private int toPixelY(float ratio,float pixelValue){
        return getHeight() - bottomMargin - (int)(ratio*pixelValue);
    }
    private void drawPoints(Canvas canvas){
        int itemWidth = getLineX()/ columnCount;
        float ratio = getLineY()/100f;//比例计算 pix数/Y轴数据差值

        for(int i=0;i<Math.min(xData.length, values.length);i++){
            float pixelValue = values[i];
            int x = itemWidth*i+itemWidth/2+leftMargin+scrollX;
            // Kept as a float rather than truncated like toPixelY, so a dot may sit up to a pixel
            // off its path vertex.
            float y = getHeight() - bottomMargin - pixelValue*ratio;
            canvas.drawCircle(x,y,dp2px(3),pointPaint);
        }
    }

    private void drawYLabels(Canvas canvas) {
        // Row spacing by integer division: a 600 px plot with six labels gives 120 px, and any
        // remainder is left below the bottom row.
        int dashHeight = getLineY() / (yData.length - 1);
        for (int i = 0; i < yData.length; i++) {
            String text = String.valueOf(yData[i]);
            int textWidth = measureTextWidth(textPaint, text);
            int textHeight = textHeight(textPaint, text);
            float x = (leftMargin - textWidth) / 2;
            int y = topMargin + dashHeight * i ;
            // A quarter of the text height lowers the baseline so the label sits roughly centred
            // on its grid line.
            canvas.drawText(text, x, y + textHeight / 4, textPaint);
        }
    }

    private void drawGridLines(Canvas canvas) {
        // A fresh dashed paint is built on each draw; lines use the light colour while there are
        // no values.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(isEmpty()?lightColor:lineColor);
        paint.setAntiAlias(true);
        paint.setPathEffect(new DashPathEffect(new float[]{5, 5, 5, 5}, 1));
        paint.setStrokeWidth(2);
        int dashHeight = getLineY()/(yData.length - 1);
        for (int i = 0; i < yData.length; i++) {
            Path path = new Path();
            // Lines start at a fixed 30dp rather than leftMargin and run to the full view width,
            // through the right margin.
            path.moveTo(dp2px(30),topMargin+dashHeight*i);
            path.lineTo(getWidth(),topMargin+dashHeight*i);
            canvas.drawPath(path,paint);
        }
    }

    /**
     * A model whose getSize() is not positive is ignored, keeping the previous arrays, yet the
     * view still redraws; the model's arrays are held by reference and the drag limits are not
     * recomputed here.
     */
    public void setDataSource(LineDataMode dataModel) {
        if(dataModel.getSize()>0){
            dataSource = dataModel;
            xData = dataSource.xData;
            yData = dataSource.yData;
            values = dataSource.values;
        }
        invalidate();
    }
    public void setXData(String[] xData) {
        if (xData == null || xData.length == 0) {
            return;
        }
        // Runs before the assignment because it compares against the old array and, on a length
        // change, recomputes the drag limits for the new one.
        checkXLength(xData);
        this.xData = xData;
        invalidate();
    }

    public void setYData(int[] YData) {
        if (YData == null || YData.length == 0) {
            return;
        }
        this.yData = YData;
        invalidate();
    }

    /**
     * Stores the array even when null or empty; a redraw is requested only when it matches the
     * label count, otherwise the new values appear at the next redraw from another cause.
     */
    public void setValues(float[] values) {
        this.values = values;
        if(isEmpty()) return;//如果没有值，直接return
        if(this.values.length == this.xData.length){
            invalidate();
        }
    }

    public void setData(String[] xData, float[] values) {
        // Null or empty labels reject the whole call, values included.
        if (xData == null || xData.length == 0) {
            return;
        }
        checkXLength(xData);
        this.xData = xData;
        this.values = values;
        if(isEmpty()) return;//如果没有值，直接return
        if(this.values.length == this.xData.length){
            invalidate();
        }
    }

    public boolean isEmpty(){
        return values == null || values.length == 0;
    }
    /**
     * 画笔文字宽度
     *
     * @param p
     * @param text
     * @return
     */
    public static int measureTextWidth(Paint p, String text) {
        // Sums per-character widths rounded up, so the result can exceed the exact width by up to
        // one pixel per character; null or empty text gives 0.
        int w = 0;
        if (text != null && text.length() > 0) {
            int len = text.length();
            float[] widths = new float[len];
            p.getTextWidths(text, widths);
            for (int j = 0; j < len; j++) {
                w += (int) Math.ceil(widths[j]);
            }
        }
        return w;
    }

    /**
     * 画笔文字高度
     *
     * @param paint
     * @param text
     * @return
     */
    public static int textHeight(Paint paint, String text) {
        // Full line height from the top to the bottom font metric; the text argument is not used.
        return (int) (paint.getFontMetrics().bottom - paint.getFontMetrics().top);
    }

    /**
     * dp2px
     */
    private int dp2px(int dp) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to nearest: 30dp at density 3 gives 90 px.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * sp2px
     */
    private int sp2px(int sp) {
        final float scale = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scale + 0.5f);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Limits depend on the plot width, so they are recomputed only when size or position
        // changed.
        if(changed){
            updateScrollBounds();
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    private void updateScrollBounds(){
        itemWidth = getLineX() / columnCount;
        // Negative limit for leftward drags. Example: plot 960 and 7×192 give
        // 960−1344 = −384. maxScrollX is 0, the start of the labels.
        minScrollX = getLineX() - xData.length * itemWidth;
        maxScrollX = 0;
    }

    private void checkXLength(String[] xTemp){
        // Assigns the new array before recomputing so the limits use the new label count; equal
        // lengths leave the limits untouched.
        if(xTemp.length != xData.length){
            xData = xTemp;
            updateScrollBounds();
        }
    }
    /**
     * touch event，body move if need
     *
     * @see View#onTouchEvent(MotionEvent)
     */
    float downX = 0;
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //内容超出可视宽度时才可滑动
        if(itemWidth*xData.length > getLineX()){
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE: {
                    // Distance since the previous event; positive for a rightward drag.
                    float absMoveX = event.getX() - downX;
                    downX = event.getX();
                    // Clamps to the limits: scrollX −300, a move of −120 and minScrollX −384 give
                    // −420, which is replaced by −384.
                    if ((scrollX + absMoveX) > maxScrollX){
                        scrollX = maxScrollX;
                        Logger.d("onTouchEvent maxXinit",absMoveX + "," + downX + "," + maxScrollX);
                    }else if ((scrollX + absMoveX) < minScrollX){
                        scrollX = minScrollX;
                        Logger.d("onTouchEvent minXinit", absMoveX + "," + downX + "," + maxScrollX);
                    }else{
                        scrollX = (int)(absMoveX + scrollX);
                    }
                    invalidate();
                    break;
                }
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    break;
            }
            return true;
        }
        // Returning false leaves the gesture unconsumed, so the view receives no further events of
        // it.
        return false;
    }
}
