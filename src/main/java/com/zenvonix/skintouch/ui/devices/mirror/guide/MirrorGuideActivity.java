/*
 * Shows the mirror guide layout as a plain activity and reports each resume and pause to Umeng
 * analytics so that time on this screen is counted.
 */
package com.zenvonix.skintouch.ui.devices.mirror.guide;

import android.app.Activity;
import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;
import com.zenvonix.skintouch.R;

public class MirrorGuideActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_mirror_guide);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
