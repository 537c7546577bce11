/*
 * Wraps one full-size, horizontally centred LoopView for choosing a skin type. setData stores the
 * entries, turns on looping and selects an entry by label. getSkinType reads the wheel's current
 * selection, and dispatchDraw draws the wheel's centre lines across the full width.
 */
package com.zenvonix.user.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.zenvonix.cblib.common.widget.pickerview.LoopView;
import com.zenvonix.cblib.common.widget.pickerview.PickerItem;

import java.util.List;

public class SkinTypePickerLayout extends LinearLayout {
    LoopView picker;
    /**
     * Raw list; setSkinType casts each element to PickerItem, so any other element type throws.
     */
    List items;

    public SkinTypePickerLayout(Context context) {
        this(context, null);
    }

    public SkinTypePickerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinTypePickerLayout(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        initViews(context);
    }

    private void initViews(Context context) {
        setOrientation(HORIZONTAL);

        picker = new LoopView(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        picker.setLayoutParams(params);

        addView(picker);

        setupListeners();

        setWillNotDraw(false);
        invalidate();
    }

    private void setupListeners() {

    }

    /**
     * Loads the entries and turns on wrap-around, so the first and last labels meet. The wheel
     * starts at the entry whose text is skinType; without one it stays at the first.
     */
    public void setData(List items, String skinType) {
        this.items = items;
        picker.setDataList(items);
        picker.setCanLoop(true);
        setSkinType(skinType);
    }

    public String getSkinType() {
        return picker.getSelectedItem();
    }

    /**
     * Scans every entry and sets the position on each match, so with duplicate labels the last
     * match wins. A null list, or a label that is null or missing, leaves the position unchanged.
     */
    public void setSkinType(String skinType) {
        for (int i = 0; items != null && i < items.size(); i++) {
            if (((PickerItem) items.get(i)).getText().equals(skinType)) {
                picker.setInitPosition(i);
            }
        }
    }

    /**
     * Children draw first, then the wheel's top and bottom lines are drawn across the full width;
     * nothing is drawn while the paint is null.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        Paint paint = picker.getCenterLinePaint();
        if (paint != null) {
            canvas.drawLine(0, picker.getTopLineY(), getWidth(), picker.getTopLineY(), paint);
            canvas.drawLine(0, picker.getBottomLineY(), getWidth(), picker.getBottomLineY(), paint);
        }
    }
}
