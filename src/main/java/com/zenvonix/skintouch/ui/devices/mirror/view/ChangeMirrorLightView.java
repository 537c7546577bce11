/*
 * Draws a light picker of up to three text buttons (left, middle, right) over background frames
 * and reports the chosen light value to one listener. setImageButtonsText must run first: it fills
 * the slot models from a shared SparseArray, which refreshText, lightOf and the clicks then read.
 * selectByLight and updateModels reorder a three-entry array so that the chosen model sits in the
 * middle slot. Clicks toggle an expanded flag and either collapse the side boxes or bounce the
 * left background.
 */
package com.zenvonix.skintouch.ui.devices.mirror.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvonix.skintouch.R;

public class ChangeMirrorLightView extends RelativeLayout implements View.OnClickListener {

    public interface OnLightSelectedListener {
        public void onLightSelected(int light);
    }

    /**
     * One slot's data: the light value sent to the listener and the label text. copy and clone
     * both build a new instance from the three fields without calling Object.clone.
     */
    public static class ChangeLightModel {
        int position;
        int light;
        String text;

        @Override
        public Object clone(){
            return copy();
        }
        public ChangeLightModel() {}
        public ChangeLightModel(int position, int light, String text) {
            this.position = position;
            this.light = light;
            this.text = text;
        }

        @Override
        public String toString() {
            return "ChangeLightModel{" +
                    "pos=" + position +
                    ", light=" + light +
                    ", text='" + text + '\'' +
                    '}';
        }

        public ChangeLightModel copy() {
            return new ChangeLightModel(position, light, text);
        }
    }

    TextView leftText, middleText, rightText; // Info texts

    ImageView backgroundImage;
    ImageView leftBackgroundImage;
    ImageView rightBackgroundImage;

    private Context context;
    private RelativeLayout rootLayout = null;
    /**
     * Flipped by every click on any label before it is handled, so the middle label alternates
     * between bouncing and collapsing.
     */
    private boolean expanded = false;

    private FrameLayout boxFrame;
    FrameLayout leftBoxFrame;
    FrameLayout rightBoxFrame;

    final int animDuration = 300;
    final float dimScale = 0.35f;

    private final float bounceScale = 1.3f;
    private OnLightSelectedListener clickListener;

    private SparseArray<ChangeLightModel> buttonModels;
    private ChangeLightModel leftModel = null, centerModel = null, rightModel = null;

    ChangeLightModel selectedModel = new ChangeLightModel();

    int buttonCount = 0;

    public ChangeMirrorLightView(Context context) {
        super(context);
        init(context);
    }

    public ChangeMirrorLightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChangeMirrorLightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates the layout without a parent and adds it to this view. The null check stops a second
     * inflation, and 0xFFFFFFFF makes all three labels opaque white.
     */
    protected void init(Context context) {

        this.context = context;

        if (rootLayout == null) {
            rootLayout = (RelativeLayout) inflate(context, R.layout.layout_change_mirror_light, null);
            leftText = (TextView) rootLayout.findViewById(R.id.iv_left);
            leftText.setTextColor(0xFFFFFFFF);
            middleText = (TextView) rootLayout.findViewById(R.id.iv_middle);
            middleText.setTextColor(0xFFFFFFFF);

            rightText = (TextView) rootLayout.findViewById(R.id.iv_right);
            rightText.setTextColor(0xFFFFFFFF);

            boxFrame = (FrameLayout) rootLayout.findViewById(R.id.fl_box);
            leftBoxFrame = (FrameLayout) rootLayout.findViewById(R.id.fl_box_left);
            rightBoxFrame = (FrameLayout) rootLayout.findViewById(R.id.fl_box_right);

            backgroundImage = (ImageView) rootLayout.findViewById(R.id.iv_bg);
            leftBackgroundImage = (ImageView) rootLayout.findViewById(R.id.iv_bg_left);
            rightBackgroundImage = (ImageView) rootLayout.findViewById(R.id.iv_bg_right);
        }

        bindClickListeners();
        addView(rootLayout);

        setBackgroundResource(R.color.transparent);
    }

    protected void bindClickListeners() {
        leftText.setOnClickListener(this);
        middleText.setOnClickListener(this);
        rightText.setOnClickListener(this);
    }

    /**
     * Needs at least two entries, otherwise the view is hidden. With two, values 0 and 1 become
     * left and right. With more, values 0 to 2 fill left, center and right. The array reference is
     * kept, so later reordering also changes the caller's array.
     */
    public void setImageButtonsText(SparseArray<ChangeLightModel> buttons) {
        if (buttons != null && buttons.size() >= 2) {
            buttonModels = buttons;

            leftModel = buttons.valueAt(0);
            buttonCount = buttons.size();
            if (buttonCount == 2) {
                rightModel = buttons.valueAt(1);
            } else {
                centerModel = buttons.valueAt(1);
                rightModel = buttons.valueAt(2);
            }
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * Only a three-entry list is reordered. If model came from position 0, it swaps with the
     * middle one, and the same happens from position 2, so [A,B,C] with A chosen becomes [B,A,C].
     * Position 1 changes nothing. The labels are refreshed in every case.
     */
    public void updateModels(ChangeLightModel model, int position, boolean refreshText) {
        if (buttonCount == 3) {
            switch (position) {
                case 0:
                    leftModel = centerModel;
                    centerModel = model;
                    selectedModel = centerModel;
                    break;
                case 2:
                    rightModel = centerModel;
                    centerModel = model;
                    selectedModel = centerModel;
                    break;
            }

            buttonModels.setValueAt(0, leftModel);
            buttonModels.setValueAt(1, centerModel);
            buttonModels.setValueAt(2, rightModel);
        }
        refreshText(refreshText);
    }

    /**
     * Negative lights are ignored, and a light with no match hides the view. indexOfValue compares
     * by identity, which works because the model came from this same array.
     */
    public void selectByLight(int light, boolean refreshText) {
        if (light >= 0) {
            ChangeLightModel model = findModelByLight(light);
            if (model == null) {
                setVisibility(GONE);
            } else {
                selectedModel = model;
                int position = buttonModels.indexOfValue(model);
                updateModels(selectedModel, position, refreshText);
            }
        }
    }

    public ChangeLightModel findModelByLight(int light) {
        if (buttonModels != null) {
            for (int i = 0; i < buttonModels.size(); i++) {
                if (light == buttonModels.valueAt(i).light) {
                    return buttonModels.valueAt(i);
                }
            }
        }
        return null;
    }

    /**
     * Needs the left and right models to be set already. The middle label changes only when
     * showSelectedLight is true.
     */
    public void refreshText(boolean showSelectedLight) {
        leftText.setText(leftModel.text);
        if (showSelectedLight) {
            middleText.setText(selectedModel.text);
        }
        rightText.setText(rightModel.text);
    }

    /**
     * Positions follow the current array order. The right label reports index 1 with two buttons
     * and index 2 otherwise. The middle label reports index 1 only on the click that clears
     * expanded.
     */
    @Override
    public void onClick(View view) {

        expanded = !expanded;

        switch (view.getId()) {
            case R.id.iv_right:
                if (buttonCount == 2) {
                    notifyCallback(lightOf(1));
                } else {
                    notifyCallback(lightOf(2));
                }
                animateBoxes();
                break;
            case R.id.iv_left:
                notifyCallback(lightOf(0));
                animateBoxes();
                break;
            case R.id.iv_middle:
                if (expanded)
                    animateBounce();
                else {
                    animateBoxes();
                    notifyCallback(lightOf(1));
                }
                break;
        }
    }

    /**
     * Returns 1 when no models are set. Otherwise position must be below the array size.
     */
    private int lightOf(int position) {
        return buttonModels != null ? buttonModels.valueAt(position).light : 1;
    }

    private void notifyCallback(int light) {
        if (clickListener != null) {
            clickListener.onLightSelected(light);
        }
    }

    /**
     * Over 300 ms the background shrinks to zero width and both side boxes slide to the middle
     * label's current translation offset. The listener goes on the right box animation only.
     */
    private void animateBoxes() {

        //shrink background image horizontally
        ObjectAnimator bgAnimator = ObjectAnimator.ofFloat(backgroundImage, View.SCALE_X, 0f);
        bgAnimator.setDuration(animDuration).start();

        //move side boxes to the middle text's position
        float translationX = middleText.getTranslationX();

        ObjectAnimator leftBoxAnimator = ObjectAnimator.ofFloat(leftBoxFrame, View.TRANSLATION_X, translationX);
        leftBoxAnimator.setDuration(animDuration).start();

        ObjectAnimator rightBoxAnimator = ObjectAnimator.ofFloat(rightBoxFrame, View.TRANSLATION_X, translationX);
        rightBoxAnimator.addListener(new BoxAnimatorListener(this));
        rightBoxAnimator.setDuration(animDuration).start();
    }

    /**
     * Grows the left background from 1 to 1.3 on both axes: 10 ms on X and 300 ms on Y, with the
     * listener on the longer Y animation.
     */
    private void animateBounce() {

        //Bounce animation for the left background
        ObjectAnimator scaleXRise = ObjectAnimator.ofFloat(leftBackgroundImage, View.SCALE_X, 1f, bounceScale);
        scaleXRise.setInterpolator(new BounceInterpolator());
        scaleXRise.setDuration(10).start();

        ObjectAnimator scaleYRise = ObjectAnimator.ofFloat(leftBackgroundImage, View.SCALE_Y, 1f, bounceScale);
        scaleYRise.setInterpolator(new BounceInterpolator());
        scaleYRise.addListener(new BounceAnimatorListener(this));
        scaleYRise.setDuration(animDuration).start();
        requestLayout();
    }

    public void setOnClickCallback(OnLightSelectedListener listener) {
        clickListener = listener;
    }
}
