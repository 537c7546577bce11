/*
 * Linear layout that, once setNeedBorder(true) is called, draws top, bottom and right border lines
 * plus a vertical divider at each child's left edge, on top of its children. The divider of the
 * selected child uses a separate paint. Both setters only store state, so the lines reflect them
 * at the next draw.
 */
package com.zenvonix.detection.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class BorderLinearLayout extends LinearLayout {
    
    private Paint selectedPaint;
    private Paint borderPaint;
    
    private Canvas canvas;
    /**
     * Stroke width in pixels shared by both paints.
     */
    private final int borderWidth = 3;
    
    /**
     * -1 matches no child, so every divider uses the border paint.
     */
    private int selectedIndex = -1;
    private boolean needBorder = false;
    private boolean enabled = true;
    
    public BorderLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context, attrs, 0);
    }
    
    public BorderLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context, attrs, defStyleAttr);
    }
    
    private void initPaints(Context context, AttributeSet attrs, int defStyleAttr) {
        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setStrokeWidth(borderWidth);
        selectedPaint.setColor(Color.parseColor("#da8eba"));
        
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setColor(Color.parseColor("#c9c9c9"));
    }
    
    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children draw first, so the border lines appear on top of them.
        super.dispatchDraw(canvas);
        this.canvas = canvas;
        if(!needBorder) {
            return;
        }
        
        // 绘制上边框横线
        canvas.drawLine(0, 0, getWidth(), 0, borderPaint);
        // 绘制下边框横线
         canvas.drawLine(0, getHeight(),
                 getWidth(), getHeight(), borderPaint);
        // 绘制分割竖线
        for(int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each divider sits at its child's left x, so the first child's divider also serves as
            // the left border.
            if(i == selectedIndex) {
                canvas.drawLine(child.getX(), child.getY(), child.getX(), child.getY() + child.getHeight(), selectedPaint);
            }
            else {
                canvas.drawLine(child.getX(), child.getY(), child.getX(), child.getY() + child.getHeight(), borderPaint);
            }
        }
        // 绘制右边框竖线
        canvas.drawLine(getWidth(), 0, getWidth(), getHeight(), borderPaint);
    }
    
    public void setNeedBorder(boolean need) {
        needBorder = need;
    }
    
    /**
     * Requests no redraw itself; the new index appears at the next draw pass.
     */
    public void setSelectedIndex(int pos) {
        selectedIndex = pos;
    }
}
