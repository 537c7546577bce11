/*
 * Sets up the blackhead test as a single-photo mirror test. Before the inherited setup runs, it
 * sets the test group and the capture timeout. It supplies two result items, each with a normal
 * and a checked icon, and the light values. Once capture is done, it sends the first photo to the
 * blackhead analysis with a callback bound to this activity.
 */
package com.zenvonix.skintouch.ui.devices.mirror;

import android.os.Bundle;
import android.util.SparseArray;

import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.cblib.common.utils.EventTracker;
import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.ui.devices.mirror.view.ChangeMirrorLightView.ChangeLightModel;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class BlackheadActivity extends MirrorSingleModeTestActivity
{

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        // Both fields are set before super.onCreate, so they are in place when the inherited setup
        // runs.
        testGroup = GroupDataDimension.GroupDimensionBlackHead;
        defaultTimeout = 3750;
        super.onCreate(savedInstanceState);
        EventTracker.onEvent(this, "SmartSkin_Analyzer_detection_type_blackhead");
    }

    @Override
    public int[] getTestItems()
    {
        // Two result items; the two icon arrays below also hold two entries each, listed in the
        // same order.
        return new int[]
        {
                com.zenvonix.skintouch.R.string.mirror_test_heitu_level,
                com.zenvonix.skintouch.R.string.mirror_test_heitu_size
        };
    }

    @Override
    public int[] getResourceItems()
    {
        return new int[]
        {
                com.zenvonix.skintouch.R.drawable.mirror_blackhead_block,
                com.zenvonix.skintouch.R.drawable.mirror_blackhead_size
        };
    }

    @Override
    public int[] getCheckedResourceItems()
    {
        return new int[]
        {
                com.zenvonix.skintouch.R.drawable.mirror_blackhead_block_ck,
                com.zenvonix.skintouch.R.drawable.mirror_blackhead_size_ck
        };
    }

    @Override
    public int getLightColor()
    {
        return 3;
    }

    @Override
    protected String getTitleText()
    {
        return getString(R.string.mirror_test_blackhead);
    }

    @Override
    protected void applyDeviceStatus()
    {
        // The value returned by switchLight(2) becomes the displayed light color, so the view
        // follows what the controller reports.
        setLightColor(mirrorController.switchLight(2));
    }

    @Override
    protected SparseArray<ChangeLightModel> getLightButtons()
    {
        // Each key equals the second argument of its model, and the first arguments run 0 then 1;
        // key 3 also equals getLightColor().
        SparseArray<ChangeLightModel> sparseArray = new SparseArray<ChangeLightModel>();
        sparseArray.put(3, new ChangeLightModel(0,3,getString(R.string.record_image_type_uv)));
        sparseArray.put(1, new ChangeLightModel(1,1,getString(R.string.record_image_type_surface)));
        return sparseArray;
    }

    @Override
    protected void startAnalysis(List<String> photoList)
    {
        // Only the first photo is analysed, so photoList must hold at least one entry or get(0)
        // throws IndexOutOfBoundsException.
        SkinTestStarter.analyzeBlackhead(photoList.get(0),new BlackheadCallback(this));
    }

    @Override
    public void onResume()
    {
        // Analytics page tracking runs after the inherited resume logic.
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
