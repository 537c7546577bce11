/*
 * LinearLayout with percent-based child sizes through PercentLayoutHelper, plus one rule for
 * unbounded height. When measured with an UNSPECIFIED height inside a ScrollView, percentages
 * resolve against the activity content view's measured height or, without an Activity context, the
 * screen height. Only the helper receives that substitute spec; the layout itself is still
 * measured with the specs it was given, and onLayout restores the children's declared params
 * afterwards.
 */
package com.zenvonix.skintouch.ui.common.widget;

import android.support.percent.PercentLayoutHelper;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Extension of {@link LinearLayout} which supports percentage based dimensions.
 */
public class PercentLinearLayout extends LinearLayout {

    private PercentLayoutHelper helper = new PercentLayoutHelper(this);


    /**
     * Only the XML-inflation constructor exists, so the layout cannot be created from a Context
     * alone.
     */
    public PercentLinearLayout(Context context, AttributeSet attrs){
        super(context, attrs);

    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);

        // Start from copies of the incoming specs; only the height one may be replaced below.
        int percentHeightSpec = View.MeasureSpec.makeMeasureSpec(height, heightMode);
        int percentWidthSpec = View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(widthMeasureSpec),
                View.MeasureSpec.getMode(widthMeasureSpec));

        if (heightMode == View.MeasureSpec.UNSPECIFIED) {
            // Without a height mode, percentage heights have nothing to refer to. Inside a
            // ScrollView, the percentages are computed against the content view height
            // (or the screen height when the context is not an Activity).
            if (getParent() != null && getParent() instanceof ScrollView) {
                Context context = getContext();
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    // The mode stays UNSPECIFIED and only the size changes, because the helper
                    // reads just the size. With a content height of 1600 px, a child declaring 25%
                    // height gets 400 px.
                    percentHeightSpec = View.MeasureSpec.makeMeasureSpec(
                            activity.findViewById(android.R.id.content).getMeasuredHeight(),
                            heightMode);
                } else {
                    percentHeightSpec = View.MeasureSpec.makeMeasureSpec(getScreenHeight(), heightMode);
                }
            }
        }

        // The helper gets the substituted specs, while super below gets the originals.
        helper.adjustChildren(percentWidthSpec, percentHeightSpec);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // A second pass runs when the helper reports a child measured too small and has adjusted
        // its params.
        if (helper.handleMeasuredStateTooSmall()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Returns the height of the screen in pixels.
     */
    private int getScreenHeight() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    @Override protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Restores declared params so the next measure does not start from values the helper
        // computed.
        helper.restoreOriginalParams();
    }

    @Override public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    /**
     * Per-child layout information associated with percent-rule layout.
     */
    public static class LayoutParams extends LinearLayout.LayoutParams
            implements PercentLayoutHelper.PercentLayoutParams {
        private PercentLayoutHelper.PercentLayoutInfo percentInfo;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            percentInfo = PercentLayoutHelper.getPercentLayoutInfo(c, attrs);
        }

        @Override public PercentLayoutHelper.PercentLayoutInfo getPercentLayoutInfo() {
            return percentInfo;
        }
        @Override  protected void setBaseAttributes(TypedArray a,
                                                     int widthAttr, int heightAttr) {
            // Lets the helper read layout_width and layout_height without requiring both.
            PercentLayoutHelper.fetchWidthAndHeight(this, a, widthAttr, heightAttr);
        }
    }
}
