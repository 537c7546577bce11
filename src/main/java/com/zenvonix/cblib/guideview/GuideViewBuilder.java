package com.zenvonix.cblib.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a GuideView: the view to highlight, the mask's look (alpha, shape, corner, padding),
 * the tips shown beside it, how it is dismissed, and who hears it show and go.
 * Shapes: 0 circle, 1 rectangle, 2 rounded rectangle.
 */
public class GuideViewBuilder {

    /** Hears the guide appear and go. */
    public interface OnGuideStateListener {
        void onShow();

        void onDismiss();
    }

    public interface GuideListener extends OnGuideStateListener {
    }

    public interface GuideCallback extends OnGuideStateListener {
    }

    /** Also hears a guide cancelled (by the back key or a touch outside). */
    public interface OnDismissListener extends OnGuideStateListener {
        @Override
        default void onShow() {
        }

        default void onCancel() {
        }
    }

    View targetView;
    int alpha = 150;
    int corner;
    int padding;
    int margin;
    int radius;
    int shape = 1;
    boolean overlayTarget;
    boolean outsideTouchable = true;
    boolean autoDismiss = true;
    boolean fullscreen = true;
    int animationDuration;
    int offsetX;
    int offsetY;
    OnGuideStateListener listener;
    final List<GuideComponent> components = new ArrayList<>();

    public GuideViewBuilder setTargetView(View targetView) {
        this.targetView = targetView;
        return this;
    }

    /** The mask's opacity, 0 to 255. */
    public GuideViewBuilder setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public GuideViewBuilder setCorner(int corner) {
        this.corner = corner;
        return this;
    }

    public GuideViewBuilder setHighlightCorner(int corner) {
        return setCorner(corner);
    }

    public GuideViewBuilder setPadding(int padding) {
        this.padding = padding;
        return this;
    }

    public GuideViewBuilder setHighlightPadding(int padding) {
        return setPadding(padding);
    }

    /** Space between the highlight and the tips. */
    public GuideViewBuilder setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    /** The circle's radius; 0 fits the circle around the target. */
    public GuideViewBuilder setRadius(int radius) {
        this.radius = radius;
        return this;
    }

    public GuideViewBuilder setShape(int shape) {
        this.shape = shape;
        return this;
    }

    public GuideViewBuilder setStyle(int shape) {
        return setShape(shape);
    }

    public GuideViewBuilder setHighlightShape(int shape) {
        return setShape(shape);
    }

    public GuideViewBuilder setHighlightStyle(int shape) {
        return setShape(shape);
    }

    /** True: the mask covers the target too, with no highlight cut out. */
    public GuideViewBuilder setOverlayTarget(boolean overlayTarget) {
        this.overlayTarget = overlayTarget;
        return this;
    }

    /** True: a touch outside the target dismisses the guide. */
    public GuideViewBuilder setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
        return this;
    }

    public GuideViewBuilder setOutsideCancelable(boolean outsideCancelable) {
        return setOutsideTouchable(outsideCancelable);
    }

    /** True: any touch dismisses the guide. */
    public GuideViewBuilder setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    /** False: the mask leaves the status bar uncovered. */
    public GuideViewBuilder setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
        return this;
    }

    public GuideViewBuilder setAnimationDuration(int duration) {
        this.animationDuration = duration;
        return this;
    }

    public GuideViewBuilder setOffsetX(int offsetX) {
        this.offsetX = offsetX;
        return this;
    }

    public GuideViewBuilder setOffsetY(int offsetY) {
        this.offsetY = offsetY;
        return this;
    }

    public GuideViewBuilder setListener(OnGuideStateListener listener) {
        this.listener = listener;
        return this;
    }

    public GuideViewBuilder setOnVisibilityChangedListener(OnGuideStateListener listener) {
        return setListener(listener);
    }

    public GuideViewBuilder setOnDismissListener(OnGuideStateListener listener) {
        return setListener(listener);
    }

    public GuideViewBuilder setDismissListener(OnGuideStateListener listener) {
        return setListener(listener);
    }

    public GuideViewBuilder addComponent(GuideComponent component) {
        components.add(component);
        return this;
    }

    public GuideViewBuilder setTip(GuideComponent component) {
        return addComponent(component);
    }

    public GuideViewBuilder setTipLayer(GuideComponent component) {
        return addComponent(component);
    }

    public GuideView build() {
        if (targetView == null) {
            throw new IllegalStateException("no target view");
        }
        return new GuideView(this);
    }

    public GuideView create() {
        return build();
    }

    public GuideView createGuide() {
        return build();
    }
}
