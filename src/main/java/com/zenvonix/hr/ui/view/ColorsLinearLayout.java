/*
 * Builds a horizontal strip of coloured ImageView blocks, one per key in the label SparseArray
 * from NursingConfig, once its first layout pass gives it a width. The constructor reads the
 * palette and registers a ColorsLayoutListener, which calls layoutColorBlocks once and then
 * removes itself. Touch events are left unconsumed.
 */
package com.zenvonix.hr.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.hr.api.NursingConfig;

public class ColorsLinearLayout extends LinearLayout {
    /**
     * The keys are used as ARGB colour ints for the block backgrounds; the string values are not
     * read in this class.
     */
    SparseArray<String> mPalette;

    public ColorsLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    Context mContext;
    int mColorCount = 0;
    Paint paint;
    Rect highlightRect;

    private SparseArray<Integer> centerColorMap;

    @Override
    protected void onDraw(Canvas canvas) {
        if (highlightRect != null) {
            canvas.drawRect(highlightRect, paint);
        }

        super.onDraw(canvas);
    }

    public ColorsLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
        paint = new Paint();
        mPalette = NursingConfig.getInstance().getLabels();
        mColorCount = mPalette.size();

        getViewTreeObserver().addOnGlobalLayoutListener(new ColorsLayoutListener(this));
    }

    final void layoutColorBlocks(int layoutWidth) {
        centerColorMap = new SparseArray<>();
        int marginSize = AppUtils.dpToPx(5.0F);
        // Each block gets an equal share of the width left after the gaps, with integer division
        // dropping any remainder: for example, a width of 1000px, 4 colours and a 10px margin give
        // (1000 - 3*10)/4 = 242.
        int maxWidth = (layoutWidth - (mColorCount - 1) * marginSize) / mColorCount;

        for (int m = 0; m < mColorCount; ++m) {
            ImageView view = new ImageView(mContext);
            LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(maxWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            // Only the blocks before the last get an end margin, so n blocks have n-1 gaps, which
            // matches the subtraction in the width formula.
            if (m < mColorCount - 1) {
                imageLayoutParams.setMarginEnd(marginSize);
            }
            view.setLayoutParams(imageLayoutParams);
            int color = mPalette.keyAt(m);
            centerColorMap.put((int) (view.getX() + view.getWidth()) / 2, color);
            view.setBackgroundColor(color);
            addView(view);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves every touch unconsumed, so the event goes back to the parent.
        return false;
    }
}
