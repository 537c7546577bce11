/*
 * Only position 5 on the filter screen's title bar acts. It starts DiscoveryActivity for a result
 * with request code 100. The selected skin and effect names go along as comma-joined strings under
 * the extras skin and effect.
 */
package com.zenvonix.skintouch.ui.discovery;

import android.content.Intent;

import com.zenvonix.cblib.common.widget.Flow.FilterMode;
import com.zenvonix.skintouch.ui.common.widget.ItemTitlebar;

import java.util.List;

/**
 * The filter's done (title bar right): products for the chosen skins and effects.
 */
class FilterTitleClickListener implements ItemTitlebar.ClickCallback {
    final SkinFilterActivity activity;

    FilterTitleClickListener(SkinFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick2(int position) {
        if (position != 5) {
            return;
        }
        Intent intent = new Intent(activity, DiscoveryActivity.class);
        intent.putExtra("skin", chosen(activity.selectedSkins));
        intent.putExtra("effect", chosen(activity.selectedEffects));
        activity.startActivityForResult(intent, 100);
    }

    /**
     * Joins the names of selected modes in list order and skips unselected ones. Dry and Oily
     * selected with Normal unselected give "Dry,Oily"; with nothing selected the builder stays
     * empty.
     */
    private static String chosen(List<FilterMode> modes) {
        StringBuilder sb = new StringBuilder();
        for (FilterMode mode : modes) {
            if (mode.isSelected()) {
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append(mode.getName());
            }
        }
        return sb.toString();
    }
}
