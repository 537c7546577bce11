/*
 * Builds a tappable head diagram: an inner RelativeLayout with the head background, headScale ×
 * 160 dp wide and 1.615 times as tall. It holds six TouchCheckImageButtons for the forehead, both
 * eyes, both cheeks and the neck. Each button hit-tests against its own decoded bitmap through a
 * BitmapTouchChecker and sends clicks to this view. This view maps the clicked id to an
 * RFNursingPart, sets the buttons' selected flags and notifies the PartsClickListener.
 * updateViewPosition rescales sizes and margins once the buttons are measured, and showPart hides
 * every part and then fades in the chosen one with a shared repeating animation.
 */
package com.zenvonix.rf.ui.widget.headview;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.zenvonix.cblib.common.enums.RFNursingPart;
import com.zenvonix.rf.R;

public class HeadPartsView extends RelativeLayout implements View.OnClickListener {
    private PartsClickListener partsClickListener;
    /**
     * Set only by setPartSelected. Clicks change the buttons' selected flags but not this field,
     * so getPartSelected returns the last value passed in, or null before any call.
     */
    private RFNursingPart partSelected;

    private TouchCheckImageButton foreheadView;
    private TouchCheckImageButton leftEyeView;
    private TouchCheckImageButton rightEyeView;
    private TouchCheckImageButton leftCheekView;
    private TouchCheckImageButton rightCheekView;
    private TouchCheckImageButton neckView;

    private RelativeLayout.LayoutParams foreheadParams;
    private RelativeLayout.LayoutParams leftEyeParams;
    private RelativeLayout.LayoutParams rightEyeParams;
    private RelativeLayout.LayoutParams leftCheekParams;
    private RelativeLayout.LayoutParams rightCheekParams;
    private RelativeLayout.LayoutParams neckParams;
    private Animation fadeAnimation;

    /**
     * Read at construction to choose between the two drawable sets for the forehead, cheeks and
     * neck, and read again in updateViewPosition for the neck margin.
     */
    public boolean smallModel = false;
    private float headScale = 1;
    private final float aspectRatio = 1.615f;//height/width
    float heightScale = 1;
    float baseScale;
    private float widthScale = 1;

    float backgroundHeight;

    /**
     * For example, with headScale 1 and density 2 the width is 320 px and the height is (int)(320
     * × 1.615) = 516 px.
     */
    private int getHeadViewHeight() {
        return (int)(getHeadViewWidth()*aspectRatio);
    }

    private int getHeadViewWidth() {
        return (int)(headScale*dpToPx(160));
    }

    public void clearSelection() {
        foreheadView.setSelected(false);
        leftCheekView.setSelected(false);
        rightCheekView.setSelected(false);
        neckView.setSelected(false);
        leftEyeView.setSelected(false);
        rightEyeView.setSelected(false);
    }

    /**
     * Each select method writes all six flags and sets true only for the chosen part; eyes and
     * cheeks select both sides together.
     */
    public void selectCheek() {
        foreheadView.setSelected(false);
        leftCheekView.setSelected(true);
        rightCheekView.setSelected(true);
        neckView.setSelected(false);
        leftEyeView.setSelected(false);
        rightEyeView.setSelected(false);
    }

    public void selectNeck() {
        foreheadView.setSelected(false);
        leftCheekView.setSelected(false);
        rightCheekView.setSelected(false);
        neckView.setSelected(true);
        leftEyeView.setSelected(false);
        rightEyeView.setSelected(false);
    }

    public void selectEyes() {
        foreheadView.setSelected(false);
        leftCheekView.setSelected(false);
        rightCheekView.setSelected(false);
        neckView.setSelected(false);
        leftEyeView.setSelected(true);
        rightEyeView.setSelected(true);
    }

    public void selectForehead() {
        foreheadView.setSelected(true);
        leftCheekView.setSelected(false);
        rightCheekView.setSelected(false);
        neckView.setSelected(false);
        leftEyeView.setSelected(false);
        rightEyeView.setSelected(false);
    }

    public RFNursingPart getPartSelected() {
        return partSelected;
    }

    /**
     * Must run after the buttons are measured, because each width and height becomes the measured
     * size times the scale (100 px × 0.8 = 80 px). getLayoutParams returns the same objects stored
     * in the fields. Once they hold exact sizes the next measure returns those sizes, so a second
     * call scales again, from 80 to 64.
     */
    public void updateViewPosition() {
        Log.i("HeadPartsView", "updateViewPosition: v:"+foreheadView.getMeasuredWidth() * widthScale);
        Log.i("HeadPartsView", "updateViewPosition: v1:"+foreheadView.getMeasuredHeight() * heightScale);
        foreheadView.getLayoutParams().width = (int) (foreheadView.getMeasuredWidth() * widthScale);
        foreheadView.getLayoutParams().height = (int) (foreheadView.getMeasuredHeight() * heightScale);
        leftEyeView.getLayoutParams().width = (int) (leftEyeView.getMeasuredWidth() * widthScale);
        leftEyeView.getLayoutParams().height = (int) (leftEyeView.getMeasuredHeight() * heightScale);
        rightEyeView.getLayoutParams().width = (int) (rightEyeView.getMeasuredWidth() * widthScale);
        rightEyeView.getLayoutParams().height = (int) (rightEyeView.getMeasuredHeight() * heightScale);
        leftCheekView.getLayoutParams().width = (int) (leftCheekView.getMeasuredWidth() * widthScale);
        leftCheekView.getLayoutParams().height = (int) (leftCheekView.getMeasuredHeight() * heightScale);
        rightCheekView.getLayoutParams().width = (int) (rightCheekView.getMeasuredWidth() * widthScale);
        rightCheekView.getLayoutParams().height = (int) (rightCheekView.getMeasuredHeight() * heightScale);
        neckView.getLayoutParams().width = (int) (neckView.getMeasuredWidth() * widthScale);
        neckView.getLayoutParams().height = (int) (neckView.getMeasuredHeight() * heightScale);

        // Margins are dp values scaled before conversion: 90 dp × 1.0 at density 2 gives the
        // forehead a 180 px top margin.
        foreheadParams.topMargin = dpToPxFloat(90 * heightScale);
        foreheadView.setLayoutParams(foreheadParams);
        foreheadView.requestLayout();

        leftEyeParams.leftMargin = dpToPxFloat(24 * widthScale);
        leftEyeParams.topMargin = dpToPxFloat(150 * heightScale);
        leftEyeView.setLayoutParams(leftEyeParams);
        leftEyeView.requestLayout();

        // The right eye only needs a right margin, because its ALIGN_TOP rule keeps it level with
        // the left eye's top.
        rightEyeParams.rightMargin = dpToPxFloat(24 * widthScale);
        rightEyeView.setLayoutParams(rightEyeParams);
        rightEyeView.requestLayout();

        leftCheekParams.leftMargin = dpToPxFloat(28 * widthScale);
        leftCheekParams.topMargin = dpToPxFloat(176 * heightScale);
        leftCheekView.setLayoutParams(leftCheekParams);
        leftCheekView.requestLayout();

        rightCheekParams.rightMargin = dpToPxFloat(28 * widthScale);
        rightCheekView.setLayoutParams(rightCheekParams);
        rightCheekView.requestLayout();

        // The neck is placed BELOW the left cheek, so this margin is the gap under the cheeks: 14
        // dp, or 24 dp in the small model.
        neckParams.topMargin = dpToPxFloat(14 * heightScale);
        if (smallModel) {
            neckParams.topMargin = dpToPxFloat(24 * heightScale);
        }
        neckView.setLayoutParams(neckParams);
        neckView.requestLayout();
    }

    public interface PartsClickListener {
        void onPartClick(RFNursingPart part);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, a click is ignored entirely, including the selected flags.
        if (partsClickListener == null) {
            return;
        }
        // Both eye ids map to RFNursingEyesPart and both cheek ids to RFNursingCheekPart; any
        // other id does nothing.
        int id = v.getId();
        if (id == R.id.head_forehead) {
            this.selectForehead();
            partsClickListener.onPartClick(RFNursingPart.RFNursingForeheadPart);
        } else if (id == R.id.head_right_cheek || id == R.id.head_left_cheek) {
            this.selectCheek();
            partsClickListener.onPartClick(RFNursingPart.RFNursingCheekPart);
        } else if (id == R.id.head_left_eye || id == R.id.head_right_eye) {
            this.selectEyes();
            partsClickListener.onPartClick(RFNursingPart.RFNursingEyesPart);
        } else if (id == R.id.head_neck) {
            this.selectNeck();
            partsClickListener.onPartClick(RFNursingPart.RFNursingNeckPart);
        }
    }

    /**
     * Only updates headScale for later size calculations. The container and both axis scales were
     * already fixed in the constructor.
     */
    public void setHeadViewWidthRadio(float ratio){
        headScale = ratio;
    }

    /**
     * Any value other than the four main parts, such as a left or right sub-part or
     * RFNursingUnknown, clears every flag but is still stored.
     */
    public void setPartSelected(RFNursingPart partSelected) {
        switch (partSelected) {
            case RFNursingForeheadPart:
                selectForehead();
                break;
            case RFNursingEyesPart:
                selectEyes();
                break;
            case RFNursingCheekPart:
                selectCheek();
                break;
            case RFNursingNeckPart:
                resetToNeck();
                break;
            default:
                this.clearSelection();
                break;
        }
        this.partSelected = partSelected;
    }

    public void setPartsClickListener(PartsClickListener partsClickListener) {
        this.partsClickListener = partsClickListener;
    }

    /**
     * Only stores the flag and invalidates; the drawables chosen at construction stay as they are.
     */
    public void setSmallModel(boolean smallModel) {
        this.smallModel = smallModel;
        this.invalidate();
    }

    /**
     * Reads headScale (default 1) and smallModel from the HeadView styleable, then builds the
     * whole view tree. A view created in code keeps both defaults.
     */
    private void initFromAttributes(AttributeSet attrs) {
        if(attrs!=null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.HeadView, 0, 0);
            headScale = ta.getFloat(R.styleable.HeadView_headScale, 1);
            smallModel = ta.getBoolean(R.styleable.HeadView_smallModel, false);
            ta.recycle();
        }

        // Both axis scales start equal to headScale, and updateViewPosition multiplies sizes and
        // margins by them.
        heightScale = widthScale = headScale;

        this.leftEyeView = this.createPartView(
                R.id.head_left_eye,
                R.drawable.selector_part_eye_left,
                R.drawable.part_eye_left
        );

        this.rightEyeView = this.createPartView(
                R.id.head_right_eye,
                R.drawable.selector_part_eye_right,
                R.drawable.part_eye_right
        );

        // The eyes always use one drawable set, while the forehead, cheeks and neck switch on
        // smallModel.
        if (smallModel) {
            this.foreheadView = this.createPartView(
                    R.id.head_forehead,
                    R.drawable.selector_part_forehead,
                    R.drawable.part_forehead
            );


            this.leftCheekView = this.createPartView(
                    R.id.head_left_cheek,
                    R.drawable.selector_part_cheek_left,
                    R.drawable.part_cheek_left
            );

            this.rightCheekView = this.createPartView(
                    R.id.head_right_cheek,
                    R.drawable.selector_part_cheek_right,
                    R.drawable.part_cheek_right
            );
            this.neckView = this.createPartView(
                    R.id.head_neck,
                    R.drawable.selector_part_neck,
                    R.drawable.part_neck
            );
        } else {
            this.foreheadView = this.createPartView(
                    R.id.head_forehead,
                    R.drawable.selector_part_forehead_b,
                    R.drawable.part_forehead_b
            );


            this.leftCheekView = this.createPartView(
                    R.id.head_left_cheek,
                    R.drawable.selector_part_cheek_left_b,
                    R.drawable.part_cheek_left_b
            );

            this.rightCheekView = this.createPartView(
                    R.id.head_right_cheek,
                    R.drawable.selector_part_cheek_right_b,
                    R.drawable.part_cheek_right_b
            );
            this.neckView = this.createPartView(
                    R.id.head_neck,
                    R.drawable.selector_part_neck_b,
                    R.drawable.part_neck_b
            );
        }


        // The background's intrinsic height is kept in backgroundHeight, but the container is
        // sized from headScale, not from this drawable.
        Drawable d = ContextCompat.getDrawable(this.getContext(), R.drawable.headview_bg);
        backgroundHeight = d.getIntrinsicHeight();
        Log.i("HeadPartsView", "drawable width = " + d.getIntrinsicWidth() + "," + d.getIntrinsicHeight());
        RelativeLayout parent = new RelativeLayout(this.getContext());
        parent.setBackgroundResource(R.drawable.headview_bg);
        LayoutParams viewGroupParam = new LayoutParams(this.getHeadViewWidth(), this.getHeadViewHeight());
        viewGroupParam.addRule(CENTER_HORIZONTAL, TRUE);
        this.addView(parent, viewGroupParam);
        // The listener receives this view and the inner container that holds all six buttons.
        getViewTreeObserver().addOnGlobalLayoutListener(new HeadPartsLayoutListener(this, parent));
        this.foreheadParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        this.foreheadParams.addRule(CENTER_HORIZONTAL, TRUE);
        this.foreheadParams.addRule(ALIGN_PARENT_TOP, TRUE);
        parent.addView(this.foreheadView, this.foreheadParams);

        this.leftEyeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        this.leftEyeParams.addRule(ALIGN_PARENT_LEFT, TRUE);
        parent.addView(this.leftEyeView, this.leftEyeParams);


        // The right eye's vertical position comes from ALIGN_TOP on the left eye's id, which
        // createPartView already set, so only the left eye needs a top margin.
        this.rightEyeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        this.rightEyeParams.addRule(ALIGN_PARENT_RIGHT, TRUE);
        this.rightEyeParams.addRule(ALIGN_TOP, this.leftEyeView.getId());
        parent.addView(this.rightEyeView, this.rightEyeParams);

        this.leftCheekParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        this.leftCheekParams.addRule(ALIGN_PARENT_LEFT, TRUE);
        parent.addView(this.leftCheekView, this.leftCheekParams);

        this.rightCheekParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        this.rightCheekParams.addRule(ALIGN_PARENT_RIGHT, TRUE);
        this.rightCheekParams.addRule(ALIGN_TOP, this.leftCheekView.getId());
        parent.addView(this.rightCheekView, this.rightCheekParams);

        // The neck is stacked BELOW the left cheek and centered, so moving the cheeks moves it as
        // well.
        this.neckParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        this.neckParams.addRule(BELOW, this.leftCheekView.getId());
        this.neckParams.addRule(CENTER_HORIZONTAL, TRUE);
        parent.addView(this.neckView, this.neckParams);
    }

    /**
     * Ends in the same state as selectNeck: every flag is cleared, then only the neck is set.
     */
    public void resetToNeck() {
        foreheadView.setSelected(false);
        leftCheekView.setSelected(false);
        rightCheekView.setSelected(false);
        neckView.setSelected(false);
        leftEyeView.setSelected(false);
        rightEyeView.setSelected(false);
        neckView.setSelected(true);
    }

    public HeadPartsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initFromAttributes(attrs);
    }

    public HeadPartsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initFromAttributes(attrs);
    }

    public HeadPartsView(Context context) {
        super(context);
        this.initFromAttributes(null);
    }

    /**
     * View.setBackground needs API 16, which this annotation marks.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private TouchCheckImageButton createPartView(int viewId, int backgroundRes, int bitmapRes) {
        TouchCheckImageButton imageButton = new TouchCheckImageButton(this.getContext());
        imageButton.setId(viewId);
        imageButton.setBackground(ContextCompat.getDrawable(this.getContext(), backgroundRes));
        // The hit-test bitmap is decoded from a different drawable than the background. If
        // decoding fails, decodeResource returns null, and the checker then reports every touch as
        // outside.
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), bitmapRes);
        TouchChecker tc = new BitmapTouchChecker(bitmap);
        imageButton.setTouchChecker(tc);
        // All six parts send clicks to this view's onClick, which tells them apart by id.
        imageButton.setOnClickListener(this);
        return imageButton;
    }

    /**
     * Adding 0.5 before truncating rounds positive values to the nearest pixel. 24 dp at density
     * 1.5 is 36 px, and 25 dp gives 37.5 + 0.5, which becomes 38.
     */
    private int dpToPx(final int dp) {
        return (int) (dp * this.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Applies the same rounding to fractional dp: 90 × 0.8 = 72 dp at density 2 gives 144 px.
     */
    private int dpToPxFloat(final float dp) {
        return (int) (dp * this.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Clears each button's animation and makes it invisible; invisible buttons keep their space in
     * the layout.
     */
    protected void hideAllParts() {
        foreheadView.clearAnimation();
        leftEyeView.clearAnimation();
        rightEyeView.clearAnimation();
        leftCheekView.clearAnimation();
        rightCheekView.clearAnimation();
        neckView.clearAnimation();
        foreheadView.setVisibility(View.INVISIBLE);
        leftEyeView.setVisibility(View.INVISIBLE);
        rightEyeView.setVisibility(View.INVISIBLE);
        leftCheekView.setVisibility(View.INVISIBLE);
        rightCheekView.setVisibility(View.INVISIBLE);
        neckView.setVisibility(View.INVISIBLE);
    }

    /**
     * Each main part and its left and right variants show the same buttons. Any other value, such
     * as RFNursingUnknown, leaves every part hidden, and selection flags are not touched.
     */
    public void showPart(RFNursingPart part) {
        hideAllParts();
        switch (part) {
            case RFNursingForeheadPart:
            case RFNursingForeheadLeftPart:
            case RFNursingForeheadRightPart:
                showView(foreheadView);
                break;
            case RFNursingEyesPart:
            case RFNursingEyesLeftPart:
            case RFNursingEyesRightPart:
                showViews(leftEyeView, rightEyeView);
                break;
            case RFNursingCheekPart:
            case RFNursingCheekLeftPart:
            case RFNursingCheekRightPart:
                showViews(leftCheekView, rightCheekView);
                break;
            case RFNursingNeckPart:
            case RFNursingNeckLeftPart:
            case RFNursingNeckRightPart:
                showView(neckView);
                break;
        }
    }

    private void showView(View partView) {
        this.showViews(partView, null);
    }

    /**
     * Every call shares one AlphaAnimation. It is created on first use as a 1000 ms fade from 0 to
     * 1 that repeats forever in reverse. On later calls it is cancelled and reset, so the newly
     * shown views restart together from transparent.
     */
    private void showViews(View partView, View buttonView) {
        if (partView != null) {
            partView.setVisibility(View.VISIBLE);
        }
        if (buttonView != null) {
            buttonView.setVisibility(View.VISIBLE);
        }
        if (this.fadeAnimation == null) {
            this.fadeAnimation = new AlphaAnimation(0.0f, 1.0f);
            this.fadeAnimation.setDuration(1000);
            this.fadeAnimation.setRepeatCount(Animation.INFINITE);
            this.fadeAnimation.setRepeatMode(Animation.REVERSE);
        } else {
            this.fadeAnimation.cancel();
            this.fadeAnimation.reset();
        }
        if (buttonView != null) {
            buttonView.setAnimation(fadeAnimation);
        }
        if (partView != null) {
            partView.setAnimation(fadeAnimation);
        }
        this.fadeAnimation.start();
    }
}
