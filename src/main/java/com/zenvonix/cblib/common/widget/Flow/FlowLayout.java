/*
 * Arranges visible children left to right in rows, wrapping to a new row when the next child's
 * width plus margins would exceed the content width, and can fill itself with closable tags for
 * selected filters. onMeasure walks the children to size the layout from the widest row and the
 * summed row heights. onLayout repeats the same wrapping, records each row's views, height and
 * starting x in three parallel lists, then places children using the container gravity and each
 * child's own gravity. rebuildTags reads the shared filterList; TagCloseListener edits that list,
 * calls rebuildTags again and then notifies the OnUpdateListener.
 */
package com.zenvonix.cblib.common.widget.Flow;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvonix.cblib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out its children in rows, starting a new row when the next child does not fit
 * the width. Can also show the selected filters as closable tags.
 */
@TargetApi(14)
public class FlowLayout extends ViewGroup {
    /**
     * Container gravity; the constructor sets start (or left) plus top, and setGravity fills in
     * any missing horizontal or vertical part.
     */
    private int gravity = 0;
    /**
     * Rebuilt on every onLayout pass: index i of lines, lineHeights and lineXOffsets describes the
     * same row.
     */
    private final List<List<View>> lines = new ArrayList<>();
    private final List<Integer> lineHeights = new ArrayList<>();
    private final List<Integer> lineXOffsets = new ArrayList<> ();
    private LayoutInflater inflater;
    /**
     * Shared with TagCloseListener, which deselects entries in it; it must be set before
     * rebuildTags is called.
     */
    List<FilterMode> filterList;
    /**
     * Called by TagCloseListener after a tag is closed and the tags are rebuilt; may be null.
     */
    OnUpdateListener updateListener;
    public interface OnUpdateListener {
        void onUpdated(FlowLayout layout);
    }

    @Override
    protected FlowLayout.LayoutParams generateDefaultLayoutParams() {
        // Children added without params get MATCH_PARENT on both axes, and onLayout then stretches
        // their height to the row height.
        return new FlowLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
    }

    @Override
    protected FlowLayout.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return new FlowLayout.LayoutParams(lp);
    }

    @Override
    public FlowLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new FlowLayout.LayoutParams(getContext(), attrs);
    }

    public List<FilterMode> getFilterList() {
        return this.filterList;
    }

    public int getGravity() {
        return this.gravity;
    }

    public FlowLayout(Context context) {
        this(context, (AttributeSet) null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private static boolean supportsRelativeGravity() {
        return Build.VERSION.SDK_INT >= 14;

    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Default before attributes are read: start (left below SDK 14) combined with top.
        this.gravity = (supportsRelativeGravity() ? Gravity.START : Gravity.LEFT) | Gravity.TOP;
        this.inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.FlowLayout, defStyle, 0);
        try {
            // -1 marks an absent attribute; only a positive value replaces the default, through
            // setGravity so missing parts are filled in.
            int newGravity = typedArray.getInt(R.styleable.FlowLayout_android_gravity, -1);
            if (newGravity >0) {
                setGravity(newGravity);
            }
        } finally {
            typedArray.recycle();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Row data from the previous pass is discarded so the lists always match the current
        // children.
        this.lines.clear();
        this.lineHeights.clear();
        this.lineXOffsets.clear();
        // Rows wrap against the width inside horizontal padding, while height is the full view
        // height with padding included.
        int width = this.getWidth() - getPaddingLeft() - getPaddingRight();
        int height = this.getHeight();
        int hGravity = this.gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vGravity = this.gravity & Gravity.VERTICAL_GRAVITY_MASK;
        // Share of a row's leftover width placed before it: 0 for left or start, .5 centred, 1 for
        // right (END masks to RIGHT as well). For example, width 300 and a row 240 wide, centred,
        // give x = paddingLeft + 30.
        float horizontalGravityFactor = 0;
        switch (hGravity) {
            case Gravity.CENTER_HORIZONTAL:
                horizontalGravityFactor = .5f;
                break;
            case Gravity.RIGHT:
                horizontalGravityFactor = 1;
                break;
        }
        // Starts at the top padding, so the vertical gravity math below counts the top padding but
        // not the bottom one.
        int accumulatedHeight = getPaddingTop();
        int currentLineWidth = 0;
        int currentLineHeight = 0;
        List<View> children = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
            int childHeight = child.getMeasuredHeight() + layoutParams.bottomMargin + layoutParams.topMargin;
            // Wrap check: with width 300 and children 120, 120 and 100 wide, 240 fits but 340 does
            // not, so the third child opens row two. A first child wider than the row records an
            // empty row of height 0 ahead of it.
            if (currentLineWidth + childWidth > width) {
                this.lineHeights.add(currentLineHeight);
                this.lines.add(children);
                this.lineXOffsets.add(getPaddingLeft() + (int) ((width - currentLineWidth) * horizontalGravityFactor));
                accumulatedHeight += currentLineHeight;
                children = new ArrayList<>();
                currentLineWidth = 0;
                currentLineHeight = 0;
            }
            currentLineWidth += childWidth;
            currentLineHeight = Math.max(currentLineHeight, childHeight);
            children.add(child);
        }
        // The last open row is closed after the loop; with no visible children this records one
        // empty row.
        this.lineHeights.add(currentLineHeight);
        this.lines.add(children);
        this.lineXOffsets.add(getPaddingLeft() + (int) ((width - currentLineWidth) * horizontalGravityFactor));
        accumulatedHeight += currentLineHeight;
        int verticalOffset = 0;
        // Shifts all rows together: height 200 and accumulatedHeight 150 give 25 when centred and
        // 50 at the bottom; a negative result moves content up when it overflows.
        switch (vGravity) {
            case Gravity.CENTER_VERTICAL:
                verticalOffset = (height - accumulatedHeight) / 2;
                break;
            case Gravity.BOTTOM:
                verticalOffset = height - accumulatedHeight;
                break;
        }
        int numLines = this.lines.size();
        int left, top;
        top = getPaddingTop();
        for (int i = 0; i < numLines; i++) {
            currentLineHeight = this.lineHeights.get(i);
            children = this.lines.get(i);
            int lineWidth = this.lineXOffsets.get(i);
            int cc = children.size();
            for (int j = 0; j < cc; j++) {
                View child = children.get(j);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                // Children asking to match the parent's height are re-measured exactly to the row
                // height minus their margins, so the row's tallest child decides their height.
                if (lp.height == LayoutParams.MATCH_PARENT) {
                    // Stretched children are measured against the available width
                    int childWidthSpec;
                    if (lp.width == LayoutParams.MATCH_PARENT) {
                        childWidthSpec = MeasureSpec.makeMeasureSpec(width - lp.leftMargin - lp.rightMargin, MeasureSpec.EXACTLY);
                    } else if (lp.width < 0) {
                        childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
                    } else {
                        childWidthSpec = MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY);
                    }
                    child.measure(childWidthSpec,
                            MeasureSpec.makeMeasureSpec(currentLineHeight - lp.topMargin - lp.bottomMargin,
                                    MeasureSpec.EXACTLY));
                }
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();
                int childTopOffset = 0;
                // Child gravity is compared as a whole value, so only exactly CENTER,
                // CENTER_VERTICAL or BOTTOM moves a child within its row; the default -1 leaves it
                // at the row top.
                int childGravity = lp.gravity;
                if (Gravity.isVertical(childGravity)) {
                    switch (childGravity) {
                        case Gravity.CENTER:
                        case Gravity.CENTER_VERTICAL:
                            childTopOffset = (currentLineHeight - childHeight - lp.topMargin - lp.bottomMargin) / 2;
                            break;
                        case Gravity.BOTTOM:
                            childTopOffset = currentLineHeight - childHeight - lp.topMargin - lp.bottomMargin;
                            break;
                    }
                }
                // lineWidth is the running x position here, starting at the row's offset and
                // advancing by each child's width plus margins.
                left = lineWidth + lp.leftMargin;
                int childTop = top + lp.topMargin + childTopOffset + verticalOffset;
                int right = left + childWidth;
                int bottom = childTop + childHeight;
                child.layout(left, childTop, right, bottom);
                lineWidth += childWidth + lp.leftMargin + lp.rightMargin;
            }
            top += currentLineHeight;
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // super records a provisional size; setMeasuredDimension at the end replaces it.
        super.onMeasure(widthSpec, heightSpec);
        // Available row width excludes horizontal padding, matching the width onLayout wraps
        // against.
        int widthSize = MeasureSpec.getSize(widthSpec) - getPaddingLeft() - getPaddingRight();
        int heightSize = MeasureSpec.getSize(heightSpec);
        int widthMode = MeasureSpec.getMode(widthSpec);
        int heightMode = MeasureSpec.getMode(heightSpec);
        int maxWidth = 0;
        int totalHeight = getPaddingTop() + getPaddingBottom();
        int lineWidth = 0;
        int lineHeight = 0;
        int len = getChildCount();
        for (int i = 0; i < len; i++) {
            View child = getChildAt(i);
            boolean lastChild = (i == (len - 1));
            if (child.getVisibility() == GONE) {
                // A GONE last child still has to close the open row, or that row's width and
                // height would never be counted.
                if (lastChild) {
                    maxWidth = Math.max(maxWidth, lineWidth);
                    totalHeight += lineHeight;
                }
                continue;
            }
            int oldlineWidth = lineWidth;
            // A second measure with specs built from the child's own params follows, and that
            // later result is the one the loop reads.
            measureChildWithMargins(child, widthSpec, lineWidth, heightSpec, totalHeight);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int childWidth, childHeight;
            int childWidthSpec;
            // MATCH_PARENT gets the full row width minus margins exactly, WRAP_CONTENT is capped
            // at the row width, and a fixed size is used as given.
            if (lp.width == LayoutParams.MATCH_PARENT) {
                childWidth = widthSize - (lp.leftMargin + lp.rightMargin);
                childWidthSpec = MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY);
            } else if (lp.width < 0) {
                childWidth = widthSize;
                childWidthSpec = MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.AT_MOST);
            } else {
                childWidth = lp.width;
                childWidthSpec = MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY);
            }
            int childHeightSpec;
            if (lp.height >= 0) {
                childHeight = lp.height;
                childHeightSpec = MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY);
            } else {
                // With an unbounded parent height the child gets a spec of mode UNSPECIFIED with
                // size 0.
                if (heightMode == MeasureSpec.UNSPECIFIED) {
                    childHeight = 0;
                    childHeightSpec = MeasureSpec.UNSPECIFIED;
                } else {
                    childHeight = heightSize;
                    childHeightSpec = MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.AT_MOST);
                }
            }
            child.measure(childWidthSpec, childHeightSpec);
            childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            lineWidth += childWidth;
            // The child does not fit, so the previous row's width (oldlineWidth) and height are
            // committed and this child starts a new row. For widthSize 300 with 120, 120, then
            // 100: 340 > 300, maxWidth becomes 240 and lineWidth resets to 100.
            if (lineWidth > widthSize) {
                maxWidth = Math.max(maxWidth, oldlineWidth);
                totalHeight += lineHeight;
                lineHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
                lineWidth = childWidth;
            } else {
                lineHeight = Math.max(lineHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
            // The last child closes the open row, whether or not it just started a new one.
            if (lastChild) {
                maxWidth = Math.max(maxWidth, lineWidth);
                totalHeight += lineHeight;
            }
        }
        maxWidth = maxWidth + getPaddingLeft() + getPaddingRight();

        int resultWidth, resultHeight;
        // EXACTLY keeps the parent's size; AT_MOST and UNSPECIFIED report the computed content
        // size as it is.
        resultWidth = widthMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthSpec) : maxWidth;
        resultHeight = heightMode == MeasureSpec.EXACTLY ? heightSize : totalHeight;
        setMeasuredDimension(resultWidth, resultHeight);
    }

    public void setFilterList(List<FilterMode> filterList) {
        this.filterList = filterList;
    }

    @TargetApi(14)
    public void setGravity(int gravity) {
        // Defaults are added after this comparison, and requestLayout runs only when the raw value
        // differs.
        if (this.gravity != gravity) {
            // A missing horizontal part defaults to START (LEFT below SDK 14), and a missing
            // vertical part defaults to TOP.
            if ((Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK & gravity) == 0) {
                gravity |= supportsRelativeGravity() ? Gravity.START : Gravity.LEFT;
            }
            if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == 0) {
                gravity |= Gravity.TOP;
            }
            this.gravity = gravity;
            requestLayout();
        }
    }

    public void setUpdateListener(OnUpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    /**
     * Replaces all children with one tag per selected filter in list order and hides the layout
     * when nothing is selected; filterList must be non-null.
     */
    public void rebuildTags() {
        List<FilterMode> newList = new ArrayList<>();
        this.removeAllViews();
        boolean hasSelected = false;
        final int filterSize =  this.filterList.size();
        for (int i = 0; i < filterSize; i++) {
            FilterMode item = this.filterList.get(i);
            if (item.isSelected()) {
                newList.add(item);
                hasSelected = true;
            }
        }
        if (hasSelected == true)
            this.setVisibility(View.VISIBLE);
        else
            this.setVisibility(View.GONE);
        int fSize = newList.size();
        for (int j = 0; j < fSize; j++) {
            // Each tag is inflated without a parent, so the FlowLayout.LayoutParams set below are
            // the only params it gets.
            View child = inflater.inflate(R.layout.filter_tag_layout, null);
            TextView tag = (TextView) child.findViewById(R.id.tvTag);
            LinearLayout linClose = (LinearLayout) child.findViewById(R.id.linClose);
            FilterMode filter = newList.get(j);
            // The close area deselects this filter by name, rebuilds the tags and notifies the
            // listener.
            linClose.setOnClickListener(new TagCloseListener(this, filter));
            tag.setText(filter.getName());
            tag.setClickable(true);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Margins are raw pixels, 10 on each side.
            layoutParams.rightMargin = 10;
            layoutParams.topMargin = 10;
            layoutParams.leftMargin = 10;
            layoutParams.bottomMargin = 10;
            child.setLayoutParams(layoutParams);
            this.addView(child);
        }
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        /**
         * -1 means no child gravity, and onLayout then keeps the child at the top of its row.
         */
        public int gravity = -1;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);

            TypedArray array = c.obtainStyledAttributes(attrs, R.styleable.FlowLayout_Layout);

            try {
                this.gravity = array.getInt(R.styleable.FlowLayout_Layout_android_layout_gravity, -1);
            } finally {
                array.recycle();
            }
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
