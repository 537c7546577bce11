/*
 * Keeps a bar of tags that mirrors which FilterMode objects are selected. The owner passes the
 * three group lists and allModes, calls build to inflate the layout and find filter_tags, then
 * places getView on screen. Until build runs, refresh does nothing. Grid taps go through
 * updateFilterMode. Tapping a tag deselects it, redraws the bar and reports the mode and its group
 * to the callback, so the owner can redraw that grid.
 */
package com.zenvonix.skintouch.ui.discovery;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvonix.cblib.common.widget.Flow.FilterMode;
import com.zenvonix.skintouch.R;

import java.util.List;

/**
 * The bar of chosen filters above the filter grids: one tag per selected filter, in the order of
 * all the filters. A tap on a tag clears it and tells the listener with its group (1 skin,
 * 2 product type, 3 effect, 4 price).
 */
class FilterViewManager {

    interface FilterChangeCallback {
        void onFilterCleared(FilterMode mode, int group);
    }

    final Activity activity;
    final int layoutRes;
    private List<FilterMode> skins;
    private List<FilterMode> productTypes;
    private List<FilterMode> effects;
    private List<FilterMode> allModes;
    private View view;
    private ViewGroup tags;
    private FilterChangeCallback listener;

    FilterViewManager(Activity activity, int layoutRes, List<FilterMode> skins, List<FilterMode> productTypes,
                      List<FilterMode> effects, List<FilterMode> allModes) {
        this.activity = activity;
        this.layoutRes = layoutRes;
        setFilterModes(skins, productTypes, effects, allModes);
    }

    void setFilterChangeListener(FilterChangeCallback listener) {
        this.listener = listener;
    }

    void setFilterModes(List<FilterMode> skins, List<FilterMode> productTypes, List<FilterMode> effects, List<FilterMode> allModes) {
        this.skins = skins;
        this.productTypes = productTypes;
        this.effects = effects;
        this.allModes = allModes;
    }

    /**
     * The layout is inflated with no parent, so the caller must attach getView itself.
     */
    void build() {
        view = LayoutInflater.from(activity).inflate(layoutRes, null);
        tags = (ViewGroup) view.findViewById(R.id.filter_tags);
        refresh();
    }

    View getView() {
        return view;
    }

    /** A grid's filter tapped: skin, product type and effect filters switch; price is as set. */
    void updateFilterMode(FilterMode mode, int group) {
        // Group 4 (price) is not toggled here; its selection stays whatever the caller set on the
        // mode before calling.
        if (group != 4) {
            mode.setSelected(!mode.isSelected());
        }
        refresh();
    }

    void refresh() {
        if (tags == null) {
            return;
        }
        // The bar is rebuilt from scratch on every call, so tags follow allModes' order, not the
        // order in which filters were chosen.
        tags.removeAllViews();
        for (final FilterMode mode : allModes) {
            if (!mode.isSelected()) {
                continue;
            }
            TextView tag = new TextView(activity);
            tag.setText(mode.getName());
            int padding = (int) (6 * activity.getResources().getDisplayMetrics().density);
            tag.setPadding(padding, padding, padding, padding);
            tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The mode is deselected and the bar redrawn before the callback, so the owner
                    // already sees the new state.
                    mode.setSelected(false);
                    refresh();
                    if (listener != null) {
                        listener.onFilterCleared(mode, groupOf(mode));
                    }
                }
            });
            tags.addView(tag);
        }
    }

    int groupOf(FilterMode mode) {
        // Lists are checked in the order skins, productTypes, effects, so a mode found in several
        // takes the first match. A mode in none of them, such as a price mode, is group 4.
        if (skins.contains(mode)) {
            return 1;
        }
        if (productTypes.contains(mode)) {
            return 2;
        }
        if (effects.contains(mode)) {
            return 3;
        }
        return 4;
    }
}
