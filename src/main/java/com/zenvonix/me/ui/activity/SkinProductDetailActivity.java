/*
 * Shows one skin product's detail page in an embedded web view, with collect and share buttons.
 * loadData reads the extras, loads the cover with Glide and calls checkNetworkAndLoad. When
 * online, checkNetworkAndLoad asks the server for the detail through SkinDetailLoadHandler. When
 * offline, it uses the JSON saved in AppPrefs under "post_detail_cache" plus the product id.
 * parseDetail keeps that JSON, saves it again and points the web view at its detailUrl. The
 * collect state is kept in liked and compared with initialLike on back. Scripts on the page can
 * also collect and drop products through the "skinProduct" bridge.
 */
package com.zenvonix.me.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.smtt.sdk.WebView;
import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.cblib.common.widget.TitleBar.TitleBar;
import com.zenvonix.me.R;
import com.zenvonix.me.api.CollectionLoader;
import com.zenvonix.me.data.MeUrls;
import com.zenvonix.user.session.SessionManager;
import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONObject;

/**
 * One skin product: its page in a web view, with collect and share. Opened with the extras
 * SkinId, SkinName, SkinProductDesc, key_image_url, key_cache_path and SkinProduct_like; returns
 * the collect state as SkinProduct_like.
 */
public class SkinProductDetailActivity extends CommonActivity {
    public static final String TAG = "SkinProductDetailActivity";

    Context context;
    Intent intent;
    int webType;
    String skinId;
    String url;
    String cachePath;
    String coverUrl;
    String productTitle;
    String productDesc;
    String shareText;
    Bitmap defaultBitmap;
    /**
     * Set by parseDetail; when it is non-null a detail is already shown, so handleWebType does not
     * replace it with the cached copy.
     */
    JSONObject detailJson;
    /**
     * liked is the current collect state and initialLike is the state at opening; onBackPressed
     * compares them to decide whether to return a result.
     */
    boolean liked;
    boolean initialLike;
    ProgressBar progressBar;
    WebView webView;
    final SparseBooleanArray collectedMap = new SparseBooleanArray();
    private View errorView;
    private TextView collectText;
    private TitleBar titleBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_skin_product_detail_me;
    }

    @Override
    protected void initListeners() {
        context = this;
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        progressBar = (ProgressBar) findViewById(R.id.progress_view);
        errorView = findViewById(R.id.rl_network_error);
        collectText = (TextView) findViewById(R.id.tv_collect);
        // The web view is created in code rather than inflated; onDestroy takes it out of the
        // container and destroys it.
        webView = new WebView(this);
        ((FrameLayout) findViewById(R.id.fl_container)).addView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new SkinDetailChromeClient(this));
        webView.setWebViewClient(new SkinDetailWebViewClient(this));
        webView.setOnKeyListener(new SkinDetailKeyListener(this));
        // Page scripts reach ActivityJsInterface as the object named skinProduct.
        webView.addJavascriptInterface(new ActivityJsInterface(), "skinProduct");
    }

    @Override
    protected void initData2() {
        titleBar.setNavigationOnClickListener(new BackClickListener(this));
        errorView.setOnClickListener(new ProductRefreshClickListener(this));
        collectText.setOnClickListener(new ProductActionClickListener(this));
        findViewById(R.id.tv_share).setOnClickListener(new ProductShareClickListener(this));
    }

    @Override
    protected void loadData() {
        intent = getIntent();
        skinId = intent.getStringExtra("SkinId");
        productTitle = intent.getStringExtra("SkinName");
        productDesc = intent.getStringExtra("SkinProductDesc");
        coverUrl = intent.getStringExtra("key_image_url");
        cachePath = intent.getStringExtra("key_cache_path");
        // A missing extra counts as not collected.
        liked = intent.getBooleanExtra("SkinProduct_like", false);
        initialLike = liked;
        titleBar.setTitleBarText(intent.getStringExtra("title_middle_text"));
        // The cover is fetched only when a URL was passed.
        if (!TextUtils.isEmpty(coverUrl)) {
            Glide.with(this).load(coverUrl).asBitmap().into(new BitmapResourceTarget(this));
        }
        // The button shows the state passed in before any network reply arrives.
        refreshCollectIcons();
        checkNetworkAndLoad();
    }

    /** Loads the product when online; offline it falls back to the cached detail. */
    void checkNetworkAndLoad() {
        // Offline, the cached detail is shown if there is one, and the error view is made visible
        // either way.
        if (!isNetworkAvailable()) {
            handleWebType(intent, webType);
            showErrorView();
            return;
        }
        errorView.setVisibility(View.GONE);
        // The detail request carries the product id and the current user's id.
        OkHttpUtils.get().url(MeUrls.getSkinProductDetailUrl())
                .addParams("id", skinId)
                .addParams("userId", String.valueOf(GeneralUtil.getCurrentUserId()))
                .build().execute(new SkinDetailLoadHandler(this));
    }

    /** Shows the detail saved by an earlier load, if any. */
    void handleWebType(Intent intent, int webType) {
        // Gives null when nothing was saved; clearCache stores an empty string, which isEmpty also
        // treats as nothing cached.
        String cached = AppPrefs.getPrefs().getString("post_detail_cache" + skinId, null);
        if (detailJson == null && !TextUtils.isEmpty(cached)) {
            try {
                parseDetail(new JSONObject(cached));
            } catch (Exception e) {
                // A cached string that is not valid JSON shows the error view instead of a page.
                showErrorView();
            }
        }
    }

    void parseDetail(JSONObject detail) {
        detailJson = detail;
        // Every parse rewrites the cache, including a parse of the cached copy itself.
        AppPrefs.saveString("post_detail_cache" + skinId, detail.toString());
        // Keeps the name from the intent when the JSON has no productChineseName.
        productTitle = detail.optString("productChineseName", productTitle);
        url = detail.optString("detailUrl");
        webView.setVisibility(View.VISIBLE);
        webView.loadUrl(url);
    }

    void showErrorView() {
        errorView.setVisibility(View.VISIBLE);
    }

    void refreshCollectIcons() {
        collectText.setSelected(liked);
        // The selected state and the text both follow liked, so call this after every change to
        // liked.
        collectText.setText(liked ? R.string.collected : R.string.collect);
    }

    /** Flips the collect state; a guest is asked to log in first. */
    void collectByType() {
        // A guest gets the login dialog instead of a toggle.
        if (!SessionManager.getInstance().isLoggedIn(context)) {
            unregisterShare();
            return;
        }
        // A collected product is dropped through loadItems; otherwise it is added through
        // loadLatestItems, and the listeners handle the reply.
        if (liked) {
            new CollectionLoader(skinId).loadItems(new DelCollectResultListener(this));
        } else {
            new CollectionLoader(skinId).loadLatestItems(new AddCollectResultListener(this));
        }
    }

    void updateCollectState(boolean liked) {
        // The caller reads the new state from the "SkinProduct_like" extra.
        setResult(Activity.RESULT_OK, new Intent().putExtra("SkinProduct_like", liked));
    }

    /** Opens the login dialog for a guest who tries to share or collect. */
    void unregisterShare() {
        SessionManager.getInstance().openLoginDialog(this, new SkinProductLoginCallback2(this));
    }

    void doShareWebPage(String title, String desc, String pageUrl, Bitmap image) {
        // Shares plain text: the subject is the title, and the body is the description, a newline,
        // then the page URL.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, desc + "\n" + pageUrl);
        startActivity(Intent.createChooser(send, title));
    }

    void clearCache() {
        // Stores an empty string instead of removing the key; handleWebType then treats the
        // product as not cached.
        AppPrefs.saveString("post_detail_cache" + skinId, "");
    }

    void notifyCollectChanged(boolean collected, String productId) {
        // post queues CollectResultScript on the UI thread, so callers on other threads do not
        // touch the web view directly.
        webView.post(new CollectResultScript(this, collected, productId));
    }

    @Override
    public void onBackPressed() {
        // A result is set only when the collect state changed; otherwise this method sets none.
        if (liked != initialLike) {
            updateCollectState(liked);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        ((FrameLayout) findViewById(R.id.fl_container)).removeView(webView);
        webView.destroy();
        super.onDestroy();
    }

    /** Lets the product page collect and drop products by id. */
    class ActivityJsInterface {
        /**
         * Kept so the callbacks built from this bridge can reach the activity.
         */
        final SkinProductDetailActivity outer = SkinProductDetailActivity.this;

        @JavascriptInterface
        public void likeProduct(int productId) {
            // The page passes a numeric id, and it is turned into the string id that
            // CollectionLoader takes.
            new CollectionLoader(String.valueOf(productId)).loadLatestItems(new LikeProductCallback(this, productId));
        }

        @JavascriptInterface
        public void disLikeProduct(int productId) {
            new CollectionLoader(String.valueOf(productId)).loadItems(new DislikeProductCallback(this, productId));
        }
    }
}
