/*
 * Draws and animates a two-state switch: a rounded track plus a round knob that slides and
 * stretches between off and on. Geometry is computed in onSizeChanged, and onDraw steps two
 * progress values down by 0.1 per frame, repainting until both reach 0. State runs through 1
 * (off), 2 (off to on), 3 (on to off) and 4 (on). A touch moves to 2 or 3 and calls the state
 * listener; the default SwitchViewStateListener then calls setOpenedAnimated to land on 4 or 1.
 * setState records lastState, and computeKnobX uses the difference between the two states to pick
 * the knob's sliding path.
 */
package com.zenvonix.me.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.zenvonix.me.R;

public class MeSwitchView extends View {

    /**
     * These defaults are used when XML omits the colors; when both are still equal to them, the
     * constructor tries the theme's primary colors instead.
     */
    private final int defaultPrimaryColor = 0xFFC267A5;
    private final int defaultPrimaryColorDark = 0xFFB15694;

    private final float heightRatio = 0.68F;				   // view应有的高宽比例
    private final float pressRatio = 0.1F;					   // 动画进度每帧递减的步长
    /**
     * With factor 2 this maps t to t to the fourth power, so t = 0.5 gives 0.0625 and each
     * animation starts slowly and finishes fast.
     */
    private final AccelerateInterpolator interpolator = new AccelerateInterpolator(2);
    /**
     * The paint is shared by every draw call and reset at the end of onDraw; trackPath is built
     * once per size change, while knobPath is rebuilt every frame.
     */
    private final Paint paint = new Paint();
    private final Path trackPath = new Path();
    private final Path knobPath = new Path();
    private final RectF knobRect = new RectF();

    private int primaryColor;							   // 当为开启(on)时，背景的主色调
    private int primaryColorDark;						   // 当为开启(on)时，背景的辅助色 调
    private boolean shadowEnabled;						   // 是否显示阴影(不设置，默认显示)
    private boolean opened;								   // 是否被开启(不设置时，默认关闭)
    private int viewWidth;								   // view视图最大宽度
    private int viewHeight;								   // view视图应有的高度
    private int contentLeft;							   // switch按钮在view中的左边界
    private int contentTop;								   // switch按钮在view中的顶边界
    private int contentRight;							   // switch按钮在view中的右边界
    private int contentBottom;							   // switch按钮在view中的底边界
    private float trackLeft;							   // 表面轨道左边的X坐标
    private float trackRight;							   // 表面轨道右边的X坐标
    private float trackTop;								   // 表面轨道顶部的Y坐标
    private float trackBottom;							   // 表面轨道底部的Y坐标
    private float trackWidth;							   // 表面轨道的宽度
    private float trackHeight;							   // 表面轨道的高度
    private float innerLeft;							   // 里面轨道左边的X坐标
    private float innerTop;								   // 里面轨道顶部的Y坐标
    private float innerRight;							   // 里面轨道的右边的X坐标
    private float innerBottom;							   // 里面轨道的底部的Y坐标
    private float centerX;								   // 按钮圆圈组成的中心线X坐标
    private float centerY;								   // 按钮圆圈组成的中心线Y坐标
    private float openX;								   // 按钮处于打开(on)状态时圆圈的X坐标
    private float transitionX;							   // 按钮处于滑动中间状态时圆圈的X坐标
    private float halfX;								   // 按钮处于半关闭(off)状态时圆圈的X坐标
    private float closedX;								   // 按钮处于关闭(off)状态时圆圈的X坐标
    private float knobSize;								   // 圆圈直径
    private float knobRadius;							   // 圆圈半径
    private float knobOffset;							   // 按钮收缩的基本尺寸
    private float borderWidth;							   // 按钮边框的宽度
    private float pressScale;							   // 按钮收缩的范围标准
    private float shadowOffsetY;						   // 阴影距切点的Y坐标
    /**
     * state: 1:OFF 2:OFF->ON 3:ON->OFF 4:ON
     */
    public int state; 								       // 当前滑动按钮状态，见方法描述
    public int lastState;								   // 滑动按钮前面状态，用于判断此次趋势
    private RadialGradient shadowGradient;				   // 阴影渐变
    private boolean hasSize;                                // 是否测量了
    /**
     * Drives the white inner layer of the track; it is set to 1 to start that animation and drops
     * by 0.1 per frame.
     */
    public float progress;
    /**
     * Drives the knob slide and stretch; set to 1 whenever an animated change starts.
     */
    public float secondProgress;
    /**
     * Starts as a SwitchViewStateListener; onTouchEvent calls it without a null check, which is
     * why the setter rejects null.
     */
    public OnStateChangedListener stateListener;             // 用于监听开启、关闭状态
    public boolean touchEnabled;                                    // 是否有滑动效果
    public View.OnClickListener clickListener;             // 用于监听点击事件

    public MeSwitchView(Context context) {
        this(context, null);
    }

    /**
     * @description 计算按钮的X坐标(即，按钮左上角为坐标原点
     */
    private float computeKnobX(float progress) {
        float result = 0;
        // The path depends on where the switch came from. For example, 2 to 4 gives a difference
        // of 2, and the knob slides from closedX at progress 1 to openX at progress 0. Likewise, 3
        // to 1 gives -2 and the knob moves from transitionX back to closedX.
        switch (state - lastState) {
            case -3:
                result = closedX + (openX - closedX) * progress;
                break;
            case -2:
                if (state == 1) {
                    result = closedX + (transitionX - closedX) * progress;
                } else if (state == 2) {
                    result = halfX + (openX - halfX) * progress;
                }
                break;
            case -1:
                if (state == 3) {
                    result = transitionX + (openX - transitionX) * progress;
                } else if (state == 1) {
                    result = closedX;
                }
                break;
            case 1:
                if (state == 2) {
                    result = closedX;
                } else if (state == 4) {
                    result = openX - (openX - transitionX) * progress;
                }
                break;
            case 2:
                if (state == 4) {
                    result = openX - (openX - closedX) * progress;
                } else if (state == 4) {
                    result = transitionX - (transitionX - closedX) * progress;
                }
                break;
            case 3:
                if (state == 4) {
                    result = openX - (openX - closedX) * progress;
                }
                break;
            default:
                if (state == 1) {
                    result = closedX;
                } else if (state == 4) {
                    result = openX;
                }
                break;
        }
        // knobPath is built at innerLeft, which equals closedX, so subtracting closedX turns the
        // absolute position into a canvas translation.
        return result - closedX;
    }

    /**
     * @description 从动画制定开启关闭
     */
    public void setOpenedAnimated(boolean openedAnimated) {
        // progress is reset only when the switch crosses to the other side, which replays the
        // track animation; secondProgress is always reset, which replays the knob slide.
        int toState = openedAnimated ? 4 : 1;
        if (toState == state) {
            return;
        } else if (toState == 4 && (state == 1 || state == 2)) {
            progress = 1F;
        } else if (toState == 1 && (state == 4 || state == 3)) {
            progress = 1F;
        }
        secondProgress = 1F;
        setState(toState);
    }

    /**
     * @description 渲染视图
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Before onSizeChanged finds a positive content area, every geometry field is unset, so
        // nothing is drawn.
        if (!hasSize) {
            return;
        }
        paint.setAntiAlias(true);
        // 绘制背景矩形框
        boolean isOpen = state == 4 || state == 3;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(isOpen ? primaryColor : 0xFFE3E3E3);
        canvas.drawPath(trackPath, paint);
        // 计算绘制矩形框内白色插层轨道矩形框大小

        progress = progress - 0.1F > 0F ? progress - 0.1F : 0F;
        secondProgress = secondProgress - 0.1F > 0F ? secondProgress - 0.1F : 0F;
        float cursor = interpolator.getInterpolation(progress);
        // At rest (progress 0), an open switch gets cursor 0 and scale 0, so the white layer
        // vanishes and the colored track shows. A closed switch gets cursor 1 and scale
        // pressScale, so white covers all but a thin rim.
        cursor = isOpen ? cursor : 1F - cursor;
        final float scale = pressScale * cursor;
        // The scale pivot moves from the track centre (cursor 1) toward trackRight minus
        // knobRadius (cursor 0), so the white layer shrinks toward the right end.
        final float last = (trackRight - centerX - knobRadius) * (1.0F - cursor);
        cursor = interpolator.getInterpolation(secondProgress);
        // 绘制白色插层轨道矩形框
        canvas.save();
        canvas.scale(scale, scale, centerX + last, centerY);
        paint.setColor(0xFFFFFFFF);
        canvas.drawPath(trackPath, paint);
        canvas.restore();
        // 绘制圆圈
        canvas.save();
        // Shifts the knob horizontally to its animated spot, and downward by shadowOffsetY for the
        // shadow pass.
        canvas.translate(computeKnobX(cursor), shadowOffsetY);
        // In the transitional states 2 and 3 the stretch is inverted, so the knob's widening runs
        // opposite to the slide.
        int toState = state == 3 || state == 2 ? 1 : 0;
        cursor = toState == 1 ? 1F - cursor : cursor;
        buildKnobPath(cursor);
        if (shadowEnabled) {
            // 绘制阴影层，以按钮路径为基础
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFF333333);
            paint.setShader(shadowGradient);
            canvas.drawPath(knobPath, paint);
            paint.setShader(null);
        }
        // Undoes the shadow offset so the knob body sits on the track above its shadow; the 0.98
        // scale pulls the body slightly inside the shadow's edge.
        canvas.translate(0F, -shadowOffsetY);
        // 绘制圆圈层，以按钮路径为基础
        cursor = 0.98F;
        canvas.scale(cursor, cursor, knobSize / 2F, knobSize / 2F);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFFFFFFF);
        canvas.drawPath(knobPath, paint);
        // 绘制圆圈边框层，以按钮路径为基础
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth * 0.5F);
        paint.setColor(isOpen ? primaryColorDark : 0xFFBFBFBF);
        canvas.drawPath(knobPath, paint);
        canvas.restore();
        // Resetting leaves the shared paint with no style, shader or stroke settings; antialiasing
        // is turned back on at the top of each frame.
        paint.reset();
        // This invalidate loop is the animation's only driver; there is no separate animator.
        if (progress > 0 || secondProgress > 0) {
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度尺寸自定的对比，取较小尺寸
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        // For wrap_content the width is 56 dp plus horizontal padding. At density 2 that is
        // (int)(112 + 0.5) = 112 plus padding; AT_MOST caps it at the parent's limit.
        if (widthSpecMode != MeasureSpec.EXACTLY) {
            // layout: wrap_content
            int requestWidth = (int) (56F * getResources().getDisplayMetrics().density + 0.5F);
            requestWidth = requestWidth + getPaddingLeft() + getPaddingRight();

            if (widthSpecMode == MeasureSpec.AT_MOST) {
                widthSpecSize = Math.min(requestWidth, widthSpecSize);
            } else {
                widthSpecSize = requestWidth;
            }
        }

        int heightSpecSize = 0;
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        if (heightSpecMode != MeasureSpec.EXACTLY) {
            // layout: wrap_content
            int requestHeight = (int) (widthSpecSize * heightRatio);
            requestHeight = requestHeight + getPaddingTop() + getPaddingBottom();
            if (heightSpecMode == MeasureSpec.AT_MOST) {
                heightSpecSize = Math.min(requestHeight, heightSpecSize);
            } else {
                heightSpecSize = requestHeight;
            }
        }
        setMeasuredDimension(widthSpecSize, heightSpecSize);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast assumes the Parcelable came from onSaveInstanceState. Only opened is restored,
        // and state jumps straight to 4 or 1 without animation.
        SavedState ss = (SavedState)state;
        super.onRestoreInstanceState(ss.getSuperState());
        opened = ss.opened;
        this.state = opened ? 4 : 1;
        invalidate();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.opened = opened;
        return ss;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // Both content dimensions must be positive after padding, or onDraw skips drawing.
        hasSize = viewWidth > getPaddingLeft() + getPaddingRight() && viewHeight > getPaddingTop() + getPaddingBottom();
        if (hasSize) {
            int contentWidth = viewWidth - getPaddingLeft() - getPaddingRight();
            int contentHeight = viewHeight - getPaddingTop() - getPaddingBottom();
            // Fits the largest 0.68-ratio box into the content area and centres it along the spare
            // axis. For 100x100 content: 100 * 0.68 = 68 < 100, so the box is 100x68 with (100 -
            // 68) / 2 = 16 px above and below.
            if (contentWidth * heightRatio < contentHeight) {
                contentLeft = getPaddingLeft();
                contentRight = viewWidth - getPaddingRight();
                contentTop = getPaddingTop() + (int)(contentHeight - contentWidth * heightRatio) / 2;
                contentBottom = getHeight() - getPaddingBottom() - (int)(contentHeight - contentWidth * heightRatio) / 2;
            } else {
                contentLeft = getPaddingLeft() + (int)(contentWidth - contentHeight / heightRatio) / 2;
                contentRight = getWidth() - getPaddingRight() - (int)(contentWidth - contentHeight / heightRatio) / 2;
                contentTop = getPaddingTop();
                contentBottom = getHeight() - getPaddingBottom();
            }
            // 9% of the box height is kept for the shadow and trimmed from both track edges. A 68
            // px box gives (int)6.12 = 6, so the track is 56 px tall.
            shadowOffsetY = (int)((contentBottom - contentTop) * 0.09F);
            trackLeft = (float)contentLeft;
            trackTop = (float)contentTop + shadowOffsetY;
            trackRight = (float)contentRight;
            trackBottom = (float)contentBottom - shadowOffsetY;
            trackWidth = trackRight - trackLeft;
            trackHeight = trackBottom - trackTop;
            centerX = (trackLeft + trackRight) / 2.0F;
            centerY = (trackTop + trackBottom) / 2.0F;
            innerLeft = trackLeft;
            innerTop = trackTop;
            innerRight = trackLeft;
            innerBottom = trackBottom;
            // The knob is a square as tall as the track, anchored at the track's left edge.
            knobSize = innerBottom - innerTop;
            innerRight += knobSize;
            // With knobSize 56: radius 26.6, offset 5.32, borderWidth (28 - 26.6) * 2 = 2.8.
            knobRadius = knobSize / 2.0F * 0.95F;
            knobOffset = knobRadius * 0.2F;
            borderWidth = (knobSize / 2.0F - knobRadius) * 2.0F;
            // openX and closedX are the knob's left edge at each end; transitionX and halfX sit
            // knobOffset inward from them.
            openX = trackRight - knobSize;
            transitionX = openX - knobOffset;
            closedX = trackLeft;
            halfX = closedX + knobOffset;
            // The scale that leaves a border-wide rim of track around the white layer; 1 - 2.8 /
            // 56 = 0.95 in the running example.
            pressScale = 1.0F - borderWidth / trackHeight;
            trackPath.reset();
            // Two half circles, each trackHeight across, are placed at the track's ends; arcTo
            // joins them with straight edges, and close seals the rounded outline.
            RectF arcRect = new RectF();
            arcRect.top = trackTop;
            arcRect.bottom = trackBottom;
            arcRect.left = trackLeft;
            arcRect.right = arcRect.left + trackHeight;
            trackPath.arcTo(arcRect, 90F, 180F);
            arcRect.left = trackRight - trackHeight;
            arcRect.right = trackRight;
            trackPath.arcTo(arcRect, 270F, 180F);
            trackPath.close();
            knobRect.left = innerLeft;
            knobRect.right = innerRight;
            // Only the top and bottom of knobRect are set here; buildKnobPath changes left and
            // right on every frame.
            knobRect.top = innerTop + borderWidth / 2.0F;
            knobRect.bottom = innerBottom - borderWidth / 2.0F;
            // The shadow fades from opaque to transparent over knobRadius around the knob's rest
            // centre; the canvas translation in onDraw moves it along with the knob.
            shadowGradient = new RadialGradient((knobRect.right + knobRect.left) / 2.0F, (innerBottom + innerTop) / 2.0F, knobRadius, 0xFF000000, 0x00000000, Shader.TileMode.CLAMP);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches count only at rest (state 1 or 4), once at least one progress value has reached
        // 0, and when touch is enabled.
        if ((state == 4 || state == 1) && progress * secondProgress == 0F && touchEnabled) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Consuming DOWN ensures the matching UP is delivered here.
                    return true;
                case MotionEvent.ACTION_UP:
                    lastState = state;
                    secondProgress = 1F;
                    if (lastState == 1) {
                        // Sets the transitional state 2, then hands over to the listener. A custom
                        // listener must move the switch to 4 or 1, since the check above ignores
                        // touches while the state is 2 or 3.
                        setState(2);
                        stateListener.onOpened(this);
                    } else if (lastState == 4) {
                        setState(3);
                        stateListener.onClosed(this);
                    }
                    if (clickListener != null) {
                        clickListener.onClick(this);
                    }
                    break;
                default:
                    break;
            }
        }
        // Passing the event to super still runs View's own touch handling, including press state
        // and click dispatch.
        return super.onTouchEvent(event);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // A copy is kept so onTouchEvent can call the listener directly when it toggles.
        super.setOnClickListener(listener);
        clickListener = listener;
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        // Null is refused because onTouchEvent calls the listener unconditionally.
        if (listener == null) {
            throw new IllegalArgumentException("empty listener");
        }
        stateListener = listener;
    }

    /**
     * Neither progress value is reset, so once both are 0 the next frame draws the knob already at
     * its end position.
     */
    public void setOpened(boolean openedAnimated) {
        int toState = openedAnimated ? 4 : 1;
        if (toState == state) {
            return;
        } else {
            setState(toState);
        }
    }

    public void setShadow(boolean isShadow) {
        shadowEnabled = isShadow;
        invalidate();
    }

    public void setTouch(boolean isTouch) {
        touchEnabled = isTouch;
    }

    @TargetApi(11)
    public MeSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        stateListener = new SwitchViewStateListener(this);
        // Drawing uses a software layer for this view.
        setLayerType(android.view.View.LAYER_TYPE_SOFTWARE, null);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SwitchView);
        primaryColor = typedArray.getColor(R.styleable.SwitchView_primaryColor, defaultPrimaryColor);
        primaryColorDark = typedArray.getColor(R.styleable.SwitchView_primaryColorDark, defaultPrimaryColorDark);
        shadowEnabled = typedArray.getBoolean(R.styleable.SwitchView_hasShadow, true);
        opened = typedArray.getBoolean(R.styleable.SwitchView_isOpened, false);
        touchEnabled = typedArray.getBoolean(R.styleable.SwitchView_isTouch, true);
        // state and lastState start equal, so computeKnobX falls to its default branch and draws
        // the resting position.
        state = opened ? 4 : 1;
        lastState = state;
        typedArray.recycle();
        // 如果是5.0以上版本，可以从主题中设置的主色调中取色彩
        if (primaryColor == defaultPrimaryColor && primaryColorDark == defaultPrimaryColorDark) {
            try {
                if (Build.VERSION.SDK_INT >= 21) {
                    TypedValue typedValueMain = new TypedValue();
                    context.getTheme().resolveAttribute(android.R.attr.colorPrimary, typedValueMain, true);
                    if (typedValueMain.data > 0) {
                        primaryColor = typedValueMain.data;
                    }
                    TypedValue typedValueSub = new TypedValue();
                    context.getTheme().resolveAttribute(android.R.attr.colorPrimaryDark, typedValueSub, true);
                    if (typedValueSub.data > 0) {
                        primaryColorDark = typedValueSub.data;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setState(int state) {
        // opened changes only on reaching 4 or 1; in states 2 and 3 it still holds the last
        // completed side, and that is what gets saved.
        if (!opened && state == 4) {
            opened = true;
        } else if (opened && state == 1) {
            opened = false;
        }
        // lastState must be taken before the assignment, since computeKnobX depends on the pair.
        lastState = this.state;
        this.state = state;
        // postInvalidate rather than invalidate lets this be called from any thread.
        postInvalidate();
    }

    /**
     * @description 根据进度(progress)，构造按钮圆圈路径
     */
    private void buildKnobPath(float progress) {
        // The left half circle stays put while the right half moves knobOffset * progress to the
        // right. At progress 1 with offset 5.32, the knob becomes a pill 5.32 px wider than its
        // circle.
        knobPath.reset();
        knobRect.left = innerLeft + borderWidth / 2.0F;
        knobRect.right = innerRight - borderWidth / 2.0F;
        knobPath.arcTo(knobRect, 90F, 180F);
        knobRect.left = innerLeft + (knobOffset * progress) + borderWidth / 2.0F;
        knobRect.right = innerRight + (knobOffset * progress) - borderWidth / 2.0F;
        knobPath.arcTo(knobRect, 270F, 180F);
        knobPath.close();
    }

    public interface OnStateChangedListener {
        public void onClosed(MeSwitchView switchView);
        public void onOpened(MeSwitchView switchView);
    }

    /**
     * Saves only opened, after the superclass state; the Parcel constructor must read in that same
     * order.
     */
    @SuppressLint("ParcelCreator")
    static final class SavedState extends BaseSavedState {
        private boolean opened;

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            opened = in.readInt() == 1;
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            // Written as 1 or 0 because the Parcel constructor reads it back with readInt() == 1.
            out.writeInt(opened ? 1 : 0);
        }
    }
}
