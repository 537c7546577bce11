/*
 * Builds the detection home screen: a horizontally scrolling grid of six dimension tiles with a
 * header view on top. The constructor inflates the root layout first, then fills the record list,
 * wires MainItemAdapter to DetectionItemClickListener, and wraps the adapter in
 * HeaderRecyclerViewAdapter. The listener reads context and TAG back from this instance, so both
 * must stay reachable.
 */
package com.zenvonix.detection.ui.view;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.zenvonix.cblib.common.widget.RecyclerView.HeaderRecyclerViewAdapter;
import com.zenvonix.cblib.common.widget.RecyclerView.RecyclerViewUtils;
import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.detection.R;
import com.zenvonix.detection.result.adapter.MainItemAdapter;
import com.zenvonix.detection.record.item.DimensionRecord;

import java.util.ArrayList;
import java.util.List;

public class DetectionMainView {

    final String TAG = DetectionMainView.class.getSimpleName();

    Context context;
    View rootView;

    List<DimensionRecord> items = new ArrayList<DimensionRecord>();
    View headerView;
    RecyclerView recyclerView;
    MainItemAdapter itemAdapter;
    HeaderRecyclerViewAdapter adapter;

    /**
     * createRootView must run before initViews, because initViews looks up recycler_view inside
     * rootView. Subclasses that override either method have to keep that order working.
     */
    public DetectionMainView(Context context) {
        this.context = context;
        this.rootView = createRootView();
        initViews();
    }

    protected View createRootView() {
        // Inflating with a null parent means the layout's root attributes are not applied until a
        // parent attaches the view.
        return LayoutInflater.from(this.context)
                .inflate(R.layout.fragment_detection_item, null, false);
    }

    protected void initViews() {
        // The list order here sets the tile order in the grid, and each record pairs a dimension
        // with its icon and display label.
        items.add(new DimensionRecord(GroupDataDimension.GroupDimensionMoist, R.drawable.detection_moist_icon, "滋润度"));//Moist
        items.add(new DimensionRecord(GroupDataDimension.GroupDimensionNewBlackHead, R.drawable.detection_blackhead_icon, "黑头"));
        items.add(new DimensionRecord(GroupDataDimension.GroupDimensionSensitive, R.drawable.detection_sensitive_icon, "敏感度"));//敏感度
        items.add(new DimensionRecord(GroupDataDimension.GroupDimensionNewSunscreens, R.drawable.detection_sunscreens_icon, "防晒"));//防晒
        items.add(new DimensionRecord(GroupDataDimension.GroupDimensionPigment, R.drawable.detection_pigment_icon, "隐藏斑"));//Pigment
        items.add(new DimensionRecord(GroupDataDimension.GroupDimensionClean, R.drawable.detection_clean_icon, "清洁度"));//Clean

        headerView =
                LayoutInflater.from(this.context).inflate(R.layout.detection_main_header_view, null, false);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        itemAdapter = new MainItemAdapter(this.context, items);
        itemAdapter.setListener(new DetectionItemClickListener(this));
        // The header is registered on the RecyclerView before the wrapping adapter is built and
        // set, and the wrapper places it ahead of the items.
        RecyclerViewUtils.setHeaderView(recyclerView, headerView);
        adapter = new HeaderRecyclerViewAdapter(itemAdapter);

        // With HORIZONTAL orientation the span count of 2 means two rows. The tiles fill each
        // column top to bottom and the grid scrolls sideways.
        GridLayoutManager glm = new GridLayoutManager(this.context, 2, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(glm);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    public View getRootView() {
        return rootView;
    }
}
