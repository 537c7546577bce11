/*
 * Lets the user pick a skin tone for the hair-removal plan being edited while a live camera
 * preview runs on a SurfaceView. createContainerView loads the ordered color list and the
 * color-to-label map from NursingConfig, sets up the seek bar and registers the surface callback
 * on the preview holder. On each resume a layout listener is attached to the swatch container, and
 * addSkinColorViews builds one tappable swatch per color. updateSelection keeps selectedIndex and
 * the highlighted swatch in step, and onNext writes that index and its label into
 * HairRemoveManager's editing plan before opening the hair density step. openCamera and
 * releaseCamera open and tear down the single Camera held in the camera field.
 */
package com.zenvonix.hr.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.zenvonix.cblib.dialog.TwoButtonDialog;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.hr.R;
import com.zenvonix.hr.api.NursingConfig;
import com.zenvonix.hr.api2.HairRemoveManager;
import com.zenvonix.hr.mudule.IplHairRemovePlan;

import java.util.List;

public class IplSetSkinColorActivity extends IplBaseSetActivity {

    LinearLayout colorContainer;
    /**
     * Neutral swatch background, put back on a swatch when it loses the selection.
     */
    private int bgColor;
    SparseArray<String> skinColors;
    List<Integer> skinColorKeys;
    int colorCount = 0;
    /**
     * Large view whose background is set to the currently selected color.
     */
    private ImageView imageView;
    /**
     * Index of the swatch highlighted last, so updateSelection knows which one to reset on the
     * next change.
     */
    private int lastSelectedIndex = 0;
    /**
     * Swatch index that onNext saves into the plan; values of 13 or more trigger the dark skin
     * warning instead.
     */
    private int selectedIndex = 0;
    /** 是否使用前置摄像头 */
    boolean frontCamera = false;
    /** 主显示 */
    private SurfaceView surfaceView;
    /** 相机 */
    private Camera camera;

    /**
     * Returns a width-by-height ARGB_8888 bitmap filled with one solid color; the Paint is an
     * anonymous subclass whose instance initializer sets the color, so the color is already set
     * when drawRect runs.
     */
    public static Bitmap createImage(int width, int height, int color) {
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawRect(0, 0, width, height, new Paint() {
            {
                setColor(color);
            }
        });
        return bmp;
    }

    /**
     * Both preview callbacks are cleared before stopPreview and release so previewCallback is
     * detached during teardown; nulling the field matters because openCamera returns early
     * whenever camera is non-null.
     */
    final void releaseCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.setPreviewCallbackWithBuffer(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    final void openCamera() {
        Logger.info(TAG, "openCamera");
        if (camera != null) {
            return;
        }
        // With a single camera only id 0 exists, so cameraId is forced to it; frontCamera ends up
        // true only when id 1 was opened.
        if (Camera.getNumberOfCameras() == 1) {
            // 只有一个摄像头，尝试打开后置摄像头
            cameraId = 0;
        }
        try {
            camera = Camera.open(cameraId);
            frontCamera = (1 == cameraId);
        } catch (Exception e) {
            Logger.error(TAG, e.toString());
            return;
        }
        try {
            Camera.Parameters params = camera.getParameters();
            params.setPictureFormat(PixelFormat.JPEG);
            // 设置照片预览尺寸
            Camera.Size size = findPreviewSize(params.getSupportedPreviewSizes(), 1);
            params.setPreviewSize(size.width, size.height);
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            camera.setParameters(params);
            camera.setDisplayOrientation(90);
            camera.setPreviewCallback(previewCallback);
            // Any exception in this configuration block is only logged, and the opened camera
            // stays in the field, so releaseCamera can still free it.
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(TAG, e.toString());
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        titleText.setText(R.string.ipl_skincolor_set_title);
        titleText.setTextColor(ContextCompat.getColor(activity, R.color.text_color));
        titleText.setIconVisibility(View.GONE);
        titleBar.setTitleBarText(R.string.ipl_set_plan_title);

    }

    /**
     * Built when the activity object is constructed, so it already exists when createContainerView
     * adds it to the surface holder.
     */
    private SurfaceHolder.Callback surfaceCallback = new CameraSurfaceCallback(this);

    @SuppressLint("InflateParams")
    @Override
    protected View createContainerView() {
        View rootView = inflater.inflate(R.layout.layout_ipl_set_skincolor, null);
        imageView = (ImageView) rootView.findViewById(R.id.iv_image);
        surfaceView = (SurfaceView) rootView.findViewById(R.id.surfaceView);
        surfaceView.setKeepScreenOn(true);
        surfaceView.getHolder().addCallback(surfaceCallback);

        previousStepButton.setVisibility(View.GONE);
        findViewById(R.id.view_btn_pre_left).setVisibility(View.GONE);

        // skinColors maps each color value to its label, and skinColorKeys lists the colors in
        // display order; onNext looks up the label by the color at selectedIndex.
        skinColors = NursingConfig.getInstance().getLabels();
        skinColorKeys = NursingConfig.getInstance().getColors();
        colorCount = skinColorKeys.size();
        bgColor = ContextCompat.getColor(activity, R.color.bg_color);
        SeekBar seekBar = (SeekBar) rootView.findViewById(R.id.seekBar);
        // The seek bar's max is colorCount and it starts at the middle; with 16 colors, progress
        // starts at 8.
        seekBar.setMax(colorCount);
        seekBar.setProgress(colorCount / 2);
        seekBar.setPadding(0, 0, 0, 0);
        seekBar.setOnSeekBarChangeListener(new SkinColorSeekListener(this));
        colorContainer = (LinearLayout) rootView.findViewById(R.id.ll_container);
        return rootView;
    }

    /**
     * 执行下一步
     */
    @Override
    protected void onNext() {
        // An index of 13 or above shows a warning dialog instead of saving, and what happens
        // afterwards is left to SkinColorDialogListener.
        boolean shouldShowError = selectedIndex >= 13;
        if (shouldShowError) {
            TwoButtonDialog dialog = new TwoButtonDialog(activity);
            dialog.showByResIds(R.string.common_tips, R.string.ipl_skincolor_dark_warning, R.string.hr_have_read);
            dialog.setCallback(new SkinColorDialogListener(this));
        } else {
            // The index and label go into the shared editing plan, the same plan that
            // IplSetStartActivity gave a part id before opening this screen.
            IplHairRemovePlan plan = HairRemoveManager.getInstance().getEditingPlan();
            plan.setSkinColorIndex(selectedIndex);
            String label = skinColors.get(skinColorKeys.get(selectedIndex));
            plan.setSkinColor(label);
            HairRemoveManager.getInstance().setEditingPlan(plan);
            AppUtils.startActivity(activity, IplSetHairDensityActivity.class);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        colorContainer.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this));
    }

    /**
     * Lays out colorCount equal swatches side by side with itemWidth = (containerWidth -
     * (colorCount - 1) * itemMargin) / colorCount, so swatches plus gaps fill the width. Example:
     * 1000 px wide, 10 colors and a 9 px margin give (1000 - 81) / 10 = 91.9, drawn 91 px wide.
     */
    void addSkinColorViews(int containerWidth, int containerHeight) {
        int marginTop = AppUtils.dpToPx(5.0F);
        int itemMargin = AppUtils.dpToPx(3.0F);
        float itemWidth = (containerWidth - (colorCount - 1) * itemMargin)
                / (colorCount * 1.0f);
        for (int i = 0; i < colorCount; i++) {
            ImageView imageView = new ImageView(activity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) itemWidth,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            if (i < colorCount - 1) {
                params.setMarginEnd(itemMargin);
            } else if (i == colorCount - 1) {
                // 只有最后一个颜色进行调整
                float surplusSize = containerWidth - colorCount * itemWidth;
                // surplusSize uses the unrounded itemWidth, so it equals the total gap width and
                // margin comes out near 0; in the example 1000 - 919 = 81, and 81 - 81 = 0.
                // Gravity RIGHT keeps the last swatch against the right edge.
                float margin = surplusSize - (colorCount - 1) * itemMargin;
                params.setMarginStart((int) margin);
                params.gravity = Gravity.RIGHT;
            }
            // The top padding leaves a strip of background above the bitmap, which is shortened by
            // the same amount; that strip shows bgColor normally and the swatch color once
            // updateSelection selects it.
            imageView.setPadding(0, marginTop, 0, 0);
            imageView.setLayoutParams(params);
            int color = skinColorKeys.get(i);
            imageView.setBackgroundColor(bgColor);
            imageView.setImageBitmap(createImage((int) itemWidth, containerHeight - marginTop, color));
            colorContainer.addView(imageView);
            // Each listener is given the swatch's color and index, the same pair that
            // updateSelection takes.
            imageView.setOnClickListener(new SkinColorOptionClickListener(this, color, i));
        }
    }

    /**
     * Enables the next button, shows the color on imageView, restores bgColor on the previous
     * swatch and highlights the new one; the null checks cover indexes that have no child yet.
     * Because lastSelectedIndex starts at 0, the first call resets swatch 0.
     */
    final void updateSelection(int color, int newIndex) {
        nextStepButton.setEnabled(true);
        this.selectedIndex = newIndex;
        imageView.setBackgroundColor(color);
        View lastView = colorContainer.getChildAt(lastSelectedIndex);
        if (lastView != null) {
            lastView.setBackgroundColor(bgColor);
        }
        View view = colorContainer.getChildAt(newIndex);
        if (view != null) {
            view.setBackgroundColor(color);
        }
        lastSelectedIndex = newIndex;
    }

    /**
     * Returns the supported size whose width differs least from screen width times divide, or null
     * for a null or empty list. Ties keep the earlier entry because only a strictly smaller
     * difference replaces the best. Example: a 1080 screen and widths 1920, 1280 and 960 give
     * differences 840, 200 and 120, so 960 is chosen.
     */
    private Camera.Size findPreviewSize(List<Camera.Size> supportedPreviewSizes, int divide) {
        if (null == supportedPreviewSizes || supportedPreviewSizes.size() <= 0) {
            return null;
        }
        int screenWidth = AppUtils.getScreenWidth() * divide;
        int[] minusList = new int[supportedPreviewSizes.size()];
        int index = 0;
        for (Camera.Size item : supportedPreviewSizes) {
            minusList[index] = Math.abs(item.width - screenWidth);
            index = index + 1;
        }
        int minValue = 0, listIndex = 0;
        for (int i = 0; i < minusList.length; i++) {
            if (i == 0) {
                minValue = minusList[i];
                listIndex = 0;
            } else {
                if (minusList[i] < minValue) {
                    minValue = minusList[i];
                    listIndex = i;
                }
            }
        }
        return supportedPreviewSizes.get(listIndex);
    }

    Camera.PreviewCallback previewCallback = new CameraPreviewCallback(this);

    /**
     * Id passed to Camera.open; it starts at 0, and openCamera sets it to 0 again when only one
     * camera exists.
     */
    private int cameraId = 0;
}
