/*
 * A vertical view with a row of five coloured labels above a row of 15 equally weighted score
 * images. The label arrays are parallel: index i of labelColors, labelBackgrounds and labelTextIds
 * describes the same label. setScoreIndex highlights one image with the base colour and sets all
 * the others to transparent.
 */
package com.zenvonix.detection.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.detection.R;

public class SkinColorView extends LinearLayout{
    public SkinColorView(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * The three label arrays each need five entries, because the label loop reads indexes 0 to 4.
     */
    int[] labelColors = {
            Color.argb(255, 214, 248, 201),
            Color.argb(255, 246, 220, 85),
            Color.argb(255, 250, 182, 0),
            Color.argb(255, 251, 197, 85),
            Color.argb(255, 255, 178, 119)
    };
    int[] labelBackgrounds = {
            R.drawable.skin_color_1,
            R.drawable.skin_color_2,
            R.drawable.skin_color_3,
            R.drawable.skin_color_4,
            R.drawable.skin_color_5
    };
    int[] labelTextIds = {
            R.string.analysis_skin_color_1,
            R.string.analysis_skin_color_2,
            R.string.analysis_skin_color_3,
            R.string.analysis_skin_color_4,
            R.string.analysis_skin_color_5
    };
    /**
     * This needs at least as many entries as the image loop's count of 15.
     */
    int[] scoreImageIds = {
            R.drawable.skin_color_n1,
            R.drawable.skin_color_n2,
            R.drawable.skin_color_n3,
            R.drawable.skin_color_n4,
            R.drawable.skin_color_n5,
            R.drawable.skin_color_n6,
            R.drawable.skin_color_n7,
            R.drawable.skin_color_n8,
            R.drawable.skin_color_n9,
            R.drawable.skin_color_n10,
            R.drawable.skin_color_n11,
            R.drawable.skin_color_n12,
            R.drawable.skin_color_n13,
            R.drawable.skin_color_n14,
            R.drawable.skin_color_n15
    };

    LinearLayout scoreLabelRow;
    LinearLayout scoreImageRow;

    private void initViews(Context context) {
        //score labels
        scoreLabelRow  = new LinearLayout(context);
        scoreLabelRow.setOrientation(HORIZONTAL);
        scoreLabelRow.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, AppUtils.dpToPx(32.0F)));

        for(int index = 0; index < 5; index++){
            TextView tv = createLabel(context, index);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, AppUtils.dpToPx(48.0F));
            int margin = AppUtils.dpToPx(4.0F);
            lp.gravity = Gravity.CENTER;
            lp.weight = 1;
            lp.bottomMargin = margin;
            lp.topMargin = margin;
            // The first label gets 4 dp on both sides and the others only on the right, so every
            // gap, including the outer edges, is 4 dp.
            if(index == 0){
                //first
                lp.leftMargin = margin;
                lp.rightMargin = margin;
            }else {
                lp.leftMargin = 0;
                lp.rightMargin = margin;
            }
            scoreLabelRow.addView(tv, lp);
        }
        addView(scoreLabelRow);

        //score images
        scoreImageRow = new LinearLayout(context);
        scoreImageRow.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        int count = 15; //15 images
        // One params object is passed for all 15 images, and weight 1 gives each an equal share of
        // the width.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        lp.weight = 1;
        lp.gravity = Gravity.CENTER;
        for(int index = 0; index < count; index++){
            ImageView iv = new ImageView(context);
            iv.setImageResource(scoreImageIds[index]);
            scoreImageRow.addView(iv, lp);
        }
        addView(scoreImageRow);

        //main layout
        setOrientation(VERTICAL);
    }

    private TextView createLabel(Context context, int index){
        TextView tv = new TextView(context);
        // The plain setTextSize call reads the value as scaled pixels (sp).
        tv.setTextSize(13);
        tv.setTextColor(labelColors[index]);
        tv.setBackgroundResource(labelBackgrounds[index]);
        tv.setText(labelTextIds[index]);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }




    public SkinColorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public void setScoreIndex(int index){
        int count = scoreImageRow.getChildCount();
        if(scoreImageRow == null || count <= 0){
            return;
        }
        // Every image is repainted, which clears an earlier highlight; an index outside 0 to
        // count-1, such as -1, leaves none highlighted.
        for(int i = 0; i < count; i++){
            ImageView iv = (ImageView)scoreImageRow.getChildAt(i);
            if(i == index){
                iv.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.base_color));
            }else {
                iv.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
            }

        }
    }

    public SkinColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }


}
