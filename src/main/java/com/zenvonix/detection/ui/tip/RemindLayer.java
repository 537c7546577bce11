/*
 * Guide component whose view is inflated anew from the layer_remind layout on each getView call,
 * with fixed placement values; the constructor does nothing with its context.
 */
package com.zenvonix.detection.ui.tip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.zenvonix.cblib.guideview.GuideComponent;
import com.zenvonix.detection.R;

public class RemindLayer implements GuideComponent {

    public RemindLayer(Context context) {
    }

    @Override
    public View getView(LayoutInflater layoutInflater) {
        // The cast needs the layout's root to be a LinearLayout, or it throws a
        // ClassCastException. With a null parent, the root's layout_ attributes are not applied.
        return (LinearLayout) layoutInflater.inflate(R.layout.layer_remind, null);
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 10;
    }

    @Override
    public int getAnchor() {
        return 4;
    }

    @Override
    public int getFitPosition() {
        return 48;
    }

}
