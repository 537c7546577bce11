/*
 * Draws a two-thumb range selector over a list of labelled ticks and turns touches into a selected
 * index range. setDataList allocates the tick arrays; onMeasure fills them with equal pixel steps
 * and percents and turns the stored progress into thumb centres; onDraw paints track, range bar,
 * thumbs and labels and recomputes leftIndex and rightIndex from the centres. Touch down picks a
 * thumb and moves set its centre from the finger. Release or cancel snaps both thumbs to ticks,
 * notifies the listener and stores the centres back as percents.
 */
package com.zenvonix.skintouch.ui.common.widget.SeekBar;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.common.utils.UiUtils;
import com.zenvonix.skintouch.R;

import java.math.BigDecimal;
import java.util.List;

public class RangeSeekView extends View {
    /**
     * One tick: text is drawn as its label and returned by the text getters, value is returned by
     * the value getters.
     */
    public static class RangeSeekItem {
        public int value;
        public String text;

        public RangeSeekItem(int value, String text) {
            this.value = value;
            this.text = text;
        }

        @Override
        public String toString() {
            return "ItemData{" +
                    "value=" + value +
                    ", text='" + text + '\'' +
                    '}';
        }
    }

    /**
     * A null list is ignored. The new arrays hold zeros until the next onMeasure fills them; a
     * single item keeps its zero offset and percent, at the left end.
     * requestLayout asks for that measure, also when the view has already been laid out.
     */
    public void setDataList(List<RangeSeekItem> dataList) {
        if(dataList == null)
            return;
        lowTickOffsets = new int[dataList.size()];
        highTickOffsets = new int[dataList.size()];
        tickPercents = new float[dataList.size()];
        this.dataList = dataList;
        requestLayout();
        invalidate();// recall onDraw()
    }

    private List<RangeSeekItem> dataList;

    private int textColor;
    private int rangeColor;
    private int highlightColor;
    private Drawable bgDrawable;
    private Drawable rankDrawable;
    private Drawable lowThumbDrawable;
    private Drawable highThumbDrawable;
    /**
     * Percent of the track at each tick, from 0 up to 100; updateIndexes matches thumb percents
     * against these.
     */
    private float[] tickPercents;
    /**
     * Pixel offset of each tick from the first thumb centre; onDraw places labels from this array,
     * and highTickOffsets receives the same values.
     */
    private int[] lowTickOffsets;
    private int[] highTickOffsets;
    private int lowStep;
    private int highStep;
    /**
     * Thumb centres in view pixels; the touch handling keeps them between thumbWidth/2 and
     * trackWidth + thumbWidth/2.
     */
    private double leftThumbX = 0;
    private double rightThumbX = 0;

    private int leftIndex = 0;// current select item pos's left side
    private int rightIndex = 0;// current select item pos's right side
    private double leftSpare = 0;
    private double rightSpare = 0;
    private int trackWidth = 0;
    private int viewWidth;
    private int thumbWidth;
    private int thumbHeight;
    private int trackHeight;
    /**
     * Hit code from getTouchedThumb at touch down; ACTION_MOVE moves a thumb only for 1 (low) or 2
     * (high).
     */
    private int activeThumb = 0;

    private Paint textPaint;
    private Paint rangePaint;
    private Paint trackPaint;
    private float textHeight;
    private int thumbTop;
    private int marginLeft;
    private int marginTop;
    private int marginRight;
    private int marginBottom;
    private int trackRadiusDp;
    private RectF barRect;
    private Typeface typeface;

    /**
     * onSeekStart runs on each touch down; onRangeChanged runs after the snap on release or
     * cancel, and only when the list is non-empty.
     */
    private OnRangeSeekListener seekListener;

    /**
     * Thumb positions as percent of trackWidth; onMeasure turns them back into pixels, so the
     * thumbs keep their relative place when the width changes.
     */
    private double progressLow = 0;
    private double progressHigh = 0;
    private boolean progressSet = false;

    /**
     * Applied to a thumb drawable while it is held; EMPTY_STATE restores it on release or cancel.
     */
    private static final int[] PRESSED_STATE = new int[] {android.R.attr.state_pressed, android.R.attr.state_window_focused};
    private static final int[] EMPTY_STATE = new int[] {};


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        viewWidth = getMeasuredSize(widthMeasureSpec);

        if(dataList != null && dataList.size()>1){
            // Equal integer steps: viewWidth 330, thumbWidth 30 and 5 items give a 75px step,
            // offsets 0, 75, 150, 225, 300 and percents 0, 25, 50, 75, 100; with 331 the step
            // stays 75, so the last offset falls 1px short of the track end.
            lowStep = (viewWidth-thumbWidth)/(dataList.size()-1);
            highStep = (viewWidth-thumbWidth)/(dataList.size()-1);
            float step = 100f/(dataList.size()-1);

            for(int i=0;i<dataList.size();i++){
                lowTickOffsets[i] = lowStep*i;
                highTickOffsets[i] = highStep*i;
                tickPercents[i] = step*i;
            }
        }

        rightThumbX = viewWidth - thumbWidth/2;
        leftThumbX = thumbWidth/2;
        trackWidth = viewWidth - thumbWidth;

        // Progress 50 on a 300px track with a 30px thumb gives 150 + 15 = 165; thumbWidth/2 is
        // integer division.
        leftThumbX = roundToTwoDecimals(progressLow/100*trackWidth)+thumbWidth/2;
        rightThumbX = roundToTwoDecimals(progressHigh/100*trackWidth)+thumbWidth/2;

        // Height stacks the thumb, thumbTop, 2px, the vertical margins and the pixel width of the
        // string "100" as room for labels; width adds the side margins to viewWidth.
        setMeasuredDimension(marginLeft+viewWidth+marginRight, thumbHeight+thumbTop+2+marginTop+marginBottom+(int)textPaint.measureText("100"));

    }

    /**
     * The spec size is used whatever the mode, so the width is the parent's offer even for
     * wrap_content.
     */
    private int getMeasuredSize(int measureSpec) {
        int measureMode = MeasureSpec.getMode(measureSpec);
        return MeasureSpec.getSize(measureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

    }

    @TargetApi(21)
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Recomputed from the view height on each draw so the thumbs sit 5dp above the bottom;
        // getTouchedThumb reads this value, so hit testing follows the last draw.
        thumbTop = getHeight() - UiUtils.dp2px(5) - thumbHeight;
        // Centres the track vertically on the thumb.
        int trackTop = getHeight() - UiUtils.dp2px(5) - thumbHeight + thumbHeight/2 - trackHeight/2;
        int trackBottom = trackTop + trackHeight;
        float radiu2d = (float) trackRadiusDp/2;
        // Grey track from the first to the last possible thumb centre; the coloured bar between
        // the thumbs is drawn over it.
        canvas.drawRoundRect(new RectF(thumbWidth/2, trackTop, viewWidth - thumbWidth/2, trackBottom), radiu2d, radiu2d, trackPaint);

        barRect.left = (float) leftThumbX;
        barRect.top = trackTop;
        barRect.right = (float) rightThumbX;
        barRect.bottom = trackBottom;
        canvas.drawRect(barRect, rangePaint);
        lowThumbDrawable.setBounds((int) (leftThumbX-thumbWidth/2), thumbTop, (int) (leftThumbX+thumbWidth/2), getHeight()-UiUtils.dp2px(5));
        lowThumbDrawable.draw(canvas);

        highThumbDrawable.setBounds((int) (rightThumbX-thumbWidth/2), thumbTop, (int) (rightThumbX+thumbWidth/2), getHeight()-UiUtils.dp2px(5));
        highThumbDrawable.draw(canvas);

        // Turns both centres back into percents and lets updateIndexes pick the nearest ticks, so
        // leftIndex and rightIndex follow the thumbs on every draw; centre 165 with thumb 30 on a
        // 300px track gives 50.
        updateIndexes(roundToTwoDecimals((leftThumbX-thumbWidth/2)*100/trackWidth), roundToTwoDecimals((rightThumbX-thumbWidth/2)*100/trackWidth));

        if(dataList != null && dataList.size()>0){
            for(int i=0;i<dataList.size();i++){
                RangeSeekItem itemData = dataList.get(i);
                // Labels from leftIndex to rightIndex, inclusive, take rangeColor.
                if(leftIndex <= i && rightIndex >=i){
                    textPaint.setColor(rangeColor);
                }else{
                    textPaint.setColor(textColor);
                }
                int textWidth = (int) textPaint.measureText(itemData.text);
                // The first and middle labels are centred on their tick; the last is moved left by
                // 80% of its width, leaving only a fifth of it right of the tick centre, near the
                // view edge.
                if(i==0){
                    canvas.drawText(itemData.text, lowTickOffsets[i]+thumbWidth/2-textWidth/2, thumbTop/2, textPaint);
                }else if(i==dataList.size()-1){
                    canvas.drawText(itemData.text, lowTickOffsets[i]+thumbWidth/2-textWidth*0.8f, thumbTop/2, textPaint);
                }else{
                    canvas.drawText(itemData.text, lowTickOffsets[i]+thumbWidth/2-textWidth/2, thumbTop/2, textPaint);
                }
            }
        }
    }

    public RangeSeekView(Context context) {
        this(context, null);
    }

    public RangeSeekView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Resources resources = context.getResources();
        bgDrawable = resources.getDrawable(R.drawable.progress_bg);
        rankDrawable = resources.getDrawable(R.drawable.progress_rank1_bg);
        lowThumbDrawable = resources.getDrawable(R.drawable.filter_oval);
        highThumbDrawable = resources.getDrawable(R.drawable.filter_oval);
        textColor = resources.getColor(R.color.text_color);
        rangeColor = resources.getColor(R.color.range_color);
        highlightColor = resources.getColor(R.color.range_color);

        lowThumbDrawable.setState(EMPTY_STATE);
        highThumbDrawable.setState(EMPTY_STATE);
        barRect = new RectF();
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setAntiAlias(true);
        trackPaint.setStyle(Paint.Style.FILL);
        trackPaint.setColor(Color.rgb(218,215,215));

        typeface = AppUtils.getTypeface();
        textPaint.setTypeface(typeface);
        textPaint.setTextSize(UiUtils.dp2px(13));

        rangePaint.setColor(highlightColor);

        rangePaint.setColor(highlightColor);

        final Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        textHeight = (float) Math.ceil(fontMetrics.descent - fontMetrics.top) + 2;
        thumbTop = UiUtils.dp2px(20);
        marginLeft = UiUtils.dp2px(5);
        marginTop = UiUtils.dp2px(5);
        marginRight = UiUtils.dp2px(5);
        marginBottom = UiUtils.dp2px(5);

        trackRadiusDp = UiUtils.dp2px(10);
        // Only a starting value: onMeasure replaces it with the measured spec size.
        viewWidth = bgDrawable.getIntrinsicWidth();
        // Track height reuses the 10dp value, and onDraw halves that value for the corner radius.
        trackHeight = trackRadiusDp;
        thumbWidth = lowThumbDrawable.getIntrinsicWidth();
        thumbHeight = lowThumbDrawable.getIntrinsicHeight();
    }

    public interface OnRangeSeekListener {
        void onRangeChanged(RangeSeekView slider, int leftIndex, int rightIndex);
        void onSeekStart();
    }

    /**
     * Classifies a touch: 1 on the low thumb, 2 on the high thumb, 3 left of the low thumb or
     * between it and the midpoint of the thumbs, 4 between the midpoint and the high thumb or
     * right of it, 0 for remaining points in the thumb band within the view width, and 5 outside
     * the band or the view width. When the centres are under 10px apart it returns 2 wherever the
     * touch is.
     */
    public int getTouchedThumb(MotionEvent ev) {
        int top = thumbTop;
        int bottom = thumbTop + thumbHeight;
        // thumbs overlap: treat the touch as on the high thumb
        if (Math.abs(leftThumbX - rightThumbX) < 10) {
            return 2;
        }
        int result = 0;
        if (ev.getY() >= top && ev.getY() <= bottom && ev.getX() >= leftThumbX-thumbWidth/2 && ev.getX() <= leftThumbX+thumbWidth/2) {
            result = 1;
        } else if (ev.getY() >= top && ev.getY() <= bottom && ev.getX() >=rightThumbX-thumbWidth/2 && ev.getX() <= rightThumbX+thumbWidth/2) {
            result = 2;
        } else if (ev.getY() >= top && ev.getY() <= bottom && (ev.getX() >= 0 && ev.getX() < leftThumbX-thumbWidth/2 || (ev.getX()>(leftThumbX+thumbWidth/2) && ev.getX()<=(rightThumbX+leftThumbX)/2))) {
            result = 3;
        } else if (ev.getY() >= top && ev.getY() <= bottom && ((ev.getX()>(rightThumbX+leftThumbX)/2.0 && ev.getX() < rightThumbX-thumbWidth/2) || (ev.getX() > rightThumbX+thumbWidth/2 && ev.getX()<=viewWidth))) {
            result = 4;
        } else if (ev.getX() >= 0 && ev.getX() <= viewWidth && ev.getY() >= top && ev.getY() <= bottom){
            result = 0;
        } else {
            result = 5;
        }
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A thumb is marked pressed only for codes 1 and 2; any other code still ends up in
        // activeThumb, and later moves then change nothing.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if(seekListener != null){
                seekListener.onSeekStart();
                progressSet = false;
            }

            activeThumb = getTouchedThumb(event);
            if (activeThumb == 1) {
                lowThumbDrawable.setState(PRESSED_STATE);
            } else if (activeThumb == 2) {
                highThumbDrawable.setState(PRESSED_STATE);
            }
        } else if(event.getAction() == MotionEvent.ACTION_MOVE){
            Logger.log("ACTION_MOVE", "------------------"+event.getX()+","+activeThumb);
            if(activeThumb == 1){
                // Low thumb: it stops at the first centre; at or past the last centre both thumbs
                // go there; in between it follows the finger and pushes the high thumb along once
                // it reaches it.
                if(event.getX()<0||event.getX()<=thumbWidth/2){
                    // small
                    leftThumbX = thumbWidth/2;
                    Logger.log("RangeSeekView", "CLICK_ON_LOW AAAA");
                }else if(event.getX()>=viewWidth-thumbWidth/2){
                    // large
                    leftThumbX = trackWidth+thumbWidth/2;
                    rightThumbX = leftThumbX;
                    Logger.log("RangeSeekView", "CLICK_ON_LOW BBBB");
                }else{
                    Logger.log("RangeSeekView", "CLICK_ON_LOW Other");
                    leftThumbX = roundToTwoDecimals(event.getX());
                    // 左滑块和右滑块距离很近的时候
                    if(rightThumbX - leftThumbX <= 0){
                        rightThumbX = leftThumbX > trackWidth+thumbWidth/2 ? trackWidth+thumbWidth/2 : leftThumbX;
                    }
                }
            }else if(activeThumb == 2){
                // High thumb: before the first centre both thumbs go there; past the last centre
                // it stops there; in between it follows the finger and carries the low thumb down
                // once they meet.
                if(event.getX()<thumbWidth/2){
                    // small
                    rightThumbX = thumbWidth/2;
                    leftThumbX = thumbWidth/2;
                    Logger.log("RangeSeekView", "CLICK_ON_HIGH AAA");
                }else if(event.getX()>viewWidth-thumbWidth/2){
                    // large
                    rightThumbX = trackWidth+thumbWidth/2;
                    Logger.log("RangeSeekView", "CLICK_ON_HIGH BBB");
                }else{
                    Logger.log("RangeSeekView", "CLICK_ON_HIGH Other");
                    rightThumbX = roundToTwoDecimals(event.getX());
                    // 左滑块和右滑块距离很近的时候
                    if(rightThumbX - leftThumbX <= 0){
                        leftThumbX = rightThumbX < thumbWidth/2 ?  thumbWidth/2 : rightThumbX;
                    }
                }
            }
            invalidateView();
        } else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL){
            lowThumbDrawable.setState(EMPTY_STATE);
            highThumbDrawable.setState(EMPTY_STATE);
            // Release and cancel both snap the thumbs and report the range. The snapped positions
            // become the stored progress, so a later measure keeps them.
            itemAutoFitPosition();
            // Stores the snapped centres as percents, e.g. centre 90 with thumb 30 on a 300px
            // track gives (90 - 15) * 100 / 300 = 25.
            progressLow = (leftThumbX-thumbWidth/2)*100/trackWidth;
            progressHigh = (rightThumbX-thumbWidth/2)*100/trackWidth;
            return true;
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    // Snaps both thumbs to the nearest tick, comparing thumb centres with tick centres, and
    // reports the selected range.
    private void itemAutoFitPosition(){
        if (dataList != null && dataList.size() > 0) {
            int count = dataList.size();
            // A single item has no step to snap by: the thumbs stay, and the range is still reported.
            for (int i = 0; count > 1 && i < count; i++) {
                // Tick centre for index i, e.g. step 75 and thumb 30 give 15, 90, 165 and so on;
                // each thumb moves onto the first tick within half a step, that half also cut to
                // an integer.
                int standardX = (viewWidth-thumbWidth)/(count-1)*i+thumbWidth/2;
                double absLeft = Math.abs(leftThumbX-standardX);
                if (absLeft<= (viewWidth-thumbWidth)/(count-1)/2) {
                    leftThumbX = i*((viewWidth-thumbWidth)/(count-1))+thumbWidth/2;
                    invalidate();
                    break;
                }
            }

            for (int i = 0; count > 1 && i < count; i++) {
                int standardX = (viewWidth-thumbWidth)/(count-1)*i+thumbWidth/2;
                double absRight = Math.abs(rightThumbX-standardX);
                if (absRight< (viewWidth-thumbWidth)/(count-1)/2) {
                    rightThumbX = i*((viewWidth-thumbWidth)/(count-1))+thumbWidth/2;
                    invalidate();
                    break;
                }
            }

            if(seekListener != null){
                seekListener.onRangeChanged(this, leftIndex, rightIndex);
            }
        }
    }

    private void invalidateView() {
        invalidate();
    }

    /**
     * Set the lower value progress.
     *
     */
    public void setProgressLow(double lowProgress) {
        progressLow = lowProgress;
        // Uses the trackWidth of the last measure; before the first measure it is 0, so the thumb
        // sits at thumbWidth/2 until onMeasure recomputes it from progressLow.
        leftThumbX = roundToTwoDecimals(progressLow/100*trackWidth)+thumbWidth/2;
        progressSet = true;
        invalidateView();
    }

    /**
     * Set the high value progress.
     *
     */
    public void setProgressHigh(double highProgress) {
        progressHigh = highProgress;
        rightThumbX = roundToTwoDecimals(progressHigh/100*trackWidth)+thumbWidth/2;
        progressSet = true;
        invalidateView();
    }

    public void setOnSeekBarChangeListener(OnRangeSeekListener listener) {
        seekListener = listener;
    }

    /**
     * The next draw with a non-empty list replaces this index with one computed from the thumb
     * positions through updateIndexes.
     */
    public void setLeftIndex(int left){
        leftIndex = left;
    }

    public void setRightIndex(int right){
        rightIndex = right;
    }

    /**
     * Moves both thumbs to the track start, and the stored progress with them, so the next measure
     * keeps them there.
     */
    public void resetThumbs() {
        progressLow = 0;
        progressHigh = 0;
        leftThumbX = roundToTwoDecimals(trackWidth * 0) + thumbWidth / 2;
        rightThumbX = roundToTwoDecimals(trackWidth * 0) + thumbWidth / 2;
        invalidate();
    }

    /**
     * BigDecimal rounds half up to two decimals, e.g. 100/3 gives 33.33; the result then passes
     * through float, so it carries float precision when read back as a double.
     */
    public double roundToTwoDecimals(double leftThumbX) {
        BigDecimal bigDecimal = new BigDecimal(leftThumbX);
        bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        return (float) bigDecimal.doubleValue();
    }

    /**
     * Takes the low and high thumb positions as percents. For each pair of neighbouring ticks that
     * contains a percent it keeps the nearer tick, the lower one on a tie, and the second loop
     * maps that tick back to its index. With ticks 0, 25, 50, 75, 100, a percent of 40 falls
     * between 25 and 50 and is nearer 50, so the index is 2; a percent outside 0 to 100 matches no
     * pair and keeps 0, giving index 0.
     */
    public void updateIndexes(double proportion1,double proportion2){
        double left = 0;
        double right = 0;
        if(dataList!=null && dataList.size()>0){
            for(int i=0;i<tickPercents.length-1;i++){
                float item = tickPercents[i];
                float nextItem = tickPercents[i+1];
                if(proportion1>=item && proportion1 <=nextItem){
                    if(Math.abs(item-proportion1) > Math.abs(nextItem-proportion1)){
                        left = nextItem;
                    }else{
                        left = item;
                    }
                }
                if(proportion2>=item && proportion2 <=nextItem){
                    if(Math.abs(item-proportion2) > Math.abs(nextItem-proportion2)){
                        right = nextItem;
                    }else{
                        right = item;
                    }
                }
            }

            for(int i=0;i<tickPercents.length;i++){
                float item = tickPercents[i];
                if(left == item){
                    leftIndex = i;
                }
                if(right == item){
                    rightIndex = i;
                }
            }
        }
    }

    /**
     * Falls back to an empty string when there is no list or leftIndex is past its end; the other
     * three getters follow the same rule, and the value getters return 0.
     */
    public String getLeftText() {
        if(dataList != null && dataList.size() > leftIndex){
            return dataList.get(leftIndex).text;
        }
        return "";
    }

    public String getRightText(){
        if(dataList != null && dataList.size() > rightIndex){
            return dataList.get(rightIndex).text;
        }
        return "";
    }
    
    public int getLeftValue() {
        if(dataList != null && dataList.size() > leftIndex){
            return dataList.get(leftIndex).value;
        }
        return 0;
    }

    public int getRightValue(){
        if(dataList != null && dataList.size() > rightIndex){
            return dataList.get(rightIndex).value;
        }
        return 0;
    }
}
