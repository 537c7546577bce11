/*
 * Shows the logged-in user's profile header and a list of menu rows, and lets the user replace the
 * avatar. initView finds the views, and initEvents loads the user, asking for a login if there is
 * none. initEvents also builds one row per SettingsMode and sets up the grid, initData attaches
 * the click listeners, and onStart refreshes the header from LoginUserStore. An avatar change runs
 * LoginClickListener, then PhotoSelectDialog, then the picture selector with request code 188,
 * then onActivityResult, uploadPicture and finally AvatarUploadCallback. The helper listener
 * classes in this package read and write the package-private fields directly.
 */
package com.zenvonix.me.discovery;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvonix.cblib.ui.base.BaseFragment;
import com.zenvonix.cblib.common.model.SettingsMode;
import com.zenvonix.cblib.common.model.user.LoginUser;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.common.widget.RecyclerView.GridSpacingDecoration;
import com.zenvonix.cblib.db.user.LoginUserStore;
import com.zenvonix.detection.database.DatabaseManager;
import com.zenvonix.me.R;
import com.zenvonix.me.data.MenuItems;
import com.zenvonix.me.photo.dialog.PhotoSelectDialog;
import com.zenvonix.me.ui.activity.MirrorUpgradeActivity;
import com.zenvonix.me.util.ImageLoader;
import com.zenvonix.user.callback.LoginCallback;
import com.zenvonix.user.http.UserHttpController;
import com.zenvonix.user.session.SessionManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class MineFragment extends BaseFragment implements PhotoSelectDialog.PhotoSelectListener {

    /**
     * Current user from LoginUserStore, reloaded in initEvents and onStart. It is null when nobody
     * is logged in, and both the upload path and LoginClickListener read it.
     */
    LoginUser user;
    LinearLayout deviceMainLayout;
    SimpleDraweeView avatarImage;
    SimpleDraweeView photoImage;
    private ImageView genderIcon;
    TextView nameText;
    private LinearLayout container;
    private ImageView settingIcon;
    RecyclerView recyclerView;

    /**
     * The firmware upgrade row; setItemPointVisible shows or hides this whole row rather than a
     * red dot.
     */
    ViewGroup mirrorUpgradeLayout;
    /**
     * Menu entries built in initEvents; each one also holds the red dot view of its inflated row,
     * which setItemPointVisible toggles later.
     */
    private List<SettingsMode> settingsModes;


    /**
     * Request code for the MirrorUpgradeActivity launch in FirmwareUpgradeClickListener, kept
     * apart from 188, which picture selection uses.
     */
    final int firmwareRequestCode = 0x62;
    /**
     * Created on first use and then reused, so the PhotoSelectDialog and its listener are built
     * once per fragment instance.
     */
    private Dialog pictureDialog;
    public MineFragment() {

    }


    /**
     * The arguments are an empty Bundle; nothing in this class reads them back.
     */
    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    final void showPictureDialog(){
        if(pictureDialog==null){
            PhotoSelectDialog pictureSelectDialog = new PhotoSelectDialog();
            pictureSelectDialog.setListener(this);
            pictureDialog = pictureSelectDialog.show(getContext());
        }
        pictureDialog.show();
    }

    /**
     * Cancelling the source choice changes no state, and no upload starts.
     */
    @Override
    public void cancel() {

    }

    /**
     * Gallery choice; takePhoto below takes the camera branch of the same selector.
     */
    @Override
    public void albumSelection() {
        openPictureSelector(false);
    }



    /**
     * On success, userChangeListener updates the photo and the name. The user field itself is
     * refreshed only by the next onStart or initEvents.
     */
    protected void requestLogin(){
        SessionManager.getInstance().openLoginDialog(getActivity(), userChangeListener);
    }

    LoginCallback userChangeListener = new UserChangeListener(this);

    /**
     * Receive the result from a previous call to
     * {@link #startActivityForResult(Intent, int)}.  This follows the
     * related Activity API as described there in
     * {@link Activity#onActivityResult(int, int, Intent)}.
     *
     * @param requestCode The integer request code originally supplied to
     *                    startActivityForResult(), allowing you to identify who this
     *                    result came from.
     * @param resultCode  The integer result code returned by the child activity
     *                    through its setResult().
     * @param data        An Intent, which can return result data to the caller
     *                    (various data can be attached to Intent "extras").
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks are ignored before the request code is checked.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 188 is the request code that both openPictureSelector branches pass to
                // forResult.
                case 188:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
                    if(selectList!=null && selectList.size()>0){
                        // Only the first pick is used, and configurePictureModel caps selection at
                        // one image.
                        LocalMedia mediaFile = selectList.get(0);
                        // Compression is enabled in configurePictureModel, so the compressed file
                        // is the one uploaded. A pick without a compressed path uploads nothing.
                        if(mediaFile!=null&&mediaFile.getCompressPath()!=null) {
                            uploadPicture(mediaFile.getCompressPath());
                        }
                    }
                    break;
            }
        }
    }
    /**
     * Called when the Fragment is visible to the user.  This is generally
     * tied to {@link Activity#onStart() Activity.onStart} of the containing
     * Activity's lifecycle.
     */
    @Override
    public void onStart() {
        super.onStart();

        // Reloaded on every start, so a login or profile change made elsewhere shows when the user
        // returns here.
        user = LoginUserStore.getInstance(context).getCurrentUser();

        // With no user, the header keeps whatever it showed before.
        if(user!=null){
            photoImage.setImageURI(user.getAvatarUrl());
            nameText.setText(user.getNickName());
            Drawable genderDrawable;
            // Gender 1 shows the male icon; any other value shows the female icon.
            if(user.getGender()==1){
                genderDrawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_man);
            }else{
                genderDrawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_female);
            }
            genderIcon.setImageDrawable(genderDrawable);

            // Fresco's aspect ratio is width over height. The header is 0.3 times as tall as it is
            // wide, so the ratio is the inverse of 0.3.
            avatarImage.setAspectRatio(1f / 0.3f);
            // The large header image shows the same avatar URL as photoImage.
            ImageLoader.loadImage(avatarImage, user.getAvatarUrl());
        }



    }


    @Override
    public void takePhoto() {
        openPictureSelector(true);
    }

    /**
     * Precondition: user is non-null, which LoginClickListener checks before the dialog can open.
     * fileDir is the local path of the compressed image.
     */
    private void uploadPicture(String fileDir) {
        // Only one upload runs at a time. A pick made while one is in flight is logged and
        // dropped; for example, picking twice quickly sends only the first file.
        if(uploading) {
            Logger.error(tag, "uploadPicture cancel,isUploading=true ");
            return;
        }
        // Set before the asynchronous request so that repeated calls see it; AvatarUploadCallback
        // clears it on both success and error.
        uploading = true;
        UserHttpController userHttpController = new UserHttpController();
        userHttpController.updatePhoto(user,fileDir,new AvatarUploadCallback(this));
    }

    /**
     * Package-private so that AvatarUploadCallback can clear it.
     */
    boolean uploading = false;



    @Override
    protected void initView() {
        // Requires the layout inflated by createContentView; each cast assumes the view type
        // declared in fm_tab_mine.
        deviceMainLayout = (LinearLayout) findView(R.id.ll_device_main1);
        avatarImage = (SimpleDraweeView) findView(R.id.iv_image);
        photoImage = (SimpleDraweeView) findView(R.id.iv_photo);
        genderIcon = (ImageView) findView(R.id.iv_gender);
        nameText = (TextView) findView(R.id.tv_name);
        container = (LinearLayout) findView(R.id.ll_container);
        settingIcon = (ImageView) findView(R.id.iv_setting);

        mirrorUpgradeLayout = (ViewGroup) findView(R.id.rl_upgrade_mirror_firmware);
    }

    @Override
    protected View createContentView() {
        // attachToRoot is false, so mContainer only supplies layout params here.
        rootView = LayoutInflater.from(context).inflate(R.layout.fm_tab_mine, mContainer, false);
        return rootView;
    }

    @Override
    protected void initEvents() {

        DatabaseManager.initialize(getContext());
        user = LoginUserStore.getInstance(context).getCurrentUser();

        // With no stored user the login dialog opens, and the menu is still built below.
        if (user==null){
            requestLogin();
        }

        // A null result from MenuItems skips the menu rows; the grid setup still runs.
        settingsModes = MenuItems.buildMenuItems(context);

        if (settingsModes != null) {
            for (int i = 0; i < settingsModes.size(); i++) {
                SettingsMode mode = settingsModes.get(i);

                // Each row is inflated without a parent and added to container in list order.
                View view = View.inflate(context, R.layout.item_me, null);
                // Each row gets its own listener bound to its SettingsMode, which opens that
                // mode's class.
                view.setOnClickListener(new SettingsItemClickListener(this,mode));
                TextView titleText = (TextView) view.findViewById(R.id.tv_title);
                ImageView iconImage = (ImageView) view.findViewById(R.id.iv_icon);
                // Stores the row's red dot on the mode so that setItemPointVisible can find it by
                // class later.
                mode.setIvPoint(view.findViewById(R.id.iv_red_point));
                titleText.setText(mode.getTitle());
                iconImage.setImageResource(mode.getIconRes());
                container.addView(view);
            }
        }

        recyclerView = (RecyclerView) findView(R.id.recycler_view);

        recyclerView.setPadding(0, 0, 0, 0);
        // Three columns, with 8 dp spacing between items.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context,3);
        recyclerView.setLayoutManager(gridLayoutManager);
        GridSpacingDecoration itemDecoration = new GridSpacingDecoration(3, AppUtils.dpToPx(8.0F),true); //item 间隔
        recyclerView.addItemDecoration(itemDecoration);
    }

    @Override
    protected void initData() {
        // Click handlers are attached here, and they reference the views that initView assigned.
        settingIcon.setOnClickListener(new SettingClickListener(this));
        // Tapping the photo runs the login check before the picture dialog appears.
        photoImage.setOnClickListener(new LoginClickListener(this));
        mirrorUpgradeLayout.setOnClickListener(new FirmwareUpgradeClickListener(this));
    }

    /**
     * The two branches differ only in camera versus gallery. Both apply the same configuration and
     * use request code 188, which onActivityResult matches.
     */
    private void openPictureSelector(boolean isCamera) {
        if(isCamera){
            PictureSelectionModel pictureSelectionModel= PictureSelector.create(getActivity())
                    .openCamera(PictureMimeType.ofImage());
            configurePictureModel(pictureSelectionModel);
            pictureSelectionModel.forResult(188);
        }else{
            PictureSelectionModel pictureSelectionModel= PictureSelector.create(getActivity())
                    .openGallery(PictureMimeType.ofImage());
            configurePictureModel(pictureSelectionModel);
            pictureSelectionModel.forResult(188);

        }
    }

    /**
     * 显示/隐藏每个item上面的红点
     */
    public void setItemPointVisible(Class clsName, boolean isDisplay) {
        // Skips the update once the host is gone or finishing, so calls from late callbacks touch
        // no views.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Class identity decides the target: MirrorUpgradeActivity controls the upgrade row, and
        // any other class looks for menu rows with that class. For example, passing
        // MirrorUpgradeActivity.class with false hides the firmware row.
        if(clsName==MirrorUpgradeActivity.class){
            if(mirrorUpgradeLayout!=null){
                mirrorUpgradeLayout.setVisibility(isDisplay ? View.VISIBLE : View.GONE);
            }
        } else if (settingsModes != null) {
            for (int i = 0; i < settingsModes.size(); i++) {
                SettingsMode mode = settingsModes.get(i);
                // Every matching mode is updated, not just the first; modes whose row has no red
                // dot view are skipped.
                if (mode.getClsName() == clsName && mode.getIvPoint() != null) {
                    mode.getIvPoint().setVisibility(isDisplay ? View.VISIBLE : View.GONE);
                }
            }
        }
    }

    /**
     * Persists the user through SessionManager; AvatarUploadCallback calls it after setting the
     * new avatar URL.
     */
    void updateUserInfo(LoginUser user) {
        SessionManager.getInstance().saveUser(context, user);
    }

    /**
     * Applies the same settings to the camera and gallery models and returns the model it was
     * given.
     */
    private PictureSelectionModel configurePictureModel(PictureSelectionModel model) {
        // Single image, 1:1 crop, then compression. onActivityResult relies on compression being
        // on, since it uploads only the compressed path.
        model
                .theme(R.style.PictureSelectorStyle)// 主题样式设置 具体参考 values/styles
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(1)// 多选 or 单选
                .previewImage(false)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .compressGrade(3)// luban压缩档次
                .isCamera(true)// 是否显示拍照按钮
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .compressMode(2) //系统自带 or 鲁班压缩
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)// 是否显示uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽(矩形框可拖拽)
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false);// 是否开启点击声音
        return model;
    }
}
