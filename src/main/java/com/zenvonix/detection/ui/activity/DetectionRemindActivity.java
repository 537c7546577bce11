/*
 * Lets the user turn a periodic reminder on or off and pick its time. Saved values are read from
 * the share_preference_remind preferences into fields. The switch is set from them immediately,
 * and the time picker is set later by a delayed task. When the network is up, a DetectionApi
 * config fetch runs with a callback that holds this activity. Clicks on the switch and the confirm
 * button go to listener classes that also receive the activity.
 */
package com.zenvonix.detection.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Button;

import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.widget.TitleBar.TitleBar;
import com.zenvonix.me.widget.MeSwitchView;
import com.zenvonix.detection.R;
import com.zenvonix.detection.data.DetectionApi;
import com.zenvonix.detection.ui.widget.RemindTimeLayout;

import java.util.regex.Pattern;

/**
 * 定期提醒设置
 */
public class DetectionRemindActivity extends CommonActivity {

    TitleBar titleBar;
    MeSwitchView switchView;
    RemindTimeLayout timePicker;
    Button ensureButton;

    SharedPreferences preferences;
    int remindFlag;
    String weekday;
    String hour;
    String minute;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detection_remind;
    }

    @Override
    protected void initListeners() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        switchView = (MeSwitchView) findViewById(R.id.btn_switch);
        timePicker = (RemindTimeLayout) findViewById(R.id.remind_picker);
        ensureButton = (Button) findViewById(R.id.btn_ensure);
    }

    @Override
    protected void loadData() {
        preferences = getSharedPreferences("share_preference_remind", Context.MODE_PRIVATE);
        // Missing keys yield empty strings and a flag of 0, so a first visit shows the switch
        // closed.
        weekday = preferences.getString("spf_remind_weekday", "");
        hour = preferences.getString("spf_remind_hour", "");
        minute = preferences.getString("spf_remind_min", "");
        remindFlag = preferences.getInt("spf_remind_isremind", 0);

        switchView.setOpened(remindFlag == 1);
        // Applying the saved time is posted to the picker's queue to run 500 ms later instead of
        // being done inline.
        timePicker.postDelayed(new ApplyRemindTimeTask(this), 500);

        // Without a network connection only a toast is shown and the config fetch is skipped.
        if (!isNetworkAvailable()) {
            showToast(getString(R.string.network_no_available));
        } else {
            DetectionApi api = new DetectionApi();
            api.fetchPkConfig(new RemindModeResponseCallback(this));
        }
    }

    @Override
    protected void initData2() {
        switchView.setOnClickListener(new RemindToggleClickListener(this));
        ensureButton.setOnClickListener(new RemindSureClickListener(this));
    }

    /**
     * Deletes every character that is not 0-9. For example, "08:30" becomes "0830", and a string
     * with no digits becomes empty.
     */
    String extractDigits(String time) {
        return Pattern.compile("[^0-9]").matcher(time).replaceAll("").trim();
    }
}
