/*
 * An Application subclass that sets up process-wide services once in onCreate and counts activity
 * lifecycle events. onCreate stores the instance that getInstance returns and points file, log and
 * mirror storage at one external-storage folder. It builds one OkHttpClient that both OkHttpUtils
 * and Fresco use, then starts crash reporting. Outside LeakCanary's analyzer process it then
 * registers router paths, picks the API base URL and enables locale and region settings. A static
 * initializer installs the default refresh header and footer creators. ActivityLifecycleCounter,
 * registered last, increments four static counters that isApplicationInForeground and
 * isApplicationVisible compare.
 */
package com.zenvonix.skintouch.app;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.blankj.utilcode.util.Utils;
import com.zenvonix.cblib.common.utils.ApiUrls;
import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.cblib.common.utils.Analytics;
import com.zenvonix.cblib.common.utils.FileUtils;
import com.zenvonix.cblib.common.utils.LocaleManager;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.config.DateFormats;
import com.zenvonix.cblib.mirror.device.MirrorManager;
import com.zenvonix.cblib.mirror.device.StorageConfig;
import com.zenvonix.cblib.mirror.util.AppUtils;
import com.zenvonix.cblib.mirror.util.LogUtils;
import com.zenvonix.cblib.util.SocketLogger;
import com.zenvonix.detection.home.fragment.DetectionItemFragment;
import com.zenvonix.dsc.ui.activity.DscConsultGroupActivity;
import com.zenvonix.dsc.ui.activity.EditUgcPostActivity;
import com.zenvonix.dsc.ui.activity.PgcPostDetailActivity;
import com.zenvonix.dsc.ui.activity.StudyGroupDetailActivity;
import com.zenvonix.dsc.ui.activity.UgcPostDetailActivity;
import com.zenvonix.rf.ui.activity.RfAdvisoryActivity;
import com.zenvonix.skintouch.HomeActivity;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.logging.FLog;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.squareup.leakcanary.LeakCanary;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.cookie.CookieJarImpl;
import com.zhy.http.okhttp.cookie.store.PersistentCookieStore;

import java.io.File;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import org.loader.router.Router;

public class App extends MultiDexApplication {
    /**
     * Set in onCreate, so it is null for any code that runs before the Application is created.
     */
    private static App instance = null;
    /**
     * These are running totals that only ever grow, so only comparing a pair tells whether some
     * activity is resumed or started.
     */
    private static int pausedCount = 0;
    private static int resumedCount = 0;

    private static int stoppedCount = 0;
    private static int startedCount = 0;

    static {
        // Runs when App is loaded, so SmartRefreshLayouts created later get these header and
        // footer creators by default.
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new HeaderCreator());
        SmartRefreshLayout.setDefaultRefreshFooterCreater(new FooterCreator());
    }

    public static App getInstance() {
        return instance;
    }

    /**
     * Maps each URI string to a fragment or activity class, so that Router lookups by that string
     * resolve to it. It is called only from onCreate, after the LeakCanary check.
     */
    private void registerRoutes() {
        Router.router("fragment://detection_item_frm", DetectionItemFragment.class);
        Router.router("activity://ugc_detail_activity", UgcPostDetailActivity.class);
        Router.router("activity://pgc_detail_activity", PgcPostDetailActivity.class);
        Router.router("activity://edit_ugc_post_activity", EditUgcPostActivity.class);
        Router.router("activity://consult_expert_activity", RfAdvisoryActivity.class);
        Router.router("activity://dsc_consult_group_activity", DscConsultGroupActivity.class);
        Router.router("activity://user_group_activity", StudyGroupDetailActivity.class);
        Router.router("activity://home_activity", HomeActivity.class);
    }

    /**
     * Reads versionName from the package manager and returns an empty string if the lookup throws.
     * Crash reporting is then tagged with that value.
     */
    public String getVersion() {
        try {
            PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
            return pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * True while more resumes than pauses have been counted. Example: A resumed (1/0), A paused
     * (1/1), then B resumed (2/1) gives true.
     */
    public boolean isApplicationInForeground() {
        return resumedCount > pausedCount;
    }

    /**
     * Makes the same comparison on starts and stops. After one activity is started and stopped, 1
     * > 1 is false until another starts.
     */
    public boolean isApplicationVisible() {
        return startedCount > stoppedCount;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any other setup so that getInstance returns this instance to code called from
        // here on.
        instance = this;

        AppUtils.setApplication(this);
        Utils.init(this);
        DateFormats.debugEnabled = true;

        // Root folder on external storage, shared by FileUtils, the mirror storage config and
        // Fresco's disk cache below.
        String rootPath = Environment.getExternalStorageDirectory().getAbsoluteFile() + "/ZenvoNix/";
        FileUtils.setBaseDir(rootPath);
        Logger.setLevel(Log.DEBUG);
        // FileUtils.getLogDir is read only after setBaseDir has run above, and both loggers
        // receive the directory it returns.
        Logger.setLogFileDir(FileUtils.getLogDir());
        LogUtils.setLogFileDir(FileUtils.getLogDir());
        LogUtils.setLogLevel(Log.DEBUG);
        SocketLogger.setLevel(Log.DEBUG);
        // Mirror storage uses the package name as its name, rootPath as its home directory and
        // ".jpg" as its tag.
        StorageConfig.Builder builder = StorageConfig.builder();
        builder.setName(getPackageName());
        builder.setHomeDir(new File(rootPath));
        builder.setTag(".jpg");
        MirrorManager.init(this, builder.build(), true);
        com.zenvonix.cblib.common.utils.AppUtils.init(this, new Handler());

        //预加载x5内核
        QbSdk.initX5Environment(this, new QbInitCallback(this));

        // okhttp config
        CookieJarImpl cookieJar = new CookieJarImpl(new PersistentCookieStore(this.getApplicationContext()));
        // The client has a 10 s connect timeout and a 30 s read timeout, persistent cookies, and a
        // 30 MiB (31,457,280 bytes) response cache in the app cache dir. RequestInterceptor runs
        // on each request. This single client is handed to both OkHttpUtils and Fresco.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(30000L, TimeUnit.MILLISECONDS)
                .cookieJar(cookieJar)
                .cache(new Cache(getCacheDir(), 1024 * 1024 * 30))
                .addInterceptor(new RequestInterceptor(this))
                .build();
        OkHttpUtils.initClient(okHttpClient);

        // fresco输出详细log打印出来
        FLog.setMinimumLoggingLevel(Log.VERBOSE);
        // 集成okhttp3
        DiskCacheConfig diskCacheConfig = DiskCacheConfig.newBuilder(this)
                .setBaseDirectoryPath(new File(rootPath))
                .setBaseDirectoryName("FrescoCache")
                .setMaxCacheSize(1024L * 1024 * 1024) // 1024MB
                .build();
        // Fresco loads images through the same okHttpClient, so images share its interceptor,
        // cookies and timeouts. Its disk cache sits in rootPath/FrescoCache, capped at 1 GiB.
        Fresco.initialize(this,
                OkHttpImagePipelineConfigFactory
                        .newBuilder(this, okHttpClient)
                        .setMainDiskCacheConfig(diskCacheConfig)
                        .build());

        // Crash reports carry getVersion's result, which can be an empty string.
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplicationContext());
        strategy.setAppVersion(getVersion());
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);

        // In LeakCanary's analyzer process onCreate stops here. In that process routes, base URL,
        // locale, region and lifecycle counting are not set up.
        if (LeakCanary.isInAnalyzerProcess(this)) {
            return;
        }
        LeakCanary.install(this);

        registerRoutes();

        // Starts from the default server URL, so baseUrl is set even when no saved value exists.
        ApiUrls.baseUrl = ApiUrls.serverUrl;
        // A server saved by the feedback screen's --defineip replaces the default one.
        String definedUrl = AppPrefs.getPrefs().getString("key_base_url", null);
        if (definedUrl != null) {
            ApiUrls.setHost(definedUrl);
        }

        LocaleManager.getInstance().setEnabled(true);
        // 更新地区信息
        Analytics.setRegion("CN", true);

        // calls ClipboardUIManager.getInstance(Context) reflectively with this context, if the class exists
        try {
            // getInstance is invoked with a null receiver, as a static method. Any exception,
            // including a missing class, is swallowed so startup goes on.
            Class clazz = Class.forName("android.sec.clipboard.ClipboardUIManager");
            Method method = clazz.getDeclaredMethod("getInstance", Context.class);
            method.invoke(null, this);
        } catch (Exception ignore) {
        }

        // Registered at the very end of onCreate, so counting starts from this point.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCounter());
    }

    /**
     * Counts only started, resumed, paused and stopped events; created, saved-state and destroyed
     * events are ignored. The counters are App's static fields, read by its query methods.
     */
    public class ActivityLifecycleCounter implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            ++startedCount;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            ++resumedCount;
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // Counts the pause first, so the logged foreground state already reflects it.
            ++pausedCount;

            Log.w(App.class.getSimpleName(), "application is in foreground: " +
                    (resumedCount > pausedCount));
        }

        @Override
        public void onActivityStopped(Activity activity) {
            ++stoppedCount;

            Log.w(App.class.getSimpleName(), "application is visible: " +
                    (startedCount > stoppedCount));
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

}
