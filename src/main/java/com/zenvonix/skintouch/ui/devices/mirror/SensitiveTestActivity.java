/*
 * Sets up the sensitive-skin test as a single-photo mirror test. The group and timeout are set
 * before the inherited setup runs. It lists surface and dermis items with matching icons and uses
 * switchLight(3) for the initial light. Captures restore light 2, and the first photo goes to the
 * sensitive analysis with a callback bound to this activity.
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

public class SensitiveTestActivity extends MirrorSingleModeTestActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        // Set before super.onCreate so the inherited setup sees this group and timeout.
        testGroup = GroupDataDimension.GroupDimensionSensitive;
        defaultTimeout = 2452;
        super.onCreate(savedInstanceState);
        EventTracker.onEvent(this, "SmartSkin_Analyzer_detection_type_sensitive");
    }
    
    @Override
    public int[] getTestItems()
    {
        // The two item strings pair in order with the surface and dermis icons below.
        return new int[] 
        {
                com.zenvonix.skintouch.R.string.mirror_test_sensitive3,
                com.zenvonix.skintouch.R.string.mirror_test_sensitive4
        };
    }

    @Override
    public int[] getResourceItems()
    {
        return new int[] 
        {
                com.zenvonix.skintouch.R.drawable.mirror_suface,
                com.zenvonix.skintouch.R.drawable.mirror_dermis 
        };
    }

    @Override
    public int[] getCheckedResourceItems() {
        return new int[] 
        {
                com.zenvonix.skintouch.R.drawable.mirror_suface_ck, 
                com.zenvonix.skintouch.R.drawable.mirror_dermis_ck
        };
    }

    @Override
    public int getLightColor() {
        // After each completed capture, the base class sets the light back to this value, 2.
        return 2;
    }

    @Override
    protected String getTitleText()
    {
        return getString(R.string.mirror_test_sensitive);
    }

    @Override
    protected void applyDeviceStatus() {
        // The value returned by switchLight(3) becomes the displayed light color.
        setLightColor(mirrorController.switchLight(3));
    }

    @Override
    protected SparseArray<ChangeLightModel> getLightButtons() {
        SparseArray<ChangeLightModel> sparseArray = new SparseArray<ChangeLightModel>();
        // The dermis button is keyed 2, matching getLightColor(); surface is keyed 1.
        sparseArray.put(2, new ChangeLightModel(0,2,getString(R.string.record_image_type_dermis)));
        sparseArray.put(1, new ChangeLightModel(1,1,getString(R.string.record_image_type_surface)));
        return sparseArray;
    }

    @Override
    protected void startAnalysis(List<String> photoList) {
        // Only the first photo is used; an empty list throws on get(0).
        SkinTestStarter.analyzeSensitive(photoList.get(0),new SensitiveCallback(this));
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
