/*
 * Screen for writing a new group post with a title, a body and up to nine pictures. loadData opens
 * the picture selector at once with request code 188, and onActivityResult fills the adapter and
 * the picture counter from the chosen images. Cancelling before any image is chosen closes the
 * screen. initData2 attaches the title bar's menu button and a title watcher, isInputValid checks
 * the title, and openPostDetail ends this screen with RESULT_OK and opens the new post's detail.
 */
package com.zenvonix.dsc.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvonix.cblib.dialog.TwoButtonDialog;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.widget.RecyclerView.SpacingItemDecoration;
import com.zenvonix.cblib.common.widget.TitleBar.TitleBar;
import com.zenvonix.dsc.ui.adapter.FullyGridLayoutManager;
import com.zenvonix.dsc.ui.adapter.MediaAdapter;
import com.zenvonix.skintouch.dsc.R;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DebugUtil;

import java.util.ArrayList;
import java.util.List;

public class EditUgcPostActivity extends DscBaseActivity{

    RecyclerView recyclerView;
    MediaAdapter imageAdapter;
    EditText titleEdit;
    EditText contentEdit;
    TextView wordCountView;
    TextView pictureNumView;
    TitleBar titleBar;
    /**
     * Group id and membership flag come from the launching intent; both default to 1 when absent.
     */
    int groupId;
    int inGroup;
    private MediaAdapter.OnMediaActionListener pictureCallback = new EditUgcPostPhotoListener(this);
    /**
     * Replaced, not merged, by each picker result.
     */
    List<LocalMedia> selectedMedia = new ArrayList<LocalMedia>();

    /**
     * Checks only the title: it must be non-empty and at most 20 characters. A 21-character title
     * shows dsc_e_title20 and returns false. The body is not checked here.
     */
    final boolean isInputValid() {
        String mTitle = titleEdit.getText().toString();
        if (TextUtils.isEmpty(mTitle)) {
            showToast(R.string.dsc_e_title_null);
            return false;
        }

        if (titleEdit.getText().length() > 20) {
            showToast(R.string.dsc_e_title20);
            return false;
        }
        return true;
    }
    final void openPictureSelector() {
        PictureSelectionModel psModel = PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage());
        psModel = configurePictureSelector(psModel);
        // The same 188 is matched in onActivityResult; changing one without the other means the
        // result is never handled.
        psModel.forResult(188);//结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // The list from the picker replaces the previous selection, and the counter
                    // and grid are refreshed from it. OK results with any other request code are
                    // ignored.
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    pictureNumView.setText(String.format(getString(R.string.dsc_picture_num), selectedMedia.size()));
                    imageAdapter.setMedias(selectedMedia);
                    imageAdapter.notifyDataSetChanged();
                    DebugUtil.i(TAG, "onActivityResult:" + selectedMedia.size());
                    break;
                default:

            }
        } else if (resultCode == RESULT_CANCELED && selectedMedia.size() == 0) {
            // Cancelling the first picker, which loadData opens immediately, leaves the screen.
            // Cancelling later with images already chosen keeps it open.
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Leaves at once only when both fields are empty. Otherwise a confirm dialog decides,
        // through EditUgcPostExitListener.
        if (TextUtils.isEmpty(contentEdit.getText().toString()) &&
                TextUtils.isEmpty(titleEdit.getText().toString())) {
            super.onBackPressed();
        } else {
            TwoButtonDialog dialogCancel = new TwoButtonDialog(context);
            dialogCancel.showByResIdsWithButtons(R.string.dsc_eup_cancel_title,
                    R.string.dsc_eup_cancel_content, R.string.common_confirm,
                    R.string.common_cancel);
            dialogCancel.setCallback(new EditUgcPostExitListener(this));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the selector's class-level action callback once this screen is torn down.
        PictureSelectionModel.setActionCallback(null);
    }

    final void openPostDetail(int id) {
        // RESULT_OK tells the caller a post was created. The group name is forwarded from this
        // screen's own intent and is null if it was launched without key_group_name.
        setResult(RESULT_OK);
        finish();
        Intent intent = new Intent(context, UgcPostDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("post_id", id);
        bundle.putBoolean("key_new_ugc", true);
        bundle.putString("key_group_name", getIntent().getStringExtra("key_group_name"));
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void initListeners() {

        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setNavText(R.string.common_cancel);
        titleBar.getTvNavigation().setTextColor(ContextCompat.getColor(context,R.color.refresh_color));
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        titleEdit = (EditText) findViewById(R.id.et_title);
        contentEdit = (EditText) findViewById(R.id.et_content);
        wordCountView = (TextView) findViewById(R.id.tv_num);
        pictureNumView = (TextView) findViewById(R.id.tv_picture_num);

        // Four columns match imageSpanCount(4), and the adapter's limit of nine matches
        // maxSelectNum(9).
        FullyGridLayoutManager manager = new FullyGridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        imageAdapter = new MediaAdapter(context, pictureCallback);
        imageAdapter.setMaxCount(9);
        recyclerView.addItemDecoration(new SpacingItemDecoration(AppUtils.dpToPx(3.0F)));
        recyclerView.setAdapter(imageAdapter);
        // The counter shows 0 until the first picker result arrives.
        pictureNumView.setText(String.format(getString(R.string.dsc_picture_num), 0));

        groupId = getIntent().getIntExtra("key_group_id", 1);
        inGroup = getIntent().getIntExtra("key_is_in_group", 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_ugc_post;
    }

    @Override
    protected void loadData() {
        openPictureSelector();
    }

    @Override
    protected void initData2() {
        // Both views were found in initListeners, so this must run after it.
        titleBar.setMenuOnClickListener(new EditUgcPostReleaseListener(this));

        titleEdit.addTextChangedListener(new EditUgcPostTextWatcher(this));
    }

    private com.luck.picture.lib.PictureSelectionModel configurePictureSelector(com.luck.picture.lib.PictureSelectionModel psModel) {
        // Images are cropped to a fixed square and compressed before they are returned. Previews
        // and GIFs are off, and the camera option is shown.
        return psModel.theme(R.style.picture_Sina_style)
                .maxSelectNum(9)// 最大图片选择数量  int
                .minSelectNum(1)// 最小选择数量  int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(2)// 选择模式
                .previewImage(false)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .compressGrade(3)// luban压缩档次
                .isCamera(true)// 是否显示拍照按钮 ture or false
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .compressMode(2)// 压缩模式
                .glideOverride(160, 160)// int glide 加载宽高
                .withAspectRatio(1, 1)
                .hideBottomControls(true)// 是否隐藏uCrop工具栏 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框
                .showCropGrid(true)// 是否显示裁剪矩形网格
                .openClickSound(false);// 是否开启点击声音 true or false
    }

}
