/*
 * Shows the full-face result screen by filling in the hooks of the shared result activity. The
 * base onCreate calls loadSectionData to get the section list, then buildDummyData to wrap that
 * list in an adapter, then scores the header from it. The section list comes from the launching
 * intent. When the intent carries none, a built-in set of six sections with fixed scores and three
 * date-foldered images is used instead. After the base setup, the same list is saved as a test
 * record and queued for upload when upload was requested outside debug mode, and one device type
 * also gets a sign-button footer.
 */
package com.zenvonix.skintouch.ui.devices.result;

import android.os.Bundle;
import com.umeng.analytics.MobclickAgent;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListAdapter;

import com.zenvonix.cblib.common.cache.bean.TestRecord;
import com.zenvonix.cblib.common.cache.UploadDataBuilder;
import com.zenvonix.cblib.common.format.DateFormats;
import com.zenvonix.cblib.common.manager.DeviceManager;
import com.zenvonix.cblib.common.enums.ChildDataDimension;
import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.cblib.common.model.DataImageMode;
import com.zenvonix.cblib.common.model.DataRowMode;
import com.zenvonix.cblib.common.model.DataSectionMode;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.FileUtils;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.ui.common.BaseApplication;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

/**
 * 结果分析页面
 *
 */
public class MirrorAnalysisFullFaceResultActivity extends MirrorAnalysisResultActivity {
    
    /**
     * Kept apart from the base class's private tag so log lines from this screen carry the
     * subclass name.
     */
    private String tag = MirrorAnalysisFullFaceResultActivity.class.getSimpleName();
    
    /** {@inheritDoc} */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base onCreate must run first because it fills sectionModes through loadSectionData;
        // before it runs, sectionModes is still null and the record built next would hold no
        // sections.
        super.onCreate(savedInstanceState);
        TestRecord record = new TestRecord();
        record.setSections(sectionModes);
        // Upload happens only when the intent asked for it and the debug switch is off; the id
        // returned by the builder is the one initUploadData uses both for the queued JSON and for
        // the images.
        if (!DEBUG && uploadData) {
            UploadDataBuilder dataBuilder = new UploadDataBuilder(this, BaseApplication.getInstance().getUserId());
            long clientId = dataBuilder.build(record);
            initUploadData(clientId);
        }
        // Only mirror builds whose current device reports type 1 get the sign-button footer, and
        // its listener is handed this activity.
        if (AppUtils.isMirrorDevice() && DeviceManager.getInstance().getDevice().type == 1) {
        	View signaView = getLayoutInflater().inflate(R.layout.mirror_footer_active_sign, null);
        	signaView.findViewById(R.id.mirror_active_btn).setOnClickListener(new ActiveSignClickListener(this));
        	listView.addFooterView(signaView);
        }
    }

    /** {@inheritDoc} */
    @Override
    public ListAdapter buildDummyData() {
        // Runs from the base onCreate. The adapter is kept in the shared field so the base
        // onDestroy can release it. Both variants get the same sections and the same third
        // argument; only the adapter class depends on whether the app runs on a mirror device.
        if (AppUtils.isMirrorDevice()) {
            adapter = new MirrorSectionAdapter(this, sectionModes, 2);
        } else {
            adapter = new BasicSectionAdapter(this, sectionModes, 2);
        }
        return adapter;
    }

    /** {@inheritDoc} */
    @Override
    protected void onDestroy() {
        // The base onDestroy releases the adapter before this line logs.
        super.onDestroy();
        Logger.d(tag, "onDestroy");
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
    
    /** {@inheritDoc} */
    @Override
    protected void loadSectionData() {
        // A list passed by the caller under "sectionMode" is used as is; the sample data below is
        // built only when that extra is absent.
        sectionModes = getIntent().getParcelableArrayListExtra("sectionMode");
        if (sectionModes == null) {
            List<DataSectionMode> list = new ArrayList<DataSectionMode>();
            DataSectionMode cleanSection = new DataSectionMode(GroupDataDimension.GroupDimensionClean, true);
            cleanSection.setTestDate(DataSectionMode.currentDate());
            // Rows are keyed by their dimension code, so a second row with the same code would
            // replace the first rather than add one.
            SparseArray<DataRowMode> children = new SparseArray<DataRowMode>();
            DataRowMode residue = new DataRowMode(ChildDataDimension.ChildDimensionResidue, 47);
            children.put(residue.getDataDimension().getCode(), residue);
            DataRowMode oil = new DataRowMode(ChildDataDimension.ChildDimensionOil, 52);
            children.put(oil.getDataDimension().getCode(), oil);
            cleanSection.setRowModes(children);
            list.add(cleanSection);

            DataSectionMode blackHeadSection = new DataSectionMode(GroupDataDimension.GroupDimensionBlackHead, true);
            blackHeadSection.setTestDate(DataSectionMode.currentDate());
            SparseArray<DataRowMode> children2 = new SparseArray<DataRowMode>();
            DataRowMode blackHead = new DataRowMode(ChildDataDimension.ChildDimensionBlackHead, 15);
            children2.put(blackHead.getDataDimension().getCode(), blackHead);
            DataRowMode pore = new DataRowMode(ChildDataDimension.ChildDimensionPore, 48);
            children2.put(pore.getDataDimension().getCode(), pore);
            blackHeadSection.setRowModes(children2);
            list.add(blackHeadSection);

            DataSectionMode skincolorSection = new DataSectionMode(GroupDataDimension.GroupDimensionSkinColor, true);
            skincolorSection.setTestDate(DataSectionMode.currentDate());
            SparseArray<DataRowMode> children3 = new SparseArray<DataRowMode>();
            DataRowMode skincolor = new DataRowMode(ChildDataDimension.ChildDimensionSkinColor, 40);
            children3.put(skincolor.getDataDimension().getCode(), skincolor);
            skincolorSection.setRowModes(children3);
            list.add(skincolorSection);

            DataSectionMode sensitiveSection = new DataSectionMode(GroupDataDimension.GroupDimensionSensitive, true);
            sensitiveSection.setTestDate(DataSectionMode.currentDate());
            SparseArray<DataRowMode> children4 = new SparseArray<DataRowMode>();
            DataRowMode sensitive = new DataRowMode(ChildDataDimension.ChildDimensionSensitive, 67);
            children4.put(sensitive.getDataDimension().getCode(), sensitive);
            sensitiveSection.setRowModes(children4);
            list.add(sensitiveSection);

            DataSectionMode pigmentSection = new DataSectionMode(GroupDataDimension.GroupDimensionPigment, true);
            pigmentSection.setTestDate(DataSectionMode.currentDate());
            SparseArray<DataRowMode> children5 = new SparseArray<DataRowMode>();
            DataRowMode pigment = new DataRowMode(ChildDataDimension.ChildDimensionPigment, 68);
            DataRowMode surface = new DataRowMode(ChildDataDimension.ChildDimensionSurface, 98);
            DataRowMode dermis = new DataRowMode(ChildDataDimension.ChildDimensionDermis, 45);
            // Insertion order here does not set the row order, because SparseArray keeps its
            // entries sorted by key; iteration follows the dimension codes.
            children5.put(surface.getDataDimension().getCode(), surface);
            children5.put(dermis.getDataDimension().getCode(), dermis);
            children5.put(pigment.getDataDimension().getCode(), pigment);
            pigmentSection.setRowModes(children5);
            list.add(pigmentSection);

            // The only sample section built with false as its second argument; its oil row has the
            // same score as the one in the clean section.
            DataSectionMode moistSection = new DataSectionMode(GroupDataDimension.GroupDimensionMoist, false);
            moistSection.setTestDate(DataSectionMode.currentDate());
            SparseArray<DataRowMode> children6 = new SparseArray<DataRowMode>();
            DataRowMode water = new DataRowMode(ChildDataDimension.ChildDimensionWater, 48);
            children6.put(water.getDataDimension().getCode(), water);
            DataRowMode oil2 = new DataRowMode(ChildDataDimension.ChildDimensionOil, 52);
            children6.put(oil2.getDataDimension().getCode(), oil2);
            moistSection.setRowModes(children6);
            list.add(moistSection);

            // sectionModes is assigned before the images are attached. This works because the list
            // holds the same section objects that the lines below modify.
            sectionModes = list;

            // One timestamp feeds every image, so all three share the same folder name and take
            // time. Each path is the picture root, then that folder, a slash and a fixed file name
            // such as PIC1.
            Date creatTime = new Date(new java.util.Date().getTime());
            String fileDate = DateFormats.FOLDER_DATE_FORMAT.format(creatTime);
            DataImageMode imagePIC1 = new DataImageMode();
            imagePIC1.setFileDate(fileDate);
            imagePIC1.setImagePath(FileUtils.getPicturePath() + fileDate + "/" + "PIC1");
            // The small image path reuses the full image path, so no separate thumbnail file is
            // named.
            imagePIC1.setSmallImagePath(imagePIC1.getImagePath());
            imagePIC1.setImageType(DataImageMode.ImageType.ImageTypeWL);
            imagePIC1.setTakeTime(creatTime);
            DataImageMode imagePIC2 = new DataImageMode();
            imagePIC2.setFileDate(fileDate);
            imagePIC2.setImagePath(FileUtils.getPicturePath() + fileDate + "/" + "PIC2");
            imagePIC2.setSmallImagePath(imagePIC2.getImagePath());
            imagePIC2.setImageType(DataImageMode.ImageType.ImageTypePL);
            imagePIC2.setTakeTime(creatTime);
            DataImageMode imagePIC3 = new DataImageMode();
            imagePIC3.setFileDate(fileDate);
            imagePIC3.setImagePath(FileUtils.getPicturePath() + fileDate + "/" + "PIC3");
            imagePIC3.setSmallImagePath(imagePIC3.getImagePath());
            imagePIC3.setImageType(DataImageMode.ImageType.ImageTypeUV);
            imagePIC3.setTakeTime(creatTime);
            // Images are shared objects: PIC1 (WL) goes to skin color, moist and pigment; PIC3
            // (UV) to clean and blackhead; PIC2 (PL) to sensitive and pigment. With sections in
            // the order clean, blackhead, skin color, sensitive, pigment, moist, the base upload
            // step takes the UV image from clean, the WL image from skin color and the PL image
            // from sensitive.
            skincolorSection.addDataImageMode(imagePIC1);
            moistSection.addDataImageMode(imagePIC1);
            pigmentSection.addDataImageMode(imagePIC1);
            cleanSection.addDataImageMode(imagePIC3);
            blackHeadSection.addDataImageMode(imagePIC3);
            sensitiveSection.addDataImageMode(imagePIC2);
            pigmentSection.addDataImageMode(imagePIC2);
        }
    }
}
