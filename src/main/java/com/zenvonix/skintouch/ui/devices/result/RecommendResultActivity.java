/*
 * Lists recommended skin products from the recommend endpoint. onCreate registers a connectivity
 * receiver, reads the request inputs and sets up a pull-to-refresh table; its refresh listener,
 * item click listener, HTTP callback, countdown timer and Handler are separate classes that each
 * receive this activity. getData sends dimensions, test results, locale and skin type through
 * ReportParamsBuilder to ApiUrls.getRecommendUrl(), with RecommendDataCallback receiving the
 * reply. When the screen is opened from the mirror it shows a waiting dialog and starts the timer;
 * onDestroy cancels the timer and unregisters the receiver.
 */
package com.zenvonix.skintouch.ui.devices.result;

import android.content.BroadcastReceiver;
import com.umeng.analytics.MobclickAgent;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.zenvonix.cblib.common.model.SkinProduct;
import com.zenvonix.cblib.common.net.http.HttpRequest;
import com.zenvonix.cblib.common.net.params.ReportParamsBuilder;
import com.zenvonix.cblib.common.utils.ApiUrls;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.common.utils.UiUtils;
import com.zenvonix.cblib.xmj.util.UserInfoManager;
import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.ui.base.BaseActivity;
import com.zenvonix.skintouch.ui.common.BaseApplication;
import com.zenvonix.skintouch.ui.common.widget.ItemTitlebar;
import com.zenvonix.skintouch.ui.common.widget.PullToRefresh.PullToRefreshTableView;
import com.zenvonix.skintouch.ui.common.widget.PullToRefresh.TableView.XTableView;
import com.zenvonix.skintouch.ui.common.widget.adapter.ProductListAdapter;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import com.zenvonix.detection.analysis.AnalysisResultMapper2;
import com.zenvonix.detection.model.ResultScoreAnalysis;

/**
 * 过滤护肤品推荐页面（整体列表页）
 */

public class RecommendResultActivity extends BaseActivity {
	String logTag = RecommendResultActivity.class.getSimpleName();
	private ItemTitlebar titleBar;
	protected List<SkinProduct> products;
	protected AnalysisResultMapper2 listHolder = new AnalysisResultMapper2();
    protected ResultScoreAnalysis mapHolder = new ResultScoreAnalysis();
	private String dimensions;
	private String testResults;
	private String country;
	private String language;
	private String skinType;
	PullToRefreshTableView refreshView;
	private XTableView tableView;
	ProductListAdapter adapter;
	/**
	 * The true default is never seen, because onCreate always overwrites it from
	 * "mirror2discovery", which reads false when absent.
	 */
	private boolean fromMirror = true; // 判断是否从镜子跳转过来，镜子至护肤品推荐，需显示waiting UI

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_skin_filter_result);
		// networkReceiver is already built here, since field initializers run when the instance is
		// constructed, before onCreate.
		registerNetworkReceiver(RecommendResultActivity.this);
		fromMirror = getIntent().getBooleanExtra("mirror2discovery", false);
		// Fills the fields that getData later sends as request parameters.
		readIntentExtras();
		initViews();
		titleBar = (ItemTitlebar) findViewById(R.id.title_bar);
		titleBar.setRightTextVisible(false);
		titleBar.setClickListener(new TitlebarBackListener(RecommendResultActivity.this));

		if (fromMirror) {
			showWaiting(R.string.loading_default_text);
			loadingTimer.start();
		}

	}

	private void initViews() {	
		adapter = new ProductListAdapter(this, products);
		refreshView = (PullToRefreshTableView) findViewById(R.id.gv_skin_product);
		tableView = refreshView.getRefreshableView();
		refreshView.setOnRefreshListener(new PullRefreshListener(this));
		// 增加，没有护肤品推荐时的提示
		TextView tvLoadingNot = UiUtils.createTextView(this.getString(R.string.loading_not_data));
		tvLoadingNot.setVisibility(View.GONE);
		tableView.setAdapter(adapter);
		tableView.setOnItemClickListener(new ResultItemClickListener(this));
		if (!UserInfoManager.getInstance().isLoggedIn()) {
			tableView.setRefreshState(2);
		}
		// Puts the list into its refreshing state as soon as the views are ready.
		refreshView.setRefreshing(true);
	}
	
	public ListAdapter buildDummyData() {
		return null;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logger.debug(logTag, "onDestroy");
		loadingTimer.cancel();
		unregisterNetworkReceiverFrom(RecommendResultActivity.this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(RecommendResultActivity.this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(RecommendResultActivity.this);

	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Only dimensions and testResults come from the intent. Language and country come from the
	 * default Locale, for example "en" and "US" for en_US, and the skin type comes from the
	 * application.
	 */
	protected void readIntentExtras() {
        dimensions = getIntent().getStringExtra("dimensions");
        testResults = getIntent().getStringExtra("testresults");
		country = Locale.getDefault().getCountry();
		language = Locale.getDefault().getLanguage();
		skinType = BaseApplication.getInstance().getSkinType();
	}

	public void getData() {
	    Map<String, String> params = ReportParamsBuilder.getInstance().buildParams(dimensions, testResults, language, country, skinType);
		HttpRequest.request(ApiUrls.getRecommendUrl(), params, new RecommendDataCallback(this));
	}

	/**
	 * Runs about 10.1 s with a 10 s interval; it is started only for mirror launches and cancelled
	 * in onDestroy.
	 */
	CountDownTimer loadingTimer = new RecommendCountdownTimer(this, 10100L, 10000L);

	/**
	 * Built with the constructing thread's looper, so messages run through
	 * RecommendHandlerCallback on the thread that created the activity.
	 */
	Handler handler = new Handler(new RecommendHandlerCallback(this));
	
	private void registerNetworkReceiver(Context context) {
		Logger.info(logTag, "[registerNetworkReceiver]  CONNECTIVITY_CHANGE_ACTION");
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		intentFilter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
		context.registerReceiver(networkReceiver, intentFilter);
	}

	/**
	 * Nulls the field after unregistering, so a repeated call does nothing; an exception from
	 * unregisterReceiver is logged, not rethrown.
	 */
	public void unregisterNetworkReceiverFrom(Context context) {
		try {
			if (networkReceiver != null) {
				context.unregisterReceiver(networkReceiver);
				networkReceiver = null;
			}
		} catch (Exception e) {
			Logger.info(logTag, e.toString());
		}
		Logger.debug(logTag, "[unregisterNetworkReceiver]");
	}

	/**
	 * Created with the instance so it exists when onCreate registers it.
	 */
	BroadcastReceiver networkReceiver = new NetworkReceiver(this);

}
