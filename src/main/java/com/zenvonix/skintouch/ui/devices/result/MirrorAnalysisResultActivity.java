/*
 * Base result screen that builds a list with a score header and leaves the data itself to
 * subclasses. onCreate reads the intent, calls loadSectionData and buildDummyData, then calls
 * refreshScoreViews. That method reduces the section scores to one total, draws the total as digit
 * images and shows the explanation and last-score lines. initUploadData turns the same
 * sectionModes into a JSON report plus at most one image per light type, and hands both to the
 * upload queue under one client id. A debug mode binds edit fields whose text can overwrite row
 * values through applyRowValues.
 */
package com.zenvonix.skintouch.ui.devices.result;

import android.graphics.Bitmap;
import com.umeng.analytics.MobclickAgent;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvonix.cblib.common.format.DateFormats;
import com.zenvonix.cblib.common.manager.DeviceManager;
import com.zenvonix.cblib.common.upload.UploadQueue;
import com.zenvonix.cblib.common.enums.TestDeviceType;
import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.cblib.common.enums.HttpActionType;
import com.zenvonix.cblib.common.picture.PictureTypes;
import com.zenvonix.cblib.common.net.params.ReportParamsBuilder;
import com.zenvonix.cblib.common.model.DataImageMode;
import com.zenvonix.cblib.common.model.DataRowMode;
import com.zenvonix.cblib.common.model.DataSectionMode;
import com.zenvonix.cblib.common.utils.AppPrefsUtil;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.JsonUtils;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.common.utils.StringUtils;
import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.record.presenter.RecordPresenter;
import com.zenvonix.skintouch.ui.base.BaseActivity;
import com.zenvonix.skintouch.ui.common.BaseApplication;
import com.zenvonix.skintouch.ui.common.widget.ItemTitlebar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import com.zenvonix.detection.analysis.AnalysisResultMapper2;
import com.zenvonix.detection.enums.AnalysisResultLevel;
import com.zenvonix.detection.model.CommonAnalysisImpl;
import com.zenvonix.detection.model.ResultScoreAnalysis;

/**
 * 结果分析页面
 *
 */
public class MirrorAnalysisResultActivity extends BaseActivity {
    
	/**
	 * Static, so it is shared across instances. onCreate reloads it from preferences each time,
	 * and when it is true the title bar's right text is shown even outside debug mode.
	 */
	public static boolean MIRROR_TEST = false;
    private String tag = MirrorAnalysisResultActivity.class.getSimpleName();
    protected ListView listView;
    protected BaseResultAdapter adapter;
    protected List<DataSectionMode> sectionModes;
    protected GroupDataDimension dimension;
    protected TestDeviceType testType;
    protected TextView mainResultView;
    protected TextView lastTestResultView;
    protected TextView scoreExplainView;
    protected View headerView;
    /**
     * Starts at the middle level and is replaced only when setImagaScore handles a two-digit
     * score.
     */
    protected AnalysisResultLevel level = AnalysisResultLevel.AnalysisResultMiddleLevel;
    protected AnalysisResultMapper2 levelMapper = new AnalysisResultMapper2();
    protected ResultScoreAnalysis scoreCalculator = new ResultScoreAnalysis();
    /**
     * Total from the last refreshScoreViews run; it stays 0 until the first run that finds
     * sections.
     */
    protected int score;
    protected ItemTitlebar titleBar;
    /**
     * Read from the "uploadData" intent extra and false when absent; the full-face subclass checks
     * it before queueing an upload.
     */
    protected boolean uploadData;
    private RecordPresenter recordStore;
    /**
     * When true, the title bar shows its right text and the test edit fields are bound; the
     * full-face subclass also skips uploads while it is set.
     */
    public static boolean DEBUG = false;
    private View testLayout;
    private EditText waterEdit;
    private EditText oilEdit;
    private EditText residueEdit;
    private EditText surfaceEdit;
    private EditText blackHeadEdit;
    private EditText poreEdit;
    private EditText sensitiveEdit;
    private EditText dermisEdit;
    private EditText skinColorEdit;
    
    /** {@inheritDoc} */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uploadData = getIntent().getBooleanExtra("uploadData", false);
        // Missing extras fall back to the given defaults; dimension is later used to look up the
        // previous score.
        dimension = GroupDataDimension.fromValue(getIntent().getIntExtra("dimensions", 6));
        testType = TestDeviceType.fromValue(getIntent().getIntExtra("test_type", 2));
        recordStore = new RecordPresenter(this, null);
        setContentView(R.layout.activity_mirror_analysis_result);
        // loadSectionData runs before the adapter and the score header are built, since both read
        // sectionModes.
        loadSectionData();
        listView = (ListView) findViewById(R.id.list);
        View footerView = findViewById(R.id.record_footer_view);
        // The record footer view and the record empty view from the shared layout are both hidden
        // on this screen.
        footerView.setVisibility(View.GONE);
        footerView = findViewById(R.id.record_empty_view);
        footerView.setVisibility(View.GONE);
        headerView = getLayoutInflater().inflate(R.layout.listview_header_analysis, null);
        mainResultView = (TextView) headerView.findViewById(R.id.main_test_result);
        lastTestResultView = (TextView) headerView.findViewById(R.id.main_last_test_result);
        scoreExplainView = (TextView) headerView.findViewById(R.id.header_analysis_score_explain);
        // The header's text views are looked up first because refreshScoreViews writes into them,
        // and the header is added before the adapter is set.
        listView.addHeaderView(headerView);
        // The base buildDummyData returns null, so the list shows only the header unless a
        // subclass supplies an adapter.
        listView.setAdapter(buildDummyData());
        titleBar = (ItemTitlebar) findViewById(R.id.title_bar);
        if (DEBUG) {
            titleBar.setRightTextVisible(true);
            bindViews();
        } else {
            titleBar.setRightTextVisible(false);
        }
        
        MIRROR_TEST = AppPrefsUtil.getInstance().getBoolean("key_mirror_open_test", false);
        if (MIRROR_TEST) titleBar.setRightTextVisible(true);
        // Runs last, so the header views and the section list both exist.
        refreshScoreViews();
    }

    /**
     * 准备加载测试数据
     */
    protected void onPrepareData() {
    }

    /**
     * 准备上传数据
     * 
     * @param clientId
     *            本次测试ID
     */
    public void initUploadData(long clientId) {
        // Nothing is queued for a null or empty section list.
        if (sectionModes == null || sectionModes.size() <= 0) return;
        UploadQueue uploadQueue = UploadQueue.getInstance();
        org.json.JSONObject uploadJson = JsonUtils.toJson(ReportParamsBuilder.getInstance().build(sectionModes, clientId));
        // The same JSON string is kept by the application and also enqueued under clientId with
        // the upload-data action code; the images follow under the same id.
        BaseApplication.getInstance().addUploadData(uploadJson.toString());
        uploadQueue.enqueue(clientId, uploadJson.toString(), HttpActionType.HttpActionTypeUploadData.getCode());
        uploadQueue.addImages(buildUploadImages(sectionModes, clientId));
    }
    
    /**
     * 准备上传的图片数据
     * 
     * @param sectionModes
     *            各图片所在的分片数据模型
     * @param clientId
     *            本次测试ID
     */
    private List<com.zenvonix.cblib.common.model.UploadImageData> buildUploadImages(List<DataSectionMode> sectionModes, long clientId) {
        // All images share one user id, the fixed organ and version values, and one time string
        // formatted now.
        int userId = BaseApplication.getInstance().getUserId();
        String strDate = DateFormats.UPLOAD_TIME_FORMAT.format(Calendar.getInstance().getTime());
        int organ = 25;
        String version = "12";
        com.zenvonix.cblib.common.model.UploadImageData uvData = null;
        com.zenvonix.cblib.common.model.UploadImageData wlData = null;
        com.zenvonix.cblib.common.model.UploadImageData plData = null;
        // Sections are scanned in list order and only the first usable image of each light type is
        // kept. When getImageData returns null for an empty path the slot stays null, so a later
        // image of that type can still fill it.
        for (DataSectionMode section : sectionModes) {
            List<DataImageMode> dataImageModes = section.getDataImageModeList();
            for (DataImageMode imageMode : dataImageModes) {
                DataImageMode.ImageType type = imageMode.getImageType();
                if (type == DataImageMode.ImageType.ImageTypeWL && wlData == null) {
                    wlData = getImageData(imageMode, clientId, userId, organ, version, strDate);
                } else if (type == DataImageMode.ImageType.ImageTypeUV && uvData == null) {
                    uvData = getImageData(imageMode, clientId, userId, organ, version, strDate);
                } else if (type == DataImageMode.ImageType.ImageTypePL && plData == null) {
                    plData = getImageData(imageMode, clientId, userId, organ, version, strDate);
                }
            }
        }
        // The result is ordered WL, UV, PL and skips types with no image, so it holds zero to
        // three entries.
        List<com.zenvonix.cblib.common.model.UploadImageData> list = new ArrayList<com.zenvonix.cblib.common.model.UploadImageData>();
        if (wlData != null)
            list.add(wlData);
        if (uvData != null)
            list.add(uvData);
        if (plData != null)
            list.add(plData);
        return list;
    }
    
    /**
     * 生成单张要上传的图片数据
     * 
     * @param imageMode
     *            原图片数据
     * @param clientId
     *            本次测试ID
     * @param userId
     *            用户ID
     * @param organ
     *            器官部位
     * @param version
     *            设备型号
     * @param strDate
     *            日期
     * @return 单张图片数据对象，如果原图片数据为空或为null，将返回空
     */
    public com.zenvonix.cblib.common.model.UploadImageData getImageData(DataImageMode imageMode, long clientId, int userId, int organ,
            String version, String strDate) {
        com.zenvonix.cblib.common.model.UploadImageData imageData = null;
        // A null mode, or a null or empty path, yields null, which callers must handle.
        if (imageMode == null || imageMode.getImagePath() == null || imageMode.getImagePath().length() <= 0)
            return imageData;
        imageData = new com.zenvonix.cblib.common.model.UploadImageData();
        imageData.userId = userId;
        imageData.organ = organ;
        imageData.clientId = clientId;
        imageData.pictureType = PictureTypes.fromImageType(imageMode.getImageType());
        imageData.deviceVersion = version;
        // Take time and upload time are both set to the passed-in time string, not to the image's
        // own take time.
        imageData.takeTime = strDate;
        imageData.uploadTime = strDate;
        imageData.imagePath = imageMode.getImagePath();
        return imageData;
    }
    
    /**
     * 刷新当前页面上部分数
     * 
     */
    protected void refreshScoreViews() {
        // With no sections the header is left untouched and score keeps its previous value.
        if (sectionModes != null && sectionModes.size() > 0) {
            List<Integer> scores = new ArrayList<Integer>();
            for (DataSectionMode sectionMode : sectionModes) {
                int sectionScore = sectionMode.getScore();
                // Sections scoring zero or less are left out of the list given to the calculator.
                if (sectionScore > 0) scores.add(sectionScore);
            }
            score = scoreCalculator.calculateFullScoreWith(scores);
            setImagaScore(score);
            // The total also serves as the key for the explanation text and for the score map
            // lookup.
            int levelIndex = score;
            String scoreText = CommonAnalysisImpl.instance().getScoreText(levelIndex + "");
            Object lastSkinScore = DeviceManager.getInstance().getScoreMap().get(levelIndex);
            // On a mirror device, with a map entry for this total and any test type other than
            // Mizi, the explanation shows the pk string with every # replaced by the mapped value.
            // scoreText is then only used in the log. The map value must be an Integer, or the
            // cast throws.
            if (AppUtils.isMirrorDevice() && lastSkinScore != null && testType != TestDeviceType.TestDeviceTypeMizi) {
            	scoreText = String.valueOf(((Integer) lastSkinScore).intValue());
            	scoreExplainView.setText(getString(R.string.mirror_result_score_pk).replace("#", lastSkinScore.toString()));
            	scoreExplainView.setVisibility(View.VISIBLE);
            } else if (!StringUtils.isEmpty(scoreText)) {
                scoreExplainView.setText(scoreText);
                scoreExplainView.setVisibility(View.VISIBLE);
            } else {
                scoreExplainView.setVisibility(View.GONE);
            }
            int lastScore = recordStore.getLastScore(dimension);
            String lastScoreText = "";
            // -1 from the record store means there is no earlier score, which leaves the text
            // empty and hides the view below.
            if (lastScore != -1) {
                lastScoreText = lastScore+"";
            }
            if (!StringUtils.isEmpty(lastScoreText) && AppUtils.isMirrorDevice() && testType != TestDeviceType.TestDeviceTypeMizi) {
                lastTestResultView.setText(getString(R.string.main_last_test_score).replace("#", lastScoreText));
                lastTestResultView.setVisibility(View.VISIBLE);
            } else {
                lastTestResultView.setVisibility(View.GONE);
            }
            Logger.d(tag, "ScoreText = " + scoreText);
            Logger.d(tag, "FullScore = " + score);
        }
    }
    
    /**
     * 处理测试数据
     */
    protected void onPostLoad() {
    }

    /**
     * 生成数据源
     * 
     * @return 用于数据源显示
     */
    public ListAdapter buildDummyData() {
        // Subclasses override this; returning null leaves the list without an adapter.
        return null;
    }

    /** {@inheritDoc} */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.d(tag, "onDestroy");
        // Release is skipped when no subclass set an adapter.
        if (adapter != null)
            adapter.release();
    }

    /** {@inheritDoc} */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /** {@inheritDoc} */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /** {@inheritDoc} */
    @Override
    protected void onStop() {
        super.onStop();
    }

    /** {@inheritDoc} */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 获取总分级别图标ID
     * 
     * @param fileName
     *            资源文件名
     * @return 图标ID，如果没有找到资源文件，默认返回0分图标ID
     */
    public int getDrawableResourceId(String fileName) {
        // Looks the name up among this package's drawables; 0 means there is no match.
        int id = getResources().getIdentifier(fileName, "drawable", getPackageName());
        if (id == 0) {
            // Any name with no matching drawable falls back to low_00, so a digit slot always gets
            // an image.
            id = R.drawable.low_00;
        }
        return id;
    }

    /**
     * 显示总分图标
     * 
     * @param score
     *            总分数
     */
    public void setImagaScore(int score) {
        // Scores below 10 show one low_ digit image to the right of the text; for example, 7 loads
        // low_07.
        if (score < 10) {
            Drawable dOne = getResources().getDrawable(getDrawableResourceId("low_0" + score));
            dOne.setBounds(0, 0, dOne.getMinimumWidth(), dOne.getMinimumHeight());
            mainResultView.setCompoundDrawables(null, null, dOne, null);
        } else if (score < 100) {
            // For 10 to 99 the level decides the image prefix: the bad level uses high_, the
            // middle level uses middle_, and any other level uses low_. For 47 at the middle
            // level, two is 4 and one is 7, giving middle_04 on the left and middle_07 on the
            // right.
            level = levelMapper.wrinkleGradeLevel((float) score);
            int two = getTwo(score);
            int one = getOne(score);
            Drawable dTwo, dOne;
            if (level == AnalysisResultLevel.AnalysisResultBadLevel) {
                dTwo = getResources().getDrawable(getDrawableResourceId("high_0" + two));
                dOne = getResources().getDrawable(getDrawableResourceId("high_0" + one));
            } else if (level == AnalysisResultLevel.AnalysisResultMiddleLevel) {
                dTwo = getResources().getDrawable(getDrawableResourceId("middle_0" + two));
                dOne = getResources().getDrawable(getDrawableResourceId("middle_0" + one));
            } else {
                dTwo = getResources().getDrawable(getDrawableResourceId("low_0" + two));
                dOne = getResources().getDrawable(getDrawableResourceId("low_0" + one));
            }
            // The shifted bounds move the two digits 10 pixels toward each other.
            dTwo.setBounds(10, 0, 10 + dTwo.getMinimumWidth(), dTwo.getMinimumHeight());
            dOne.setBounds(-10, 0, -10 + dOne.getMinimumWidth(), dOne.getMinimumHeight());
            mainResultView.setCompoundDrawables(dTwo, null, dOne, null);
        } else {
            // Every score of 100 or more is drawn as the same composite of low_01 followed by two
            // low_00 images, placed left of the text.
            Bitmap bitmap =
                combineBitmap(getResources().getDrawable(getDrawableResourceId("low_01")),
                        getResources().getDrawable(getDrawableResourceId("low_00")), getResources()
                                .getDrawable(getDrawableResourceId("low_00")));
            Drawable drawable = new BitmapDrawable(getResources(), bitmap);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mainResultView.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * 组合图片
     * 
     * @return 三张图片按比例缩小后横向拼接的图片，任一图片为null时返回null
     */
    public Bitmap combineBitmap(Drawable bg, Drawable fg, Drawable fgTwo) {
        Bitmap foreground = null;
        if (bg != null && fg != null && fgTwo != null) {
            float scale = 0.8f;
            // Each width is scaled by 0.8 and truncated, so a 45-pixel image becomes 36. The
            // canvas is as wide as the three scaled widths together and as tall as the scaled
            // first image.
            int bgWidth = (int) (bg.getIntrinsicWidth() * scale);
            int bgHeight = (int) (bg.getIntrinsicHeight() * scale);
            int fgWidth = (int) (fg.getIntrinsicWidth() * scale);
            int fgTwoWidth = (int) (fgTwo.getIntrinsicWidth() * scale);
            foreground = Bitmap.createBitmap(bgWidth + fgWidth + fgTwoWidth, bgHeight, Bitmap.Config.ARGB_8888);// 创建一个透明背景的bitmap
            Canvas cv = new Canvas(foreground);
            // The drawables must be BitmapDrawable instances or these casts throw; each image is
            // placed right after the previous one's scaled width.
            cv.drawBitmap(scaleBitmap(((BitmapDrawable) bg).getBitmap(), scale), 0, 0, new Paint());// 将背景绘制到画布
            cv.drawBitmap(scaleBitmap(((BitmapDrawable) fg).getBitmap(), scale), bgWidth, 0, null);// 再将前景绘制到画布上
            cv.drawBitmap(scaleBitmap(((BitmapDrawable) fgTwo).getBitmap(), scale), bgWidth + fgWidth, 0, null);// 再将前景绘制到画布上
            cv.save(Canvas.ALL_SAVE_FLAG);// 保存图层信息
            cv.restore();// 在存储图层信息后，调用restore会把图层信息重新写入画布
        }
        return foreground;
    }

    /**
     * 缩小图片
     * 
     * @return 缩放后的图片，bitmap为null时返回null
     */
    public Bitmap scaleBitmap(Bitmap bitmap, float scale) {
        Bitmap resizeBmp = null;
        if (bitmap != null) {
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);// 长和宽放大缩小的比例
            // The matrix scales both axes from the top-left corner, and filtering is on for the
            // resampled pixels.
            resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return resizeBmp;
    }

    /**
     * Ones digit of the score; 47 gives 7.
     */
    public int getOne(int score) {
        return score % 10;
    }

    /**
     * Tens digit of the score; 47 gives 4. Within this class it is called only for scores from 10
     * to 99, where it ranges from 1 to 9.
     */
    public int getTwo(int score) {
        return score / 10;
    }

    /**
     * 生成测试数据
     * 
     */
    protected void loadSectionData() {
    }
    
    /**
     * Called only in debug mode; it also registers the title bar click listener, which this class
     * sets nowhere else.
     */
    private void bindViews() {
        testLayout = findViewById(R.id.test_layout);
        waterEdit = (EditText) findViewById(R.id.analysis_test_water_edittext);
        oilEdit = (EditText) findViewById(R.id.analysis_test_oil_edittext);
        residueEdit = (EditText) findViewById(R.id.analysis_test_residue_edittext);
        surfaceEdit = (EditText) findViewById(R.id.analysis_test_surface_edittext);
        blackHeadEdit = (EditText) findViewById(R.id.analysis_test_blackhead_edittext);
        poreEdit = (EditText) findViewById(R.id.analysis_test_pore_edittext);
        sensitiveEdit = (EditText) findViewById(R.id.analysis_test_sensitive_edittext);
        dermisEdit = (EditText) findViewById(R.id.analysis_test_dermis_edittext);
        skinColorEdit = (EditText) findViewById(R.id.analysis_test_skincolor_edittext);
        titleBar.setClickListener(new TitlebarClickListener(this));
    }
    
    /**
     * 修改测试数据
     * 
     * @param section
     * 				section
     * @param children
     * 				children
     */
    private void applyRowValues(DataSectionMode section, SparseArray<DataRowMode> children) {
    	// Each row is matched to the edit field for its dimension. An empty field leaves the row
    	// unchanged, and non-numeric text makes Integer.parseInt throw.
    	for (int i=0; i<children.size(); i++) {
    		DataRowMode rowMode = children.valueAt(i);
    		switch (rowMode.getDataDimension()) {
			case ChildDimensionPore:
				rowMode.setScore(parseScore(poreEdit, rowMode.getScore()));
				break;
			case ChildDimensionOil:
				// Oil and water change the row value rather than its score. When the field gives a
				// number different from the current value, the old value is cleared before the new
				// one is set. The second parse reads the same field, so it yields the same number.
				int oldScore = parseScore(oilEdit, rowMode.getValue());
				if (oldScore != rowMode.getValue())
					rowMode.clearValue();
				int oldOil = parseScore(oilEdit, oldScore);
				rowMode.setValue(oldOil);
				break;
			case ChildDimensionWater:
				oldScore = parseScore(waterEdit, rowMode.getValue());
				if (oldScore != rowMode.getValue())
					rowMode.clearValue();
				oldScore = parseScore(waterEdit, oldScore);
				rowMode.setValue(oldScore);
				break;
			case ChildDimensionSkinColor:
				rowMode.setScore(parseScore(skinColorEdit, rowMode.getScore()));
				break;
			case ChildDimensionBlackHead:
				rowMode.setScore(parseScore(blackHeadEdit, rowMode.getScore()));
				break;
			case ChildDimensionResidue:
				rowMode.setScore(parseScore(residueEdit, rowMode.getScore()));
				break;
			case ChildDimensionSensitive:
				rowMode.setScore(parseScore(sensitiveEdit, rowMode.getScore()));
				break;
			case ChildDimensionSurface:
				rowMode.setScore(parseScore(surfaceEdit, rowMode.getScore()));
				break;
			case ChildDimensionDermis:
				rowMode.setScore(parseScore(dermisEdit, rowMode.getScore()));
				break;

			default:
				break;
			}
    	}
    	// The edited rows are stored back into the section.
    	section.setRowModes(children);
    }
    
    int parseScore(TextView editView, int originScore) {
    	String text = editView.getText().toString();
    	// Empty text returns originScore; any other text must parse whole as an int.
    	return text.length()>0? Integer.parseInt(text) : originScore;
    }
}
