/*
 * Sets up the cleansing test as a single-photo mirror test. The group and timeout are set before
 * the inherited setup runs. It lists two result items with matching normal and checked icons and
 * offers UV and surface light buttons. It passes the first captured photo, plus two zero
 * arguments, to the clean analysis with a callback bound to this activity.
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

public class CleanTestActivity extends MirrorSingleModeTestActivity
{
    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        // Set before super.onCreate so the inherited setup already sees this group and timeout.
        testGroup = GroupDataDimension.GroupDimensionClean;
        defaultTimeout = 5593;
        super.onCreate(savedInstanceState);
        EventTracker.onEvent(this, "SmartSkin_Analyzer_detection_type_cleansing");
    }

    @Override
    public int[] getTestItems()
    {
        // The two item strings pair in order with the two entries of each icon array below.
        return new int[]
        {
                com.zenvonix.skintouch.R.string.analysis_moist_7,
                com.zenvonix.skintouch.R.string.mirror_test_makeup_remain4
        }; 
    }

    @Override
    public int[] getResourceItems()
    {
        return new int[]
        {
                com.zenvonix.skintouch.R.drawable.mirror_clean_oil,
                com.zenvonix.skintouch.R.drawable.mirror_residue
        }; 
    }

    @Override
    public int[] getCheckedResourceItems()
    {
        return new int[]
        {
                com.zenvonix.skintouch.R.drawable.mirror_clean_oil_ck,
                com.zenvonix.skintouch.R.drawable.mirror_residue_ck
        };
    }

    @Override
    public int getLightColor() {
        return 3;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.mirror_test_clean);
    }

    @Override
    protected void applyDeviceStatus() {
        // The light is switched to 2 on the controller, and the returned value is shown through
        // setLightColor.
        setLightColor(mirrorController.switchLight(2));
    }

    @Override
    protected SparseArray<ChangeLightModel> getLightButtons() {
        SparseArray<ChangeLightModel> sparseArray = new SparseArray<ChangeLightModel>();
        // The UV button is keyed 3, the same value getLightColor returns; the surface button is
        // keyed 1.
        sparseArray.put(3, new ChangeLightModel(0,3,getString(R.string.record_image_type_uv)));
        sparseArray.put(1, new ChangeLightModel(1,1,getString(R.string.record_image_type_surface)));
        return sparseArray;
    }

    @Override
    protected void startAnalysis(List<String> photoList) {
        // Only photoList.get(0) is used, so an empty list throws; both middle arguments are fixed
        // at 0.
        SkinTestStarter.analyzeClean(photoList.get(0),0,0,new CleanCallback(this));
    }

    @Override
    public void onResume()
    {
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
