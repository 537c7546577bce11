/*
 * Base for pages whose whole view is one centered text view showing the string resource a subclass
 * returns from getTitleRes; the view is built again on every onCreateView.
 */
package com.zenvonix.skintouch.ui.devices.common;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A main-screen page that shows its title.
 */
public abstract class TitlePageFragment extends CommonFragment {

    protected abstract int getTitleRes();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView title = new TextView(getActivity());
        title.setGravity(Gravity.CENTER);
        title.setText(getTitleRes());
        return title;
    }
}
