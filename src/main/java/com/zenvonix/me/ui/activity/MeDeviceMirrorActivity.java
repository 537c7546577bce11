/*
 * Shows a device picture and a horizontal grid of seven skin-detection dimension tiles, with click
 * entries for the skin trend and the detection record. initListeners binds the views, and loadData
 * and initData2 then use them, so those two must run after it. loadData fills the image and builds
 * the grid. initData2 attaches the navigation and entry click listeners. The tile order is set
 * only by the order in which dimensionItems is filled.
 */
package com.zenvonix.me.ui.activity;

import android.graphics.Rect;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.StringUtils;
import com.zenvonix.cblib.common.widget.TitleBar.TitleBar;
import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.detection.record.item.DimensionRecord;
import com.zenvonix.me.R;
import com.zenvonix.me.ui.adapter.DetectionMainAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：镜子界面
 */
public class MeDeviceMirrorActivity extends CommonActivity {
    private TitleBar titleBar;
    private SimpleDraweeView deviceImage;
    private RelativeLayout skinTrendLayout;
    private RelativeLayout dectRecordLayout;
    private RecyclerView dimensionList;
    private List<DimensionRecord> dimensionItems;

    String deviceIcon;

    @Override
    protected void initListeners() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        deviceImage = (SimpleDraweeView) findViewById(R.id.iv_device);
        skinTrendLayout = (RelativeLayout) findViewById(R.id.rl_skin_trend);
        dectRecordLayout = (RelativeLayout) findViewById(R.id.rl_dect_record);
        dimensionList = (RecyclerView) findViewById(R.id.rv_dimension);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_skin_dection;
    }

    @Override
    protected void loadData() {
        deviceIcon = getIntent().getStringExtra("device_icon");
        if (StringUtils.isEmptyObject(deviceIcon)) {
            deviceImage.setImageURI("res:///" + R.drawable.d_mirror);
        } else {
            deviceImage.setImageURI(deviceIcon);
        }

        // The list order is the tile order in the grid, with the combined GroupDimensionAll tile
        // placed first.
        dimensionItems = new ArrayList<>();
        dimensionItems.add(new DimensionRecord(GroupDataDimension.GroupDimensionAll, R.drawable.mirror_main_icon, getString(R.string.detection_trace_text1)));
        dimensionItems.add(new DimensionRecord(GroupDataDimension.GroupDimensionSensitive, R.drawable.detection_sensitive_icon, getString(R.string.detection_type_sensitive)));
        dimensionItems.add(new DimensionRecord(GroupDataDimension.GroupDimensionNewBlackHead, R.drawable.detection_blackhead_icon, getString(R.string.detection_type_blackhead)));
        dimensionItems.add(new DimensionRecord(GroupDataDimension.GroupDimensionPigment, R.drawable.detection_pigment_icon, getString(R.string.detection_type_pigment)));
        dimensionItems.add(new DimensionRecord(GroupDataDimension.GroupDimensionNewSunscreens, R.drawable.detection_sunscreens_icon, getString(R.string.detection_type_sunscreen)));
        dimensionItems.add(new DimensionRecord(GroupDataDimension.GroupDimensionMoist, R.drawable.detection_moist_icon, getString(R.string.detection_type_moist)));
        dimensionItems.add(new DimensionRecord(GroupDataDimension.GroupDimensionClean, R.drawable.detection_clean_icon, getString(R.string.detection_type_clean)));

        DetectionMainAdapter adapter = new DetectionMainAdapter(activity, dimensionItems);
        adapter.setOnItemClickListener(new DetectionItemClickListener(this));
        // In a HORIZONTAL GridLayoutManager the span count of 2 means two rows, and the grid
        // scrolls sideways; per-item span sizes come from MirrorSpanSizeLookup.
        final GridLayoutManager lm = new GridLayoutManager(activity, 2, GridLayoutManager.HORIZONTAL, false);
        lm.setSpanSizeLookup(new MirrorSpanSizeLookup(this));
        dimensionList.setLayoutManager(lm);
        // Every tile gets a top gap of 20 dp converted to pixels, for example 40 px at a 2.0
        // density.
        dimensionList.addItemDecoration(new TopOffsetDecoration(AppUtils.dpToPx(20.0F)));
        dimensionList.setAdapter(adapter);
        dimensionList.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    protected void initData2() {
        titleBar.setNavigationOnClickListener(new DeviceMirrorBackClickListener(this));
        skinTrendLayout.setOnClickListener(new SkinDetailTrendClickListener(this));
        dectRecordLayout.setOnClickListener(new RecordClickListener(this));
    }

    /**
     * Adds the same fixed top offset above every item in the list.
     */
    public class TopOffsetDecoration extends RecyclerView.ItemDecoration {
        private int topOffset;

        public TopOffsetDecoration(int topOffset) {
            this.topOffset = topOffset;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Only the top edge is set, so the other edges keep whatever values RecyclerView
            // passed in.
            outRect.top = topOffset;
        }
    }

}
