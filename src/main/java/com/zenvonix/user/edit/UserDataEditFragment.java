/*
 * Dialog for editing the logged-in user's profile. initViews binds the widgets, initData fills
 * them from the stored user and downloads the avatar to a temporary file, and initEvents attaches
 * one listener object per control. Those listeners, and the picker callbacks they create, reach
 * back into this fragment's package-private fields: pickers write the age, skin and region fields,
 * SaveClickListener reads them to build the upload, and SaveUserCallback ends in saveUser.
 * onDestroy removes the temporary avatar file.
 */
package com.zenvonix.user.edit;

import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvonix.cblib.common.model.user.LoginUser;
import com.zenvonix.cblib.common.utils.FileUtils;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.cblib.db.user.LoginUserStore;
import com.zenvonix.cblib.ui.base.BaseDialogFragment;
import com.zenvonix.user.R;
import com.zenvonix.user.session.SessionManager;
import com.facebook.drawee.view.SimpleDraweeView;

public class UserDataEditFragment extends BaseDialogFragment {
    SimpleDraweeView avatarView;
    TextView ageText;
    EditText nicknameInput;
    private RadioGroup genderGroup;
    private RadioButton femaleButton;
    RadioButton maleButton;
    private RelativeLayout ageLayout;
    private RelativeLayout skinLayout;
    private RelativeLayout skinHelpLayout;
    TextView skinText;
    private RelativeLayout localeLayout;
    TextView localeText;


    LoginUser user;
    /**
     * regionId and regionName stay 0 and null until the area picker returns a choice, because
     * initData only fills the visible locale text.
     */
    int regionId;
    String regionName;

    /**
     * Path of the temporary avatar file, set by loadAvatar; AvatarLoadTarget writes the file,
     * SaveClickListener uploads it and onDestroy deletes it.
     */
    protected String avatarPath;


    @Override
    public void onDestroy() {
        super.onDestroy();
        // avatarPath is still null when initData returned early without a user, so in that case
        // nothing is deleted.
        if (!TextUtils.isEmpty(avatarPath)) {
            FileUtils.deleteFile(avatarPath);
        }
    }

    @Override public void onResume() {
        super.onResume();
        mDialog.getWindow().setLayout(GeneralUtil.getScreenWidthFraction(context,0.9f), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void initViews() {
        avatarView = (SimpleDraweeView) findView(R.id.iv_image);
        // Shows the bundled default head photo by resource id until initData replaces it with the
        // user's avatar link.
        avatarView.setImageURI("res:///" + R.drawable.login_head_photo_default);
        ageText = (TextView) findView(R.id.tv_age);
        nicknameInput = (EditText) findView(R.id.et_nickname);
        genderGroup = (RadioGroup) findView(R.id.rg_gender);
        maleButton = (RadioButton) findView(R.id.radio_male);
        femaleButton = (RadioButton) findView(R.id.radio_female);
        ageLayout = (RelativeLayout) findView(R.id.rl_age);
        skinLayout = (RelativeLayout) findView(R.id.rl_skin_type);
        skinHelpLayout = (RelativeLayout) findView(R.id.rl_skin_type_help);
        skinText = (TextView) findView(R.id.tv_skin_data);
        localeLayout = (RelativeLayout) findView(R.id.rl_locate);
        localeText = (TextView) findView(R.id.tv_locate);


    }

    @Override
    protected View createContentView() {
        return LayoutInflater.from(context).inflate(R.layout.fm_user_data_edit, null);
    }

    @Override
    protected void initData() {
        LoginUserStore userStore = LoginUserStore.getInstance(context);
        LoginUser user = userStore.getCurrentUser();
        if (user == null) {
            return;
        }
        avatarView.setImageURI(user.getAvatarUrl());
        nicknameInput.setText(user.getNickName());
        localeText.setText(user.getLocation());
        // The skin text comes from the "skin" entry of the fragment's arguments, not from the
        // stored user, so the fragment must be created with an arguments bundle.
        skinText.setText(getArguments().getString("skin"));

        // Also fetches the avatar so a local copy is written at avatarPath. Without an avatar link
        // nothing is fetched, and save writes the default icon there.
        loadAvatar(user.getAvatarUrl() == null ? null : Uri.parse(user.getAvatarUrl()));
    }

    @Override
    protected void initEvents() {
        avatarView.setOnClickListener(new AvatarClickListener(this));
        localeLayout.setOnClickListener(new LocateClickListener(this));
        skinHelpLayout.setOnClickListener(new SkinHelpClickListener(this));
        skinLayout.setOnClickListener(new SkinClickListener(this));
        ageLayout.setOnClickListener(new AgeClickListener(this));

        findView(R.id.btn_next).setOnClickListener(new SaveClickListener(this));
        findView(R.id.tv_skin_type_help).setOnClickListener(new SkinHelpLinkListener(this));

    }

    void saveUser(LoginUser user){
        SessionManager.getInstance().saveUser(context, user);
        // dismissAllowingStateLoss does not fail when the fragment's state has already been saved,
        // which can happen because this runs from a network callback.
        dismissAllowingStateLoss();
    }

    protected void loadAvatar(Uri photoUri) {
        avatarPath = Environment.getExternalStorageDirectory().toString() + "/img_tmp.png";
        Glide.with(context).load(photoUri).asBitmap().into(new AvatarLoadTarget(this));
    }
}
