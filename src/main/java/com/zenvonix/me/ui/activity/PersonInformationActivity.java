/*
 * Profile editing screen. loadData reads the current user from LoginUserStore, remembers its
 * hashCode, and fills the nickname, gender, birth date, region and skin type views. The pickers
 * and listeners attached in initData2 report changes through callback objects that receive this
 * activity. On back, judgeSave compares the user's hash with the remembered one, and for a
 * logged-in user submitUserInfo builds a new LoginUser from the view texts and sends it through
 * UserHttpController. Avatars take a separate path: PhotoSelectDialog opens PictureSelector, and
 * the cropped, compressed image returns under request code 188 and is uploaded at once.
 */
package com.zenvonix.me.ui.activity;

import com.zenvonix.user.view.activity.SkinTypeHelpActivity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.model.user.LoginUser;
import com.zenvonix.cblib.common.utils.Analytics;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.common.widget.MaxLengthEditText;
import com.zenvonix.cblib.common.widget.TitleBar.TitleBar;
import com.zenvonix.cblib.common.widget.wheelview.AbstractWheel;
import com.zenvonix.cblib.common.widget.wheelview.NumberWheelAdapter;
import com.zenvonix.cblib.common.widget.wheelview.TextWheelAdapter;
import com.zenvonix.cblib.db.user.LoginUserStore;
import com.zenvonix.me.R;
import com.zenvonix.me.photo.dialog.PhotoSelectDialog;
import com.zenvonix.me.widget.ToggleButtonGroupTableLayout;
import com.zenvonix.user.http.UserHttpController;
import com.zenvonix.user.session.SessionManager;
import com.zenvonix.user.util.LoginUtils;
import com.zenvonix.user.view.widget.AreaPickerDialog;
import com.zenvonix.user.view.widget.DatePickerDialog;
import com.zenvonix.user.view.widget.SkinTypePickerDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PersonInformationActivity extends CommonActivity implements View.OnClickListener, PhotoSelectDialog.PhotoSelectListener{
    private TitleBar titleBar;
    SimpleDraweeView avatarView;
    TextView ageText,skinTypeText,areaText;
    RadioButton maleRadio, femaleRadio;
    private MaxLengthEditText nicknameEdit;
    ToggleButtonGroupTableLayout skinGroup;
    private Dialog avatarDialog;
    private RadioGroup genderGroup;
    private RelativeLayout ageLayout,skinTypeLayout,areaLayout;
    private AbstractWheel ageWheel;

    private final int OPTION_NONE = 0;
    private final int OPTION_FIRST = 1;
    private final int OPTION_SECOND = 2;
    private final int OPTION_THIRD = 3;
    /**
     * Stays 0 when no stored user existed; the blank LoginUser's hash is then compared against 0.
     */
    int savedUserHash;//保存前的个人信息hash
    /**
     * Sent unchanged as the region id by submitUserInfo, and stays 0 unless something assigns it.
     */
    int regionId;//区域id

    /**
     * This default is replaced by the manifest meta-data value CHANNEL_URL when present; see
     * loadChannelUrl.
     */
    private String channelUrl = "http://android.myapp.com/myapp/detail.htm?apkName=com.zenvonix.skintouch";//下载链接地址
    /**
     * Only assigned in loadData, and never null after it, because a blank LoginUser is used when
     * no user is stored.
     */
    LoginUser user = null;
    /**
     * Replaced with each picker result in onActivityResult.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();

    @Override
    protected void initListeners() {
        titleBar = findViewById(R.id.title_bar);
        avatarView = findViewById(R.id.iv_photo);
        ageText = findViewById(R.id.tv_age);
        nicknameEdit = findViewById(R.id.et_nickname);
        genderGroup = findViewById(R.id.rg_gender);
        maleRadio = findViewById(R.id.radio_male);
        femaleRadio = findViewById(R.id.radio_female);
        ageLayout = findViewById(R.id.rl_age);
        skinTypeLayout = findViewById(R.id.rl_skin_type);
        skinTypeText = findViewById(R.id.tv_skin_data);
        skinGroup = findViewById(R.id.radGroupSkin);
        areaLayout = findViewById(R.id.rl_area);
        areaText = findViewById(R.id.tv_area);
        // Only the area row gets its click listener here; the other rows are wired in initData2.
        areaLayout.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_information;
    }

    @Override
    protected void loadData() {
        user = LoginUserStore.getInstance(activity).getCurrentUser();
        // A null store result falls through to a blank LoginUser, so later code can call methods
        // on user without null checks.
        if (user != null) {
            // Taken before any edit; shouldSaveUserInfo compares against it to decide whether
            // anything changed.
            savedUserHash = user.hashCode();
            nicknameEdit.setText(user.getNickName());
            avatarView.setImageURI(user.getAvatarUrl());
            // Gender 0 shows female and every other value shows male, the same 1/0 mapping that
            // submitUserInfo writes back.
            if (user.getGender() == 0) {
                femaleRadio.setChecked(true);
            } else {
                maleRadio.setChecked(true);
            }
            // Both an empty value and the literal text "null" fall back to the default birthday
            // string.
            if (TextUtils.isEmpty(user.getBirthDate()) || "null".equals(user.getBirthDate())) {
                ageText.setText(getString(R.string.default_birthday));
            } else {
                ageText.setText(user.getBirthDate());
            }
            // Location uses the same fallback rule, with the default region string.
            if (TextUtils.isEmpty(user.getLocation()) || "null".equals(user.getLocation())) {
                areaText.setText(getString(R.string.default_region));
            } else {
                areaText.setText(user.getLocation());
            }
            skinTypeText.setText(user.getSkinType());
        }else {
            user = new LoginUser();
        }
        // initAgeWheel reads user.getAge(), so it must stay after user is made non-null above.
        loadChannelUrl();
        initAgeWheel();
    }

    @Override
    protected void initData2() {
        findViewById(R.id.rl_iv_photo).setOnClickListener(this);
        ageLayout.setOnClickListener(this);
        skinTypeLayout.setOnClickListener(this);
        findViewById(R.id.rl_judge_skin_type).setOnClickListener(this);
        findViewById(R.id.rl_age).setOnClickListener(this);
        //设置回退点击事件
        titleBar.setNavigationOnClickListener(new PersonInfoCloseListener(this));
        //设置菜单点击事件
        titleBar.setSubMenuOnClickListener(new PersonInfoSaveListener(this));
        maleRadio.setOnClickListener(new MaleRadioClickListener(this));
        femaleRadio.setOnClickListener(new FemaleRadioClickListener(this));
        genderGroup.setOnCheckedChangeListener(new GenderRadioGroupListener(this));
        skinGroup.setOnItemClickListener(new ToggleSelectionListener(this));
    }

    //////////////////// 点击事件。。。 ///////////////////////////////

    @Override
    public void onClick(View v) {
        // Avatar changes need an account. A user ID of 0, as on the blank LoginUser, shows a
        // log-in toast instead of the dialog.
        if(v.getId() == R.id.rl_iv_photo){
            if(user == null || user.getUserID() == 0){
                showToast("请先登录..");
            }else{
                showAvatarDialog();
            }
        }else if(v.getId() == R.id.rl_nickname){

        }else if(v.getId() == R.id.rl_skin_type){
            // The picker opens on the current skin type, and the chosen value comes back through
            // PersonInfoNicknameCallback.
            SkinTypePickerDialog skinTypePickerDialog = new SkinTypePickerDialog(activity, user.getSkinType());
            skinTypePickerDialog.setListener(new PersonInfoNicknameCallback(this));
            skinTypePickerDialog.showSkinTypeDialog();
        }else if(v.getId() == R.id.radGroupSkin){

        }else if(v.getId() == R.id.rl_area){
            // Opens on the stored location; PersonInfoRegionCallback receives the choice.
            AreaPickerDialog picker = new AreaPickerDialog(activity, user.getLocation());
            picker.setAreaCallback(new PersonInfoRegionCallback(this));
            picker.showPicker();
        }else if(v.getId() == R.id.rl_judge_skin_type){
            AppUtils.startActivity(this, SkinTypeHelpActivity.class);
            String selectEvent = "My_setting_skinDekection";
            Analytics.trackEvent(this, selectEvent);
        }else if(v.getId() == R.id.rl_age){
            String text = ageText.getText().toString();
            String[] data = text.split("-");
            DatePickerDialog dialog = new DatePickerDialog(activity);
            dialog.setCallback(new PersonInfoSignatureCallback(this));
            dialog.showPicker();
            // setDate runs after showPicker and only when the text splits into exactly three
            // parts. For example, "1995-03-08" gives setDate(1995, 3, 8); any other text leaves
            // the picker on its own starting date.
            if (data.length == 3)
                dialog.setDate(Integer.valueOf(data[0]), Integer.valueOf(data[1]), Integer.valueOf(data[2]));
        }else if(v.getId() == R.id.rl_nickname){

        }
    }

    @Override
    public void onBackPressed() {
        // judgeSave may already have called finish or started an asynchronous submit; the activity
        // finishes here whichever path it took.
        judgeSave();
        finish();
    }

    private void showAvatarDialog() {
        // The dialog is built once and reused. This activity is its listener, so the user's choice
        // arrives at takePhoto, albumSelection or cancel.
        if(avatarDialog == null){
            PhotoSelectDialog photoDialog = new PhotoSelectDialog();
            photoDialog.setListener(this);
            avatarDialog = photoDialog.show(this);
        }
        avatarDialog.show();
    }

    @Override
    public void takePhoto() {
        openPictureSelector(true);
    }

    @Override
    public void albumSelection() {
        openPictureSelector(false);
    }

    @Override
    public void cancel() {
        if(avatarDialog != null && avatarDialog.isShowing()){
            avatarDialog.dismiss();
        }
    }

    /**
     * Camera and gallery both return under request code 188, the code onActivityResult checks.
     */
    private void openPictureSelector(boolean isCamera) {
        if(isCamera){
            configurePictureSelector(PictureSelector.create(this).openCamera(PictureMimeType.ofImage()))
                    .forResult(188);
        }else {
            configurePictureSelector(PictureSelector.create(this).openGallery(PictureMimeType.ofImage()))
                    .forResult(188);
        }
    }

    /**
     * Limits the result to exactly one image, cropped to a square and compressed, which is why
     * onActivityResult reads only the first entry's compressed path.
     */
    private PictureSelectionModel configurePictureSelector(PictureSelectionModel model){
        return model.theme(R.style.PictureSelectorStyle)//主题样式
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(1)//单选多选
                .previewImage(false)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .compressGrade(3)// luban压缩档次
                .isCamera(true)// 是否显示拍照按钮
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .compressMode(2)
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)// 是否隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes get only the superclass handling.
        if(resultCode == RESULT_OK && requestCode == 188){
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            if(selectedMedia != null && selectedMedia.size() > 0){
                LocalMedia media = selectedMedia.get(0);
                // The upload starts only when a compressed path exists; either way the dialog is
                // closed below.
                if(media != null && media.getCompressPath() != null){
                    uploadAvatar(media.getCompressPath());
                }
            }
            Logger.info(TAG, "onActivityResult:" + selectedMedia.size());
            if(avatarDialog != null && avatarDialog.isShowing()){
                avatarDialog.dismiss();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.info(TAG, "onDestroy");
        if(avatarView != null){
            avatarView.setImageURI("");
        }
        hideProgress();
    }

    // ========= 辅助方法 =========

    private void loadChannelUrl(){
        try {
            ApplicationInfo ai = getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
            if(ai != null){
                // The manifest's application meta-data is read, and a missing CHANNEL_URL key
                // keeps the current default.
                channelUrl = ai.metaData.getString("CHANNEL_URL", channelUrl);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void initAgeWheel() {
        ageWheel = findViewById(R.id.hv_age);
        // The adapter is built with 10 and 60 as its bounds and a two-digit format, so the item
        // index is age minus 10: age 25 selects item 15.
        TextWheelAdapter adapter = new NumberWheelAdapter(this, 10, 60, "%02d");
        adapter.setItemLayout(R.layout.wheel_text_age);
        adapter.setItemTextViewId(R.id.text);
        ageWheel.setViewAdapter(adapter);
        ageWheel.setCurrentItem(user.getAge() - 10);
        ageWheel.addChangingListener(new AgeWheelChangeListener(this));
    }

    /**
     * Persists the given user through SessionManager; it is package-visible, so classes in this
     * package can call it.
     */
    void saveUser(LoginUser user) {
        SessionManager.getInstance().saveUser(activity, user);
    }


    /**
     * Changes user as a side effect by storing the trimmed nickname. Returns true only when the
     * hash now differs from the one taken in loadData, and false for a null user.
     */
    public boolean shouldSaveUserInfo(){
        boolean ifShould = false;
        if(user != null){
            // No listener writes the nickname field into user, so its text is taken before comparing.
            user.setNickName(nicknameEdit.getText().toString().trim());
            Logger.info(TAG, "user = " + user);
            Logger.info(TAG, "hashCode = " + savedUserHash + "-" + user.hashCode());
            if(savedUserHash != user.hashCode()){
                ifShould = true;
            }
        }
        return ifShould;
    }

    /**
     * There are three outcomes. Changed and logged in starts submitUserInfo without finishing.
     * Changed with user ID 0 finishes without saving or setting a result. Unchanged sets
     * RESULT_CANCELED and finishes.
     */
    public void judgeSave(){
        if(shouldSaveUserInfo()){
            if(user != null && user.getUserID() != 0){
                submitUserInfo(user);
            }else {
                finish();
            }
        }else {
            Logger.info(TAG, "not modify user info ");
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private void uploadAvatar(String path) {
        // The network is checked first, so no request is built while offline; AvatarUploadCallback
        // handles the reply.
        if (!this.isNetworkAvailable()) {
            showNetworkErrorToast();
            return;
        }
        UserHttpController controller = new UserHttpController();
        controller.updatePhoto(user, path, new AvatarUploadCallback(this));
    }

    void submitUserInfo(LoginUser oldUser) {
        // Starts from a blank LoginUser rather than copying oldUser, so only the fields set below
        // are sent; a null oldUser sends the blank object.
        LoginUser loginUser = new LoginUser();
        if (oldUser != null) {
            String nickname = nicknameEdit.getText().toString().trim();
            String birthDate = ageText.getText().toString().trim();
            String location = areaText.getText().toString().trim();
            String skinType = skinTypeText.getText().toString().trim();
            // Checks run in this order, and the first empty field shows its prompt and stops
            // without a request. For example, an empty nickname plus an empty location reports
            // only the nickname.
            if ("".equals(nickname)) {
                showToast(getString(R.string.input_nickname));
                return;
            } else if ("".equals(birthDate)) {
                showToast(getString(R.string.input_birthday));
                return;
            } else if ("".equals(location)) {
                showToast(getString(R.string.input_local));
                return;
            } else if ("".equals(skinType)) {
                showToast(getString(R.string.select_skin_category));
                return;
            }
            loginUser.setUserID(oldUser.getUserID());
            loginUser.setNickName(nickname);
            // A checked male button maps to 1 and anything else to 0, matching how loadData reads
            // gender.
            loginUser.setGender(maleRadio.isChecked() ? 1 : 0);
            loginUser.setBirthDate(birthDate);
            loginUser.setRegionId(regionId);
            loginUser.setLocation(location);
            loginUser.setSkinType(skinType);
        }
        // The network is checked only after the fields pass, so validation prompts still appear
        // offline.
        if (!this.isNetworkAvailable()) {
            showNetworkErrorToast();
            return;
        }
        UserHttpController controller = new UserHttpController();
        // UserInfoUpdateCallback receives both the old user and the newly built one.
        controller.updateBaseInfo(loginUser, LoginUtils.saveDefaultAvatar(activity), new UserInfoUpdateCallback(this, oldUser, loginUser));
    }

}
