/*
 * Builds only the head background container, with the same size rule as HeadPartsView: headScale ×
 * 160 dp wide and 1.615 times as tall. It then registers a global layout listener that receives
 * this view and that container. It adds no part buttons, and its click handler and reset do
 * nothing.
 */
package com.zenvonix.rf.ui.widget.headview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.zenvonix.rf.R;

public class HeadPartsView2 extends RelativeLayout implements View.OnClickListener {

    private float headScale = 1;
    private final float aspectRatio = 1.615f;//height/width
    float heightScale = 1;
    float layoutHeight;
    float widthScale = 1;

    float backgroundHeight;

    private int getHeadViewHeight() {
        return (int) (getHeadViewWidth() * aspectRatio);
    }

    private int getHeadViewWidth() {
        return (int) (headScale * dpToPx(160));
    }

    /**
     * Changes only later size calculations; the container built in the constructor keeps its size.
     */
    public void setHeadViewWidthRadio(float ratio) {
        headScale = ratio;
    }


    /**
     * Reads only headScale from the HeadView styleable, defaulting to 1, and copies it into both
     * axis scales before building the container.
     */
    private void initFromAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.HeadView, 0, 0);
            headScale = ta.getFloat(R.styleable.HeadView_headScale, 1);
            ta.recycle();
        }
        heightScale = widthScale = headScale;

        Drawable d = ContextCompat.getDrawable(this.getContext(), R.drawable.headview_bg);
        backgroundHeight = d.getIntrinsicHeight();
        Log.i("HeadPartsView", "drawable width = " + d.getIntrinsicWidth() + "," + d.getIntrinsicHeight());
        RelativeLayout parent = new RelativeLayout(this.getContext());
        parent.setBackgroundResource(R.drawable.headview_bg);
        // For example, headScale 0.8 at density 3 gives (int)(0.8 × 480) = 384 px wide and
        // (int)(384 × 1.615) = 620 px tall.
        LayoutParams viewGroupParam = new LayoutParams(this.getHeadViewWidth(), this.getHeadViewHeight());
        viewGroupParam.addRule(CENTER_HORIZONTAL, TRUE);
        this.addView(parent, viewGroupParam);
        getViewTreeObserver().addOnGlobalLayoutListener(new HeadPartsView2LayoutListener(this, parent));
    }

    public HeadPartsView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initFromAttributes(attrs);
    }

    public HeadPartsView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initFromAttributes(attrs);
    }

    public HeadPartsView2(Context context) {
        super(context);
        this.initFromAttributes(null);
    }

    private int dpToPx(final int dp) {
        return (int) (dp * this.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void onClick(View v) {

    }

    public void reset() {
    }
}
