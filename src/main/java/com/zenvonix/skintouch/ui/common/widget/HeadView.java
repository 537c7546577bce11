/*
 * Builds a fixed 243 by 279 dp container, centered horizontally, with the face drawable as its
 * background. Seven PlaceButton parts are placed on it with RelativeLayout rules. init creates the
 * buttons, attaches the eye pair only when the placeIndex attribute is not 1, and registers a
 * HeadViewLayoutListener with this view and the container. applyScale later resizes each button
 * and rewrites the margins held in the kept params fields, so it must run after a measure pass.
 * Taps go through onClick, and setPartSelected drives the same select methods from code.
 */
package com.zenvonix.skintouch.ui.common.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zenvonix.cblib.common.enums.TestPartType;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.ResourceIds;
import com.zenvonix.skintouch.ui.common.widget.touch.BitmapTouchChecker;

/**
 * Face picture with seven tappable parts. A tap selects the part, with eyes and cheeks selected as
 * pairs, and reports its TestPartType to the listener.
 */
public class HeadView extends RelativeLayout implements View.OnClickListener
{
    /**
     * Called after the tapped part's buttons are already marked selected.
     */
    public interface OnPartClickListener
    {
        void onClick(TestPartType partId);
    }

    public HeadView(Context context)
    {
        super(context);
        init(null);
    }

    public HeadView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(attrs);
    }

    public HeadView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public void setClickListener(OnPartClickListener clickListener)
    {
        this.clickListener = clickListener;
    }

    private void init(AttributeSet attrs)
    {
        // placeIndex is 0 without attributes and -1 when attribute index 0 is missing; only the
        // value 1 leaves the eyes out.
        int placeIndex = 0;
        if(attrs != null)
        {
            TypedArray array = this.getContext().obtainStyledAttributes(attrs, ResourceIds.Styleable.HeadView, 0, 0);
            placeIndex = array.getInt(0, -1);
            array.recycle();
        }
        // Buttons are created first so their ids exist when the BELOW and ALIGN_TOP rules below
        // read getId().
        this.forehead = createPlaceButton(R.id.head_forehead, R.drawable.selector_place_forehead, R.drawable.place_forehead_sel);
        this.leftCheek = createPlaceButton(R.id.head_left_cheek, R.drawable.selector_place_left_cheek, R.drawable.place_left_cheek_sel);
        this.nose = createPlaceButton(R.id.head_nose, R.drawable.selector_place_nose, R.drawable.place_nose_sel);
        this.rightCheek = createPlaceButton(R.id.head_right_cheek, R.drawable.selector_place_right_cheek, R.drawable.place_right_cheek_sel);
        this.chin = createPlaceButton(R.id.head_chin, R.drawable.selector_place_chin, R.drawable.place_chin_sel);
        this.leftEye = createPlaceButton(R.id.head_left_eye, R.drawable.selector_place_left_eye, R.drawable.place_left_eye_sel);
        this.rightEye = createPlaceButton(R.id.head_right_eye, R.drawable.selector_place_right_eye, R.drawable.place_right_eye_sel);

        Drawable img = getResources().getDrawable(R.drawable.common_face);
        // Intrinsic height of the face drawable in pixels; the container itself uses a fixed dp
        // size regardless.
        this.faceHeight = img.getIntrinsicHeight();
        Logger.log("HeadView", "drawable width = " + img.getIntrinsicWidth() + "," + img.getIntrinsicHeight());
        RelativeLayout container = new RelativeLayout(this.getContext());
        container.setBackgroundResource(R.drawable.common_face);
        LayoutParams parent = new LayoutParams(dpToPx(243), dpToPx(279));
        // -1 is RelativeLayout.TRUE, the value for rules that take no anchor view.
        parent.addRule(CENTER_HORIZONTAL, -1);
        this.addView(container, parent);

        // This view and the container are handed to the listener; it is registered once and not
        // removed in this class.
        this.getViewTreeObserver().addOnGlobalLayoutListener(new HeadViewLayoutListener(this,container));

        this.foreheadParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.foreheadParams.addRule(ALIGN_PARENT_TOP, -1);
        this.foreheadParams.addRule(CENTER_HORIZONTAL, -1);
        container.addView(this.forehead, this.foreheadParams);
        this.noseParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.noseParams.addRule(CENTER_HORIZONTAL, -1);
        // Nose hangs below the forehead and chin below the nose, so the forehead's top margin set
        // in applyScale also pushes both down.
        this.noseParams.addRule(BELOW, this.forehead.getId());
        container.addView(this.nose, this.noseParams);

        this.leftCheekParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With no rules the left cheek starts at the container's top-left and is placed only by
        // the margins from applyScale.
        container.addView(this.leftCheek, this.leftCheekParams);
        this.rightCheekParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.rightCheekParams.addRule(ALIGN_PARENT_RIGHT, -1);
        container.addView(this.rightCheek, this.rightCheekParams);

        this.chinParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.chinParams.addRule(BELOW, this.nose.getId());
        this.chinParams.addRule(CENTER_HORIZONTAL, -1);
        container.addView(this.chin, this.chinParams);

        // applyScale writes the eye params only when this branch has run.
        if(placeIndex != 1)
        {
            this.leftEyeParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            this.leftEyeParams.addRule(ALIGN_PARENT_LEFT, -1);
            // Only here are the eyes attached; with placeIndex 1 both eye buttons are created but
            // never added to the container.
            container.addView(this.leftEye, this.leftEyeParams);

            this.rightEyeParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            this.rightEyeParams.addRule(ALIGN_PARENT_RIGHT, -1);
            // The right eye shares the left eye's top edge, which is why applyScale gives only the
            // left eye a top margin.
            this.rightEyeParams.addRule(ALIGN_TOP, this.leftEye.getId());
            container.addView(this.rightEye, this.rightEyeParams);
        }
    }

    public void applyScale()
    {
        // Each size is the current measured size times the scale, so measurement must have run;
        // before it, measured sizes are 0 and the buttons get size 0. Example: 120 px measured
        // with widthScale 0.8 becomes 96. With both scales at 1.0 this fixes the measured size as
        // an exact size.
        this.forehead.getLayoutParams().width = (int)(this.forehead.getMeasuredWidth() * this.widthScale);
        this.forehead.getLayoutParams().height = (int)(this.forehead.getMeasuredHeight() * this.heightScale);
        this.leftCheek.getLayoutParams().width = (int)(this.leftCheek.getMeasuredWidth() * this.widthScale);
        this.leftCheek.getLayoutParams().height = (int)(this.leftCheek.getMeasuredHeight() * this.heightScale);
        this.nose.getLayoutParams().width = (int)(this.nose.getMeasuredWidth() * this.widthScale);
        this.nose.getLayoutParams().height = (int)(this.nose.getMeasuredHeight() * this.heightScale);
        this.rightCheek.getLayoutParams().width = (int)(this.rightCheek.getMeasuredWidth() * this.widthScale);
        this.rightCheek.getLayoutParams().height = (int)(this.rightCheek.getMeasuredHeight() * this.heightScale);
        this.chin.getLayoutParams().width = (int)(this.chin.getMeasuredWidth() * this.widthScale);
        this.chin.getLayoutParams().height = (int)(this.chin.getMeasuredHeight() * this.heightScale);
        if(this.leftEyeParams != null)
        {
            this.leftEye.getLayoutParams().width = (int)(this.leftEye.getMeasuredWidth() * this.widthScale);
            this.leftEye.getLayoutParams().height = (int)(this.leftEye.getMeasuredHeight() * this.heightScale);
            this.rightEye.getLayoutParams().width = (int)(this.rightEye.getMeasuredWidth() * this.widthScale);
            this.rightEye.getLayoutParams().height = (int)(this.rightEye.getMeasuredHeight() * this.heightScale);
        }

        // Margins are dp values multiplied by a scale, then converted; only the forehead margin
        // ignores heightScale. At density 2 and heightScale 1.0 the cheek top margin is 152 dp,
        // 304 px. The writes go into the params objects the buttons hold, and nothing here
        // requests a new layout.
        this.foreheadParams.topMargin = dpToPx(42);
        this.noseParams.topMargin = dpToPx(10*this.heightScale);
        this.leftCheekParams.leftMargin = dpToPx(54*this.widthScale);
        this.leftCheekParams.topMargin = dpToPx(152*this.heightScale);
        this.rightCheekParams.rightMargin = dpToPx(56*this.widthScale);
        this.rightCheekParams.topMargin = dpToPx(152*this.heightScale);
        this.chinParams.topMargin = dpToPx(22*this.heightScale);
        if(this.leftEyeParams != null)
        {
            this.leftEyeParams.leftMargin = dpToPx(42*this.widthScale);
            this.leftEyeParams.topMargin = dpToPx(84*this.heightScale);
            this.rightEyeParams.rightMargin = dpToPx(43*this.widthScale);
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private PlaceButton createPlaceButton(int btnId, int btnBgId, int selDrawableId)
    {
        // The id set here is what onClick switches on and what the relative rules in init anchor
        // to.
        PlaceButton btn = new PlaceButton(this.getContext());
        btn.setId(btnId);
        btn.setBackgroundDrawable(getResources().getDrawable(btnBgId));
        // The decoded bitmap of the part's selected image goes to the BitmapTouchChecker set on
        // the button.
        Bitmap image = BitmapFactory.decodeResource(getResources(), selDrawableId);
        btn.setTouchChecker(new BitmapTouchChecker(image));
        btn.setOnClickListener(this);
        return btn;
    }

    private int dpToPx(int pixels)
    {
        float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds non-negative results to the nearest pixel: 243 dp
        // at density 1.5 is 364.5, which becomes 365.
        return (int) (pixels * scale + 0.5f);
    }

    private int dpToPx(float pixels)
    {
        float scale = getResources().getDisplayMetrics().density;
        // Same rounding for margins already scaled: 54 dp times widthScale 0.5 is 27 dp, which is
        // 54 px at density 2.
        return (int) (pixels * scale + 0.5f);
    }

    @Override
    public void onClick(View view)
    {
        // Without a listener a tap changes no selection either. partSelected is not touched here;
        // only setPartSelected records it.
        if(clickListener != null)
        {
            switch (view.getId())
            {
                case R.id.head_forehead:
                {
                    this.selectForehead();
                    clickListener.onClick(TestPartType.TestPartTypeForeHead);
                }
                break;
                // Either cheek selects both cheeks and reports the single cheek TestPartType.
                case R.id.head_left_cheek:
                case R.id.head_right_cheek:
                {
                    this.selectCheeks();
                    clickListener.onClick(TestPartType.TestPartTypeCheek);
                }
                break;
                case R.id.head_nose:
                {
                    this.selectNose();
                    clickListener.onClick(TestPartType.TestPartTypeNose);
                }
                break;
                case R.id.head_chin:
                {
                    this.selectChin();
                    clickListener.onClick(TestPartType.TestPartTypeChin);
                }
                break;
                case R.id.head_left_eye:
                case R.id.head_right_eye:
                {
                    this.selectEyes();
                    clickListener.onClick(TestPartType.TestPartTypeEye);
                }
                break;
                default:
                    break;
            }
        }
    }

    /**
     * Each select method writes all seven buttons, so any earlier choice is cleared. This one is
     * public, and it changes the look without updating partSelected.
     */
    public void selectForehead()
    {
        this.forehead.setSelected(true);
        this.leftCheek.setSelected(false);
        this.nose.setSelected(false);
        this.rightCheek.setSelected(false);
        this.chin.setSelected(false);
        this.leftEye.setSelected(false);
        this.rightEye.setSelected(false);
    }

    private void selectCheeks()
    {
        this.forehead.setSelected(false);
        this.leftCheek.setSelected(true);
        this.nose.setSelected(false);
        this.rightCheek.setSelected(true);
        this.chin.setSelected(false);
        this.leftEye.setSelected(false);
        this.rightEye.setSelected(false);
    }

    private void selectNose()
    {
        this.forehead.setSelected(false);
        this.leftCheek.setSelected(false);
        this.nose.setSelected(true);
        this.rightCheek.setSelected(false);
        this.chin.setSelected(false);
        this.leftEye.setSelected(false);
        this.rightEye.setSelected(false);
    }

    private void selectEyes()
    {
        this.forehead.setSelected(false);
        this.leftCheek.setSelected(false);
        this.nose.setSelected(false);
        this.rightCheek.setSelected(false);
        this.chin.setSelected(false);
        this.leftEye.setSelected(true);
        this.rightEye.setSelected(true);
    }

    private void selectChin()
    {
        this.forehead.setSelected(false);
        this.leftCheek.setSelected(false);
        this.nose.setSelected(false);
        this.rightCheek.setSelected(false);
        this.chin.setSelected(true);
        this.leftEye.setSelected(false);
        this.rightEye.setSelected(false);
    }

    /**
     * Reached only from the default branch of setPartSelected.
     */
    private void clearSelection()
    {
        this.forehead.setSelected(false);
        this.leftCheek.setSelected(false);
        this.nose.setSelected(false);
        this.rightCheek.setSelected(false);
        this.chin.setSelected(false);
        this.leftEye.setSelected(false);
        this.rightEye.setSelected(false);
    }

    public void setPlaceIndex(int index)
    {

    }

    /**
     * Sets the visual selection without notifying the listener, then records the part for
     * getPartSelected.
     */
    public void setPartSelected(TestPartType partType) {
        switch (partType) {
            case TestPartTypeForeHead:
                this.selectForehead();
                break;
            case TestPartTypeCheek:
                this.selectCheeks();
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
            // Any other TestPartType clears every part. A null partType throws from the switch before
            // partSelected is stored.
            default:
                this.clearSelection();
                break;
        }
        this.partSelected = partType;
    }

    public TestPartType getPartSelected() {
        // Null until setPartSelected is first called.
        return this.partSelected;
    }

    private PlaceButton forehead,leftCheek,nose,rightCheek,chin,leftEye,rightEye;

    /**
     * Kept after addView so applyScale can edit margins on the params the buttons use;
     * leftEyeParams and rightEyeParams stay null when the eyes were not added.
     */
    private RelativeLayout.LayoutParams foreheadParams, noseParams, leftCheekParams, rightCheekParams, chinParams, leftEyeParams, rightEyeParams;

    private OnPartClickListener clickListener;
    private TestPartType partSelected;
    /**
     * Package-private, unlike widthScale, so other classes in this package can read or change
     * them; faceHeight is filled in init and heightScale starts at 1.0.
     */
    float faceWidth,faceHeight,heightScale = 1.0f;
    /**
     * applyScale multiplies button widths and horizontal margins by this factor.
     */
    private float widthScale = 1.0f;
}
