/*
 * Draws a vertical wheel of adapter strings and turns drag and fling gestures into item changes.
 * Items are rendered as one multi-line StaticLayout covering a few rows around currentItem and
 * shifted by scrollOffset; the current row is blank in it and drawn by a separate highlight layout
 * unless a scroll is in progress. WheelGestureListener feeds drags into applyScrollDelta and
 * flings into the Scroller; fling and snap animations post message 0 or 1 to a WheelHandler.
 * snapToItem aligns the offset after release and finishScrolling clears it. scrollToItem resets
 * the layouts and tells change listeners, while scroll listeners hear start and finish.
 */
package com.zenvonix.cblib.common.widget.dateView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import com.zenvonix.cblib.R;
import com.zenvonix.cblib.common.utils.AppUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * 底层转盘view
 */
public class WheelView extends View {

    /**
     * Set to 14 here and passed through AppUtils.dpToPx in initScrolling, before initPaints
     * creates any paint, so the paints get the converted value.
     */
    private int textSize = 14;
    /**
     * Computed from the unconverted textSize (14 / 10 = 1 by integer division) and converted
     * separately in initScrolling; it raises the drawn text and is subtracted twice from the
     * measured height.
     */
    private int textPadding = textSize / 10;
    WheelAdapter adapter = null;
    /**
     * Index of the centred item, kept within 0 to count - 1 by scrollToItem; WheelGestureListener
     * reads it to compute the fling start.
     */
    int currentItem = 0;
    private int maxTextWidth = 0;
    private int labelWidth = 0;
    /**
     * Rows in view; drives the fallback row height, the shadow band height, the measured height
     * and the window of rows in buildItemsText.
     */
    private int visibleItems = 3;
    /**
     * Zero means not yet known; getItemHeight fills it in.
     */
    private int itemHeight = 0;
    /**
     * Pixel shift of the drawn rows from the current item's resting place; positive values move
     * toward earlier items, because applyScrollDelta subtracts scrollOffset / rowHeight from
     * currentItem.
     */
    int scrollOffset;
    /**
     * Start position handed to the Scroller by onFling and scrollByItems; snapToItem sets it to 0.
     */
    int scrollStart;
    Scroller scroller;
    /**
     * Set by beginScroll and cleared by finishScrolling; while true, the items text includes the
     * current row and no highlight layout exists.
     */
    boolean isScrolling;
    /**
     * When true, indices wrap modulo the item count in getItemText, scrollToItem and
     * applyScrollDelta, and flings have no bounds.
     */
    boolean cyclic = false;
    private List<OnItemChangedListener> changeListeners = new LinkedList<OnItemChangedListener>();
    private List<OnWheelScrollListener> scrollListeners = new LinkedList<OnWheelScrollListener>();
    private TextPaint itemPaint;
    private TextPaint highlightPaint;
    private StaticLayout itemsLayout;
    private StaticLayout labelLayout;
    private StaticLayout highlightLayout;
    private String label;
    private Drawable centerDrawable;
    private GradientDrawable topShadow;
    private GradientDrawable bottomShadow;
    private boolean allowScroll = true;
    private GestureDetector gestureDetector;
    /**
     * Field initialisers run before the constructor bodies, so this listener exists when
     * initScrolling hands it to the GestureDetector.
     */
    private GestureDetector.SimpleOnGestureListener gestureListener = new WheelGestureListener(this);
    private static final int[] SHADOW_COLORS = new int[]{268435455, 11184810, 11184810};
    private final int STATE_IDLE = 0;
    private final int STATE_ACTIVE = 1;
    /**
     * Receives this view; setNextMessage posts message codes 0 and 1 to it and clearMessages
     * removes them.
     */
    Handler handler = new WheelHandler(this);

    public WheelView(Context context) {
        super(context);
        initScrolling(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScrolling(context);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initScrolling(context);
    }

    final int getItemHeight() {
        if (this.itemHeight != 0) {
            return this.itemHeight;
        } else if (this.itemsLayout == null || this.itemsLayout.getLineCount() <= 2) {
            return getHeight() / this.visibleItems;
        } else {
            this.itemHeight = this.itemsLayout.getLineTop(2) - this.itemsLayout.getLineTop(1);
            return this.itemHeight;
        }
    }

    /**
     * Returns a character count, not pixels: the adapter's getMaxLength when positive, otherwise
     * the longest non-null text from currentItem - visibleItems / 2 up to but not including
     * currentItem + visibleItems, capped at the count. For currentItem 5 and 3 rows it scans 4 to
     * 7; with no adapter or no text it returns 0.
     */
    private int getMaxTextLength() {
        WheelAdapter adapter = getAdapter();
        int maxLength = 0;
        if (adapter == null) {
            return 0;
        }
        int adapterLength = adapter.getMaxLength();
        if (adapterLength > 0) {
            return adapterLength;
        }
        String maxText = null;
        int first = Math.max(this.currentItem - (this.visibleItems / 2), 0);
        int adapterCount = Math.min(this.currentItem + this.visibleItems, adapter.getItemsCount());
        for (int i = first; i < adapterCount; i++) {
            String text = adapter.getItem(i);
            if (text != null && (maxText == null || maxText.length() < text.length())) {
                maxText = text;
            }
        }
        if (maxText != null) {
            maxLength = maxText.length();
        }
        return maxLength;
    }

    /**
     * Removes any queued message 0 or 1 first, so a new request replaces a pending one instead of
     * stacking with it.
     */
    final void setNextMessage(int message) {
        clearMessages();
        this.handler.sendEmptyMessage(message);
    }

    public WheelAdapter getAdapter() {
        return this.adapter;
    }

    public int getCurrentItem() {
        return this.currentItem;
    }

    /**
     * Both getters need an adapter to be set and read at currentItem, not at the position of a
     * scroll still in progress.
     */
    public String getCurrentItemId() {
        return this.getAdapter().getItemId(this.getCurrentItem());
    }

    public String getCurrentItemValue() {
        return this.getAdapter().getItem(this.getCurrentItem());
    }

    public String getLabel() {
        return this.label;
    }

    public int getVisibleItems() {
        return this.visibleItems;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // resetLayouts drops the layouts, and the first draw afterwards rebuilds them: through
        // measureWidth if no text width was ever computed, or directly from the stored widths.
        if (this.itemsLayout == null) {
            if (this.maxTextWidth == 0) {
                this.measureWidth(this.getWidth(), 1073741824);
            } else {
                this.buildLayouts(this.maxTextWidth, this.labelWidth);
            }
        }

        // Text is drawn a quarter of the view width in and raised by textPadding; the highlight is
        // drawn after the items so it fills the blank current row.
        if (this.maxTextWidth > 0) {
            canvas.save();
            canvas.translate((float) (this.getWidth() / 4), (float) (-this.textPadding));
            this.drawItems(canvas);
            this.drawLabels(canvas);
            canvas.restore();
        }

        // The centre band and the shadows are drawn after the text and outside its translation, so
        // they cover it.
        this.drawCenterDrawable(canvas);
        this.drawShadows(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int inWidth = MeasureSpec.getSize(widthMeasureSpec);
        int inHeight = MeasureSpec.getSize(heightMeasureSpec);
        // measureWidth must run first because it builds itemsLayout, which computeHeight needs;
        // with no layout the computed height is 0.
        int width = this.measureWidth(inWidth, mode);
        int height;
        // With mode 1073741824 the offered height is used as is; any other mode computes it from
        // the rows, and mode -2147483648 also caps it at the offered size.
        if (heightMode == 1073741824) {
            height = inHeight;
        } else {
            height = this.computeHeight(this.itemsLayout);
            if (heightMode == -2147483648) {
                height = Math.min(height, inHeight);
            }
        }

        this.setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event is consumed. Without an adapter, or with allowScroll false, gestures are
        // ignored. When the detector does not report the up event as handled, as after a drag
        // released too slowly to fling, snapToItem aligns the wheel.
        if (this.getAdapter() == null) {
            return true;
        } else if (this.allowScroll && !this.gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            this.snapToItem();
            return true;
        } else {
            return true;
        }
    }

    /**
     * Drops the layouts and the offset but keeps currentItem, so the new adapter is shown from the
     * same index.
     */
    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        this.resetLayouts();
        this.invalidate();
    }

    public void setAllowScroll(boolean allowScroll) {
        this.allowScroll = allowScroll;
    }

    public void setCurrentItem(int index) {
        this.scrollToItem(index, false);
    }

    /**
     * Invalidating before the reset still works because drawing happens later and then finds
     * itemsLayout null.
     */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        this.invalidate();
        this.resetLayouts();
    }

    public void setInterpolator(Interpolator interpolator) {
        // Stops the running animation before the Scroller is replaced, so an ongoing fling or snap
        // ends where it is.
        this.scroller.forceFinished(true);
        this.scroller = new Scroller(this.getContext(), interpolator);
    }

    public void setLabel(String label) {
        // Only a changed label clears labelLayout, so buildLayouts makes a new one on the next
        // pass.
        if (this.label == null || !this.label.equals(label)) {
            this.label = label;
            this.labelLayout = null;
            this.invalidate();
        }
    }

    /**
     * Only redraws; existing layouts keep their old row window until resetLayouts runs, and the
     * cached row height stays.
     */
    public void setVisibleItems(int visibleItems) {
        this.visibleItems = visibleItems;
        this.invalidate();
    }

    /**
     * An existing items layout no wider than the requested width is widened in place; otherwise it
     * is rebuilt from buildItemsText. With a label the text aligns to the opposite side, next to
     * the label; without one it is centred.
     */
    private void buildLayouts(int itemsWidth, int labelWidth) {
        if (this.itemsLayout != null && this.itemsLayout.getWidth() <= itemsWidth) {
            this.itemsLayout.increaseWidthTo(itemsWidth);
        } else {
            this.itemsLayout = new StaticLayout(this.buildItemsText(this.isScrolling), this.itemPaint, itemsWidth, labelWidth > 0 ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_CENTER, 1.0F, 30.0F, false);
        }

        String maxText;
        // When idle, the highlight holds the current item's text, or an empty string, and is
        // rebuilt only when absent or wider than requested; while scrolling it is dropped because
        // buildItemsText then puts the current row into the items layout.
        if (!this.isScrolling && (this.highlightLayout == null || this.highlightLayout.getWidth() > itemsWidth)) {
            maxText = this.getAdapter() != null ? this.getAdapter().getItem(this.currentItem) : null;
            this.highlightLayout = new StaticLayout(maxText != null ? maxText : "", this.highlightPaint, itemsWidth, labelWidth > 0 ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_CENTER, 1.0F, 30.0F, false);
        } else if (this.isScrolling) {
            this.highlightLayout = null;
        } else {
            this.highlightLayout.increaseWidthTo(itemsWidth);
        }

        // labelWidth is positive only when measureWidth measured a non-empty label.
        if (labelWidth > 0) {
            if (this.labelLayout == null || this.labelLayout.getWidth() > labelWidth) {
                this.labelLayout = new StaticLayout(this.label, this.highlightPaint, labelWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 30.0F, false);
            } else {
                this.labelLayout.increaseWidthTo(labelWidth);
            }
        }
    }

    /**
     * Creates each paint and drawable only once; it runs from measureWidth, which onMeasure or the
     * first onDraw reaches before any of these objects is used.
     */
    private void initPaints() {
        if (this.itemPaint == null) {
            this.itemPaint = new TextPaint();
            this.itemPaint.setTextSize((float) this.textSize);
            this.itemPaint.setStrokeWidth(0.0F);
            this.itemPaint.setTextAlign(Paint.Align.CENTER);
            this.itemPaint.setTypeface(Typeface.DEFAULT);
            this.itemPaint.setAntiAlias(true);
        }

        if (this.highlightPaint == null) {
            this.highlightPaint = new TextPaint();
            this.highlightPaint.setTextSize((float) this.textSize);
            this.highlightPaint.setStrokeWidth(0.0F);
            this.highlightPaint.setTextAlign(Paint.Align.CENTER);
            this.highlightPaint.setTypeface(Typeface.DEFAULT);
            this.highlightPaint.setAntiAlias(true);
            this.highlightPaint.setFakeBoldText(false);
            this.highlightPaint.setShadowLayer(0.1F, 0.0F, 0.1F, -4144960);
        }

        if (this.centerDrawable == null) {
            this.centerDrawable = ContextCompat.getDrawable(this.getContext(), R.drawable.wheel_time_val);
        }

        if (this.topShadow == null) {
            this.topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, SHADOW_COLORS);
        }

        if (this.bottomShadow == null) {
            this.bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, SHADOW_COLORS);
        }

    }

    /**
     * The label layout is kept; the next draw rebuilds the items and highlight around currentItem
     * with no offset.
     */
    private void resetLayouts() {
        this.itemsLayout = null;
        this.highlightLayout = null;
        this.scrollOffset = 0;
    }

    /**
     * Moves the leftover offset to a row edge. If more than half a row was dragged and the wheel
     * is cyclic or the direction check passes, the target shifts by one row plus a pixel: with 40
     * px rows an offset of 25 becomes 25 - 41 = -16, which the Scroller covers over 400 ms after
     * message 1. An offset of at most 1 px ends the scroll at once.
     */
    final void snapToItem() {
        if (this.adapter != null) {
            this.scrollStart = 0;
            int oldScrollValue = this.scrollOffset;
            int itemHeight = this.getItemHeight();
            boolean threshold = false;
            // A positive offset needs currentItem below the count; a zero or negative one needs
            // currentItem above 0.
            if (oldScrollValue > 0) {
                if (this.currentItem < this.adapter.getItemsCount()) {
                    threshold = true;
                }
            } else if (this.currentItem > 0) {
                threshold = true;
            }

            if ((this.cyclic || threshold) && Math.abs((float) oldScrollValue) > (float) itemHeight / 2.0F) {
                if (oldScrollValue < 0) {
                    oldScrollValue += itemHeight + 1;
                } else {
                    oldScrollValue -= itemHeight + 1;
                }
            }

            if (Math.abs(oldScrollValue) > 1) {
                this.scroller.startScroll(0, 0, 0, oldScrollValue, 400);
                this.setNextMessage(1);
            } else {
                this.finishScrolling();
            }

        }
    }

    /**
     * Notifies scroll listeners only on the first call; later calls do nothing until
     * finishScrolling clears the flag.
     */
    final void beginScroll() {
        if (!this.isScrolling) {
            this.isScrolling = true;
            this.notifyScrollingStarted();
        }
    }

    /**
     * Long press is turned off so that a finger held still does not stop the detector from
     * reporting later scrolls.
     */
    private void initScrolling(Context context) {
        this.gestureDetector = new GestureDetector(context, this.gestureListener);
        this.gestureDetector.setIsLongpressEnabled(false);
        this.scroller = new Scroller(context);
        this.textSize = AppUtils.dpToPx((float)textSize);
        this.textPadding = AppUtils.dpToPx((float)textPadding);
    }

    protected void notifyScrollingFinished() {
        for (OnWheelScrollListener listener : this.scrollListeners) {
            listener.onScrollingFinished(this);
        }

    }

    protected void notifyScrollingStarted() {
        for (OnWheelScrollListener listener : this.scrollListeners) {
            listener.onScrollingStarted(this);
        }

    }

    /**
     * Returns null for no adapter, an empty adapter or an out-of-range index on a non-cyclic
     * wheel, which buildItemsText turns into a blank line. On a cyclic wheel of 12 items, -1 maps
     * to 11 and 13 maps to 1.
     */
    private String getItemText(int index) {
        if (this.adapter != null && this.adapter.getItemsCount() != 0) {
            int itemCount = this.adapter.getItemsCount();
            if ((index < 0 || index >= itemCount) && !this.cyclic) {
                return null;
            } else {
                while (index < 0) {
                    index += itemCount;
                }

                index %= itemCount;
                return this.adapter.getItem(index);
            }
        } else {
            return null;
        }
    }

    /**
     * Text width is the ceiling of the width of "0" times the character count from
     * getMaxTextLength, plus 5 px: a 9 px digit and 4 characters give 41.
     */
    @SuppressLint({"FloatMath"})
    private int measureWidth(int width, int mode) {
        boolean autoSize = true;
        this.initPaints();
        int maxLength = this.getMaxTextLength();
        if (maxLength > 0) {
            float textWidth = (float) Math.ceil((double)Layout.getDesiredWidth("0", itemPaint));
            this.maxTextWidth = (int) (textWidth * (float) maxLength);
        } else {
            this.maxTextWidth = 0;
        }

        this.maxTextWidth += 5;
        this.labelWidth = 0;
        if (this.label != null && this.label.length() > 0) {
            this.labelWidth = (int) Math.ceil((double)Layout.getDesiredWidth(this.label, this.highlightPaint));
        }

        // Unless mode is 1073741824, the wheel asks for text + label + 10 px, plus 8 px between
        // text and label, and at least the suggested minimum; under mode -2147483648 it keeps a
        // smaller offered width and fits the text to that.
        if (mode != 1073741824) {
            int totalWidth = this.maxTextWidth + this.labelWidth + 10;
            if (this.labelWidth > 0) {
                totalWidth += 8;
            }

            int maxWidth = Math.max(totalWidth, this.getSuggestedMinimumWidth());
            if (mode != -2147483648 || width >= maxWidth) {
                width = maxWidth;
                autoSize = false;
            }
        }

        // Fitting splits width - 18 px in proportion: text 100 and label 50 in a 168 px width
        // leave 150, giving 100 and 50. Without a label the text takes width - 10.
        if (autoSize) {
            int left = width - 8 - 10;
            if (left <= 0) {
                this.labelWidth = 0;
                this.maxTextWidth = 0;
            }

            if (this.labelWidth > 0) {
                this.maxTextWidth = (int) ((double) this.maxTextWidth * (double) left / (double) (this.maxTextWidth + this.labelWidth));
                this.labelWidth = left - this.maxTextWidth;
            } else {
                this.maxTextWidth = left + 8;
            }
        }

        // A measure pass also rebuilds the layouts; a text width of zero leaves them as they are.
        if (this.maxTextWidth > 0) {
            this.buildLayouts(this.maxTextWidth, this.labelWidth);
        }

        return width;
    }

    /**
     * A listener added twice is called twice, and this class has no way to remove one.
     */
    public void addChangeListener(OnItemChangedListener listener) {
        this.changeListeners.add(listener);
    }

    protected void notifyChanged(int oldValue, int newValue) {
        for (OnItemChangedListener listener : this.changeListeners) {
            listener.onItemChanged(this, oldValue, newValue);
        }

    }

    private void drawItems(Canvas canvas) {
        canvas.save();
        canvas.translate(0.0F, (float) (-this.itemsLayout.getLineTop(1) + this.scrollOffset));
        this.itemPaint.setColor(-1973791);
        this.itemPaint.drawableState = this.getDrawableState();
        this.itemsLayout.draw(canvas);
        canvas.restore();
    }

    /**
     * Does nothing with no items, with an out-of-range index on a non-cyclic wheel, or with the
     * same index. A cyclic wheel wraps first, so -2 of 12 becomes 10. Animated moves go through
     * scrollByItems over 400 ms; immediate ones reset the layouts, store the index and pass old
     * and new to the change listeners.
     */
    public void scrollToItem(int index, boolean animated) {
        if (this.adapter != null && this.adapter.getItemsCount() != 0) {
            if (index < 0 || index >= this.adapter.getItemsCount()) {
                if (!this.cyclic) {
                    return;
                }

                while (index < 0) {
                    index += this.adapter.getItemsCount();
                }

                index %= this.adapter.getItemsCount();
            }

            if (index != this.currentItem) {
                if (animated) {
                    this.scrollByItems(index - this.currentItem, 400);
                } else {
                    this.resetLayouts();
                    int oldIndex = this.currentItem;
                    this.currentItem = index;
                    this.notifyChanged(oldIndex, this.currentItem);
                    this.invalidate();
                }
            }
        }
    }

    /**
     * Both label and highlight sit at the top of row visibleItems / 2 of the items layout; the
     * label stays 8 px right of the items, while the highlight moves with scrollOffset.
     */
    private void drawLabels(Canvas canvas) {
        this.highlightPaint.setColor(getResources().getColor(R.color.base_color));
        this.highlightPaint.setTextSize((float) this.textSize);
        this.highlightPaint.drawableState = this.getDrawableState();
        Rect bounds = new Rect();
        this.itemsLayout.getLineBounds(this.visibleItems / 2, bounds);
        if (this.labelLayout != null) {
            canvas.save();
            canvas.translate((float) (this.itemsLayout.getWidth() + 8), (float) bounds.top);
            this.labelLayout.draw(canvas);
            canvas.restore();
        }

        if (this.highlightLayout != null) {
            canvas.save();
            canvas.translate(0.0F, (float) (bounds.top + this.scrollOffset));
            this.highlightLayout.draw(canvas);
            canvas.restore();
        }

    }

    /**
     * The Scroller runs from the current offset to the target row, so a partial drag counts: 2
     * rows of 40 px with an offset of 10 give a start of 10 and a delta of 70.
     */
    public void scrollByItems(int itemsToScroll, int time) {
        this.scroller.forceFinished(true);
        this.scrollStart = this.scrollOffset;
        int delta = itemsToScroll * this.getItemHeight() - this.scrollStart;
        this.scroller.startScroll(0, this.scrollStart, 0, delta, time);
        this.setNextMessage(0);
        this.beginScroll();
    }

    /**
     * Returns 0 until itemsLayout exists. Otherwise it is row height times rows, minus two
     * textPaddings and 30 px, and never below the suggested minimum: 40 px rows, 3 rows and 3 px
     * padding give 120 - 6 - 30 = 84.
     */
    private int computeHeight(Layout layout) {
        if (layout == null) {
            return 0;
        } else {
            int text = this.getItemHeight() * this.visibleItems - this.textPadding * 2;
            text -= 30;
            return Math.max(text, this.getSuggestedMinimumHeight());
        }
    }

    /**
     * Each shadow covers a band one row-share of the height, height / visibleItems, at the top and
     * at the bottom edge.
     */
    private void drawShadows(Canvas canvas) {
        this.topShadow.setBounds(0, 0, this.getWidth(), this.getHeight() / this.visibleItems);
        this.topShadow.draw(canvas);
        this.bottomShadow.setBounds(0, this.getHeight() - this.getHeight() / this.visibleItems, this.getWidth(), this.getHeight());
        this.bottomShadow.draw(canvas);
    }

    /**
     * Emits visibleItems / 2 + 1 rows on each side of currentItem plus the current row, one per
     * line: for 3 rows and currentItem 5 that is rows 3 to 7, five lines. The current row stays
     * empty unless action is true, which buildLayouts passes while scrolling, and missing rows
     * stay as empty lines so line positions keep their meaning.
     */
    private String buildItemsText(boolean action) {
        StringBuilder items = new StringBuilder();
        int addItems = this.visibleItems / 2 + 1;

        for (int i = this.currentItem - addItems; i <= this.currentItem + addItems; ++i) {
            if (action || i != this.currentItem) {
                String text = this.getItemText(i);
                if (text != null) {
                    items.append(text);
                }
            }

            if (i < this.currentItem + addItems) {
                items.append("\n");
            }
        }

        return items.toString();
    }

    /**
     * Removes both message codes the wheel posts; used when a touch lands mid-animation and before
     * each new post.
     */
    final void clearMessages() {
        this.handler.removeMessages(0);
        this.handler.removeMessages(1);
    }

    /**
     * A band one row high, centred vertically and unaffected by scrollOffset.
     */
    private void drawCenterDrawable(Canvas canvas) {
        int center = this.getHeight() / 2;
        int offset = this.getItemHeight() / 2;
        this.centerDrawable.setBounds(0, center - offset, this.getWidth(), center + offset);
        this.centerDrawable.draw(canvas);
    }

    /**
     * Adds a drag distance and turns each full row of offset into an item change. With 40 px rows,
     * currentItem 5 and a delta of 95 from rest, dy is 2, the item becomes 3 and 95 - 80 = 15 px
     * remain. An adapter is needed; onTouchEvent checks for one before gestures reach here.
     */
    void applyScrollDelta(int deltaY) {
        this.scrollOffset += deltaY;
        int dy = this.scrollOffset / this.getItemHeight();
        // scrollToItem resets the offset, so it is kept here and restored below
        int oldScroll = this.scrollOffset;
        int adjustCurrent = this.currentItem - dy;
        // Cyclic wheels wrap the new index. During a scroll a non-cyclic wheel stops at an end and
        // lowers dy to match, so the surplus stays in the offset: from item 1 an offset of 95 ends
        // at item 0 with 55 left. Outside a scroll the index is simply clamped.
        if (this.cyclic && this.adapter.getItemsCount() > 0) {
            while (adjustCurrent < 0) {
                adjustCurrent += this.adapter.getItemsCount();
            }

            adjustCurrent %= this.adapter.getItemsCount();
        } else if (this.isScrolling) {
            if (adjustCurrent < 0) {
                dy = this.currentItem;
                adjustCurrent = 0;
            } else if (adjustCurrent >= this.adapter.getItemsCount()) {
                dy = this.currentItem - this.adapter.getItemsCount() + 1;
                adjustCurrent = this.adapter.getItemsCount() - 1;
            }
        } else {
            adjustCurrent = Math.min(Math.max(adjustCurrent, 0), this.adapter.getItemsCount() - 1);
        }

        if (adjustCurrent != this.currentItem) {
            this.scrollToItem(adjustCurrent, false);
        } else {
            this.invalidate();
        }

        this.scrollOffset = oldScroll - dy * this.getItemHeight();
        // Offsets beyond the view height are folded to between one and two heights: with height
        // 120, 250 becomes 10 + 120 = 130.
        if (this.scrollOffset > this.getHeight()) {
            this.scrollOffset = this.scrollOffset % this.getHeight() + this.getHeight();
        }

    }

    /**
     * Tells scroll listeners only if a scroll had begun, then drops the offset and the layouts so
     * the next draw shows the current item with its highlight.
     */
    void finishScrolling() {
        if (this.isScrolling) {
            this.notifyScrollingFinished();
            this.isScrolling = false;
        }

        this.resetLayouts();
        this.invalidate();
    }
}
