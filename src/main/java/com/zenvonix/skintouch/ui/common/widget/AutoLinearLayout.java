/*
 * Flow layout that places children left to right and starts a new row when the next child would
 * overflow the width. onMeasure sums child widths per row to report the size when it is not fixed.
 * onLayout places the children and also trims margins: weight decides which children keep their
 * right and bottom margins. setAdapter adds one child per adapter item. setOnItemClickListenter
 * attaches a listener to the children present at call time, so it must follow setAdapter.
 */
package com.zenvonix.skintouch.ui.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Adapter;

public class AutoLinearLayout extends ViewGroup {

	/**
	 * Top of the current row during onLayout; reset to the top padding at the start of each pass.
	 */
	private int layoutY = 0;
	private int weight = 3;

	public AutoLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Children get MarginLayoutParams, which both measure and layout cast to without checking.
	 */
	@Override
	public LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new MarginLayoutParams(getContext(), attrs);
	}

	@Override
	protected LayoutParams generateDefaultLayoutParams() {
		return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
		int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);

		int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
		int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

		int width = 0;
		int height = 0;

		int lineWidth = 0;
		int lineHeight = 0;

		int childCount = getChildCount();
		for (int i = 0; i < childCount; i++) {
			View child = getChildAt(i);
			measureChild(child, widthMeasureSpec, heightMeasureSpec);

			MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
			int childWidth = lp.leftMargin + lp.rightMargin + child.getMeasuredWidth();
			int childHeight = lp.topMargin + lp.bottomMargin + child.getMeasuredHeight();

			// Wrapping example with a width of 300 and children 120, 120 and 120 wide and 40, 50
			// and 30 tall. The third child overflows, so the first row closes at width 240 and
			// height 50, and the third child starts a new row.
			if (lineWidth + childWidth > sizeWidth) {
				width = Math.max(width, lineWidth);
				height += lineHeight;

				lineWidth = childWidth;
				lineHeight = 0;
			} else {
				lineWidth += childWidth;
			}

			if (childHeight > lineHeight) {
				lineHeight = childHeight;
			}

			// The last row is never closed by the overflow check, so it is added here. In the
			// example the result is width 240 and height 80.
			if (i == childCount - 1) {
				width = Math.max(width, lineWidth);
				height += lineHeight;
			}
		}

		setMeasuredDimension(
				(modeWidth == MeasureSpec.EXACTLY) ? sizeWidth : width,
				(modeHeight == MeasureSpec.EXACTLY) ? sizeHeight : height);
	}

	public void setWeight(int weight) {
		this.weight = weight;
	}

	/**
	 * Adds to w the horizontal margins and padding of each ancestor, walking up until the parent
	 * is not a View. For example, a parent with margins of 8 and 8 and padding of 4 and 4 adds 24.
	 */
	public int computeParentWidth(View view, int w) {
		ViewParent parent = view.getParent();
		if (parent instanceof View) {
			View set = (View) parent;
			LayoutParams lp = set.getLayoutParams();
			if (lp instanceof MarginLayoutParams) {
				w += (((MarginLayoutParams) lp).leftMargin + ((MarginLayoutParams) lp).rightMargin);
			}
			w = computeParentWidth(set, w + set.getPaddingLeft()
					+ set.getPaddingRight());
		}

		return w;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		layoutY = getPaddingTop();
		
		int maxHeight = 0;
		int left = 0;
		int count = getChildCount();

		int width = getWidth();
		int pLeft = getPaddingLeft();
		int pRight = getPaddingRight();
		width = width - (pLeft + pRight);
		for (int i = 0; i < count; i++) {
			// With weight 3 and 7 children, only indexes 2 and 5 keep a right margin and only 4, 5
			// and 6 keep a bottom margin. A weight of 0 throws ArithmeticException here.
			boolean show = (i + 1) % weight == 0;
			boolean showBottom = (count - i) <= weight;

			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
			if (!show) {
				// The child's own LayoutParams are changed, so the zeroed margin persists into
				// later measure and layout passes.
				lp.rightMargin = 0;
			}
			if (!showBottom) {
				lp.bottomMargin = 0;
			}
			// Unlike onMeasure, this test uses the width inside the padding, and it skips GONE
			// children.
			if (child.getMeasuredWidth() + left + lp.leftMargin + lp.rightMargin > width) {
				left = 0;
				layoutY += maxHeight;
			}

			if (child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin > maxHeight) {
				maxHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
			}

			child.layout(pLeft + left + lp.leftMargin, layoutY + lp.topMargin, pLeft + left
					+ lp.leftMargin + child.getMeasuredWidth(), layoutY
					+ lp.topMargin + child.getMeasuredHeight());
			left = left + child.getMeasuredWidth() + lp.leftMargin
					+ lp.rightMargin;
		}
	}

	public void setAdapter(Adapter adapter) {
		if (adapter != null) {
			for (int i = 0; i < adapter.getCount(); i++) {
				addView(adapter.getView(i, null, this));
			}
		}
	}

	/**
	 * Children added later do not receive the listener.
	 */
	public void setOnItemClickListenter(OnClickListener listener) {
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setOnClickListener(listener);
		}
	}
}
