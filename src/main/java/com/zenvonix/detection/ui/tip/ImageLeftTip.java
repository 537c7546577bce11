/*
 * Guide component that places an arrow image to the left of a line of white text in a horizontal
 * row, and gives fixed offset, anchor and fit values for placing that row. The constructor builds
 * the text and arrow views once, and every getView call reuses them. updateTip changes their
 * content in place.
 */
package com.zenvonix.detection.ui.tip;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvonix.cblib.guideview.GuideComponent;
import com.zenvonix.detection.R;

public class ImageLeftTip implements GuideComponent {

    TextView textView;
    ImageView arrowView;

    public ImageLeftTip(Context context) {
        textView = new TextView(context);
        textView.setText(R.string.text_guideview_tip_3);
        textView.setTextColor(ContextCompat.getColor(context, R.color.white));
        // With one argument, setTextSize takes scaled pixels (sp).
        textView.setTextSize(18);
        arrowView = new ImageView(context);
        // Padding is in pixels: 10 px on the arrow's left side only.
        arrowView.setPadding(10, 0, 0, 0);
        arrowView.setImageResource(R.mipmap.arrow2);
    }
    @Override
    public View getView(LayoutInflater layoutInflater) {
        // Each call builds a new row but adds the same two views to it. An Android view can have
        // only one parent, so calling this again while an earlier row still holds them throws an
        // IllegalStateException.
        LinearLayout linearLayout = new LinearLayout(layoutInflater.getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.removeAllViews();
        // The arrow is added first, so it sits left of the text in the horizontal row.
        linearLayout.addView(arrowView);
        linearLayout.addView(textView);
        return linearLayout;
    }

    /**
     * Because the views are shared, a row already returned by getView shows the new text and arrow
     * at once.
     */
    public void updateTip(int textRes, int arrowRes) {
        textView.setText(textRes);
        arrowView.setImageResource(arrowRes);
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return -10;
    }

    @Override
    public int getAnchor() {
        return 2;
    }

    @Override
    public int getFitPosition() {
        return 32;
    }
}
