/*
 * Draws a line chart whose newest point sits under a fixed center line, with older points laid out
 * leftward one column apart, and a tip bitmap above the center showing the value of the selected
 * point. Dragging changes scrollX, which shifts every label, segment and dot right; on release
 * scrollTo snaps scrollX to the nearest entry of xPositions through findNearestIndex and
 * snapToIndex, which update selectedIndex, valueText and the listener. selectedIndex and
 * xPositions count back from the newest entry, while the listener receives an index from the start
 * of xData. Data is drawn only when values has at least as many entries as xData and no empty type
 * is forced; otherwise one of three bitmaps picked by emptyType is shown.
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
import com.zenvonix.cblib.common.utils.UiUtils;
import com.zenvonix.skintouch.R;

public class LineChartView2 extends View{
    private Paint    textPaint;  // 绘制文字的画笔
    private Paint    unitPaint;  // 绘制单位的画笔
    private Paint    axisPaint;  // 绘制坐标线块的画笔
    private Paint    linePaint;  // 绘制曲线块的画笔
    private Paint  pointPaint;  // 绘制点

    private Paint  bitmapPaint;  // 绘制位图的画笔
    protected Bitmap dimenBitmap;
    protected Bitmap partBitmap;
    protected Bitmap emptyBitmap;
    protected Bitmap currentBitmap;
    protected Bitmap tipsBitmap;
    protected int[] yData = new int[]{100,80,60,40,20,0}; // Y轴数据
    protected String[] xData = new String[]{"00/00","00/00","00/00","00/00","00/00","00/00","00/00"}; // X轴数据
    /**
     * Scroll offsets at which each column reaches the center: entry k is itemWidth × k, where k
     * counts back from the newest point.
     */
    protected int[] xPositions = new int[xData.length]; // X轴数据对应的像素点坐标

    protected float[] values;   //坐标点的值

    /**
     * Seven columns per plot width, so itemWidth becomes plot width over 7 at layout.
     */
    protected int columnCount = 7; // 控件显示的X轴上的数据列数
    protected int itemWidth;
    protected int leftMargin = 30; // 控件左边预留宽度
    protected int rightMargin = 10; //控件右边预留宽度
    protected int bottomMargin = 40;// 控件底部预留高度
    protected int topMargin = 30;// 控件顶部预留高度
    //默认值曲线颜色
    protected int lineColor = Color.parseColor("#c267a5");
    protected int lightColor = Color.parseColor("#e1bed5");

    /**
     * Forces the placeholder even with data; set by setEmptyType and cleared only when setValues
     * or setData receive values matching the label count.
     */
    protected boolean isEmptyState = false;

    /**
     * Notified from snapToIndex, and only when the selected column changes.
     */
    private OnScrollPositionListener listener;

    private int minScrollX;
    private int maxScrollX;
    /**
     * Pixel shift added to every column x; 0 centers the newest point and itemWidth × k centers
     * the point k steps older.
     */
    private int scrollX = 0;

    /**
     * Index into xPositions counted from the newest point; 0 means the last xData entry is
     * centered.
     */
    private int selectedIndex;

    /**
     * Picks the placeholder: 1, 2 and 3 map to the three bitmaps decoded in init; any other value
     * keeps the bitmap shown last.
     */
    private byte emptyType = 1;

    private EmptyAnimation animation;

    private LineDataMode dataSource;

    private String valueText; //tips里的文字值

    public interface OnScrollPositionListener{
        /**
         * Receives the selected column as an index from the start of xData, computed as the
         * position count minus one minus the selected index.
         */
        void onPositionChanged(int position);
    }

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

    public LineChartView2(Context context) {
        super(context);
        init(context, null);
    }
    public LineChartView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public void setOnScrollPositionListener(OnScrollPositionListener listener){
        this.listener = listener;
    }

    /**
     * Decodes every bitmap up front and converts the dp margins to pixels in place; xPositions
     * gets a provisional 40dp spacing until layout replaces it.
     */
    protected void init(Context context, AttributeSet attrs) {
        dimenBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.record_chart_select_dimen);
        partBitmap  = BitmapFactory.decodeResource(getResources(), R.drawable.record_chart_select_part);
        emptyBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.record_chart_empty);
        // Starting with a real bitmap lets drawEmptyBitmap draw something even for an unknown
        // type.
        currentBitmap = dimenBitmap;
        tipsBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.record_score_tips);

        rightMargin = dp2px(rightMargin);
        bottomMargin = dp2px(bottomMargin);
        topMargin = dp2px(topMargin);
        leftMargin = dp2px(leftMargin);
        itemWidth = dp2px(40);
        for(int i=0;i<xData.length;i++){
            xPositions[i] = itemWidth*i;
        }
        selectedIndex = 0;
        animation = new EmptyAnimation();
        animation.setDuration(2000);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(sp2px(12));
        textPaint.setColor(lineColor);

        unitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unitPaint.setAntiAlias(true);
        unitPaint.setTextSize(sp2px(14));
        unitPaint.setColor(Color.WHITE);
        //实例化画笔
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(lineColor);                      //设置颜色
        linePaint.setAntiAlias(true);                       //设置抗锯齿
        linePaint.setStrokeWidth(4);                     //设置线的宽度
        linePaint.setStyle(Paint.Style.STROKE);                   // 描边

        axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        axisPaint.setColor(lightColor);                      //设置颜色
        axisPaint.setAntiAlias(true);                       //设置抗锯齿
        axisPaint.setStrokeWidth(2.5f);                     //设置线的宽度
        axisPaint.setStyle(Paint.Style.STROKE);                   // 描边

        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint.setAntiAlias(true);

        pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointPaint.setAntiAlias(true);
        pointPaint.setStrokeWidth(4);
        pointPaint.setColor(lineColor);
        pointPaint.setStyle(Paint.Style.FILL);
    }

    public void setEmptyType(byte type){
        // Any type switches to the placeholder; only types 1 to 3 change which bitmap is shown.
        emptyType = type;
        isEmptyState = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Grid and Y labels are drawn in every state; X labels appear only with data.
        super.onDraw(canvas);

        // 绘制网格线
        drawGridLines(canvas);

         // 绘制Y轴标签
         drawYLabels(canvas);

        // All conditions must hold: data is present, covers every label and no empty type is forced.
        if(!isEmpty() && !isEmptyState && values.length >= xData.length){
            // 绘制X轴标签
             drawXLabels(canvas);
            //绘制中央竖线
            drawCenterLine(canvas);
            //绘制tips
            drawTips(canvas);
            // 绘制折线图
            drawLine(canvas);
            //绘制坐标点
            drawPoints(canvas);
        }else{
            //绘制空数据图片
            drawEmptyBitmap(canvas);
        }
    }

    private void drawEmptyBitmap(Canvas canvas){
        switch (emptyType){
            case 1:
                currentBitmap = dimenBitmap;
                break;
            case 2:
                currentBitmap = partBitmap;
                break;
            case 3:
                currentBitmap = emptyBitmap;
                break;
            default:
                break;
        }
        // Centers the bitmap inside the plot: a 960 px plot and a 300 px bitmap give x = 330 +
        // leftMargin.
        int x = (getLineX() - currentBitmap.getWidth())/2 + leftMargin;
        int y = (getLineY() - currentBitmap.getHeight())/2 + topMargin;
        canvas.drawBitmap(currentBitmap, x, y, bitmapPaint);
    }

    private void drawCenterLine(Canvas canvas){
        // Fixed plot middle that marks the selected point; it starts above the top margin by
        // UiUtils.dp2px(5.0F) and ends at the bottom margin line.
        float x = leftMargin + getLineX()/2;
        Path path = new Path();
        path.moveTo(x, topMargin - UiUtils.dp2px(5.0F));
        path.lineTo(x,getHeight() - bottomMargin);
        canvas.drawPath(path,axisPaint);
    }

    private void drawTips(Canvas canvas){
        float tipsX = leftMargin + getLineX()/2;
        // The tip is centered on the center line and drawn near the top of the view.
        canvas.drawBitmap(tipsBitmap, tipsX - tipsBitmap.getWidth()/2, UiUtils.dp2px(2.0F), bitmapPaint);
        // valueText is set by setData and snapToIndex; until then the tip shows the newest value.
        if(valueText == null){
            valueText = ((int)values[values.length-1]) + UiUtils.getString(R.string.common_unit);
        }
        int textWidth = measureTextWidth(unitPaint, valueText);
        int textHeight = textHeight(unitPaint, valueText);
        float x = tipsX - textWidth/2;
        // The baseline is half the bitmap height plus half the text height, raised by
        // UiUtils.dp2px(4.0F), and the text is centered on the center line.
        canvas.drawText(valueText, x, (tipsBitmap.getHeight()/2 + textHeight/2 - UiUtils.dp2px(4.0F)) ,unitPaint);
    }

    private void drawXLabels(Canvas canvas) {
        // Half the plot width: the center line's x relative to leftMargin.
        int lineLeft = getLineX() / 2;
        int count = 0;
        // Walks from newest to oldest so count is the number of columns back from the center.
        for (int i = xData.length-1; i >= 0; i--) {
            String text = xData[i];
            int textWidth = measureTextWidth(textPaint, text);
            int textHeight = textHeight(textPaint, text);
            // Offset left of the center: itemWidth 137, scrollX 0 and count 2 put the label 274 px
            // left of the center line, and scrollX 274 brings it onto the center.
            int detal = itemWidth*count - scrollX;
            float x =  leftMargin + lineLeft - detal - textWidth / 2;
            int y = getHeight() - bottomMargin / 2 ;
            canvas.drawText(text, x, y+textHeight/2, textPaint);
            count ++;
        }
    }

    private void drawLine(Canvas canvas) {
        Path path = new Path();
        float ratio = getLineY()/100f;//比例计算 pix数/Y轴数据差值
        int lineLeft = getLineX() / 2;
        int count = 0;
        // Same newest-to-oldest walk and x as the labels, so each vertex sits over its label;
        // values is indexed by i, which onDraw keeps in range by requiring at least xData.length
        // values.
        for (int i = xData.length-1; i >= 0; i--) {
            int x = itemWidth*count - scrollX;
            if(i == xData.length-1){
                path.moveTo(leftMargin + lineLeft - x, toPixelY(ratio, values[i]));
            }else{
                path.lineTo(leftMargin + lineLeft - x, toPixelY(ratio, values[i]));
            }
            count ++ ;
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
        // Truncates to whole pixels: height 800, bottomMargin 120, ratio 6 and value 50 give 380.
        return getHeight() - bottomMargin - (int)(ratio*pixelValue);
    }

    private void drawPoints(Canvas canvas){
        float ratio = getLineY()/100f;//比例计算 pix数/Y轴数据差值
        int lineLeft = getLineX() / 2;
        int count = 0;
        for(int i=xData.length-1;i>=0;i--){
            int x = itemWidth*count - scrollX;
            float value = values[i];
            // Unlike toPixelY, y stays a float, so a dot may sit up to a pixel off its vertex.
            canvas.drawCircle(leftMargin + lineLeft - x,getHeight() - bottomMargin - value*ratio,dp2px(3),pointPaint);
            count ++ ;
        }
    }

    private void drawYLabels(Canvas canvas) {
        // Integer row spacing; it needs at least two Y labels because it divides by their count
        // minus one.
        int dashHeight = getLineY() / (yData.length - 1);
        for (int i = 0; i < yData.length; i++) {
            String text = String.valueOf(yData[i]);
            int textWidth = measureTextWidth(textPaint, text);
            int textHeight = textHeight(textPaint, text);
            float x = (leftMargin - textWidth) / 2;
            int y = topMargin + dashHeight * i ;
            canvas.drawText(text, x, y + textHeight / 4, textPaint);
        }
    }

    private void drawGridLines(Canvas canvas) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        // Colour follows isEmpty only, so a forced empty type with values present still uses the
        // line colour.
        paint.setColor(isEmpty()?lightColor:lineColor);
        paint.setAntiAlias(true);
        paint.setPathEffect(new DashPathEffect(new float[]{5, 5, 5, 5}, 1));
        paint.setStrokeWidth(2);
        int dashHeight = getLineY()/(yData.length - 1);
        for (int i = 0; i < yData.length; i++) {
            Path path = new Path();
            // Lines start at a fixed 30dp rather than leftMargin and run to the full view width.
            path.moveTo(dp2px(30),topMargin+dashHeight*i);
            path.lineTo(getWidth(),topMargin+dashHeight*i);
            canvas.drawPath(path, paint);
        }
    }

    protected int getLineX() {
        return getWidth() - (leftMargin + rightMargin);
    }
    protected int getLineY() { return getHeight() - (topMargin + bottomMargin); }

    public void setDataSource(LineDataMode dataModel) {
        // A model whose getSize() is not positive is ignored but the view still redraws;
        // xPositions, selectedIndex and the forced empty state are not touched.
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
        // Runs before the assignment because it compares against the old array and rebuilds limits
        // on a length change.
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

    public void setValues(float[] values) {
        this.values = values;
        if(isEmpty()) return;//如果没有值，直接return
        // The forced empty state is cleared only when the values match the label count.
        if(this.values.length == this.xData.length){
            isEmptyState = false;
            invalidate();
        }
    }

    public void setData(String[] xData, float[] values) {
        if (xData == null || xData.length == 0) {
            return;
        }
        checkXLength(xData);
        this.xData = xData;
        this.values = values;
        if(isEmpty()) return;//如果没有值，直接return

        // On a matching length the positions are rebuilt, the newest point is selected and the tip
        // shows its value; otherwise the arrays are stored with the previous selection left in
        // place.
        if(this.values.length == this.xData.length){

            // Reallocated only on a length change; the refill below covers both cases with the
            // current itemWidth.
            if(this.xPositions.length != values.length){
                this.xPositions = new int[values.length];
            }
            for(int i = 0;i<values.length;i++){
                xPositions[i] = itemWidth*i;
            }
            selectedIndex = 0;
            isEmptyState = false;
            valueText = ((int)values[values.length-1]) + UiUtils.getString(R.string.common_unit);
            invalidate();
        }
    }

    public boolean isEmpty(){
        return values == null || values.length == 0;
    }

    public static int measureTextWidth(Paint p, String text) {
        // Sums per-character widths rounded up; null or empty text gives 0.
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

    public static int textHeight(Paint paint, String text) {
        // Font line height from top to bottom metric; the text argument is not used.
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
        if(changed){
            // Rebuilding resets scrollX to 0; snapping to 0 then selects the newest point and
            // refreshes the tip text.
            updateScrollBounds();
            if(!isEmpty()){
                scrollX = snapToIndex(0);
            }
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    private void updateScrollBounds(){
        // Resetting recenters the newest point whenever the column width is recomputed.
        scrollX = 0;
        itemWidth = getLineX() / columnCount;
        // Refilled in place, so its length stays as last allocated by the field initializer or
        // setData.
        for(int i=0;i<xPositions.length;i++){
            xPositions[i] = itemWidth*i;
        }
        minScrollX = 0;
        // Since scrollX was just set to 0, this is label count × itemWidth, e.g. 7 × 137 = 959,
        // one column past the oldest label.
        maxScrollX = scrollX + xData.length * itemWidth;
        Logger.d("refreshLocation"," minXinit = "+minScrollX+",maxXinit = "+maxScrollX);
    }

    private void checkXLength(String[] xTemp){
        if(xTemp.length != xData.length){
            // Assigns before recomputing so the limits use the new label count.
            this.xData = xTemp;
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
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                // Distance since the previous event; a rightward drag is positive and brings older
                // points toward the center.
                float absMoveX = event.getX() - downX;
                downX = event.getX();
                // Clamps to the limits: scrollX 900, a move of +100 and maxScrollX 959 give 1000,
                // which is replaced by 959.
                if ((scrollX + absMoveX) < minScrollX){
                    scrollX = minScrollX;
                    Logger.d("onTouchEvent222 minXinit", scrollX + "," + absMoveX + "," + downX + "," + minScrollX);
                }else if((scrollX + absMoveX) > maxScrollX){
                    scrollX = maxScrollX;
                    Logger.d("onTouchEvent222 maxXinit", scrollX + "," + absMoveX + "," + downX + "," + maxScrollX);
                }
                else{
                    scrollX = (int)(scrollX + absMoveX);
                    Logger.d("onTouchEvent111 xInit", scrollX + "," + absMoveX + "," + downX + "," + maxScrollX + "," + minScrollX+",itemWidth = "+itemWidth);
                }
                // Once scrollX reaches the oldest position, 822 for 7 positions of 137 px, the
                // move skips the redraw and returns false, though scrollX keeps the clamped value.
                if(scrollX < itemWidth*(xPositions.length - 1)){
                    Logger.d("onTouchEvent222 xInit", scrollX + "," + absMoveX + "," + downX + "," + maxScrollX + "," + minScrollX+",itemWidth = "+itemWidth);
                    invalidate();
                }else{
                    return false;
                }
                break;
            }
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // On release or cancel the current shift is snapped to the nearest column.
                scrollTo(scrollX,0);
                break;
        }
        // Every other event is consumed, DOWN included, so the view keeps receiving the gesture.
        return true;

    }

    /**
     * 滚动到最接近给定坐标的数据点
     */
    @Override
    public void scrollTo(int x, int y) {
        // Overrides View.scrollTo without calling super, so the view's own scroll offset is
        // unchanged; x is capped at the oldest position, e.g. 822 for 7 positions of 137 px, and
        // then snapped, so 200 lands on 137.
        if(x > itemWidth*(xPositions.length - 1)){
            x = itemWidth*(xPositions.length - 1);
        }
        // Returns before snapping when there are no values, since snapToIndex reads them.
        if (values==null || values.length <= 0) return;

        scrollX = snapToIndex(x);
        invalidate();
    }

    /**
     * Returns the index in the ascending xPositions nearest to x; a tie goes to the right.
     * Example: positions 0, 137, 274 and x 200 give distances 63 and 74, so index 1; x 206 gives
     * 69 and 68, so index 2. x past the last position gives the last index. Fewer than two
     * positions give 0.
     */
    private int findNearestIndex(int x){
        int index =0;


        // With fewer than two positions there is nothing to compare.
        if(xPositions.length < 2)
            return index;

        int leftX = xPositions[0];
        int rightX = leftX;

        // Exact hits return at once; a strictly in-between x breaks with index on the left
        // neighbour.
        for(index=0;index<xPositions.length-1;index++){
            leftX = xPositions[index];
            rightX = xPositions[index+1];
            if(x == leftX){
                return index;
            }else if(x == rightX){
                return index+1;
            }else if(x > leftX && x < rightX){
                break;
            }
        }

        // Only a strictly smaller left distance keeps the left index, which is why a tie goes
        // right.
        if(Math.abs(leftX - x) < Math.abs(rightX - x)){
            return index;
        }
        else{
            // Past the last position the loop leaves index on the last slot, which is the nearest.
            return Math.min(index+1, xPositions.length-1);
        }

    }

    /**
     * Selects the nearest column, notifies the listener only on a change, always rewrites the tip
     * text and returns the column's offset so scrollX lands exactly on it; with seven values,
     * newIndex 1 shows values[5] and reports position 5.
     */
    private int snapToIndex(int x){
        int newIndex =findNearestIndex(x);
        if(newIndex!=selectedIndex){
            if(listener!=null){
                listener.onPositionChanged(xPositions.length-1-newIndex);
            }
            selectedIndex = newIndex;
        }
        // Counts back from the newest value, matching the order of xPositions.
        valueText = ((int)values[values.length-1-selectedIndex]) + UiUtils.getString(R.string.common_unit);
        return xPositions[newIndex];
    }
}
