/*
 * Click handler for the community section of RfHomeCardFragment. It opens RF main through
 * openRfMain, then logs RFDeviceService_UseTutorials_click with the fragment's context.
 */
package com.zenvonix.rf.careplan;

import android.view.View;

import com.zenvonix.cblib.common.utils.Analytics;

class UseTutorialsClickListener2
	implements View.OnClickListener
{
	
	final RfHomeCardFragment fragment;
	
	UseTutorialsClickListener2(RfHomeCardFragment rfHomeCardFragment) {
		fragment = rfHomeCardFragment;
	}
	
	@Override
	public void onClick(View view) {
		fragment.openRfMain();
		Analytics.trackEventByRegion(fragment.context, "RFDeviceService_UseTutorials_click");
	}
}
