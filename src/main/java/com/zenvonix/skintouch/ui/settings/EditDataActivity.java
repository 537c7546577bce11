/*
 * Shows the current user's profile (avatar, nickname, gender, age, skin type, location) for
 * editing, next to settings rows for upgrade check, rating, about, feedback and sign out. onCreate
 * records a hash of the user and fills the views from it. On back press, shouldSaveUserInfo writes
 * the view values into the user and compares hashes; a difference triggers submitUserInfo, and
 * otherwise the activity finishes with RESULT_CANCELED. Avatar changes follow their own path:
 * picker dialog, then the camera or gallery result, then a system crop into a fixed file, then
 * upload and update through callback objects that hold this activity.
 */
package com.zenvonix.skintouch.ui.settings;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvonix.cblib.common.image.DisplayOptions;
import com.zenvonix.cblib.common.model.User;
import com.zenvonix.cblib.common.net.http.HttpRequest;
import com.zenvonix.cblib.common.utils.ApiUrls;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.EventTracker;
import com.zenvonix.cblib.common.utils.FileUtils;
import com.zenvonix.cblib.common.utils.ImageTypeFormatter;
import com.zenvonix.cblib.common.utils.ImageUtils;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.common.utils.UiUtils;
import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.ui.base.BaseActivity;
import com.zenvonix.skintouch.ui.common.BaseApplication;
import com.zenvonix.skintouch.ui.common.WebBrowserActivity;
import com.zenvonix.skintouch.ui.common.widget.ItemTitlebar;
import com.zenvonix.skintouch.ui.common.widget.PhotoPickerDialog;
import com.zenvonix.skintouch.ui.common.widget.dialog.ConfirmDialog;
import com.zenvonix.skintouch.ui.login.SkinHelpActivity;
import com.zenvonix.me.widget.ToggleButtonGroupTableLayout;

import java.io.File;
import java.security.InvalidParameterException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.xutils.http.RequestParams;

public class EditDataActivity extends BaseActivity implements View.OnClickListener,
        PhotoPickerDialog.OnPhotoPickListener {
    final static String TAG = EditDataActivity.class.getSimpleName();

    /**
     * Request codes passed to startActivityForResult and switched on in onActivityResult. The two
     * album codes differ only by the SDK check in albumSelection and are handled the same way.
     */
    private final int requestAlbumLegacy = 0;
    private final int requestAlbum = 1;
    private final int requestCamera = 2;
    private final int requestCrop = 3;

    TextView ageText;
    private ImageView avatarView;

    private RadioGroup genderGroup;
    RadioButton maleRadio, femaleRadio;

    private EditText nameEdit;

    ToggleButtonGroupTableLayout skinGroup;
    TextView skinText;
    private RelativeLayout skinTypeLayout;

    private TextView locateText;
    private RelativeLayout locateLayout;

    /**
     * Hash of the user taken in onCreate before any edit. shouldSaveUserInfo compares it with the
     * hash after copying the view values back, and a mismatch is what marks the profile as
     * modified.
     */
    int userHash;
    int savedCount;
    private com.zenvonix.skintouch.ui.common.widget.wheelview.AbstractWheel ageWheel;
    private RelativeLayout ageLayout;

    /**
     * Default rating page, replaced by the CHANNEL_URL manifest meta-data when loadChannelUrl
     * finds that key.
     */
    private String channelUrl = "http://android.myapp.com/myapp/detail.htm?apkName=com.zenvonix.skintouch";
    /**
     * Read from the "key_web_type" extra. 0 selects one group of settings rows and any other value
     * selects the other.
     */
    private int webType = 0;
    protected DisplayOptions displayOptions = ImageUtils.getInstance().getDisplayOptions();
    private final boolean cropEnabled = true;
    /**
     * Content URI created by takePhoto for the camera to write into. onActivityResult falls back
     * to it when the result intent carries no data URI.
     */
    private Uri photoUri;
    private Dialog photoDialog;
    /**
     * File URI the crop activity writes its output to. It is set in startImageCut and read back
     * when the crop result arrives.
     */
    private Uri cutPhotoUri = null;
    User user = null;

    /**
     * Ties a user skin-type constant to its radio button id in the skin picker and to the label
     * string shown for it. findByRadioId scans OPTIONS in order, returns the first entry whose
     * radio id matches, and throws InvalidParameterException when none does.
     */
    private static class SkinType {
        public int labelResId;
        public int skinType;
        public int radioId;

        private static SkinType[] OPTIONS = {
            new SkinType(User.SKINTYPE_DRY, R.id.rd_dry, R.string.edit_info_skin_dry),
            new SkinType(User.SKINTYPE_NORMAL, R.id.rd_normal, R.string.edit_info_skin_neutral),
            new SkinType(User.SKINTYPE_OILY, R.id.rd_oily, R.string.common_skin_oil),
            new SkinType(User.SKINTYPE_COMBINATION__OILY, R.id.rd_combination_oily, R.string.edit_info_skin_oil),
            new SkinType(User.SKINTYPE_COMBINATION_DRY, R.id.rd_combination_dry, R.string.edit_info_skin_mixdry),
            new SkinType(User.SKINTYPE_MID_SENSTIVE, R.id.rd_combination_oily, R.string.edit_info_skin_sensitive1),
            new SkinType(User.SKINTYPE_OIL_SENSTIVE, R.id.rd_combination_oily, R.string.edit_info_skin_sensitive2),
        };

        public static SkinType findByRadioId(int radioId) {
            for (SkinType e : OPTIONS) {
                if (e.radioId == radioId) {
                    return e;
                }
            }
            throw new InvalidParameterException("这个radio 并不存在");
        }

        public SkinType(int skinType, int radioId, int labelResId) {
            this.skinType = skinType;
            this.radioId = radioId;
            this.labelResId = labelResId;
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Start time for the debug log at the end of onCreate, which reports how many milliseconds
        // setup took.
        long startTime = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_data);

        user = AppUtils.getCurrentUser();
        // With no current user, userHash keeps its default of 0.
        if (user != null) {
            userHash = user.hashCode();
        }

        // The views must be looked up here before addListener and the loaders below use them.
        initView();
        addListener();

        applyWebTypeVisibility();
        loadUserInfo();
        loadChannelUrl();
        long endTime = System.currentTimeMillis();
        Logger.debug(TAG, "花费时间:" + (endTime - startTime));
    }

    /**
     * Reads the CHANNEL_URL entry from the application's manifest meta-data. getString with a
     * default keeps the built-in value when the key is absent, and a NameNotFoundException only
     * prints the stack trace.
     */
    private void loadChannelUrl() {
        try {
            ApplicationInfo ai = getPackageManager().getApplicationInfo(
                    getPackageName(), PackageManager.GET_META_DATA);
            channelUrl = ai.metaData.getString("CHANNEL_URL", channelUrl);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void applyWebTypeVisibility() {
        webType = getIntent().getIntExtra("key_web_type", 0);
        // 0 shows ll_grout0 and hides ll_grout1. Any other value does the reverse and also records
        // the "Me_my_profile" event.
        if (webType == 0) {
            findViewById(R.id.ll_grout1).setVisibility(View.GONE);
            findViewById(R.id.ll_grout0).setVisibility(View.VISIBLE);

        } else {
            findViewById(R.id.ll_grout1).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_grout0).setVisibility(View.GONE);
            EventTracker.onEvent(this, "Me_my_profile");
        }
    }

    @Override
    public void initView() {
        avatarView = (ImageView) findViewById(R.id.iv_photo);
        ageText = (TextView) findViewById(R.id.tv_age);
        nameEdit = (EditText) findViewById(R.id.et_nickname);
        genderGroup = (RadioGroup) findViewById(R.id.rg_gender);
        maleRadio = ((RadioButton) findViewById(R.id.radio_male));
        femaleRadio = ((RadioButton) findViewById(R.id.radio_female));
        ageLayout = (RelativeLayout) findViewById(R.id.rl_age);

        // The wheel is built inside initView, so it exists before bindUserInfoViews sets its
        // position.
        initAgeWheel();

        skinTypeLayout = (RelativeLayout) findViewById(R.id.rl_skin_type);
        skinText = (TextView) findViewById(R.id.tv_skin_data);
        skinGroup = (ToggleButtonGroupTableLayout) findViewById(R.id.radGroupSkin);

        locateLayout = (RelativeLayout) findViewById(R.id.rl_locate);
        locateText = (TextView) findViewById(R.id.tv_locate);
        locateLayout.setOnClickListener(this);
        configureDisplayOptions();
    }

    /**
     * Uses the avatar background drawable for the loading, empty and failed states, and sets the
     * corner radius to 0.
     */
    private void configureDisplayOptions() {
        displayOptions.setLoadingImage(R.drawable.settings_avtar_bg);
        displayOptions.setEmptyImage(R.drawable.settings_avtar_bg);
        displayOptions.setFailImage(R.drawable.settings_avtar_bg);
        displayOptions.setCornerRadius(0);
    }

    @Override
    public void addListener() {
        avatarView.setOnClickListener(this);
        ageLayout.setOnClickListener(this);
        skinTypeLayout.setOnClickListener(this);
        findViewById(R.id.layout_check).setOnClickListener(this);
        findViewById(R.id.layout_comment).setOnClickListener(this);
        findViewById(R.id.layout_about).setOnClickListener(this);
        findViewById(R.id.layout_contactus).setOnClickListener(this);
        findViewById(R.id.layout_sign_out).setOnClickListener(this);
        findViewById(R.id.rl_judge_skin_type).setOnClickListener(this);
        // A long press on sign out gets its own listener, in addition to the normal click that
        // opens the confirmation dialog.
        findViewById(R.id.layout_sign_out).setOnLongClickListener(new SignOutLongClickListener(this));
        findViewById(R.id.rl_age).setOnClickListener(this);
        ItemTitlebar titlebar = (ItemTitlebar) findViewById(R.id.title_bar);
        titlebar.setClickListener2(new TitleBarClickListener(this));

        maleRadio.setOnClickListener(new MaleClickListener(this));

        femaleRadio.setOnClickListener(new FemaleClickListener(this));

        genderGroup.setOnCheckedChangeListener(new GenderCheckedChangeListener(this));

        this.skinGroup.setOnItemClickListener(new SkinItemClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // When changes are submitted, the activity stays open while the request runs.
        // onUpdateSuccess and onUpdateFailed are the methods here that finish it with a result.
        if (shouldSaveUserInfo()) {
            submitUserInfo(user);
        } else {
            Logger.debug(TAG, "not modify user info ");
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    /**
     * Stores the edited user in the application, broadcasts "cos_compare_data", closes the waiting
     * indicator and finishes with RESULT_OK.
     */
    public void onUpdateSuccess() {
        BaseApplication.getInstance().updateUser(user);
        BaseApplication.getInstance().sendBroadcast("cos_compare_data");
        dismissWaiting();
        UiUtils.showToast(R.string.edit_info_update_info_success);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Finishes with RESULT_CANCELED, the same result as an unmodified back press, but shows a
     * failure toast first.
     */
    public void onUpdateFailed() {
        dismissWaiting();
        UiUtils.showToast(R.string.edit_info_update_info_failed);
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.iv_photo:
            showPhotoDialog();
            break;
        case R.id.rl_age: {
            View findViewById = findViewById(R.id.rl_age_modify);
            // Tapping the age row toggles the wheel container rl_age_modify between visible and
            // gone.
            findViewById.setVisibility(findViewById.getVisibility() != View.VISIBLE ? View.VISIBLE
                    : View.GONE);
            break;
        }
        case R.id.rl_skin_type: {
            if (skinGroup.getVisibility() == View.GONE) {
                skinGroup.setVisibility(View.VISIBLE);
                // When the picker opens, it is set to the option matching the label shown now, so
                // it reflects any selection made since it was last closed.
                skinGroup.setCurrentPosition(skinText.getText().toString());
            } else {
                skinGroup.setVisibility(View.GONE);
            }
            break;
        }
        case R.id.radGroupSkin: {
            // Maps the checked radio id back to its SkinType, writes the type onto the user right
            // away, then shows its label.
            SkinType skinType = SkinType.findByRadioId(skinGroup.getCheckedRadioButtonId());
            if (null != skinType) {
                user.setSkinType(skinType.skinType);
                String str = getResources().getString(skinType.labelResId);
                skinText.setText(str);
            }
        }
            break;
        case R.id.rl_judge_skin_type:
            UiUtils.startActivity(this, SkinHelpActivity.class);
            EventTracker.onEvent(this, "My_setting_skinDekection");
            break;
        case R.id.layout_comment:
            goodAppRaise();
            break;
        case R.id.layout_about:
            openAboutPage();
            break;
        case R.id.layout_contactus:
            UiUtils.startActivity(this, FeedBackActivity.class);
            break;
        case R.id.layout_check: {
            checkUpgrade();
            break;
        }
        case R.id.layout_sign_out:
            showSignOutDialog();
            break;
        default:
            break;
        }
    }

    private void checkUpgrade() {
        showWaiting(R.string.checking_upgrade);
        // The query string is appended by hand, so the upgrade URL is expected to carry no query
        // of its own.
        HttpRequest.get(ApiUrls.getUpgradeUrl() + "?osType=android", new UpgradeCheckCallback(this));
    }

    /**
     * Opens the rating page in the in-app browser with channelUrl, which loadChannelUrl may have
     * replaced during onCreate.
     */
    public void goodAppRaise() {
        Intent intent = new Intent(this, WebBrowserActivity.class);
        intent.putExtra("key_web_url", channelUrl);
        startActivity(intent);
    }

    private void openAboutPage() {
        Intent intent = new Intent(this, WebBrowserActivity.class);
        intent.putExtra("type", 0);
        intent.putExtra("key_web_url",
                "http://www.vendor.example/");
        startActivity(intent);
    }

    private void showSignOutDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        // Signing out is left to SignOutConfirmListener and happens only after the user confirms
        // the dialog.
        dialog.setOnConfirmListener(new SignOutConfirmListener(this));
        dialog.show();
    }

    private void loadUserInfo() {
        bindUserInfoViews();

    }

    private void initAgeWheel() {
        ageWheel = (com.zenvonix.skintouch.ui.common.widget.wheelview.AbstractWheel) findViewById(R.id.hv_age);
        // Wheel items cover ages 10 to 60, shown with two digits, so an item's index is age minus
        // 10. For example, age 25 sits at index 15 and age 10 at index 0.
        com.zenvonix.skintouch.ui.common.widget.wheelview.NumericWheelAdapter ageAdapter = new com.zenvonix.skintouch.ui.common.widget.wheelview.NumericWheelAdapter(
                this, 10, 60, "%02d");

        ageAdapter.setItemResource(R.layout.wheel_text_centered_dark_back);
        ageAdapter.setItemTextResource(R.id.text);
        ageWheel.setViewAdapter(ageAdapter);

        ageWheel.setCurrentItem(user.getAge() - 10);
        ageWheel.addChangingListener(new AgeWheelChangedListener(this));
    }

    private void bindUserInfoViews() {

        loadAvatarImage(user.getAvatarUrl());

        nameEdit.setText(user.getName());
        // Gender 1 checks the male button. Every other value checks female.
        if (user.getGender() == 1) {
            maleRadio.setChecked(true);
        } else {
            femaleRadio.setChecked(true);
        }

        int age = user.getAge();
        int pos = age - 10;
        ageText.setText(String.format(getString(R.string.setting_age), age));
        // Ages below 10 would give a negative index, so the index is clamped to 0. For example,
        // age 8 gives -2 and the wheel shows 10, while the age text still shows 8.
        ageWheel.setCurrentItem(pos < 0 ? 0 : pos);

        Logger.debug(TAG, "skin = " + user.getSkin());
        // The stored skin value is turned into its display label, and the picker is then
        // positioned from that same label text.
        skinText.setText(ImageTypeFormatter.format(user.getSkin()));
        skinGroup.setCurrentPosition(skinText.getText().toString());

        String mLocation = user.getLocation();
        String curLocation = BaseApplication.getCurLocation();

        // A missing, empty or literal "null" location falls back to the application's current
        // location. "null" is also the text submitUserInfo sends for a null location.
        if (mLocation == null || mLocation.equals("") ||

        mLocation.equals("null")) {
            locateText.setText(curLocation);
        } else {
            locateText.setText(mLocation);
        }
    }

    private void showPhotoDialog() {
        // The picker dialog is built once and reused. This activity is its listener, so takePhoto,
        // albumSelection and cancel below are its callbacks.
        if (photoDialog == null) {
            PhotoPickerDialog instance = new PhotoPickerDialog();
            instance.setListener(this);
            photoDialog = instance.create(this);
        }
        photoDialog.show();
    }

    @Override
    public void takePhoto() {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The timestamp, in the pattern year_month_day_hour_minute_second, is only the title
            // of the new MediaStore entry. The camera writes the photo to the URI that the insert
            // returns.
            String timeStamp = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss",
                    Locale.getDefault()).format(new Date());
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, timeStamp);
            photoUri = getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

            startActivityForResult(intent, requestCamera);
        } catch (Exception e) {
            UiUtils.showToast(R.string.edit_info_please_sdcard);
        }
        photoDialog.dismiss();
    }

    @Override
    public void albumSelection() {
        Intent intentFromGallery = new Intent(Intent.ACTION_GET_CONTENT); // “android.intent.action.GET_CONTENT"
        intentFromGallery.addCategory(Intent.CATEGORY_OPENABLE);
        intentFromGallery.setType("image/*"); // 选择图片
        // The chooser intent is the same on both sides of the SDK 19 check; only the request code
        // differs.
        if (Build.VERSION.SDK_INT >= 19) {
            startActivityForResult(
                    Intent.createChooser(intentFromGallery,
                            getString(R.string.edit_info_choose_picture)),
                    requestAlbum);
        } else {
            startActivityForResult(
                    Intent.createChooser(intentFromGallery,
                            getString(R.string.edit_info_choose_picture)),
                    requestAlbumLegacy);
        }
        photoDialog.dismiss();
    }

    @Override
    public void cancel() {
        photoDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result, whether from camera, gallery or crop, only shows the cancelled toast.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case requestAlbumLegacy:
                case requestAlbum:
                case requestCamera:
                    Uri uri = null;
                    // Gallery results carry the picked URI in data. A camera that wrote to
                    // EXTRA_OUTPUT may return no data, which is why the code falls back to
                    // photoUri.
                    if (data != null && data.getData() != null) {
                        uri = data.getData();
                    }

                    if (uri == null && photoUri != null) {
                        uri = photoUri;
                    }

                    if (uri != null) {
                        startImageCut(uri);
                    }
                    break;
                case requestCrop:
                    try {
                        // The crop result is read from the file at cutPhotoUri rather than from
                        // the returned intent, because return-data was set to false.
                        if (cutPhotoUri != null) {
                            uploadAvatarFile(new File(cutPhotoUri.getPath()));
                        } else {
                            Logger.error(TAG, "null small picture ");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // If building or sending the upload throws, the avatar view gets a
                        // placeholder background.
                        avatarView.setBackgroundResource(R.drawable.pic_logout);
                    }
                    break;
                default:
                    break;
            }
        } else {
            UiUtils.showToast(R.string.edit_info_cancel);
        }
    }

    /**
     * Asks the system crop activity for a square 1:1 crop scaled to 300 by 300 pixels, with face
     * detection off. The result is written as JPEG to a file instead of being returned in the
     * intent.
     */
    public void startImageCut(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // 裁剪框比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // 输出图片大小
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", false);
        intent.putExtra("noFaceDetection", true);

        // Every crop uses the same cut_photo file under the app root directory.
        cutPhotoUri = Uri.parse("file:///" + FileUtils.getRootDir() + "/cut_photo");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cutPhotoUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

        startActivityForResult(intent, requestCrop);
    }

    /**
     * Sends the cropped file as multipart form data with the user id and a 30 000 ms connect
     * timeout. When there is no user, no request is sent.
     */
    private void uploadAvatarFile(File file) {
        showWaiting(R.string.edit_info_sending_avatar);
        if (user != null) {
            RequestParams params = new org.xutils.http.RequestParams(
                    ApiUrls.getUploadAvatarUrl());
            params.addBodyParameter("uid", "" + user.getUserID());
            params.addBodyParameter("file", file);
            params.setConnectTimeout(30 * 1000);
            com.zenvonix.cblib.common.http.HttpRequest
                    .uploadFile(params, new AvatarUploadCallback(this));
        }
    }

    /**
     * Posts the picture id and the uploaded file id to the avatar update endpoint, with the same
     * 30 second connect timeout as the upload.
     */
    void updateAvatar(int pictureId, int uploadId) {
        org.xutils.http.RequestParams params = new org.xutils.http.RequestParams(
                ApiUrls.getUpdateAvatarUrl());
        params.addBodyParameter("id", "" + pictureId);
        params.addBodyParameter("avatar", "" + uploadId);
        params.setConnectTimeout(30 * 1000);
        com.zenvonix.cblib.common.http.HttpRequest.post(params,
                new AvatarUpdateCallback(this));
    }

    void handleAvatarResponse(org.json.JSONObject response) {
        try {
            // The status is accepted either as a JSON boolean or as the string "true".
            if (response.optBoolean("status") || response.optString("status").equals("true")) {
                String avatarUrl = response.optString("url");
                if (!TextUtils.isEmpty(avatarUrl)) {
                    // keep the avatar host in line with the server currently in use
                    if (ApiUrls.getUpdateAvatarUrl().contains("mirror2.vendor")) {
                        // When the update endpoint is on the second mirror host, a returned URL on
                        // the first mirror is rewritten to the second, and the other way round
                        // when the endpoint is on the first. URLs on any other host are left
                        // unchanged.
                        avatarUrl = avatarUrl.replace("mirror.vendor", "mirror2.vendor");
                    } else if (ApiUrls.getUpdateAvatarUrl().contains("mirror.vendor")) {
                        avatarUrl = avatarUrl.replace("mirror2.vendor", "mirror.vendor");
                    }
                }
                user.setAvatarUrl(avatarUrl);
                UiUtils.showToast(R.string.edit_info_update_avatar_success);
                // The cached image for this URL is dropped before display, so a new avatar stored
                // under an unchanged URL is fetched again instead of being shown from the cache.
                ImageUtils.getInstance().getImageLoader().removeFromCache(avatarUrl);
                loadAvatarImage(avatarUrl);
                // The avatar is stored in the application copy of the user here, separately from
                // the profile save that runs on back press.
                BaseApplication.getInstance().updateUser(user);
            } else {
                UiUtils.showToast(R.string.edit_info_update_avatar_failed);
                Logger.error(TAG, "updateAvatarSuccess obj status false !");
            }
        } catch (Exception e) {
            Logger.error(TAG, e.toString());
        }
    }

    private void loadAvatarImage(String avatarUrl) {
        ImageUtils.getInstance().getImageLoader().displayImage(avatarUrl, avatarView, displayOptions);
    }

    /**
     * 比较用户的属性与界面显示的各项值是否相同
     * 
     * @return 如果有一个控件的值与user的值不同，则返回true ，否则返回false.
     * */
    public boolean shouldSaveUserInfo() {
        boolean isModify = false;
        if (user != null) {

            // The view values are written into user first, and then its hash is compared with
            // userHash from onCreate. For example, wheel index 15 writes age 25.
            user.setAge(ageWheel.getCurrentItem() + 10);

            String name = nameEdit.getText().toString().trim();
            // A blank nickname keeps the previous name instead of clearing it.
            if (!name.equals("")) {
                user.setName(name);
            }

            String skinTypeStr = skinText.getText().toString().trim();
            if (!"".equals(skinTypeStr)) {
                // The shown label is parsed back into a skin-type constant, the reverse of the
                // format call in bindUserInfoViews.
                int skinType = ImageTypeFormatter.parse(skinTypeStr);
                user.setSkinType(skinType);
            }
            Logger.debug(TAG, "user = " + user);
            Logger.debug(TAG, "hashCode = " + userHash + "-" + user.hashCode());
            if (userHash != user.hashCode()) {
                isModify = true;
            }

        }
        return isModify;
    }

    private void submitUserInfo(User mUser) {
        showWaiting(R.string.edit_info_updating_info);

        HashMap<String, String> params = new HashMap<String, String>();

        // Numbers are sent as strings. Prefixing with "" also turns a null location or skin value
        // into the text "null", while the name is put in as it is.
        params.put("id", "" + mUser.getUserID());
        params.put("age", "" + mUser.getAge());
        params.put("name", mUser.getName());
        params.put("gender", "" + mUser.getGender());
        params.put("location", "" + mUser.getLocation());
        params.put("skinQuality", "" + mUser.getSkin());

        HttpRequest.post(ApiUrls.getUpdateUserUrl(),
                params, new UserInfoUpdateCallback(this));

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.debug(TAG, "onDestroy");
        // Closes any waiting indicator a pending request still shows, so it does not stay up after
        // the activity is destroyed.
        dismissWaiting();
    }
}
