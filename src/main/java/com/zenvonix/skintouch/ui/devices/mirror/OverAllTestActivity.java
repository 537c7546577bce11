/*
 * Runs the all-dimensions mirror test. It extends BaseMirrorTestActivity directly, so capture and
 * result handling come from that class rather than the single-mode base. Group and timeout are set
 * before the inherited setup runs.
 */
package com.zenvonix.skintouch.ui.devices.mirror;

import android.os.Bundle;

import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.cblib.common.utils.EventTracker;
import com.umeng.analytics.MobclickAgent;

public class OverAllTestActivity extends BaseMirrorTestActivity 
{
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		testGroup = GroupDataDimension.GroupDimensionAll;
		defaultTimeout = 10821;
		super.onCreate(savedInstanceState);
        // The analytics event fires only after setup has completed.
        EventTracker.onEvent(this, "SmartSkin_Analyzer_detection_type_all");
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
