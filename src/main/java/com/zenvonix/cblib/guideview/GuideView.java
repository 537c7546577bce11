/*
 * Draws a translucent mask over an activity with a hole around the target view and lays its tip
 * views around that hole. The builder holds every setting; the constructor adds one child per
 * component, show attaches this view and dismiss detaches it, each telling the builder's listener.
 * onLayout stores the target's place in targetRect and places the tips from it, and onDraw and
 * onTouchEvent read that same rectangle.
 */
package com.zenvonix.cblib.guideview;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A mask over an activity that leaves its target view lit and shows tips beside it. A touch
 * dismisses it as its builder says; the builder's listener hears it show and go.
 */
public class GuideView extends FrameLayout {
    private final GuideViewBuilder builder;
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF targetRect = new RectF();
    /**
     * cancelable governs only cancel (back key and outside touch); dismissal through the target or
     * autoDismiss ignores it.
     */
    private boolean cancelable = true;
    private boolean checkLocationInWindow;
    private boolean overlayVisible = true;

    GuideView(GuideViewBuilder builder) {
        super(builder.targetView.getContext());
        this.builder = builder;
        // A FrameLayout skips onDraw by default; without this the mask would never be painted.
        setWillNotDraw(false);
        // A software layer gives the view its own bitmap, so the CLEAR paint erases mask pixels
        // already drawn by this view and the target shows through.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // Clickable keeps touches from reaching views beneath; focusable in touch mode lets show
        // request focus so back key events arrive at dispatchKeyEvent.
        setClickable(true);
        setFocusableInTouchMode(true);
        maskPaint.setColor(Color.argb(builder.alpha, 0, 0, 0));
        holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (GuideComponent component : builder.components) {
            View view = component.getView(inflater);
            view.setTag(component);
            addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /** False: the back key and outside touches leave the guide up. */
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    /** True: the target's place is taken in the window, else on the screen. */
    public void setCheckLocationInWindow(boolean checkLocationInWindow) {
        this.checkLocationInWindow = checkLocationInWindow;
    }

    /** False: no dark mask is drawn, only the tips. */
    public void setOverlayVisible(boolean overlayVisible) {
        this.overlayVisible = overlayVisible;
        invalidate();
    }

    public boolean isShowing() {
        return getParent() != null;
    }

    public void show(Activity activity) {
        ViewGroup root = (ViewGroup) (builder.fullscreen ? activity.getWindow().getDecorView()
                : activity.findViewById(android.R.id.content));
        // A guide already attached is not added twice, and onShow is not repeated.
        if (getParent() != null) {
            return;
        }
        root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        requestFocus();
        // A duration of 0 or less shows it at once; otherwise it fades in from transparent.
        if (builder.animationDuration > 0) {
            setAlpha(0f);
            animate().alpha(1f).setDuration(builder.animationDuration).start();
        }
        if (builder.listener != null) {
            builder.listener.onShow();
        }
    }

    public void showIn(Activity activity) {
        show(activity);
    }

    public void dismiss() {
        if (getParent() == null) {
            return;
        }
        ((ViewGroup) getParent()).removeView(this);
        if (builder.listener != null) {
            builder.listener.onDismiss();
        }
    }

    /**
     * onDismiss runs before onCancel, so an OnDismissListener hears both, in that order.
     */
    private void cancel() {
        dismiss();
        if (builder.listener instanceof GuideViewBuilder.OnDismissListener) {
            ((GuideViewBuilder.OnDismissListener) builder.listener).onCancel();
        }
    }

    private void locateTarget() {
        int[] target = new int[2];
        int[] self = new int[2];
        if (checkLocationInWindow) {
            builder.targetView.getLocationInWindow(target);
            getLocationInWindow(self);
        } else {
            builder.targetView.getLocationOnScreen(target);
            getLocationOnScreen(self);
        }
        // Both positions are in the same space, so their difference is the target's place inside
        // this view, e.g. target on screen at (100, 300), guide at (0, 50), size 200x80, padding
        // 10: rect (90, 240, 310, 340).
        float left = target[0] - self[0] + builder.offsetX;
        float top = target[1] - self[1] + builder.offsetY;
        targetRect.set(left - builder.padding, top - builder.padding,
                left + builder.targetView.getWidth() + builder.padding,
                top + builder.targetView.getHeight() + builder.padding);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The target is measured again at every layout, and children are placed by hand here
        // rather than by FrameLayout's gravity rules.
        locateTarget();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            GuideComponent component = (GuideComponent) child.getTag();
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            float x;
            float y;
            int fit = component.getFitPosition();
            // The anchor picks the side and the fit aligns along the other axis, e.g. anchor 4
            // with fit 48 and a 100-wide tip under that rect gives x = (90 + 310 - 100) / 2 = 150
            // and y = 340 + margin.
            switch (component.getAnchor()) {
                case 1: // left of the target
                    x = targetRect.left - w - builder.margin;
                    y = fit(fit, targetRect.top, targetRect.bottom, h);
                    break;
                case 2: // right of it
                    x = targetRect.right + builder.margin;
                    y = fit(fit, targetRect.top, targetRect.bottom, h);
                    break;
                case 3: // above it
                    x = fit(fit, targetRect.left, targetRect.right, w);
                    y = targetRect.top - h - builder.margin;
                    break;
                case 4: // below it
                    x = fit(fit, targetRect.left, targetRect.right, w);
                    y = targetRect.bottom + builder.margin;
                    break;
                default: // over it
                    x = fit(fit, targetRect.left, targetRect.right, w);
                    y = fit(fit, targetRect.top, targetRect.bottom, h);
                    break;
            }
            // Component offsets are scaled by density, e.g. 8 at density 2 moves 16 px; margin,
            // padding and the builder offsets are used as pixels.
            x += component.getXOffset() * density;
            y += component.getYOffset() * density;
            child.layout((int) x, (int) y, (int) x + w, (int) y + h);
        }
    }

    /** Aligns a length to the start (16), end (32) or centre (48) of the span from start to end. */
    private static float fit(int fitPosition, float start, float end, int length) {
        if (fitPosition == 32) {
            return end - length;
        }
        if (fitPosition == 48) {
            return (start + end - length) / 2;
        }
        // Any value other than 32 or 48 aligns to the start.
        return start;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!overlayVisible) {
            return;
        }
        canvas.drawRect(0, 0, getWidth(), getHeight(), maskPaint);
        if (builder.overlayTarget) {
            return;
        }
        switch (builder.shape) {
            case 0:
                // A radius of 0 or less fits the circle to the padded rectangle's longer side,
                // e.g. 220x100 gives 110; shape 1 and every unknown shape fall to the plain
                // rectangle.
                float r = builder.radius > 0 ? builder.radius
                        : Math.max(targetRect.width(), targetRect.height()) / 2;
                canvas.drawCircle(targetRect.centerX(), targetRect.centerY(), r, holePaint);
                break;
            case 2:
                canvas.drawRoundRect(targetRect, builder.corner, builder.corner, holePaint);
                break;
            default:
                canvas.drawRect(targetRect, holePaint);
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch is consumed so nothing below reacts; only the finger lifting decides.
        if (event.getActionMasked() != MotionEvent.ACTION_UP) {
            return true;
        }
        // A lift inside the highlight, or anywhere when autoDismiss is set, dismisses without
        // onCancel; outside, it cancels only when both outsideTouchable and cancelable hold, and
        // otherwise the guide stays.
        if (builder.autoDismiss || targetRect.contains(event.getX(), event.getY())) {
            dismiss();
        } else if (builder.outsideTouchable && cancelable) {
            cancel();
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key's release cancels; other keys, and back while not cancelable, go on to
        // normal dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && cancelable) {
            cancel();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
