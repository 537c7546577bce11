/*
 * Lays out tappable face regions over a fixed-size face image and tracks which region is marked.
 * Each constructor stores the context and calls initFromAttributes. That method creates seven
 * PlaceButtons, places them in a 243×279 dp container with RelativeLayout rules, and adds the eye
 * buttons unless headType is 1. A tap reaches onClick, which marks the tapped region (both cheeks
 * or both eyes together) and reports its TestPartType to the HeadClickListener. setPartSelected
 * marks a region from code and records it for getPartSelected. scaleButtons resizes the buttons
 * from their measured size by widthScale and heightScale and resets the margins that place them.
 */
package com.zenvonix.detection.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.zenvonix.cblib.common.enums.TestPartType;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.common.widget.PlaceButton;
import com.zenvonix.cblib.common.widget.touch.BitmapTouchChecker;
import com.zenvonix.detection.R;

/**
 * 自定义视图，显示人脸的各个部位
 */
public class HeadView extends RelativeLayout implements View.OnClickListener {
    /**
     * Each constructor sets this before calling initFromAttributes, which loads drawables through
     * it, so the assignment has to stay ahead of that call.
     */
    private Context context;
    private PlaceButton foreheadButton;
    private PlaceButton leftCheekButton;
    private PlaceButton rightCheekButton;
    private PlaceButton chinButton;
    private PlaceButton noseButton;
    private PlaceButton leftEyeButton;
    private PlaceButton rightEyeButton;
    /**
     * contentHeight is set in initFromAttributes to the intrinsic height, in pixels, of the
     * common_face drawable.
     */
    float contentHeight;
    float contentWidth;
    /**
     * scaleButtons multiplies button sizes and most margins by these factors. At 1 it keeps the
     * measured sizes and the base dp margins.
     */
    float heightScale = 1;
    private float widthScale = 1;
    private RelativeLayout.LayoutParams foreheadParams;
    private RelativeLayout.LayoutParams noseParams;
    private RelativeLayout.LayoutParams leftCheekParams;
    private RelativeLayout.LayoutParams rightCheekParams;
    private RelativeLayout.LayoutParams chinParams;
    private RelativeLayout.LayoutParams leftEyeParams;
    private RelativeLayout.LayoutParams rightEyeParams;
    /**
     * Null until setClickListener is called. While it is null, onClick ignores taps entirely, so
     * the buttons do not change state either.
     */
    private HeadView.HeadClickListener clickListener;
    /**
     * Only setPartSelected writes this field, and it is null until the first such call. Taps
     * change the button states but leave this value as it was.
     */
    private TestPartType partSelected;

    public void setPlaceIndex(int placeIndex) {
    }

    /**
     * setBackground(Drawable) needs API 16, which is why the method carries the annotation. The
     * view id is set so that RelativeLayout rules such as BELOW and ALIGN_TOP can refer to the
     * button. The bitmap decoded from imageId goes to BitmapTouchChecker, and every button sends
     * its clicks to this view's onClick.
     */
    @TargetApi(16)
    private PlaceButton createPlaceButton(int viewId, int selectorId, int imageId) {
        PlaceButton button = new PlaceButton(this.getContext());
        button.setId(viewId);
        Drawable drawable = ContextCompat.getDrawable(this.context, selectorId);
        button.setBackground(drawable);

        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), imageId);
        BitmapTouchChecker checker = new BitmapTouchChecker(bitmap);
        button.setTouchChecker(checker);
        button.setOnClickListener(this);
        return button;
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. At density 1.5, 243 dp gives
     * 364.5 + 0.5 = 365 px. The int overload widens dp to float first, so both overloads agree for
     * whole numbers.
     */
    private int dpToPx(int dp) {
        float density = this.getResources().getDisplayMetrics().density;
        return (int)((float)dp * density + 0.5F);
    }

    /**
     * This float overload lets scaleButtons pass scaled values such as 10.0F * heightScale without
     * rounding them first.
     */
    private int dpToPx(float dp) {
        float density = this.getResources().getDisplayMetrics().density;
        return (int)(dp * density + 0.5F);
    }

    public TestPartType getPartSelected() {
        return this.partSelected;
    }

    /**
     * headType is 0 when there is no AttributeSet and -1 when attributes are given without
     * headType; only 1 leaves out the eyes. All seven buttons are created either way, so the
     * select methods can toggle the eye buttons even when they are not in the container.
     */
    private void initFromAttributes(AttributeSet attrs) {
        int headType = 0;
        if(attrs != null) {
            TypedArray a = this.getContext().obtainStyledAttributes(attrs, R.styleable.HeadView, 0, 0);
            headType = a.getInt(R.styleable.HeadView_headType, -1);
            a.recycle();
        }

        this.foreheadButton = this.createPlaceButton(R.id.head_forehead, R.drawable.selector_place_forehead, R.drawable.place_forehead_sel);
        this.leftCheekButton = this.createPlaceButton(R.id.head_left_cheek, R.drawable.selector_place_left_cheek, R.drawable.place_left_cheek_sel);
        this.noseButton = this.createPlaceButton(R.id.head_nose, R.drawable.selector_place_nose, R.drawable.place_nose_sel);
        this.rightCheekButton = this.createPlaceButton(R.id.head_right_cheek, R.drawable.selector_place_right_cheek, R.drawable.place_right_cheek_sel);
        this.chinButton = this.createPlaceButton(R.id.head_chin, R.drawable.selector_place_chin, R.drawable.place_chin_sel);
        this.leftEyeButton = this.createPlaceButton(R.id.head_left_eye, R.drawable.selector_place_left_eye, R.drawable.place_left_eye_sel);
        this.rightEyeButton = this.createPlaceButton(R.id.head_right_eye, R.drawable.selector_place_right_eye, R.drawable.place_right_eye_sel);
        Drawable drawable = ContextCompat.getDrawable(this.context, R.drawable.common_face);
        this.contentHeight = (float)drawable.getIntrinsicHeight();
        Logger.info("HeadView", "drawable width = " + drawable.getIntrinsicWidth() + "," + drawable.getIntrinsicHeight());
        RelativeLayout container = new RelativeLayout(this.getContext());
        container.setBackgroundResource(R.drawable.common_face);
        // A fixed 243×279 dp face area, centered horizontally. All button margins set later are
        // offsets inside this container.
        LayoutParams containerParams = new LayoutParams(this.dpToPx(243), this.dpToPx(279));
        containerParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        this.addView(container, containerParams);
        // The listener receives this view and the container, and it is called whenever the global
        // layout of this view tree changes.
        this.getViewTreeObserver().addOnGlobalLayoutListener(new HeadViewLayoutListener(this, container));
        this.foreheadParams = new LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        this.foreheadParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        // Forehead, nose and chin form a vertical chain through BELOW, so a change to the
        // forehead's height or margin also moves the nose and chin.
        this.foreheadParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        container.addView(this.foreheadButton, this.foreheadParams);
        this.noseParams = new LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        this.noseParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        this.noseParams.addRule(RelativeLayout.BELOW, this.foreheadButton.getId());
        container.addView(this.noseButton, this.noseParams);
        this.leftCheekParams = new LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        // The left cheek has no alignment rules, so it starts at the container's top-left and is
        // placed only by the margins from scaleButtons.
        container.addView(this.leftCheekButton, this.leftCheekParams);
        this.rightCheekParams = new LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        this.rightCheekParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        container.addView(this.rightCheekButton, this.rightCheekParams);
        this.chinParams = new LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        this.chinParams.addRule(RelativeLayout.BELOW, this.noseButton.getId());
        this.chinParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        container.addView(this.chinButton, this.chinParams);
        // head type 1 has no eye buttons
        if(headType != 1) {
            this.leftEyeParams = new LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
            this.leftEyeParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            container.addView(this.leftEyeButton, this.leftEyeParams);
            this.rightEyeParams = new LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
            this.rightEyeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            // ALIGN_TOP lines the right eye up with the left eye, so only the left eye is
            // given a top margin.
            this.rightEyeParams.addRule(RelativeLayout.ALIGN_TOP, this.leftEyeButton.getId());
            container.addView(this.rightEyeButton, this.rightEyeParams);
        }

    }

    /**
     * Needs a finished measure pass. It multiplies each button's measured size, and that size is 0
     * before measuring. Each call starts from the current measured size, so a scale other than 1
     * builds on the last result. A 100 px button at widthScale 0.8 becomes 80 px, then 64 px after
     * a remeasure and a second call.
     */
    public void scaleButtons() {
        this.foreheadButton.getLayoutParams().width = (int)((float)this.foreheadButton.getMeasuredWidth() * this.widthScale);
        this.foreheadButton.getLayoutParams().height = (int)((float)this.foreheadButton.getMeasuredHeight() * this.heightScale);
        this.leftCheekButton.getLayoutParams().width = (int)((float)this.leftCheekButton.getMeasuredWidth() * this.widthScale);
        this.leftCheekButton.getLayoutParams().height = (int)((float)this.leftCheekButton.getMeasuredHeight() * this.heightScale);
        this.noseButton.getLayoutParams().width = (int)((float)this.noseButton.getMeasuredWidth() * this.widthScale);
        this.noseButton.getLayoutParams().height = (int)((float)this.noseButton.getMeasuredHeight() * this.heightScale);
        this.rightCheekButton.getLayoutParams().width = (int)((float)this.rightCheekButton.getMeasuredWidth() * this.widthScale);
        this.rightCheekButton.getLayoutParams().height = (int)((float)this.rightCheekButton.getMeasuredHeight() * this.heightScale);
        this.chinButton.getLayoutParams().width = (int)((float)this.chinButton.getMeasuredWidth() * this.widthScale);
        this.chinButton.getLayoutParams().height = (int)((float)this.chinButton.getMeasuredHeight() * this.heightScale);
        // leftEyeParams is null exactly when headType was 1, which is how the eye steps are
        // skipped.
        if(this.leftEyeParams != null) {
            this.leftEyeButton.getLayoutParams().width = (int)((float)this.leftEyeButton.getMeasuredWidth() * this.widthScale);
            this.leftEyeButton.getLayoutParams().height = (int)((float)this.leftEyeButton.getMeasuredHeight() * this.heightScale);
            this.rightEyeButton.getLayoutParams().width = (int)((float)this.rightEyeButton.getMeasuredWidth() * this.widthScale);
            this.rightEyeButton.getLayoutParams().height = (int)((float)this.rightEyeButton.getMeasuredHeight() * this.heightScale);
        }
        // The forehead margin stays at 42 dp whatever heightScale is, while the other margins
        // scale. The nose and chin margins are gaps below the button above them, and the cheek and
        // eye margins are offsets from the container's edges. For example, heightScale 0.5 places
        // both cheeks 76 dp from the top.
        this.foreheadParams.topMargin = this.dpToPx(42);
        this.noseParams.topMargin = this.dpToPx(10.0F * this.heightScale);
        this.leftCheekParams.leftMargin = this.dpToPx(54.0F * this.widthScale);
        this.leftCheekParams.topMargin = this.dpToPx(152.0F * this.heightScale);
        this.rightCheekParams.rightMargin = this.dpToPx(56.0F * this.widthScale);
        this.rightCheekParams.topMargin = this.dpToPx(152.0F * this.heightScale);
        this.chinParams.topMargin = this.dpToPx(22.0F * this.heightScale);
        if(this.leftEyeParams != null) {
            this.leftEyeParams.leftMargin = this.dpToPx(42.0F * this.widthScale);
            this.leftEyeParams.topMargin = this.dpToPx(84.0F * this.heightScale);
            this.rightEyeParams.rightMargin = this.dpToPx(43.0F * this.widthScale);
        }
    }

    /**
     * A null AttributeSet makes headType 0, so a view built in code always gets eye buttons.
     */
    public HeadView(Context context) {
        super(context);
        this.context = context;
        this.initFromAttributes((AttributeSet)null);
    }

    public HeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.initFromAttributes(attrs);
    }

    public HeadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        this.initFromAttributes(attrs);
    }

    /**
     * Marks only the forehead and unmarks the other six buttons. Like the private select methods,
     * it does not change partSelected.
     */
    public void selectForehead() {
        this.foreheadButton.setSelected(true);
        this.leftCheekButton.setSelected(false);
        this.noseButton.setSelected(false);
        this.rightCheekButton.setSelected(false);
        this.chinButton.setSelected(false);
        this.leftEyeButton.setSelected(false);
        this.rightEyeButton.setSelected(false);
    }

    /**
     * setPartSelected uses this for any part without a button, such as TestPartTypeUnknown.
     */
    private void clearSelection() {
        this.foreheadButton.setSelected(false);
        this.leftCheekButton.setSelected(false);
        this.noseButton.setSelected(false);
        this.rightCheekButton.setSelected(false);
        this.chinButton.setSelected(false);
        this.leftEyeButton.setSelected(false);
        this.rightEyeButton.setSelected(false);
    }

    /**
     * Both cheek buttons are marked together, which matches onClick, where either cheek id reports
     * TestPartTypeCheek.
     */
    private void selectCheek() {
        this.foreheadButton.setSelected(false);
        this.leftCheekButton.setSelected(true);
        this.noseButton.setSelected(false);
        this.rightCheekButton.setSelected(true);
        this.chinButton.setSelected(false);
        this.leftEyeButton.setSelected(false);
        this.rightEyeButton.setSelected(false);
    }

    private void selectNose() {
        this.foreheadButton.setSelected(false);
        this.leftCheekButton.setSelected(false);
        this.noseButton.setSelected(true);
        this.rightCheekButton.setSelected(false);
        this.chinButton.setSelected(false);
        this.leftEyeButton.setSelected(false);
        this.rightEyeButton.setSelected(false);
    }

    private void selectChin() {
        this.foreheadButton.setSelected(false);
        this.leftCheekButton.setSelected(false);
        this.noseButton.setSelected(false);
        this.rightCheekButton.setSelected(false);
        this.chinButton.setSelected(true);
        this.leftEyeButton.setSelected(false);
        this.rightEyeButton.setSelected(false);
    }

    private void selectEyes() {
        this.foreheadButton.setSelected(false);
        this.leftCheekButton.setSelected(false);
        this.noseButton.setSelected(false);
        this.rightCheekButton.setSelected(false);
        this.chinButton.setSelected(false);
        this.leftEyeButton.setSelected(true);
        this.rightEyeButton.setSelected(true);
    }

    @Override
    public void onClick(View view) {
        if(this.clickListener != null) {
            int id_forehead = view.getId();
            if(id_forehead == R.id.head_forehead) {
                this.selectForehead();
                this.clickListener.onClick(TestPartType.TestPartTypeForeHead);
            } else if(id_forehead != R.id.head_left_cheek && id_forehead != R.id.head_right_cheek) {
                if(id_forehead == R.id.head_nose) {
                    this.selectNose();
                    this.clickListener.onClick(TestPartType.TestPartTypeNose);
                } else if(id_forehead == R.id.head_chin) {
                    this.selectChin();
                    this.clickListener.onClick(TestPartType.TestPartTypeChin);
                } else if(id_forehead == R.id.head_left_eye || id_forehead == R.id.head_right_eye) {
                    this.selectEyes();
                    this.clickListener.onClick(TestPartType.TestPartTypeEye);
                }
            } else {
                this.selectCheek();
                this.clickListener.onClick(TestPartType.TestPartTypeCheek);
            }
        }

    }

    public void setClickListener(HeadView.HeadClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * part must not be null, because a switch on a null enum throws NullPointerException before
     * partSelected is set. Unlike onClick, this method does not call the listener.
     */
    public void setPartSelected(TestPartType part) {
        switch(part) {
            case TestPartTypeForeHead:
                this.selectForehead();
                break;
            case TestPartTypeCheek:
                this.selectCheek();
                break;
            case TestPartTypeNose:
                this.selectNose();
                break;
            case TestPartTypeChin:
                this.selectChin();
                break;
            case TestPartTypeEye:
                this.selectEyes();
                break;
            default:
                this.clearSelection();
        }

        this.partSelected = part;
    }

    /**
     * Receives the region's type for each handled tap: cheek for either cheek and eye for either
     * eye.
     */
    public interface HeadClickListener {
        void onClick(TestPartType part);
    }
}
