/*
 * Prompt screen shown before the Mizi test. In onCreate it skips straight to the test when a
 * headset is already plugged in. Otherwise it shows a full-screen tips layout whose root sends
 * taps to PromptClickListener. The headset-plug listener is registered only between onResume and
 * onPause, so plug events are handled only while the prompt is in the foreground.
 */
package com.zenvonix.skintouch.ui.devices.mizi;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.zenvonix.cblib.callback.LifecycleCallback;
import com.zenvonix.cblib.common.receiver.HeadSetPlugReceiver;
import com.zenvonix.cblib.common.utils.AppUtils2;
import com.zenvonix.cblib.common.utils.UiUtils;
import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.ui.base.BaseActivity;

@TargetApi(18)
public class MiziDevicePromptActivity extends BaseActivity {
    private static final String logTag = MiziDevicePromptActivity.class.getSimpleName();
    private LifecycleCallback plugListener = new PromptPlugListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a headset already plugged in, the test screen opens at once in the prompt's place,
        // as the plug listener does.
        if (AppUtils2.isHeadsetPlugged()) {
            UiUtils.startActivity(this, MiziActivity.class);
            finish();
            return;
        }
        setFullScreen(true);
        setContentView(R.layout.activity_mizi_prompt);
        findViewById(R.id.mizi_tips_root).setOnClickListener(new PromptClickListener(this));
    }

    /**
     * True sets FLAG_FULLSCREEN and clears FLAG_FORCE_NOT_FULLSCREEN. False only adds
     * FLAG_FORCE_NOT_FULLSCREEN and leaves any existing FLAG_FULLSCREEN in place.
     */
    public void setFullScreen(boolean visable) {
        if (visable) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            return;
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the removal in onPause, so the receiver never keeps this activity registered
        // while it is paused.
        HeadSetPlugReceiver.getInstance().addHeadSetPlugListener(this, this.plugListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        HeadSetPlugReceiver.getInstance().removeHeadSetPlugListener(this, this.plugListener);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
