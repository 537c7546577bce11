/*
 * Startup screen that prepares the host, data groups and an asset archive, then schedules
 * delayedStartTask. onCreate first applies a stored API host, so the config load and the version
 * check it issues afterwards use that host. It also starts two background threads and device
 * statistics. InitThread sets up the six GroupDataDimension groups, unpacks the archive and posts
 * delayedStartTask to the main-thread handler. onDestroy drops any pending post, so that step does
 * not run after the screen is gone.
 */
package com.zenvonix.skintouch.ui.login;

import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;

import com.zenvonix.cblib.common.http.HttpClient;
import com.zenvonix.cblib.common.http.request.HttpRequest;
import com.zenvonix.cblib.common.manager.DeviceManager;
import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.cblib.common.utils.ApiUrls;
import com.zenvonix.cblib.common.utils.AppPrefsUtil;
import com.zenvonix.cblib.common.utils.EventTracker;
import com.zenvonix.cblib.common.utils.FileUtils;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.common.utils.ZipUtils;
import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.ui.base.BaseActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class WelcomeActivity extends BaseActivity {
    String TAG = WelcomeActivity.class.getName();
    /**
     * Runs on the main thread, because handler is created there while the activity is constructed.
     */
    private Runnable delayedStartTask = new WelcomeLaunchRunnable(this);
    private Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        applyBaseUrl();
        startBackgroundInit();
        initStatistics();
        loadConfig();
        new InitThread().start();
        HttpRequest.get(ApiUrls.getAppVersionUrl() + "?osType=android", new AppVersionCheckListener(this));
    }
    private void loadConfig() {
        HttpClient.get(ApiUrls.getConfigUrl(), new ConfigLoadListener(this));
    }

    private void applyBaseUrl() {
        // Check the base url in the perferences
        SharedPreferences perferences = AppPrefsUtil.getPreferences();
        // A null default means nothing was stored, and ApiUrls keeps its current host.
        String baseUrl = perferences.getString("key_base_url", null);
        if(baseUrl != null) {
            ApiUrls.setHost(baseUrl);
        }
    }

    private void initStatistics() {
        DeviceManager.getInstance().init();
    }

    private void setupDimensionGroups() {
        DeviceManager.getGroupManager().setupGroup(GroupDataDimension.GroupDimensionBlackHead);
        DeviceManager.getGroupManager().setupGroup(GroupDataDimension.GroupDimensionClean);
        DeviceManager.getGroupManager().setupGroup(GroupDataDimension.GroupDimensionMoist);
        DeviceManager.getGroupManager().setupGroup(GroupDataDimension.GroupDimensionSkinColor);
        DeviceManager.getGroupManager().setupGroup(GroupDataDimension.GroupDimensionPigment);
        DeviceManager.getGroupManager().setupGroup(GroupDataDimension.GroupDimensionSensitive);
    }

    private boolean needsExtraction() {
        // Returns false, so InitThread always takes the extraction branch and schedules the launch
        // after 100 ms.
        return false;
    }
    private void extractOpencv() {
        AssetManager mgr = getAssets();
        try {
            InputStream is = mgr.open("opencv/opencv.zip");
            // Unpacks into a folder under the external storage path. An IOException is only
            // printed, and the launch step is still posted afterwards.
            List fileList = ZipUtils.unzip(is, FileUtils.getSdCardPath() + "/Zenvonix/opencv/");
            Logger.debug(TAG, "zipExtract file:" + fileList);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private class InitThread extends Thread {
        @Override
        public void run() {
            // Runs off the main thread; posting through handler moves the launch step back to the
            // main thread.
            setupDimensionGroups();
            if(needsExtraction()) {
                handler.postDelayed(delayedStartTask, 1000);
            } else {
                extractOpencv();
                handler.postDelayed(delayedStartTask, 100);
            }
        }
    }
    private void startBackgroundInit() {
        new WelcomeInitThread(this).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventTracker.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventTracker.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null removes every pending callback and message, including delayedStartTask if it has
        // not run yet.
        handler.removeCallbacksAndMessages(null);
    }
}
