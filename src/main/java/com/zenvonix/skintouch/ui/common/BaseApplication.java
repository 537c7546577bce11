/*
 * Serves as an app-wide singleton that the screens reach through getInstance, either as the
 * running application or as an instance bound later by bindTo. It gives access to the current user
 * and a cached map of the latest test data, and it holds the city reported by the location
 * listener. When the connectivity receiver sees a network come up, it drives the upload of pending
 * measurement records, images and skin plan requests from the local database. The
 * uncaught-exception path schedules a restart of the main screen and then kills the process.
 */
package com.zenvonix.skintouch.ui.common;

import android.app.Activity;
import com.umeng.analytics.MobclickAgent;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.zenvonix.cblib.common.cache.UploadDataBuilder;
import com.zenvonix.cblib.common.data.UserDao;
import com.zenvonix.cblib.activity.ActivityStack;
import com.zenvonix.cblib.common.manager.DeviceManager;
import com.zenvonix.cblib.common.net.http.HttpRequest;
import com.zenvonix.cblib.common.net.params.ReportParamsBuilder;
import com.zenvonix.cblib.common.model.DataSectionMode;
import com.zenvonix.cblib.common.model.SkinPlanBean;
import com.zenvonix.cblib.common.model.TestData;
import com.zenvonix.cblib.common.model.UploadData;
import com.zenvonix.cblib.common.model.User;
import com.zenvonix.cblib.common.utils.AppPrefsUtil;
import com.zenvonix.cblib.common.utils.ApiUrls;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.ImageUtils;
import com.zenvonix.cblib.common.utils.JsonUtils;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.common.utils.FileUtils;
import com.zenvonix.cblib.common.utils.UiUtils;
import com.zenvonix.cblib.xmj.device.core.DeviceController;
import com.zenvonix.cblib.xmj.util.UserInfoManager;
import com.zenvonix.detection.database.SqliteDao;
import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.record.upload.ImageUploadTask;
import com.zenvonix.skintouch.ui.MainActivity;
import com.zenvonix.skintouch.ui.login.WelcomeActivity;
import com.zenvonix.skintouch.ui.skinplan.SkinPlanManager;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.x;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class BaseApplication extends MultiDexApplication implements Thread.UncaughtExceptionHandler {
	/**
	 * Static so that getContext works without an instance; onCreate or bindTo sets it, and it
	 * stays null until one of them has run.
	 */
	private static Context appContext = null;
	String tag = BaseApplication.class.getSimpleName();

	private int retryCount = 0;

	/**
	 * Cached copy of the stored latest data; lastedChanged forces getLastedData to reload it from
	 * preferences on the next call.
	 */
	private SparseArray<TestData> lastedData;
	private boolean lastedChanged;

	private Thread.UncaughtExceptionHandler defaultExceptionHandler;
	/**
	 * Client ids of records already posted in this process; uploadAllData skips them so that
	 * repeated connectivity events do not send the same record twice.
	 */
	HashMap<String, Boolean> uploadedClientIds = new HashMap<String, Boolean>();
	private ArrayList<String> uploadDataIds = new ArrayList<String>();

	public void addUploadData(String clientId) {
		uploadDataIds.add(clientId);
	}

	/**
	 * Returns one more than the number of ids added, so after two calls to addUploadData it
	 * returns 3.
	 */
	public int getClientId() {
		if (uploadDataIds != null) {
			return uploadDataIds.size() + 1;
		} else {
			return -1;
		}
	}

	/**
	 * Reads preferences only when nothing is cached or when setLastedChanged was called since the
	 * last read; each call clears the flag, so a second call right after reuses the cache.
	 */
	public SparseArray<TestData> getLastedData() {
		if (lastedData == null || lastedChanged) {
			lastedData = AppPrefsUtil.getLastedData(this);
		}
		Logger.debug(tag, "getLastedData = " + lastedData);
		lastedChanged = false;
		return lastedData;
	}

	public void setLastedChanged() {
		lastedChanged = true;
	}

	/**
	 * Updates the cache and persists it in one step, so no reload flag is needed afterwards.
	 */
	public void setLastedData(SparseArray<TestData> data) {
		lastedData = data;
		AppPrefsUtil.saveLastedData(this, data);
	}

	public static Context getContext() {
		return appContext;
	}

	/**
	 * Falls back to "neutral" when there is no user or when the user's skin is "unknown" in any
	 * letter case.
	 */
	public String getSkinType() {
        String skinType = "neutral";
        User user = findUser();
        if(user!=null && !"unknown".equalsIgnoreCase(user.getSkin())){
            skinType = user.getSkin();
        }
        return skinType;
	}

	public User findUser() {
		return UserDao.getInstance().getUser();
	}

	/**
	 * Returns 0 when no user is stored.
	 */
	public int getUserId() {
		int id = 0;
		User user = findUser();
		if (user !=null) {
			id = user.getUserID();
		}
		return id;
	}

	public void updateUser(User user) {
		updateUser(user, false);
	}

	/**
	 * Does nothing when the user is null or ignoreSave is true; otherwise age and gender go to
	 * preferences as well as into the user store.
	 */
	public void updateUser(User user, boolean ignoreSave) {
		if (user != null && ignoreSave == false) {
			AppPrefsUtil.saveAge(this, user.getAge());
			AppPrefsUtil.saveGender(this, user.getGender());
			UserDao.getInstance().saveUser(user);
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("font/GBKMobile.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build());

		// Static handles to the main thread; onCreate runs on the main thread, so the Handler
		// created here posts to the main looper.
		instance = this;
		appContext = this.getApplicationContext();
		mainThread = Thread.currentThread();
		mainThreadId = android.os.Process.myTid();
		mainLooper = getMainLooper();
		mainHandler = new Handler();
		x.Ext.init(this);
		x.Ext.setDebug(false);
		UiUtils.init(this, mainHandler);
		DeviceManager.getInstance().init();

		AppSettings.apply(this, AppSettings.getDefault());

		// The listener is registered here, but nothing in this method starts location updates.
		mLocationClient = new LocationClient(getApplicationContext());
		mMyLocationListener = new LocationListener();
		mLocationClient.registerLocationListener(mMyLocationListener);

		// Saved so that uncaughtException can hand a crash on to the previous handler.
		defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();

		ImageUtils.init(this, FileUtils.getCacheDir().toString(), true);

		// The channel from manifest meta-data labels both crash reports and analytics.
		channelId =  AppUtils.getMetaValue("UMENG_CHANNEL");
		CrashReport.UserStrategy buglyStrategy = new CrashReport.UserStrategy(getApplicationContext());
		buglyStrategy.setAppChannel(channelId);
		buglyStrategy.setAppVersion(AppUtils.getVersionName(this));
		CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

		registerReceivers();

		UserDao.getInstance();
		// Stays empty if the package lookup fails, and analytics is then started with the empty
		// key.
		String key = "";
        try {
            key = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData.getString("UMENG_APPKEY");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
		MobclickAgent.startWithConfigure(new MobclickAgent.UMAnalyticsConfig(this, key, channelId, MobclickAgent.EScenarioType.E_UM_NORMAL, true));
		// If the asset cannot be read, the template keeps its empty default.
		try {
			InputStream stream = getAssets().open("html/postdetail.html");
			postDetailTemplate = new String(AppUtils.readStream(stream));
		} catch (Exception e) {
			Logger.error(tag, "open postdetail.html error ");
		}
	}

	@Override
	public void onTerminate() {
		unregisterReceivers();
		super.onTerminate();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		Logger.error(tag, "onLowMemory.. gc start ..");
		System.gc();
	}

	private static long mainThreadId;
	private static Thread mainThread;
	private static Handler mainHandler;
	private static Looper mainLooper;

	private static BaseApplication instance;

	/**
	 * Binds lazily to the context known to AppUtils; if that throws a RuntimeException, null is
	 * returned.
	 */
	public static BaseApplication getInstance() {
		if (instance == null) {
			try {
				bindTo(AppUtils.getContext());
			} catch (RuntimeException noApplicationYet) {
				// AppUtils not initialised: no application to bind to, as before
			}
		}
		return instance;
	}

	/**
	 * The app's Application is the current App, not this class, so onCreate never runs. The older
	 * screens still reach their user, uploads and broadcasts through getInstance(): they get one
	 * bound to the running application, with xUtils (their HTTP layer) started on it as onCreate
	 * does, but without the rest of the older start-up (location, crash handler...).
	 */
	public static synchronized void bindTo(Context context) {
		// Checked under the class lock, so concurrent first calls create only one instance.
		if (instance == null) {
			BaseApplication app = new BaseApplication();
			// Attaching the real application context makes inherited Context calls such as
			// getSystemService, sendBroadcast and preference access work on this unstarted
			// instance.
			app.attachBaseContext(context.getApplicationContext());
			instance = app;
			appContext = context.getApplicationContext();
			x.Ext.init((Application) appContext);
		}
	}

	private static String curCity = null;
	private static String locationAddress;
	public LocationClient mLocationClient;
	public LocationListener mMyLocationListener;

	private String channelId;

	private static String postDetailTemplate = "";
	public static String getPostDetailTemplate(){
		return  postDetailTemplate==null? "": postDetailTemplate;
	}

	/**
	 * Releases the device and reports the exception first. Only a null throwable with a saved
	 * default handler is delegated; any other crash waits two seconds, sets an alarm that opens
	 * MainActivity in a new task one second later, and then kills the process.
	 */
	@Override
	public void uncaughtException(Thread thread, Throwable e) {
		DeviceController.release();
		CrashReport.postCatchedException(e);
		if (!handleCrash(e) && defaultExceptionHandler != null) {
			defaultExceptionHandler.uncaughtException(thread, e);
		}else{
			try {
				Thread.sleep(2000);
			} catch (InterruptedException ie) {
				Logger.exception("uncaughtException error : ", ie);
			}
			Intent intent = new Intent(getApplicationContext(),
					MainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// FLAG_IMMUTABLE satisfies newer Android versions, which require every PendingIntent
			// to state whether it is mutable.
			PendingIntent restartIntent = PendingIntent.getActivity(
					getApplicationContext(), 0, intent,
					PendingIntent.FLAG_IMMUTABLE);
			AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
			mgr.set(AlarmManager.RTC,
					System.currentTimeMillis() + 1000, restartIntent);
			finishActivity();
		}
	}

	/**
	 * Finishes every tracked activity before killing the process; System.exit follows as a second
	 * stop.
	 */
	public void finishActivity(){
		ActivityStack.getInstance().finishAll();
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(1);
	}

	/**
	 * Starts the cleanup thread and reports the crash as handled for any non-null throwable.
	 */
	private boolean handleCrash(Throwable ex) {
		if (ex == null) {
			return false;
		}
		new CrashCleanupThread(this).start();
		return true;
	}

	/**
	 * Returns a fixed default string until the first location fix has set curCity.
	 */
	public static String getCurLocation() {
		return curCity == null ? "广东深圳" : curCity;
	}

	public class LocationListener implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			Log.d("onReceiveLocation", "地址：" + location.getAddrStr());
			curCity = location.getCity();
			// Drops one trailing 市 character, so a city named "X市" is stored as "X"; a null city
			// leaves curCity null, and getCurLocation then falls back to its default.
			if (curCity != null && curCity.endsWith("市")) {
				curCity = curCity.substring(0, curCity.length() - 1);
			}
			locationAddress = location.getAddrStr();
		}
	}

	public void sendBroadcast(final String action) {
		Intent intent = new Intent(action);
		sendBroadcast(intent);
	}

	/**
	 * Clears the cached data and the stored user, starts the welcome screen, and then finishes the
	 * tracked activity stack.
	 */
	public void logoutCleanData(Activity activity) {
		lastedData = null;
		UserDao.getInstance().clearUser();
		UiUtils.startActivity(activity, WelcomeActivity.class);
		ActivityStack.getInstance().finishAll();
	}

	private BroadcastReceiver connectivityReceiver = new ConnectivityReceiver();
	private BroadcastReceiver localeReceiver = new LocaleChangeReceiver();

    /**
     * Resends pending skin plan requests: join requests go through uploadJoin, finish requests
     * through uploadFinish, and any other status is left alone.
     */
    public void uploadSkinPlanData(){
        List<SkinPlanBean> list = SqliteDao.getInstance().getPendingSkinPlans();
        Logger.debug(tag, "uploadSkinPlanData list = " + list.size());
        SkinPlanManager spm = new SkinPlanManager(null);
        for (SkinPlanBean spb : list) {
            if(spb.getReqStatus() == SkinPlanBean.SkinPlanReqStatus.SkinPlanReqStatusJoin){
                spm.uploadJoin(spb);
            }else if(spb.getReqStatus() == SkinPlanBean.SkinPlanReqStatus.SkinPlanReqStatusFinish){
                spm.uploadFinish(spb.getPlanId(), true);
            }
        }
    }

	/**
	 * isCellular is passed through to each record's callback, which tells whether the post was
	 * started on mobile data.
	 */
	private void uploadAllData(final boolean isCellular){
        List<UploadData> list = SqliteDao.getInstance().getUploadData();
        Logger.debug(tag, "uploadData list = " + list.size());
        for (UploadData uploadData : list) {
            Logger.debug(tag, "upload...clientId:." + uploadData.clientId + ",data.data:" + uploadData.data);
            if (uploadedClientIds.containsKey(uploadData.clientId)) {
                continue;
            }else{
                uploadData(uploadData, isCellular);
            }
        }
    }

	/**
	 * Empty payloads are skipped. The JSON is flattened into form parameters, and an empty map is
	 * neither posted nor marked; invalid JSON is only printed.
	 */
	private void uploadData(final UploadData uploadData, final boolean isCellular){
        if (TextUtils.isEmpty(uploadData.data)) {
            return;
        }
        try {
            final UploadDataBuilder builder = new UploadDataBuilder(this, BaseApplication.getInstance().getUserId());
            org.json.JSONObject json_data = new org.json.JSONObject(uploadData.data);
            HashMap<String, String> params = JsonUtils.toMap(json_data);
            if (params.size() > 0) {
                // Marked before the post starts, so a connectivity event that arrives while the
                // request is still in flight does not queue the same record again.
                uploadedClientIds.put(uploadData.clientId + "", true);
                HttpRequest.post(ApiUrls.getUploadDataUrl(), params,
                        new UploadDataCallback(this, uploadData, isCellular, builder));
            }
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
    }

	private void uploadImagesForUser(long userId) {
        final ImageUploadTask task = new ImageUploadTask(SqliteDao.getInstance().getAllUploadImageData(), userId);
        task.upload();
    }

	/**
	 * 将本地没有上传的图片进行上传
	 */
	private void uploadAllImages() {
		// Passes -1 as the user id, while uploadImagesForUser passes a real id.
		final ImageUploadTask task = new ImageUploadTask(
				SqliteDao.getInstance().getAllUploadImageData(), -1);
		task.upload();
	}

	private void uploadMoistMap(Map<String, String> params, long userId){
        if (params.size() > 0) {
            HttpRequest.post(ApiUrls.getUploadDataUrl(), params,
                    new MoistUploadCallback(this, userId));
        }
    }

	/**
	 * A null section is ignored; otherwise the report parameters are built and posted with user id
	 * -1.
	 */
	public void uploadMoistData(DataSectionMode section){
        if(null!=section) {
            Map<String, String> params = ReportParamsBuilder.getInstance().build(section, -1);
            uploadMoistMap(params, -1);
        }
    }

	/**
	 * Connectivity and locale changes use separate receivers, each with its own filter.
	 */
	private void registerReceivers() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION); // 监听网络连接状态
		registerReceiver(connectivityReceiver, filter);

		filter = new IntentFilter();
		filter.addAction(Intent.ACTION_LOCALE_CHANGED);
		filter.addAction(Intent.ACTION_CONFIGURATION_CHANGED);
		registerReceiver(localeReceiver, filter);
	}

	private void unregisterReceivers() {
		if (connectivityReceiver != null) {
			unregisterReceiver(connectivityReceiver);
		}
		if (localeReceiver != null) {
			unregisterReceiver(localeReceiver);
		}
	}

	/**
	 * Each connectivity broadcast reads the active network. On Wi-Fi, and only for a non-guest
	 * account, it uploads records, images and skin plans. On mobile data it uploads records and
	 * skin plans, with no guest check and no images. Ethernet and other network types start
	 * nothing.
	 */
	class ConnectivityReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
				connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
				networkInfo = connectivityManager.getActiveNetworkInfo();
				if (networkInfo == null || !networkInfo.isAvailable()) {
					Logger.debug(tag, "网络断开");
				} else {
					String typeName = networkInfo.getTypeName();
					Logger.debug(tag, "网络连上 = " + typeName);
					if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
						if(!UserInfoManager.getInstance().isGuest(UserInfoManager.getInstance().getAccount())){
							uploadAllData(false);
							uploadAllImages();

                            uploadSkinPlanData();
                        }
					} else if (networkInfo.getType() == ConnectivityManager.TYPE_ETHERNET) {
					} else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        uploadAllData(true);
                        uploadSkinPlanData();
					}
				}
			}
		}

		ConnectivityManager connectivityManager;
		private NetworkInfo networkInfo;
	}

	/**
	 * Although it is registered for configuration changes too, only a locale change acts: it
	 * finishes all tracked activities and kills the process.
	 */
	class LocaleChangeReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().compareTo(Intent.ACTION_LOCALE_CHANGED) == 0) {
				ActivityStack.getInstance().finishAll();
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		}
	}
}
