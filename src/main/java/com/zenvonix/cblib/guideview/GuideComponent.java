package com.zenvonix.cblib.guideview;

import android.view.LayoutInflater;
import android.view.View;

/**
 * A view shown beside the highlighted target of a guide: where it sits (anchor and fit position)
 * and how far it is moved from there.
 */
public interface GuideComponent {

    View getView(LayoutInflater inflater);

    int getAnchor();

    int getFitPosition();

    int getXOffset();

    int getYOffset();
}
