// Stand-in for SlidingMenu by jfeinstein10 (com.slidingmenu.lib.SlidingMenu), not served: a menu behind the
// activity's content, shown by sliding the content aside (toggle, or a sideways swipe in full-screen touch mode).
package com.slidingmenu.lib;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
    public static final int LEFT = 0;
    public static final int TOUCHMODE_FULLSCREEN = 1;
    public static final int SLIDING_CONTENT = 1;

    private final FrameLayout behind;
    private final FrameLayout above;
    private View menu;
    private int mode = LEFT;
    private int touchMode;
    private int behindOffset;
    private int behindWidth = -1;
    private int shadowWidth;
    private Drawable shadow;
    private float fadeDegree;
    private float open;
    private float downX;
    private float downOpen;
    private boolean dragging;
    private final int touchSlop;

    public SlidingMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        behind = new FrameLayout(context);
        above = new FrameLayout(context);
        addView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(above, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setWillNotDraw(false);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setTouchModeAbove(int touchMode) {
        this.touchMode = touchMode;
    }

    public void setShadowWidthRes(int resId) {
        shadowWidth = getResources().getDimensionPixelSize(resId);
    }

    public void setShadowDrawable(int resId) {
        shadow = getResources().getDrawable(resId);
    }

    public void setBehindOffsetRes(int resId) {
        behindOffset = getResources().getDimensionPixelSize(resId);
    }

    public void setBehindWidth(int width) {
        behindWidth = width;
    }

    public void setFadeDegree(float degree) {
        fadeDegree = degree;
    }

    /** Puts the activity's content above the menu. */
    public void attachToActivity(Activity activity, int slideStyle) {
        // The slideStyle argument is ignored in this stub, which always moves the first child of
        // the content frame above the menu; in SlidingMenu, SLIDING_WINDOW instead moves the
        // window's whole decor content, title bar included.
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        View page = content.getChildAt(0);
        if (page != null) {
            content.removeView(page);
            above.addView(page);
        }
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMenu(int layoutRes) {
        behind.removeAllViews();
        menu = LayoutInflater.from(getContext()).inflate(layoutRes, behind, false);
        behind.addView(menu);
        requestLayout();
    }

    public View getMenu() {
        return menu;
    }

    public void toggle() {
        animateTo(open > 0.5f ? 0 : 1);
    }

    private int menuWidth() {
        return behindWidth >= 0 ? behindWidth : Math.max(0, getWidth() - behindOffset);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = menuWidth();
        behind.layout(0, 0, w, b - t);
        if (menu != null) menu.layout(0, 0, w, b - t);
        // Any mode other than LEFT slides the content to the left. This stub keeps one menu only,
        // unlike SlidingMenu's LEFT_RIGHT mode, which has a menu on each side.
        int x = Math.round(open * w) * (mode == LEFT ? 1 : -1);
        above.layout(x, 0, x + r - l, b - t);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int h = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        behind.measure(MeasureSpec.makeMeasureSpec(menuWidth(), MeasureSpec.EXACTLY), h);
    }

    private void setOpen(float value) {
        open = Math.max(0, Math.min(1, value));
        behind.setAlpha(1 - fadeDegree * (1 - open));
        requestLayout();
        invalidate();
    }

    private void animateTo(float target) {
        ValueAnimator animator = ValueAnimator.ofFloat(open, target);
        animator.setDuration(250);
        animator.addUpdateListener(a -> setOpen((Float) a.getAnimatedValue()));
        animator.start();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (shadow != null && shadowWidth > 0 && open > 0) {
            int left = above.getLeft();
            shadow.setBounds(left - shadowWidth, 0, left, getHeight());
            shadow.draw(canvas);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only full-screen touch mode starts a drag in this stub; any other mode never intercepts
        // and never takes the down event, so the menu then opens only through toggle. In
        // SlidingMenu, the default margin mode also opens the menu with a swipe from the edge.
        if (touchMode != TOUCHMODE_FULLSCREEN) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downOpen = open;
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int w = menuWidth();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downOpen = open;
                return touchMode == TOUCHMODE_FULLSCREEN;
            case MotionEvent.ACTION_MOVE:
                if (w > 0) setOpen(downOpen + (ev.getX() - downX) / w * (mode == LEFT ? 1 : -1));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                animateTo(open > 0.5f ? 1 : 0);
                return true;
            default:
                return true;
        }
    }
}
