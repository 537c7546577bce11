/*
 * Shows the signed-in user's profile (avatar, gender icon, name, skin type) above a two-page pager
 * for the skin plan and the collection, switched by two tabs. It also replaces the avatar. A tap
 * on the avatar opens PhotoPickerDialog, which calls back into takePhoto or albumSelection. The
 * camera or picker result goes to the system crop, which writes a 640x640 JPEG to photoPath. The
 * crop result triggers uploadAvatarFile; the returned picture id goes to updateAvatar, and
 * handleAvatarResponse stores the new URL in the user and in BaseApplication. The user field,
 * loaded in onCreate, is shared by the display and both network calls.
 */
package com.zenvonix.skintouch.ui.settings;

import android.app.Activity;
import com.umeng.analytics.MobclickAgent;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvonix.cblib.common.http.HttpRequest;
import com.zenvonix.cblib.common.http.UserJsonRequestListener;
import com.zenvonix.cblib.common.model.User;
import com.zenvonix.cblib.common.utils.ApiUrls;
import com.zenvonix.cblib.common.utils.ImageTypeFormatter;
import com.zenvonix.cblib.common.utils.ImageUtils;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.common.utils.PathUtils;
import com.zenvonix.cblib.common.utils.UiUtils;
import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.ui.base.BaseActivity;
import com.zenvonix.skintouch.ui.collection.CollectionFragment;
import com.zenvonix.skintouch.ui.common.BaseApplication;
import com.zenvonix.skintouch.ui.common.widget.ItemTitlebar;
import com.zenvonix.skintouch.ui.common.widget.PhotoPickerDialog;
import com.zenvonix.skintouch.ui.skinplan.SkinPlanFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;

import org.xutils.http.RequestParams;

/**
 * Implements PhotoPickerDialog.OnPhotoPickListener so the dialog's three buttons land in
 * takePhoto, albumSelection and cancel, each of which dismisses the shared photoDialog.
 */
public class PersonalCenterActivity extends BaseActivity
        implements PhotoPickerDialog.OnPhotoPickListener {

    ViewPager viewPager;
    private ArrayList<Fragment> fragments;
    private SkinPlanFragment skinPlanFragment;
    private CollectionFragment collectionFragment;

    /**
     * Log tag for this screen, used by bindUserInfo and onActivityResult.
     */
    String tag = PersonalCenterActivity.class.getSimpleName();
    int pageIndex;
    private Timer timer;

    /**
     * Set in onCreate so the anonymous listeners and network callbacks can pass the activity as a
     * Context, where this would mean the listener object.
     */
    Activity activityRef;

    private TextView skinPlanTab;
    private TextView collectionTab;
    private FrameLayout fragmentContainer;
    private RelativeLayout photoLayout;
    private ImageView genderIcon;
    private ImageView avatarView;
    private TextView nameText;
    private TextView skinText;
    private ImageView photoEditIcon;

    private Dialog photoDialog;
    /**
     * Request codes for startActivityForResult. Both album codes are handled alike in
     * onActivityResult, and requestCrop is the only one that starts an upload.
     */
    private final int requestAlbumLegacy = 0, requestAlbum = 1, requestCamera = 2, requestCrop = 3;
    /**
     * The same file is used as the camera output, the crop input of a capture and the crop output.
     * The camera and the crop of a capture reach it through the FileProvider, as a file:// Uri may
     * not leave the app; the crop writes it through photoUri. The cropped image overwrites the
     * capture, and the upload reads it back through photoUri.getPath().
     */
    private final String photoPath = PathUtils.getImagePath() + "photo.jpg";
    private Uri photoUri = Uri.fromFile(new File(photoPath));
    Uri cutUri = null;

    User user = null;
    boolean avatarUpdated = false;

    /**
     * The layout must be set before initView looks up views, and initView must run before
     * addListener because the listeners use the tabs, the pager and the avatar view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_center);
        activityRef = this;
        initView();
        addListener();
        bindUserInfo();
    }

    @Override
    public void initView() {
        photoLayout = (RelativeLayout) findViewById(R.id.rl_photo);
        avatarView = (ImageView) findViewById(R.id.iv_photo);
        nameText = (TextView) findViewById(R.id.tv_name);
        skinText = (TextView) findViewById(R.id.tv_skin);
        genderIcon = (ImageView) findViewById(R.id.iv_gender);
        skinPlanTab = (TextView) findViewById(R.id.tv_my_skincare_plan);
        collectionTab = (TextView) findViewById(R.id.tv_my_collection);
        fragmentContainer = (FrameLayout) findViewById(R.id.fl_container);
        photoEditIcon = (ImageView) findViewById(R.id.iv_photo_edit);

        initViewPager();

    }

    /**
     * Marks tab 0 selected first so the tabs match the pager's default page. Each tab click
     * updates both the tab highlight and the pager page, using the same 0 and 1 indexes as the
     * fragment list.
     */
    @Override
    public void addListener() {
        updateTabSelection(0);
        skinPlanTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateTabSelection(0);
                viewPager.setCurrentItem(0);
            }
        });
        collectionTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateTabSelection(1);
                viewPager.setCurrentItem(1);
            }
        });

        ItemTitlebar titlebar = (ItemTitlebar) findViewById(R.id.rl_title);
        titlebar.setClickListener2(new ItemTitlebar.ClickListener2() {
            @Override
            public void OnItemClick(int viewId) {
                switch (viewId) {
                    case R.id.iv_back:
                        onBackPressed();
                        break;
                    case R.id.iv_edit_detail:
                        // Opens the profile editor with request code 100 and logs an analytics
                        // event. Changes made there show on return because onResume calls
                        // refreshUser.
                        UiUtils.startActivityForResult(activityRef, EditDataActivity.class, 100, null);
                        MobclickAgent.onEvent(activityRef, "set_editinfo_ansskin");
                        break;
                    default:
                        break;
                }
            }
        });

        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPhotoDialog();
            }
        });

    }

    /**
     * Fills the header from the application's stored user. If there is none, the views keep their
     * layout defaults and the user field stays null, so uploadAvatarFile stops early. Gender 0
     * picks the female icon and any other value the male one; the skin type index is turned into
     * text by ImageTypeFormatter.
     */
    private void bindUserInfo() {
        user = BaseApplication.getInstance().findUser();
        if (user != null) {
            // 头像
            ImageUtils.getInstance().getImageLoader().displayImage(user.getAvatarUrl(), avatarView);
            // 性别
            int gender = user.getGender();
            genderIcon.setImageResource(gender == 0 ? R.drawable.icon_female : R.drawable.icon_male);
            // 昵称
            nameText.setText(user.getName());
            // 肤质
            int skinIndex = user.getSkinType();
            skinText.setText(ImageTypeFormatter.format(skinIndex));
            Logger.debug(tag, "initData User = " + user);
        }
    }

    /**
     * Index 0 selects the skin plan tab and 1 the collection tab. Any other index leaves both tabs
     * as they were.
     */
    private void updateTabSelection(int index) {
        if (index == 0) {
            skinPlanTab.setSelected(true);
            collectionTab.setSelected(false);
        } else if (index == 1) {
            skinPlanTab.setSelected(false);
            collectionTab.setSelected(true);
        }
    }

    /**
     * The dialog is built once, on first use, and reused afterwards. This activity is registered
     * as its listener.
     */
    final void showPhotoDialog() {
        if (photoDialog == null) {
            PhotoPickerDialog builder = new PhotoPickerDialog();
            builder.setListener(this);
            photoDialog = builder.create(this);
        }
        photoDialog.show();
    }

    /**
     * Clears a reused list so the pager always holds exactly two pages: index 0 is the skin plan
     * and index 1 the collection. The skin plan fragment is also kept in a field so
     * onActivityResult can forward results to it.
     */
    private void initViewPager() {
        viewPager = (ViewPager) findViewById(R.id.vp_items);
        if (fragments == null) {
            fragments = new ArrayList<>();
        } else {
            fragments.clear();
        }

        skinPlanFragment = new SkinPlanFragment();
        collectionFragment = new CollectionFragment();

        fragments.add(skinPlanFragment);
        fragments.add(collectionFragment);

        viewPager.setAdapter(new FragmentsAdapter(getSupportFragmentManager(), fragments));

    }


    /**
     * Asks the camera to write the full image to photoPath through a content Uri from
     * FileProvider, whose authority is the package name plus ".provider". If getUriForFile rejects
     * the path or no camera app can be started, the exception becomes a storage toast. The dialog
     * is dismissed either way.
     */
    @Override
    public void takePhoto() {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(photoPath)));
            startActivityForResult(intent, requestCamera);
        } catch (Exception e) {
            UiUtils.showToast(R.string.edit_info_please_sdcard);
        }
        photoDialog.dismiss();
    }

    @Override
    public void albumSelection() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        // Both branches open the same image chooser and differ only in request code;
        // onActivityResult treats the two codes the same.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            startActivityForResult(Intent.createChooser(intent,
                    getString(R.string.edit_info_choose_picture)), this.requestAlbum);
        } else {
            startActivityForResult(Intent.createChooser(intent, getString(R.string.edit_info_choose_picture)), this.requestAlbumLegacy);
        }

        photoDialog.dismiss();
    }

    @Override
    public void cancel() {
        photoDialog.dismiss();
    }

    /**
     * Routes activity results. Result codes 17 and 18 go to skinPlanFragment first and return, so
     * they never reach the avatar flow, whatever their request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 18 || resultCode == 17) {
            skinPlanFragment.onActivityResult(requestCode, resultCode, data);
            return;
        }
        // Only RESULT_OK is handled. A cancelled camera, picker or crop leaves the avatar as it
        // was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case requestCamera:
                    // The crop reads the capture from the same file it will overwrite, again
                    // through a content Uri so the crop app may open it.
                    startCrop(FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(photoPath)), 640, 640, requestCrop);
                    break;
                case requestAlbumLegacy:
                case requestAlbum:
                    // data.getData() is the Uri of the picked image, cropped to the same 640x640
                    // output as a capture.
                    startCrop(data.getData(), 640, 640, requestCrop);

                    break;
                case requestCrop:
                    // The crop has written its JPEG to photoPath, so the upload reads that file.
                    // If this throws, the avatar view gets the pic_logout background instead.
                    try {
                        if (photoUri != null) {
                            uploadAvatarFile(new File(photoUri.getPath()));
                        } else {
                            Logger.warn(tag, "null small picture ");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        avatarView.setBackgroundResource(R.drawable.pic_logout);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 裁剪图片
     *
     * @param uri       图片uri
     * @param outputX   宽
     * @param outputY   高
     * @param requestCode 请求码
     */
    private void startCrop(Uri uri, int outputX, int outputY, int requestCode) {
        // Uses the system crop action with a 1:1 aspect ratio and the given output size, scaling
        // as needed. The read-permission flag lets the crop app open content Uris such as the
        // FileProvider one. With return-data false the bitmap is not sent back in the Intent; the
        // crop writes it to photoUri instead, and the result comes back under the given
        // requestCode.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);

        startActivityForResult(intent, requestCode);
    }

    /**
     * The same 1:1, 640x640 system crop, with upscaling allowed. It writes to a cut_photo file
     * under the image path, stored in cutUri, and reports back under requestCrop.
     */
    public void startImageCut(Uri uri) {

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 640);
        intent.putExtra("outputY", 640);
        intent.putExtra("return-data", false);
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);

        cutUri = Uri.parse("file:///" + PathUtils.getImagePath() + "/cut_photo");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cutUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

        startActivityForResult(intent, requestCrop);
    }

    /**
     * Sends the Uri's path to CropPhotoActivity as the "inputPath" extra and expects the result
     * under requestCrop.
     */
    public void startImageCut2(Uri uri) {
        String path = uri.getPath();
        Intent intent = new Intent(this, CropPhotoActivity.class);
        intent.putExtra("inputPath", path);
        startActivityForResult(intent, requestCrop);
    }

    /**
     * First of two requests. It shows a waiting dialog and posts a multipart form with the user id
     * and the image file to the upload URL. On success the "pic" field is parsed as an int and
     * passed to updateAvatar. For example, "57" becomes updateAvatar(uid, 57). An empty value
     * gives a failure toast, and a missing key or a value such as "abc" throws and gives the same
     * toast. Each error callback closes the waiting dialog and reports the error.
     */
    private void uploadAvatarFile(File imageFile) {
        showWaiting(R.string.edit_info_sending_avatar);
        if (user == null) {
            return;
        }

        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("uid", "" + user.getUserID());
        requestParams.addBodyParameter("file", imageFile);

        // The user id is sent as a decimal string, together with the file part, to the upload
        // endpoint.
        RequestParams uploadParams = new RequestParams(ApiUrls.getUploadAvatarUrl());
        uploadParams.addBodyParameter("uid", "" + user.getUserID());
        uploadParams.addBodyParameter("file", imageFile);

        HttpRequest.uploadFile(uploadParams, new UserJsonRequestListener() {
            @Override
            public void onJsonResultOk(org.json.JSONObject jsonResult, String message) {
                dismissWaiting();
                try {
                    String pic = jsonResult.getString("pic");
                    if (!TextUtils.isEmpty(pic)) {
                        updateAvatar(user.getUserID(), Integer.parseInt(pic));
                    } else {
                        UiUtils.showToast(R.string.edit_info_update_avatar_failed);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    UiUtils.showToast(R.string.edit_info_update_avatar_failed);
                }
            }

            @Override
            public void onJsonError(int errorCode, String errorMessage) {
                dismissWaiting();
                UiUtils.showJsonError(activityRef, errorCode, errorMessage);
            }

            @Override
            public void onHttpError(int errorCode, String message) {
                dismissWaiting();
                UiUtils.showError(R.string.edit_info_update_avatar_failed, errorCode, message);
            }

            @Override
            public void onResultError(int errorCode, String errorMessage) {
                dismissWaiting();
                UiUtils.showError(R.string.edit_info_update_avatar_failed, errorCode, errorMessage);
            }
        });
    }

    /**
     * Second request. It tells the server to use the uploaded picture id as this user's avatar.
     * Only a JSON-level success goes on to handleAvatarResponse, and each failure path closes the
     * waiting dialog and shows an error.
     */
    private void updateAvatar(int userId, int pic) {
        RequestParams requestParams = new RequestParams(ApiUrls.getUpdateAvatarUrl());
        requestParams.addBodyParameter("id", "" + userId);
        requestParams.addBodyParameter("avatar", "" + pic);
        HttpRequest.post(requestParams, new UserJsonRequestListener() {
            @Override
            public void onJsonResultOk(org.json.JSONObject jsonResult, String message) {
                handleAvatarResponse(jsonResult);
            }

            @Override
            public void onJsonError(int errorCode, String errorMessage) {
                dismissWaiting();
                UiUtils.showJsonError(activityRef, errorCode, errorMessage);
            }

            @Override
            public void onHttpError(int errorCode, String message) {
                dismissWaiting();
                UiUtils.showError(R.string.edit_info_update_avatar_failed, errorCode, message);
            }

            @Override
            public void onResultError(int errorCode, String errorMessage) {
                dismissWaiting();
                UiUtils.showError(R.string.edit_info_update_avatar_failed, errorCode, errorMessage);
            }
        });
    }

    /**
     * Accepts only a "status" whose string value is "true". The new URL is then set on the user,
     * shown in a toast and in the avatar view, and saved to the application with updateUser. Any
     * other status gives a failure toast. A missing key throws and is only printed, so the header
     * does not change.
     */
    private void handleAvatarResponse(org.json.JSONObject json) {
        try {
            String status = json.getString("status");
            if (status.equals("true")) {
                String imageUrl = json.getString("url");
                // keep the avatar on the same mirror host as the API
                if (!TextUtils.isEmpty(imageUrl)) {
                    if (ApiUrls.getUpdateAvatarUrl().contains("mirror2.example")) {
                        imageUrl = imageUrl.replace("mirror.example", "mirror2.example");
                    } else if (ApiUrls.getUpdateAvatarUrl().contains("mirror.example")) {
                        imageUrl = imageUrl.replace("mirror2.example", "mirror.example");
                    }
                }
                user.setAvatarUrl(imageUrl);
                UiUtils.showToast(R.string.edit_info_update_avatar_success);
                loadAvatarImage(imageUrl);
                BaseApplication.getInstance().updateUser(user);
            } else {
                UiUtils.showToast(R.string.edit_info_update_avatar_failed);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Displays user.getAvatarUrl(), which handleAvatarResponse has just set to the same URL as
     * imageUrl.
     */
    private void loadAvatarImage(String imageUrl) {
        ImageUtils.getInstance().getImageLoader().displayImage(user.getAvatarUrl(), avatarView);
    }


    /**
     * Runs on every onResume. It reads the stored user into a local variable and redraws the
     * avatar, gender and name; the skin text and the user field keep the values set by
     * bindUserInfo.
     */
    private void refreshUser() {
        User user = BaseApplication.getInstance().findUser();
        if (user != null) {
            // 头像
            ImageUtils.getInstance().getImageLoader().displayImage(user.getAvatarUrl(), avatarView);
            // 性别
            int gender = user.getGender();
            genderIcon.setImageResource(gender == 0 ? R.drawable.icon_female : R.drawable.icon_male);
            // 昵称
            nameText.setText(user.getName());
            Logger.debug("SettingActivity", "initData User = " + user);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshUser();
    }

    /**
     * Cancels a running timer and clears the field, so a later call does nothing.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Serves the pages from the shared fragment list, so the page count equals the list size
     * (two). FragmentPagerAdapter keeps created fragments in the given FragmentManager.
     */
    class FragmentsAdapter extends FragmentPagerAdapter {
        ArrayList<Fragment> fragments;

        public FragmentsAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

}
