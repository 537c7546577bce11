/*
 * Opens an RF or IPL start screen when a notification-click broadcast arrives, choosing by the
 * integer "type" extra read as a TestDeviceType code.
 */
package com.zenvonix.skintouch.getui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenvonix.cblib.common.enums.TestDeviceType;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.hr.ui.activity.IplSetStartActivity;
import com.zenvonix.rf.ui.activity.RfStartNurseActivity;

/**
 * 通知栏点击事件接收器，非个推代码
 */
public class NotificationClickReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// A missing extra reads as 0 before it is converted through TestDeviceType.fromCode.
		int pushMsgType = intent.getIntExtra("type", 0);
		TestDeviceType deviceType = TestDeviceType.fromCode(pushMsgType);
		switch (deviceType){
			// The mirror type shares the default branch and opens nothing; the other branches add
			// NEW_TASK because a receiver's context is not an Activity.
			case TestDeviceTypeMirror:
			default:
				break;
			case TestDeviceTypeRF:
				Logger.error("NotificationClickReceiv", "deviceType rf");
				Intent rfIntent = new Intent(context, RfStartNurseActivity.class);
				rfIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(rfIntent);
				break;
			case TestDeviceTypeIpl:
				Logger.error("NotificationClickReceiv", "deviceType ipl");
				Intent iplIntent = new Intent(context, IplSetStartActivity.class);
				iplIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(iplIntent);
				break;
		}
	}
}
