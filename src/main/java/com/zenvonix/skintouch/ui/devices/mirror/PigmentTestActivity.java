/*
 * Runs the pigment test, which needs two photos. The first capture uses the light set by
 * switchLight(3), and a second capture follows after the mirror light is changed. Both photos go
 * to the pigment analysis with a callback bound to this activity. The light buttons offer dermis
 * (key 2) and surface (key 1).
 */
package com.zenvonix.skintouch.ui.devices.mirror;

import android.os.Bundle;
import android.util.SparseArray;

import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.cblib.common.utils.EventTracker;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.ui.devices.mirror.view.ChangeMirrorLightView.ChangeLightModel;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class PigmentTestActivity extends MirrorSingleModeTestActivity {
	private static final String TAG = PigmentTestActivity.class.getSimpleName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    testGroup = GroupDataDimension.GroupDimensionPigment;
	    defaultTimeout = 6553;
		super.onCreate(savedInstanceState);
        EventTracker.onEvent(this, "SmartSkin_Analyzer_detection_type_pigmentation");
	}
	
	@Override
	public int[] getTestItems() {
		return new int[] 
				{ 
					com.zenvonix.skintouch.R.string.mirror_test_tips_pigment2,
					com.zenvonix.skintouch.R.string.mirror_test_tips_pigment1 
				};
	}

	@Override
	public int[] getResourceItems() {
		return new int[] 
        {
				com.zenvonix.skintouch.R.drawable.mirror_pigment_suface, 
				com.zenvonix.skintouch.R.drawable.mirror_pigment_dermis 
		};
	}

	@Override
	public int[] getCheckedResourceItems() {
		return new int[] 
        {
				com.zenvonix.skintouch.R.drawable.mirror_pigment_suface_ck,
				com.zenvonix.skintouch.R.drawable.mirror_pigment_dermis_ck 
		};
	}

	@Override
	public int getLightColor() {
		return 1;
	}
	
	// Two captures: switch the light for the second one, then finish
	@Override
	public void onCaptureCompleted() {
		// Worked case if the counter enters at 0: it becomes 1 and 1 < 2, so light 2 is set and a
		// second capture starts. The next completion makes it 2 and finishCapture runs.
		captureTimes++;
		if (captureTimes < 2) 
		{
			// A result of 0 or less only logs, so neither a new capture nor finishCapture happens
			// and the sequence stops here.
			if (mirrorController.changeMirrorLight(captureTimes + 1) > 0) 
			{
				mirrorController.capture();
			} 
			else 
			{
				Logger.debug(TAG, "changeMirrorLight failed");
			}
		}
		else
		{
			mirrorController.finishCapture();
		}
	}

	@Override
	protected String getTitleText() {
		return getString(R.string.mirror_test_pigment);
	}

	@Override
	protected void applyDeviceStatus() {
		// The light is switched to 3 on the controller, and the returned value is shown.
		setLightColor(mirrorController.switchLight(3));
	}

	@Override
	protected SparseArray<ChangeLightModel> getLightButtons() {
		SparseArray<ChangeLightModel> sparseArray = new SparseArray<ChangeLightModel>();
		// Each key equals the second argument of its model: dermis 2, surface 1.
		sparseArray.put(2, new ChangeLightModel(0,2,getString(R.string.record_image_type_dermis)));
        sparseArray.put(1, new ChangeLightModel(1,1,getString(R.string.record_image_type_surface)));
        return sparseArray;
	}

	@Override
	protected void startAnalysis(List<String> photoList) {
		// Both photos are required, so a list shorter than two makes get(1) throw.
		SkinTestStarter.analyzePigment(photoList.get(0), photoList.get(1),new PigmentCallback(this));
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
