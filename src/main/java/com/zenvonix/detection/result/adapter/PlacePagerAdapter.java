/*
 * Fills each place page with a name and two graded rows, water and oil, taken from a two-level
 * SparseArray of DataRowMode. A page view is created by inflatePage and added through
 * ensurePageAdded. bindPage then finds it by position through the base class and copies row 0 of
 * that position's entry into the water views and row 1 into the oil views. bindPage needs the page
 * at that position to exist already, so pages must be added before they are bound.
 */
package com.zenvonix.detection.result.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.zenvonix.cblib.common.widget.TitleText;
import com.zenvonix.detection.R;
import com.zenvonix.detection.analysis.AnalysisResultMapper2;
import com.zenvonix.detection.model.DataRowMode;
import com.zenvonix.detection.ui.view.ScrollPager;
import com.zenvonix.detection.ui.widget.CustomProgressView;

import java.util.List;

public class PlacePagerAdapter extends PagerAdapterBase<PlacePagerAdapter.PlaceItem> {

    /**
     * Outer entries are chosen per page and inner entries per row (0 water, 1 oil), both by index.
     */
    private SparseArray<SparseArray<DataRowMode>> dataRows;

    private AnalysisResultMapper2                           calculator = new AnalysisResultMapper2();

    public static float[] defaultSection = new float[] {
            18, 33
    };

    public static float[] fallbackSection = new float[] {
            18, 33
    };

    /**
     * Both levels are read with valueAt, so score and pos are index positions in key order, not
     * keys; with outer keys {0, 5}, score 1 returns the rows stored under key 5. A score at or
     * past the outer size, a null dataRows or a null inner array gives null.
     */
    public DataRowMode getDataMode(int score, int pos) {
        if (dataRows == null || dataRows.size() <= score)
            return null;

        SparseArray<DataRowMode> v = dataRows.valueAt(score);
        if (v == null) {
            return null;
        }
        return v.valueAt(pos);
    }

    public PlacePagerAdapter(List<PlaceItem> items, ScrollPager pager,
            SparseArray<SparseArray<DataRowMode>> dataRows) {
        super(items, pager);
        this.dataRows = dataRows;
    }

    public View inflatePage() {
        return inflater.inflate(R.layout.viewpager_item_place, null);
    }

    public void bindPage(int position) {
        // -1 means there is no page to bind, so it is ignored.
        if (position == -1) {
            return;
        }
        PlaceItem item = getItem(position);
        View view = getChildView(position);

        TitleText placeNameText = (TitleText) view.findViewById(R.id.tv_place);
        placeNameText.setText(item.name);

        TextView waterTextView = (TextView) view.findViewById(R.id.tv_water_rank);
        CustomProgressView waterProgressView = (CustomProgressView) view.findViewById(R.id.water_progress_view);

        TextView oilTextView = (TextView) view.findViewById(R.id.tv_oil_rank);
        CustomProgressView oilProgressView = (CustomProgressView) view.findViewById(R.id.oil_progress_view);

        DataRowMode mode = getDataMode(position, 0);

        if (mode != null) {
            waterTextView.setText(mode.getDesc());
            waterTextView.setTextColor(mode.getChildTextColor());
            waterProgressView.setSectionData(mode.getRange());
            waterProgressView.setChildDataDimension(mode.getDataDimension());
            waterProgressView.setChildProgressBackgrounds(mode.getChildProgressBackgrounds());
            waterProgressView.setChildTextBackgrounds(mode.getChildTextBackgrounds());
            waterProgressView.setChildTextColor(mode.getChildTextColor());
            waterProgressView.setChildProgressDrawable(mode.getChildProgressDrawable());
            waterProgressView.setProgress(mode.getValue());
            waterProgressView.setRankText(mode.getDesc());
        } else {
            // Without a row only the section bounds are set; text, colors and progress keep what
            // the view held before.
            waterProgressView.setSectionData(fallbackSection);
        }

        mode = getDataMode(position, 1);

        if (mode != null) {
            oilTextView.setText(mode.getDesc());
            oilTextView.setTextColor(mode.getChildTextColor());
            oilProgressView.setSectionData(mode.getRange());
            oilProgressView.setChildDataDimension(mode.getDataDimension());
            oilProgressView.setChildProgressBackgrounds(mode.getChildProgressBackgrounds());
            oilProgressView.setChildTextBackgrounds(mode.getChildTextBackgrounds());
            oilProgressView.setChildTextColor(mode.getChildTextColor());
            oilProgressView.setChildProgressDrawable(mode.getChildProgressDrawable());
            oilProgressView.setProgress(mode.getValue());
            oilProgressView.setRankText(mode.getDesc());
        } else {
            oilProgressView.setSectionData(defaultSection);
        }
        view.invalidate();
    }

    /**
     * Adds at most one page per call while the pager has fewer pages than items, so 3 items and 1
     * page need two calls.
     */
    public void ensurePageAdded() {
        if (pager.getChildSize() < items.size()) {
            View view = inflatePage();
            pager.addPage(view);
        }
    }

    public static final class PlaceItem {

        public String name;

        public PlaceItem(String name) {
            this.name = name;
        }

    }

}
