/*
 * Shows the mirror analysis result for one section, taken from intent extras, in a ListView with
 * an optional score header and a title-bar menu. initListeners finds the list and inflates the
 * header layout, and loadData then reads the extras, attaches the score header and the adapter
 * from buildDummyData, and sets up the title bar. shareResult captures the header and each list
 * row as bitmaps, composes them with the QR code and borders into one image, writes it to private
 * storage and opens SharePreviewActivity. initUploadData stores the report parameters as JSON and
 * at most one image record per WL, UV and PL type through SqliteDao, keyed by the client id.
 */
package com.zenvonix.detection.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.zenvonix.cblib.config.DateFormats;
import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.enums.HttpActionType;
import com.zenvonix.cblib.common.enums.TestDeviceType;
import com.zenvonix.cblib.common.enums.TestPartType;
import com.zenvonix.cblib.common.model.UploadImageData;
import com.zenvonix.cblib.common.widget.TitleBar.TitleBar;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.cblib.common.utils.JsonUtils;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.detection.R;
import com.zenvonix.detection.data.AnalysisResultHelper;
import com.zenvonix.detection.data.MirrorResultShareUtils;
import com.zenvonix.detection.data.ReportParamBuilder;
import com.zenvonix.detection.database.SqliteDao;
import com.zenvonix.detection.enums.AnalysisResultLevel;
import com.zenvonix.detection.model.DataImageMode;
import com.zenvonix.detection.model.DetDataSectionMode;
import com.zenvonix.detection.model.MirrorResultShare;
import com.zenvonix.detection.result.adapter.BaseSectionAdapter;
import com.zenvonix.detection.ui.view.ScoreHeaderView;
import com.umeng.analytics.MobclickAgent;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * 镜子基础分析报告主页活动。
 */
public class MirrorAnalysisResultActivity extends CommonActivity {
    // for test
    public static boolean DEBUG = false;
    public static boolean MIRROR_TEST = false;

    /**
     * Decoded from the "dimensions" extra, code 6 when absent; it sets the title text and decides
     * whether the score header and the title menu appear.
     */
    protected GroupDataDimension dimension;
    /**
     * Decoded from the "test_part" extra, code -1 when absent.
     */
    protected TestPartType partType;
    /**
     * Sections shown and uploaded; loadData rebuilds it with zero or one entry, and initUploadData
     * does nothing while it is empty.
     */
    protected List<DetDataSectionMode> sectionModes;
    /**
     * Decoded from the "test_type" extra, code 2 when absent.
     */
    protected TestDeviceType deviceType;
    /**
     * The "from_type" extra, 0 when absent; value 1 removes both the score header and the title
     * menu.
     */
    protected int fromType;
    /**
     * Reset in onDestroy, and only when it is non-null.
     */
    protected BaseSectionAdapter presenter;
    /**
     * The "uploadData" extra, false when absent.
     */
    protected boolean uploadData;

    /* 头部信息 */
    protected ScoreHeaderView headerAnalysisView;
    /**
     * Inflated in initListeners with no parent view.
     */
    protected View headerView;
    /**
     * Found inside headerView once, when headerView is inflated.
     */
    protected View headerTestLayout;

    /**
     * Receives the optional score header and the adapter in loadData, and both capture methods
     * read their rows from it.
     */
    protected ListView listView;
    protected TitleBar titleBar;

    /**
     * Starts at the middle level.
     */
    protected AnalysisResultLevel level = AnalysisResultLevel.AnalysisResultMiddleLevel;

    /**
     * Log tag used in onDestroy.
     */
    private String TAG = MirrorAnalysisResultActivity.class.getSimpleName();

    /**
     * 由头部截图、列表各项目截图和边框、二维码合成分享图片。
     */
    private boolean shareReady = false;
    /**
     * Builds the share image from the QR code, the left and right borders, the header capture and
     * each list row capture. It needs headerAnalysisView, which loadData creates only when
     * from_type isn't 1 and the dimension isn't skin color. shareReady is set once the image is
     * built, and the image is then written and previewed.
     */
    final void shareResult() {
        // 1. create bitmap
        final MirrorResultShareUtils mirrorResultShareUtils = new MirrorResultShareUtils();
        // Collects every piece that MirrorResultShareUtils composes into the final share image.
        MirrorResultShare share = new MirrorResultShare();
        // 初始化二维码图片
        Bitmap bitmap = ((BitmapDrawable)ContextCompat.getDrawable(activity, R.drawable.app_qrcode)).getBitmap();
        // The drawable must be a BitmapDrawable, or the cast throws before anything is composed.
        share.setImgAppQrCode(bitmap);
        // 初始化左右边框
        bitmap = ((BitmapDrawable)ContextCompat.getDrawable(activity, R.drawable.mirror_icon_left)).getBitmap();
        // Left and right border images framing the composed share image.
        share.setImgIconLeft(bitmap);
        bitmap = ((BitmapDrawable)ContextCompat.getDrawable(activity, R.drawable.mirror_icon_right)).getBitmap();
        share.setImgIconRight(bitmap);
        // 初始化头部View截屏
        share.setImgTotalScore(getHeadViewBitmap(listView));

        // 取List各项目截屏
        List<Bitmap> mLsItems = getWholeListViewItemsToBitmap(listView);
        // Row captures in list order, with header and footer rows left out.
        share.setLsTestItems(mLsItems);

        String shareDesc = getString(R.string.mirror_result_share_descc);
        // Text drawn into the share image, read from string resources.
        share.setDescText(shareDesc);
        // The target is the screen width by 1.25 times the screen height, using integer division:
        // a 1080x1920 screen gives 1920/4 = 480, so the image is 1080x2400.
        bitmap = mirrorResultShareUtils.createShareBitmap(share, AppUtils.getScreenWidth(), AppUtils.getScreenHeight() + AppUtils.getScreenHeight()/4);
        shareReady = true;

        if(shareReady) {
            try {
                // Name of the file in app-private storage; SharePreviewActivity receives only this
                // name under the "image" extra and must read the file itself.
                String TEST_IMAGE = "bitmap.png";
                // create bitmap screen capture
                FileOutputStream fos = this.openFileOutput(TEST_IMAGE,
                        Context.MODE_PRIVATE);
                // PNG is lossless, so the quality value 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.close();
                // The stream is closed and the bitmap recycled before the preview starts, so from
                // then on the image exists only in the file.
                bitmap.recycle();
                Intent intent = new Intent(this, SharePreviewActivity.class);
                intent.putExtra("image", TEST_IMAGE);
                // Reached only when writing succeeded; any exception above skips the preview.
                startActivity(intent);
            } catch (Exception e) {
                // A failure to open, write or close the file is only printed; the user sees no
                // preview.
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void initListeners() {
        // loadData dereferences listView, so this lookup has to happen before it.
        listView = (ListView) findViewById(R.id.list);
        // This screen shows neither the record footer nor the record empty view from its layout.
        findViewById(R.id.record_footer_view).setVisibility(View.GONE);
        findViewById(R.id.record_empty_view).setVisibility(View.GONE);

        // 头部视图
        headerView = getLayoutInflater().inflate(R.layout.listview_header_analysis, null);
        // The test layout is looked up once here; this method doesn't attach headerView to the
        // list.
        headerTestLayout = headerView.findViewById(R.id.header_analysis_test_layout);
    }

    @Override
    protected void loadData() {
        uploadData = getIntent().getBooleanExtra("uploadData", false);
        // Each extra falls back to a fixed default code when absent: 6 for the dimension, -1 for
        // the part and 2 for the device.
        dimension = GroupDataDimension.fromCode(getIntent().getIntExtra("dimensions", 6));
        partType = TestPartType.fromCode(getIntent().getIntExtra("test_part", -1));
        deviceType = TestDeviceType.fromCode(getIntent().getIntExtra("test_type", 2));
        fromType = getIntent().getIntExtra("from_type", 0);
        // the opening screens hand over the one section shown under "sectionMode"
        DetDataSectionMode section = getIntent().getParcelableExtra("sectionMode");
        // Always a fresh list, so a missing "sectionMode" extra leaves it empty rather than null.
        sectionModes = new ArrayList<>();
        if (section != null) {
            sectionModes.add(section);
        }
        // headerAnalysisView stays null outside this branch, which getHeadViewBitmap and
        // shareResult both depend on. The header is added before setAdapter because older ListView
        // versions reject addHeaderView once an adapter is set.
        if(fromType != 1 && dimension != GroupDataDimension.GroupDimensionSkinColor) {// 肤色不需要header
            headerAnalysisView = new ScoreHeaderView(this, sectionModes);
            listView.addHeaderView(headerAnalysisView.getHeaderView());
        }
        ListAdapter albumAdapter = buildDummyData();
        // The adapter is whatever buildDummyData returns, which is null in this class.
        listView.setAdapter(albumAdapter);

        // init title bar.
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        // Concatenating with an empty string uses the dimension's string form as the title.
        titleBar.setTitleBarText(dimension + "");

        // The menu is hidden when no user is logged in, for the sunscreen dimension, or when
        // from_type is 1; in every other case it is shown and taps go to
        // MirrorResultNextClickListener.
        if(!GeneralUtil.isLoggedIn() ||
                dimension == GroupDataDimension.GroupDimensionSunscreens ||
                fromType == 1) {
            titleBar.setSubMenuVisible(View.GONE);
        } else {
            titleBar.setSubMenuVisible(View.VISIBLE);
            titleBar.setMenuOnClickListener(new MirrorResultNextClickListener(this));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mirror_analysis_result;
    }

    @Override
    protected void initData2() {
        // Do nothing.
    }

    /**
     * Captures the score header's test layout as a bitmap. It requires headerAnalysisView, which
     * exists only when loadData added the header.
     */
    public Bitmap getHeadViewBitmap(ListView listView) { // 相当于头部一个页面
        View v = headerAnalysisView.getTestLayout();
        // The width is fixed to the layout's current width, which is 0 until the view has been
        // laid out once.
        int w = View.MeasureSpec.makeMeasureSpec(v.getWidth(),
                View.MeasureSpec.EXACTLY);

        // UNSPECIFIED lets the layout take its full content height, not just what is visible on
        // screen.
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);

        v.measure(w, h);
        // Laying out at the measured size gives the drawing cache exactly the measured dimensions.
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();
        // The returned bitmap is the view's own drawing cache, and caching is left enabled.
        Bitmap bmp = v.getDrawingCache();
        // Re-centring runs after the cache has been taken.
        headerAnalysisView.centerTestLayout();
        return bmp;
    }

    /**
     * Renders every adapter row between the headers and footers off screen and returns one bitmap
     * per row, in order.
     */
    public List<Bitmap> getWholeListViewItemsToBitmap(ListView listView) {
        // Once headers or footers are added, ListView returns a HeaderViewListAdapter whose count
        // and positions include them, which is why the loop below skips both ends.
        ListAdapter adapter = listView.getAdapter();
        // 项目数量
        int itemscount = adapter.getCount();
        List<Bitmap> mlsItems = new ArrayList<>();

        // 相当于 header 存在的话，最小 IDNEX
        int headHeight = listView.getHeaderViewsCount();

        // 相当于 footer 存在的话，最大 IDNEX
        int footheight = listView.getFooterViewsCount();

        // Example: 1 header, 4 data rows and 0 footers give a count of 5, so i runs from 1 to 4.
        for (int i = headHeight; i < itemscount - footheight; i++) {
            // Passing null as convertView asks the adapter for a new row view instead of a
            // recycled one.
            ViewGroup vv = (ViewGroup)adapter.getView(i, null, listView);
            // 这里想办法，把Adapter里的真实VIEW拿出来
            vv = (ViewGroup)vv.getChildAt(0);
            // The captured view is the first child of the row's first child, so each row layout
            // must nest its content that way or the casts fail.
            View v = vv.getChildAt(0);
            float marginDP = 30.0F;
            // The width is the list width minus 30dp; for example, a 1080px list with 30dp at 90px
            // leaves 990px.
            int w = View.MeasureSpec.makeMeasureSpec(listView.getWidth() - AppUtils.dpToPx(marginDP),
                    View.MeasureSpec.EXACTLY);
            int h = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            v.measure(w, h);
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
            v.setDrawingCacheEnabled(true);
            v.buildDrawingCache();
            Bitmap bitmap = v.getDrawingCache();
            // Each entry is that row view's drawing cache bitmap.
            mlsItems.add(bitmap);
        }
        return mlsItems;
    }

    /**
     * Supplies the list adapter for loadData; in this class it returns no adapter.
     */
    public ListAdapter buildDummyData() {
        return null;
    }

    /**
     * Builds one upload record for an image. It returns null when the mode is null or its path is
     * null or empty; otherwise the arguments are copied in as given.
     */
    public UploadImageData getImageData(DataImageMode imageMode, long clientId, int userId, int organ, String deviceVersion, String takeTime) {
        if(imageMode == null || imageMode.getImagePath() == null || imageMode.getImagePath().length() <= 0) {
            return null;
        }
        UploadImageData imageData = new UploadImageData();
        imageData.userId = userId;
        imageData.organ = organ;
        imageData.clientId = clientId;
        // The picture type is the key AnalysisResultHelper maps from the image's type.
        imageData.pictureType = AnalysisResultHelper.getImageTypeKey(imageMode.getImageType());
        imageData.deviceVersion = deviceVersion;
        imageData.takeTime = takeTime;
        // The upload time is the same value as the take time.
        imageData.uploadTime = takeTime;
        imageData.imagePath = imageMode.getImagePath();
        return imageData;
    }

    /**
     * Queues one report and its images for upload under clientId. It does nothing when
     * sectionModes is null or empty.
     */
    public void initUploadData(long clientId) {
        // 数据保存和上传
        if(sectionModes != null && sectionModes.size() > 0) {
            SqliteDao sqliteDao = SqliteDao.getInstance();
            // Request parameters are built from all sections together with the client id.
            Map<String, String> reqParam = ReportParamBuilder.getInstance().buildParams(sectionModes, clientId);
            String reportJson = JsonUtils.toJson(reqParam).toString();
            // The report JSON is stored with the upload-data action code, before the image rows
            // are inserted.
            sqliteDao.insertUploadData(clientId, reportJson, HttpActionType.HttpActionTypeUploadData.getCode());
            List<UploadImageData> imgDataList = buildUploadData(sectionModes, clientId);
            sqliteDao.insertUploadImageDataList(imgDataList);
        }
    }


    /**
     * Keeps the first usable image of each WL, UV and PL type across all sections in order,
     * ignoring other types, and returns them ordered WL, UV, PL whatever order they were found in.
     * A first image of a type with no path yields null and leaves its slot empty, so a later image
     * of that type can still fill it.
     */
    private List<UploadImageData> buildUploadData(List<DetDataSectionMode> sectionModes, long clientId) {
        int userId = GeneralUtil.getCurrentUserId();
        // One timestamp, taken once, is shared as the take and upload time of every image.
        String curDateTime = DateFormats.dateTimeFormat.format(Calendar.getInstance().getTime());

        List<UploadImageData> imgList = new ArrayList<>();

        UploadImageData wlImgData = null;
        UploadImageData uvImgData = null;
        UploadImageData plImgData = null;

        for(DetDataSectionMode sectionMode : sectionModes) {
            List<DataImageMode> imageModes = sectionMode.getDataImageModeList();
            for(DataImageMode mode : imageModes) {
                DataImageMode.ImageType type = mode.getImageType();
                if (type == DataImageMode.ImageType.ImageTypeWL && wlImgData == null) {
                    // All three types use the same fixed organ and device version arguments.
                    wlImgData = getImageData(mode, clientId, userId, 25, "12", curDateTime);
                } else if (type == DataImageMode.ImageType.ImageTypeUV && uvImgData == null) {
                    uvImgData = getImageData(mode, clientId, userId, 25, "12", curDateTime);
                } else if (type == DataImageMode.ImageType.ImageTypePL && plImgData == null) {
                       plImgData = getImageData(mode, clientId, userId, 25, "12", curDateTime);
                }
            }
        }
        // Empty slots are skipped, so the list holds 0 to 3 entries.
        if(wlImgData != null) {
            imgList.add(wlImgData);
        }
        if(uvImgData != null) {
            imgList.add(uvImgData);
        }
        if(plImgData != null) {
            imgList.add(plImgData);
        }
        return imgList;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.info(TAG, "onDestroy");
        if(presenter != null) {
            // The presenter is reset only after the parent's onDestroy has run.
            presenter.reset();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        // Paired with MobclickAgent.onResume in onResume; each pause call should match a resume
        // call.
        super.onPause();
        // Umeng very important!!!
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng very important!!!
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
