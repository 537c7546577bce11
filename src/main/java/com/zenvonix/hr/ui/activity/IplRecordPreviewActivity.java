/*
 * Shows a full-screen, swipeable preview of one part's record photos, passed in the intent as a
 * PhotoListBean under "key_part_record_list" and opened at the bean's index. initListeners binds
 * the views, reads the bean, copies each record's picture URL into pictureUrls and sets up the
 * pager, indicator and date text; initData2 wires delete, close and page-change listeners.
 * currentIndex is the shared position that updateDateText and deleteCurrentRecord read, each
 * checking it against records first. The back press and back key both leave through transformOut.
 */
package com.zenvonix.hr.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.cblib.common.widget.indicator.ViewPagerIndicator;
import com.zenvonix.cblib.common.widget.photodraweeview.PhotoDraweeView;
import com.zenvonix.cblib.common.widget.viewpager.MultiTouchViewPager;
import com.zenvonix.hr.R;
import com.zenvonix.hr.api2.HairRemoveApi;
import com.zenvonix.hr.mudule.IplHrRecord;
import com.zenvonix.hr.mudule.PhotoListBean;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册预览
 */

public class IplRecordPreviewActivity extends IplBaseActivity {

    private RelativeLayout closeLayout;
    private RelativeLayout deleteLayout;
    MultiTouchViewPager viewPager;
    private TextView dateText;
    ViewPagerIndicator indicator;
    private PhotoListBean photoListBean;
    List<IplHrRecord.IplHrPartRecord> records;
    List<String> pictureUrls = new ArrayList<>();
    PreviewPagerAdapter pagerAdapter;
    int currentIndex = 0;

    /**
     * Reports RESULT_OK on every exit, including the early exits when no data arrives, and
     * suppresses the closing animation with a zero transition.
     */
    public void transformOut() {
        setResult(RESULT_OK);
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        transformOut();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key so the default handling never runs after
        // transformOut.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            transformOut();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preview_photo;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initData2() {
        deleteLayout.setOnClickListener(new ShowDeleteConfirmClickListener(this));
        closeLayout.setOnClickListener(new TransformOutClickListener(this));
        viewPager.addOnPageChangeListener(new PreviewPageListener(this));
    }

    @Override
    protected void initListeners() {
        viewPager = findViewById(R.id.viewpager);
        dateText = findViewById(R.id.tv_date_time);
        deleteLayout = findViewById(R.id.rl_del);
        closeLayout = findViewById(R.id.rl_close);
        indicator = findViewById(R.id.viewPagerIndicator);
        Intent intent = getIntent();
        Parcelable parcelable = intent.getParcelableExtra("key_part_record_list");
        if(parcelable != null) {
            photoListBean = (PhotoListBean) parcelable;
        }
        // A missing extra leaves photoListBean null; the screen shows a toast, closes and returns
        // so nothing below touches a null bean.
        if(photoListBean == null) {
            AppUtils.showToastAsync("mPhotoListBean == null");
            transformOut();
            return;
        }
        records = photoListBean.getLsData();
        // The index is taken as given here; the readers of currentIndex do their own range check.
        currentIndex = photoListBean.getIndex();
        pagerAdapter = new PreviewPagerAdapter();
        // An empty list closes the screen and returns before the pager is set up.
        if(records == null || records.size() == 0) {
            transformOut();
            return;
        }else{
            // Cleared and refilled in record order, so pager position i, pictureUrls index i and
            // records index i all refer to the same record.
            pictureUrls.clear();
            for(int i=0; i<records.size(); i++) {
                IplHrRecord.IplHrPartRecord partRecord = records.get(i);
                String imageUrl = partRecord.getThirdPartyPictureUrl();
                pictureUrls.add(imageUrl);
            }
        }
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(currentIndex);
        viewPager.addOnPageChangeListener(indicator);
        // The indicator gets the page count here and follows swipes as a page-change listener on
        // the pager.
        indicator.setPageCount(pictureUrls.size());
        updateDateText();
    }

    final void updateDateText() {
        // Guards against an index from the intent or a pager that is out of range, e.g. index 3
        // with three records leaves the old text.
        if(currentIndex < 0 || currentIndex >= records.size()) {
            return;
        }
        IplHrRecord.IplHrPartRecord partRecord = records.get(currentIndex);
        dateText.setText(partRecord.getHairRemoveTimeByLng());
    }

    final void deleteCurrentRecord() {
        if(currentIndex < 0 || currentIndex >= records.size()) {
            return;
        }
        final IplHrRecord.IplHrPartRecord partRecord = records.get(currentIndex);
        HairRemoveApi hairRemoveApi = new HairRemoveApi();
        // Both ids are turned into strings by concatenation; the callback gets the record itself
        // so it can act on it once the server replies.
        hairRemoveApi.deleteRecord("" + GeneralUtil.getCurrentUserId(), partRecord.getId()+"", new DeleteRecordCallback(this, partRecord));
    }

    class PreviewPagerAdapter extends PagerAdapter {
        final IplRecordPreviewActivity activity = IplRecordPreviewActivity.this;

        private PreviewPagerAdapter() {
        }

        @Override
        public int getCount() {
            return pictureUrls.size();
        }

        /**
         * Builds a zoomable drawee per page from pictureUrls at that position, and
         * ImageSizeListener receives the view so it can react when the image loads.
         */
        @Override
        public Object instantiateItem(ViewGroup viewPager, int currentPos) {
            PhotoDraweeView item = new PhotoDraweeView(viewPager.getContext());
            item.setScaleType(ImageView.ScaleType.FIT_CENTER);
            item.setOnViewTapListener(new PhotoTapListener(this));
            PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
            builder.setUri(Uri.parse(pictureUrls.get(currentPos)));
            builder.setOldController(item.getController());
            builder.setControllerListener(new ImageSizeListener(this, item));
            item.setController(builder.build());
            try {
                // An exception while adding the page is only logged; the item is still returned to
                // the pager.
                viewPager.addView(item, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }catch (Exception e){
                e.printStackTrace();
            }
            return item;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE marks every page as changed, so notifyDataSetChanged destroys and
            // re-creates all pages from the current pictureUrls.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup viewPager, int i, Object o) {
            viewPager.removeView((View) o);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Each page object is its own view, which is what instantiateItem returns.
            return view == o;
        }
    }
}
