/*
 * Shows the photo picked on the take-photo screen and lets the user retake it or upload it as the
 * record for the current plan's part. createContainerView reads the records from the
 * key_photo_photo extra, stores the first remaining part into the current plan, and shows the
 * first record's image and part name. onNext uploads that first record. finishPart removes the
 * part from the remaining list and then either returns RESULT_OK for the next part or opens
 * IplNursingStartActivity. Quitting deletes the photo when its path carries the image name prefix
 * and returns RESULT_CANCELED.
 */
package com.zenvonix.hr.ui.activity;

import android.net.Uri;
import android.view.View;

import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.DateUtils;
import com.zenvonix.cblib.common.utils.FileUtils;
import com.zenvonix.cblib.common.utils.ImageUtil;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.mirror.common.wifi.WifiController;
import com.zenvonix.hr.R;
import com.zenvonix.hr.api.NursingConfig;
import com.zenvonix.hr.api2.HairRemoveApi;
import com.zenvonix.hr.api2.HairRemoveManager;
import com.zenvonix.hr.enums.IplQuestionType;
import com.zenvonix.hr.mudule.IplHairRemovePlan;
import com.zenvonix.hr.mudule.IplHrRecord.IplHrPartRecord;
import com.zenvonix.hr.mudule.IplNursingData;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Date;

public class IplTakePhotoConfirmActivity extends IplBaseNursingActivity {
    SimpleDraweeView photoView;
    int partId = 0;
    /**
     * onNext posts this when there is no connection, so the step is tried again 2 seconds later.
     */
    Runnable retryRunnable = new TakePhotoConfirmRunnable(this);

    /**
     * 获取第一个要拍摄的部位id
     */
    private void initPartId() {
        ArrayList<IplNursingData> lsParts = HairRemoveManager.getInstance().getNursingDataList();
        if (lsParts != null && lsParts.size() > 0) {
            // Writes the first remaining part into the plan. onNext later reads it back through
            // plan.getPartId() for the upload.
            partId = lsParts.get(0).getPartId();
            HairRemoveManager.getInstance().getCurrentPlan().setPartId(partId);
            showPartTitle();
        } else {
            Logger.error(TAG, "getLsParts null or size 0");
        }
    }

    /**
     * 显示预览图片
     */
    private void showPhoto() {
        if ((photoRecords == null) || (photoRecords.size() <= 0)) {
            return;
        }

        IplHrPartRecord record = photoRecords.get(0);
        // Uses the record's own part id, which shadows the field, for the title. The image loads
        // from the record's local path as a file URI.
        int partId = record.getPartId();
        IplNursingData lsparts = NursingConfig.getInstance().getNursingDataByPart().get(partId);
        String partName = lsparts.getPartName();

        titleText.setText(String.format(getString(R.string.ipl_hair_set_title), partName));

        Uri uri = Uri.parse("file://" + record.getLocalPictureUrl());
        photoView.setImageURI(uri);
    }

    /**
     * 按当前计划的部位显示顶栏文字
     */
    private void showPartTitle() {
        partId = HairRemoveManager.getInstance().getCurrentPlan().getPartId();
        String partName = NursingConfig.getInstance().getNursingDataByPart().get(partId).getPartName();
        titleText.setText(String.format(getString(R.string.ipl_hair_set_title), partName));
    }

    ArrayList<IplHrPartRecord> photoRecords;

    //设置底栏button的文字和可用性
    @Override
    protected void initListeners() {
        super.initListeners();

        previousStepButton.setText(R.string.ipl_photo_retake);
        nextStepButton.setEnabled(true);
        if (AppPrefs.getPrefs().getBoolean("key_nursing_all", false)) {
            //获取要拍摄的部位列表
            ArrayList<IplNursingData> lsParts = HairRemoveManager.getInstance().getNursingDataList();
            if (lsParts != null) {
                // With exactly one part left the button starts the session; with more, it moves to
                // the next part. An empty list leaves the button text as it is.
                if (lsParts.size() == 1) {
                    nextStepButton.setText(R.string.hr_nursing_start_now);
                } else if (lsParts.size() > 1) {
                    nextStepButton.setText(R.string.ipl_next);
                }
            } else {
                nextStepButton.setText(R.string.hr_nursing_start_now);
            }
        } else {
            nextStepButton.setText(R.string.hr_nursing_start_now);
        }

    }

    //显示照片，设置部位id，设置顶栏文字
    @Override
    protected View createContainerView() {
        titleBar.setTitleBarText(R.string.ipl_hair_record_title);

        View view = inflater.inflate(R.layout.layout_hair_set, null);
        photoView = (SimpleDraweeView) view
                .findViewById(R.id.iv_photo);

        // A missing extra becomes an empty list, so showPhoto returns early. onNext, confirmQuit
        // and finishPart read index 0 and so need at least one record.
        photoRecords = getIntent().getParcelableArrayListExtra("key_photo_photo");
        if (photoRecords == null) {
            photoRecords = new ArrayList<>();
        }

        initPartId();
        showPartTitle();
        // Runs last, so its title, built from the record's part, replaces the plan-based title.
        showPhoto();
        return view;
    }

    //所有上传请求都使用此部位id
    @Override
    protected void onNext() {
        IplHairRemovePlan plan = HairRemoveManager.getInstance().getCurrentPlan();

        if (!WifiController.getInstance().isConnected()) {
            AppUtils.showToastByResId(R.string.save_image_network_unavailable);

            // Removing the pending retry first keeps at most one retry queued, however often next
            // is pressed.
            mHandler.removeCallbacks(retryRunnable);
            mHandler.postDelayed(retryRunnable, 2000);
            return;
        }

        showLoading(getString(R.string.record_image_saving));

        IplHrPartRecord partRecord = photoRecords.get(0);
        // Stamps the record with today's date as yyyy-MM-dd and with the plan's id and part. This
        // overrides the part set on the take-photo screen.
        partRecord.setHairRemoveTime(DateUtils.formatDate(new Date(System.currentTimeMillis()), "yyyy-MM-dd"));
        partRecord.setPlanId(plan.getId());
        partRecord.setPartId(plan.getPartId());
        new HairRemoveApi().uploadRecord(partRecord, new PlanSaveCallback(this, plan));

    }

    /**
     * 设置问卷类型QuestionTypeHairDensity
     */
    @Override
    protected void onStart() {
        // Set before super.onStart so the hair-density type is already in place when the base
        // start logic runs.
        questionType = IplQuestionType.QuestionTypeHairDensity;
        super.onStart();
    }

    /**
     * 删除图片
     */
    @Override
    protected void confirmQuit() {
        String photoName = photoRecords.get(0).getLocalPictureUrl();
        // Only paths containing the app's image name prefix are deleted. Any other path is left on
        // disk.
        if (photoName.contains(ImageUtil.getFileNamePrefix())) {
            FileUtils.deleteFile(photoName);
        }
        // RESULT_CANCELED makes the take-photo screen clear its records and restart the preview on
        // the same part.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected int getQuitLabel() {
        return R.string.ipl_quit;
    }

    /**
     * 完成部位
     */
    final void finishPart(int part_id) {
        String photoName = photoRecords.get(0).getLocalPictureUrl();
        if (photoName.contains(ImageUtil.getFileNamePrefix())) {
            FileUtils.deleteFile(photoName);
        }

        // In all-parts mode the finished part is removed. If parts remain, RESULT_OK sends the
        // take-photo screen on to the next one.
        if (AppPrefs.getPrefs().getBoolean("key_nursing_all", false)) {
            //获取要拍摄的部位列表
            ArrayList<IplNursingData> lsParts = HairRemoveManager.getInstance().getNursingDataList();
            // An already empty list skips the removal and goes straight to the start screen.
            if ((lsParts == null) || (lsParts.size() == 0)) {
                AppUtils.startActivity(
                        activity,
                        IplNursingStartActivity.class);
                return;
            }

            //删除当前部位
            HairRemoveManager.getInstance().removeNursingData(part_id);

            //再次获取要拍摄的部位列表
            lsParts = HairRemoveManager.getInstance().getNursingDataList();
            if ((lsParts == null) || (lsParts.size() == 0)) {
                AppUtils.startActivity(
                        activity,
                        IplNursingStartActivity.class);
            } else {
                setResult(RESULT_OK);
                finish();
                //启动动画效果
                overridePendingTransition(R.anim.push_left_in,
                        R.anim.push_left_out);
            }
        } else {
            // Outside all-parts mode the parts list is left untouched and the start screen opens
            // directly.
            AppUtils.startActivity(
                    activity,
                    IplNursingStartActivity.class);
        }
    }
}
