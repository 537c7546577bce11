/*
 * Serves as the common base for mirror tests that measure one dimension. Each completed capture
 * increments the capture counter and restores the light to the subclass's getLightColor() value.
 * When results arrive, the first section is tagged with the tested face part and the dimension is
 * saved. The result screen is then opened (Chinese or default, chosen by locale), and message
 * 65713 is posted one second later.
 */
package com.zenvonix.skintouch.ui.devices.mirror;

import android.content.Intent;

import com.zenvonix.cblib.common.enums.TestPartType;
import com.zenvonix.cblib.common.model.DataSectionMode;
import com.zenvonix.cblib.common.utils.AppPrefsUtil;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.skintouch.ui.devices.result.MirrorAnalysisSingleResultActivity;
import com.zenvonix.skintouch.ui.devices.result.MirrorAnalysisSingleResultActivityZH;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class MirrorSingleModeTestActivity extends BaseMirrorTestActivity
{
    private static final String TAG = MirrorSingleModeTestActivity.class.getSimpleName();

	@Override
	public void onCaptureCompleted()
	{
        Logger.verbose(TAG,"onCaptureCompleted captureTimes:" + captureTimes);
        // The log is written before the increment, so it shows the count from before this capture.
        captureTimes++;
        mirrorController.setLight(getLightColor());
	}

    @Override
    public void showAnalysisResult(List<DataSectionMode> dataSectionModes)
    {
        // Only the first section is used; an empty list makes get(0) throw.
        dataSectionModes.get(0).setPart(TestPartType.fromValue(testPartType));
        AppPrefsUtil.saveDimension(activity2, testGroup.getValue());
        // AppUtils.isChinese() decides which result activity opens; both receive the same extras.
        Intent intent = new Intent(activity2, AppUtils.isChinese() ? MirrorAnalysisSingleResultActivityZH.class : MirrorAnalysisSingleResultActivity.class);
        intent.putExtra("dimensions", testGroup.getValue());
        intent.putExtra("sectionMode", dataSectionModes.get(0));
        intent.putExtra("uploadData", true);
        activity2.startActivity(intent);
        // Posted after startActivity with a 1000 ms delay, so the message arrives after the result
        // screen has been requested.
        messageHandler.sendEmptyMessageDelayed(65713, 1000L);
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
