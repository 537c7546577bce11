/*
 * Sets up the water and oil test as a single-photo mirror test with no light switching. The light
 * view is hidden, shouldShowLightView returns false, and no light buttons are supplied. The first
 * captured photo goes to the moisture analysis, with two zero arguments and a callback bound to
 * this activity.
 */
package com.zenvonix.skintouch.ui.devices.mirror;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.cblib.common.utils.EventTracker;
import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.ui.devices.mirror.view.ChangeMirrorLightView.ChangeLightModel;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class MoisturizingTestActivity extends MirrorSingleModeTestActivity 
{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// These are assigned after super.onCreate, so the inherited setup runs before this group
		// and the 100 timeout are in place.
		testGroup = GroupDataDimension.GroupDimensionMoist;
		defaultTimeout = 100;
		// lightView must already exist here, since the inherited onCreate has run by this point.
		lightView.setVisibility(View.GONE);
        EventTracker.onEvent(this, "SmartSkin_Analyzer_detection_type_dry_oil");
	}
	
	@Override
	protected boolean shouldShowLightView() {
		return false;
	}
	
	@Override
	public int[] getTestItems() 
	{
		return new int[]
		{
				R.string.mirror_test_moist_water,
				R.string.mirror_test_moist_oil
		};
	}

	@Override
	public int[] getResourceItems() 
	{
		return new int[]
		{
				com.zenvonix.skintouch.R.drawable.mirror_water,
				com.zenvonix.skintouch.R.drawable.mirror_oil
		};
	}

	@Override
	public int[] getCheckedResourceItems() 
	{
		return new int[]
		{
				com.zenvonix.skintouch.R.drawable.mirror_water_ck,
				com.zenvonix.skintouch.R.drawable.mirror_oil_ck
		};
	}

	@Override
	public int getLightColor()
	{
		// A completed capture in the base class sets the light back to this value, 2.
		return 2;
	}

	@Override
	protected String getTitleText()
	{
		return getString(R.string.mirror_test_moisturizing);
	}

	@Override
	protected SparseArray<ChangeLightModel> getLightButtons()
	{
		// Returns null, not an empty SparseArray.
		return null;
	}

	@Override
	protected void startAnalysis(List<String> photoList)
	{
		// Only the first photo is read; both middle arguments are 0.
		SkinTestStarter.analyzeMoisture(photoList.get(0),0,0,new MoistureCallback(this));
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
