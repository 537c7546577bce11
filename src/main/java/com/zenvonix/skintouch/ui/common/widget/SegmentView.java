/*
 * Two-segment control: a horizontal LinearLayout holding two equally wide TextViews styled by
 * selector drawables, with the left one starting selected. The constructor builds both segments
 * and attaches LeftClickListener and RightClickListener to them; setOnSegmentViewClickListener
 * stores the callback in clickListener.
 */
package com.zenvonix.skintouch.ui.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvonix.skintouch.R;

public class SegmentView extends LinearLayout {
    TextView leftSegment, rightSegment;

    public interface OnSegmentViewClickListener {
        void onSegmentClick(View v, int index);
    }

    OnSegmentViewClickListener clickListener;

    public SegmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        leftSegment = new TextView(getContext());
        rightSegment = new TextView(getContext());

        // Width 0 with weight 1 each splits the row evenly between the segments.
        leftSegment.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        rightSegment.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        leftSegment.setText("SEG1");
        rightSegment.setText("SEG2");

        // Colour state lists let the text colour follow each segment's selected state.
        leftSegment.setTextColor(getResources().getColorStateList(R.drawable.segment_text_selector));
        rightSegment.setTextColor(getResources().getColorStateList(R.drawable.segment_text_selector));

        leftSegment.setGravity(Gravity.CENTER);
        rightSegment.setGravity(Gravity.CENTER);

        // Padding values are in pixels, so they do not scale with screen density.
        leftSegment.setPadding(3, 6, 3, 6);
        rightSegment.setPadding(3, 6, 3, 6);

        setSegmentTextSize(16);

        leftSegment.setBackgroundResource(R.drawable.segment_left_selector);
        rightSegment.setBackgroundResource(R.drawable.segment_right_selector);

        leftSegment.setSelected(true); // Start with left segment selected

        removeAllViews();
        addView(leftSegment);
        addView(rightSegment);
        invalidate();

        leftSegment.setOnClickListener(new LeftClickListener(this));

        rightSegment.setOnClickListener(new RightClickListener(this));
    }

    /**
     * Sets both segments in dp, which ignores the user's font-size setting; 16 gives 32 px at
     * density 2.
     */
    public void setSegmentTextSize(int size) {
        leftSegment.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
        rightSegment.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
    }

    public void setOnSegmentViewClickListener(OnSegmentViewClickListener listener) {
        clickListener = listener;
    }
}
