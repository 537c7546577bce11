/*
 * Drives the user screen: a sign-up/sign-in form for signed-out users, and a profile view (avatar,
 * nickname, gender, age) with an edit mode for signed-in users. Clicks, focus changes, wheel
 * changes and animation ends are handed to small helper classes built with this fragment, and
 * those helpers call back into the package-visible final methods here. Login, register, logout and
 * profile saves are sent to the UserSession singleton after a network check; each one first shows
 * the loading layer, and replies come back through the user and login state listeners registered
 * in bindListeners. The avatar goes through gallery or camera, then a crop activity, then a saved
 * file that the next profile save uploads.
 */
package com.zenvonix.skintouch.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.listener.ContainerListener;
import com.zenvonix.skintouch.listener.LoginStateListener;
import com.zenvonix.skintouch.listener.UserStateListener;
import com.zenvonix.skintouch.listener.WheelChangeListener;
import com.zenvonix.skintouch.user.UserSession;
import com.zenvonix.skintouch.user.UserSession.UserInfo;
import com.zenvonix.skintouch.util.BitmapUtils;
import com.zenvonix.skintouch.util.KeyboardUtils;
import com.zenvonix.skintouch.util.handler.CallbackHandler;
import com.zenvonix.skintouch.util.handler.DelayedHandler;
import com.zenvonix.skintouch.slidemenu.BaseFragment;
import com.zenvonix.skintouch.view.NetworkUtils;
import com.zenvonix.skintouch.view.ToastUtils;
import com.zenvonix.skintouch.view.wheel.WheelTextAdapter;
import com.zenvonix.skintouch.view.wheel.WheelView;

import java.io.File;

/**
 * Several fields and methods are package-private rather than private so the helper listener
 * classes, which receive this fragment, can read and drive them.
 */
public class UserFragment extends BaseFragment {

	/** 用户名匹配正则表达式 */
	private static final String EMAIL_REGEX = "^([a-zA-Z0-9_-])+@([a-zA-Z0-9_-])+((\\.[a-zA-Z0-9_-]{2,3}){1,2})$";
	/** 密码匹配表达式 */
	private static final String ALNUM_REGEX = "^([a-zA-Z0-9]*)$";
	/** 从相册获取图片 */
	private static final int REQUEST_CODE_GALLERY = 1;
	/** 消息隐藏延时 */
	private static final int HIDE_DELAY_MS = 4000;
	/** 从性别列表中选择性别 */
	private static final int REQUEST_CODE_GENDER = 1;
	/** 调用相机拍照获取图片 */
	private static final int REQUEST_CODE_CAPTURE = 2;
	/** 裁剪图片 */
	private static final int REQUEST_CODE_CROP = 3;
	/** 首页标题栏左按钮 */
	private View titleBarLeftButton;
	/** 首页标题栏中间按钮 */
	private TextView titleBarCenterView;
	/** 通用加载布局 */
	View loadingLayout;
	/** 注册页布局 */
	private View signupLayout;
	/** 登录页布局 */
	private View signinLayout;
	/** 完成提示 */
	private View completeTipView;
	/** 登录、注册错误提示 */
	private TextView loginErrorText;
	/** 用户名输入框 */
	private EditText registerNameText;
	/** 密码输入框 */
	private EditText registerPwdText;
	/** 注册按钮 */
	private View registerButton;
	/** 登录按钮 */
	private View loginButton;
	/** 登出按钮 */
	private View logoutButton;
	/** 保存按钮 */
	private View infoSaveButton;
	/** 取消按钮 */
	private View infoCancelButton;
	/** 用户信息设置按钮 */
	private View infoSettingButton;
	/** 用户信息编辑按钮 */
	View infoEditButton;
	/** 用户信息登出按钮 */
	View infoLogoutButton;
	/** 用户信息编辑蒙板 */
	private View infoEditMask;
	/** 用户信息编辑状态布局 */
	private View infoEditStatusLayout;
	/** 用户信息编辑提示 */
	TextView editInfoErrorText;
	/** 用户头像 */
	private ImageView editInfoPhoto;
	/** 用户昵称输入框 */
	private EditText editNameText;
	/** 用户性别输入框 */
	EditText editGenderText;
	/** 用户年龄输入框 */
	EditText editAgeText;
	/** 照片选取层 */
	private View photoPickLayout;
	/** 从相册获取图片 */
	private View photoImgsButton;
	/** 调用相机拍照获取图片 */
	private View photoCameraButton;
	/** 编辑框选取层 */
	View editPickLayout;
	/** 性别选择器 */
	private WheelView genderPicker;
	/** 年龄选择器 */
	private WheelView agePicker;
	/** 性别选择器适配器 */
	UserInfoPickerAdapter genderAdapter;
	/** 年龄选择器适配器 */
	UserInfoPickerAdapter ageAdapter;
	/** 按钮扩展标记 */
	boolean buttonsExpanded = false;
	/** 编辑按钮展开动画 */
	private Animation editButtonShowAnim;
	/** 编辑按钮收缩动画 */
	private Animation editButtonHideAnim;
	/** 登出按钮展开动画 */
	private Animation logoutButtonShowAnim;
	/** 登出按钮收缩动画 */
	private Animation logoutButtonHideAnim;
	/** 选择布局弹入动画 */
	private Animation resultTextAnim;
	/** 选取的头像文件 */
	private File pickedAvatarFile = null;
	/**
	 * Must stay declared before delayedHandler, because field initializers run in textual order
	 * and delayedHandler's initializer reads this field; swapping them would hand it null.
	 */
	private CallbackHandler handlerCallback = new TipCallback(this);
	/** 提示延时Handler */
	private DelayedHandler delayedHandler = new DelayedHandler(handlerCallback);
	/** 用户信息变化监听器 */
	private UserStateListener userStateListener = new UserChangeObserver(this);
	/** 登录状态变化监听器 */
	private LoginStateListener loginStateListener = new LoginStateObserver(this);
	/** 容器监听器  */
	private ContainerListener containerListener = new ContainerObserver(this);
	/** 点击事件监听 */
	private View.OnClickListener clickListener = new ViewClickHandler(this);
	/** 性别选择器改变事件监听器 */
	private WheelChangeListener genderPickListener = new GenderPickListener(this);
	/** 年龄选择器改变事件监听器 */
	private WheelChangeListener agePickListener = new AgePickListener(this);
	/** 提示隐藏任务 */
	private Runnable hideTipTask = new TipHideTask(this);
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated without a parent, so no container layout params apply. initViews must run
		// before bindListeners, which attaches listeners to the views it looks up.
		View view = inflater.inflate(R.layout.fragment_user_main, null);
		initViews(view);
		bindListeners();
		initAnimations();
		return view;
	}
	
	/**
	 * 初始化View
	 */
	private void initViews(View view) {
		titleBarLeftButton = view.findViewById(R.id.title_bar_left_btn);
		titleBarCenterView = (TextView) view.findViewById(R.id.title_bar_center_view);
		titleBarCenterView.setText(R.string.slide_menu_user);
		loadingLayout = view.findViewById(R.id.common_loading_ly);
		signupLayout = view.findViewById(R.id.user_signup_ly);
		signinLayout = view.findViewById(R.id.user_signin_ly);
		infoSettingButton = view.findViewById(R.id.user_info_setting_btn);
		infoEditButton = view.findViewById(R.id.user_info_edit_btn);
		infoLogoutButton = view.findViewById(R.id.user_info_logout_btn);
		
		loginErrorText = (TextView) view.findViewById(R.id.user_login_register_error_text);
		registerNameText = (EditText) view.findViewById(R.id.user_register_name_text);
		registerPwdText = (EditText) view.findViewById(R.id.user_register_pwd_text);
		registerButton = view.findViewById(R.id.user_register_btn);
		loginButton = view.findViewById(R.id.user_login_btn);
		
		infoEditMask = view.findViewById(R.id.user_info_edit_mask);
		infoEditStatusLayout = view.findViewById(R.id.user_info_edit_status_ly);
		editInfoErrorText = (TextView) view.findViewById(R.id.user_edit_info_error_text);
		editInfoPhoto = (ImageView) view.findViewById(R.id.user_edit_info_photo);
		editNameText = (EditText) view.findViewById(R.id.user_edit_name_text);
		editGenderText = (EditText) view.findViewById(R.id.user_edit_gender_text);
		editAgeText = (EditText) view.findViewById(R.id.user_edit_age_text);
		logoutButton = view.findViewById(R.id.user_logout_btn);
		infoSaveButton = view.findViewById(R.id.user_info_save_btn);
		infoCancelButton = view.findViewById(R.id.user_info_cancel_btn);
		completeTipView = view.findViewById(R.id.user_info_complete_tip);
		editPickLayout = view.findViewById(R.id.user_edit_info_pick_ly);
		genderPicker = (WheelView) view.findViewById(R.id.user_gender_picker);
		// Both wheels get the same default setup before their adapters and starting items are set.
		genderPicker.setupDefaults();
		// 1 and 2 here are the adapter's GENDER_TYPE and AGE_TYPE, which decide the item list it
		// builds.
		genderAdapter = new UserInfoPickerAdapter(hostActivity, 1);
		genderPicker.setViewAdapter(genderAdapter);
		// Index 1 of the gender list is the female label, since the list is built male first, then
		// female.
		genderPicker.setCurrentItem(1);
		agePicker = (WheelView) view.findViewById(R.id.user_age_picker);
		agePicker.setupDefaults();
		ageAdapter = new UserInfoPickerAdapter(hostActivity, 2);
		agePicker.setViewAdapter(ageAdapter);
		// The age list starts at 1, so index 22 shows "23".
		agePicker.setCurrentItem(22);
		photoPickLayout = view.findViewById(R.id.user_edit_photo_pick_ly);
		photoImgsButton = view.findViewById(R.id.user_photo_imgs_btn);
		photoCameraButton = view.findViewById(R.id.user_photo_camera_btn);
		// Picks the starting layout from the session, so reopening the screen while signed in
		// skips the form.
		if (UserSession.getInstance().isLoggedIn()) {
			//用户已经登录,展示用户信息
			showUserInfo(UserSession.getInstance().getUserInfo());
		} else {
			//用户已经注销,展示注册页面
			showSignupView();
		}
	}
	
	/**
	 * 绑定监听器
	 */
	private void bindListeners() {
		// The container listener is cleared again in onDestroy; the wheel and session listeners
		// added below are removed there as well.
		hostActivity.setContainerListener(containerListener);//绑定容器监听器
		titleBarLeftButton.setOnClickListener(clickListener);
		loadingLayout.setOnClickListener(clickListener);
		registerButton.setOnClickListener(clickListener);
		loginButton.setOnClickListener(clickListener);
		logoutButton.setOnClickListener(clickListener);
		infoSaveButton.setOnClickListener(clickListener);
		infoCancelButton.setOnClickListener(clickListener);
		infoSettingButton.setOnClickListener(clickListener);
		infoEditButton.setOnClickListener(clickListener);
		infoLogoutButton.setOnClickListener(clickListener);
		infoEditMask.setOnClickListener(clickListener);
		editInfoPhoto.setOnClickListener(clickListener);
		// The nickname field only gets a focus listener, while gender and age take clicks, which
		// open the wheel pickers instead of the keyboard.
		editNameText.setOnFocusChangeListener(new EditFocusListener(this));
		editGenderText.setOnClickListener(clickListener);
		editAgeText.setOnClickListener(clickListener);
		genderPicker.addChangingListener(genderPickListener);
		agePicker.addChangingListener(agePickListener);
		photoImgsButton.setOnClickListener(clickListener);
		photoCameraButton.setOnClickListener(clickListener);
		UserSession.getInstance().addUserStateListener(userStateListener);
		UserSession.getInstance().addLoginStateListener(loginStateListener);
	}
	
	/**
	 * 动画初始化
	 */
	private void initAnimations() {
		editButtonShowAnim = AnimationUtils.loadAnimation(hostActivity, R.anim.user_info_edit_btn_translate0_animation);
		editButtonHideAnim = AnimationUtils.loadAnimation(hostActivity, R.anim.user_info_edit_btn_translate1_animation);
		logoutButtonShowAnim = AnimationUtils.loadAnimation(hostActivity, R.anim.user_info_logout_btn_translate0_animation);
		logoutButtonHideAnim = AnimationUtils.loadAnimation(hostActivity, R.anim.user_info_logout_btn_translate1_animation);
		resultTextAnim = AnimationUtils.loadAnimation(hostActivity, R.anim.skintouch_result_text_in_translate_animation);
		// fillAfter keeps the two buttons where the translate1 animations leave them after they
		// end; the show animations have no such setting.
		editButtonHideAnim.setFillAfter(true);
		logoutButtonHideAnim.setFillAfter(true);
		// Overshoot for the show animations and anticipate-overshoot for the hide ones, both with
		// tension 3.
		editButtonShowAnim.setInterpolator(new OvershootInterpolator(3f));
		editButtonHideAnim.setInterpolator(new AnticipateOvershootInterpolator(3f));
		logoutButtonShowAnim.setInterpolator(new OvershootInterpolator(3f));
		logoutButtonHideAnim.setInterpolator(new AnticipateOvershootInterpolator(3f));
		editButtonShowAnim.setAnimationListener(new EditButtonShowAnimListener(this));
		editButtonHideAnim.setAnimationListener(new EditButtonHideAnimListener(this));
		logoutButtonShowAnim.setAnimationListener(new LogoutButtonShowAnimListener(this));
		logoutButtonHideAnim.setAnimationListener(new LogoutButtonHideAnimListener(this));
		resultTextAnim.setAnimationListener(new ResultTextAnimListener(this));
	}
	
	/**
	 * 刷新完善提示
	 */
	private void refreshCompleteTip() {
		// The tip shows only while the session reports the profile as incomplete.
		if (UserSession.getInstance().isInfoComplete()) {
			completeTipView.setVisibility(View.GONE);
		} else {
			completeTipView.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * 处理用户点击登录按钮
	 */
	final void onLoginClicked() {
		// Without a network only a toast is shown; the form and its error text stay as they are.
		if (NetworkUtils.isNetworkAvailable(hostActivity)) {
			String name = registerNameText.getText().toString();
			String pwd = registerPwdText.getText().toString();
			// Hides any earlier error, drops focus and the keyboard, then covers the screen with
			// the loading layer, which stays until something calls hideLoading.
			if (validateCredentials(name, pwd)) {
				loginErrorText.setVisibility(View.INVISIBLE);
				clearInputFocus();
				showLoading();
				UserSession.getInstance().login(name, pwd);
			} else {
				showLoginError(hostActivity.getString(R.string.user_login_register_error_input));
			}
		} else {
			ToastUtils.show(hostActivity, hostActivity.getString(R.string.common_network_error));
		}
	}
	
	/**
	 * 注册按钮被点击
	 */
	final void onRegisterClicked() {
		// Same checks and steps as onLoginClicked; only the final session call differs.
		if (NetworkUtils.isNetworkAvailable(hostActivity)) {
			String name = registerNameText.getText().toString();
			String pwd = registerPwdText.getText().toString();
			if (validateCredentials(name, pwd)) {
				loginErrorText.setVisibility(View.INVISIBLE);
				clearInputFocus();
				showLoading();
				UserSession.getInstance().register(name, pwd);
			} else {
				showLoginError(hostActivity.getString(R.string.user_login_register_error_input));
			}
		} else {
			ToastUtils.show(hostActivity, hostActivity.getString(R.string.common_network_error));
		}
	}
	
	/**
	 * 提交用户信息编辑
	 */
	final void submitInfoEdit() {
		if (NetworkUtils.isNetworkAvailable(hostActivity)) {
			String name = editNameText.getText().toString();
			String gender = editGenderText.getText().toString();
			String age = editAgeText.getText().toString();
			// All three fields must be non-empty. Age text comes from the age wheel, so it is
			// expected to be one of the digit strings "1" to "120".
			if (TextUtils.isEmpty(name) || TextUtils.isEmpty(gender) || TextUtils.isEmpty(age)) {
				showEditError(hostActivity.getString(R.string.user_info_edit_error_input));
			} else {
				editInfoErrorText.setVisibility(View.INVISIBLE);
				clearInputFocus();
				showLoading();
				// pickedAvatarFile is null unless a crop in this fragment produced and saved a
				// bitmap, so a save without a new photo passes null.
				UserSession.getInstance().updateUserInfo(name, gender, Integer.valueOf(age), pickedAvatarFile);
			}
		} else {
			ToastUtils.show(hostActivity, hostActivity.getString(R.string.common_network_error));
		}
	}
	
	/**
	 * 请求登出
	 */
	final void requestLogout() {
		// The logout request hides the edit error text but does not leave edit mode; the screen
		// changes only once the session reports back.
		if (NetworkUtils.isNetworkAvailable(hostActivity)) {
			editInfoErrorText.setVisibility(View.INVISIBLE);
			showLoading();
			UserSession.getInstance().logout();
		} else {
			ToastUtils.show(hostActivity, hostActivity.getString(R.string.common_network_error));
		}
	}
	
	/**
	 * 进入编辑模式
	 */
	final void enterEditMode() {
		// Edit mode removes the mask that otherwise covers the info fields, and swaps the logout
		// button for cancel and save.
		infoEditMask.setVisibility(View.GONE);
		infoEditStatusLayout.setVisibility(View.VISIBLE);
		logoutButton.setVisibility(View.GONE);
		infoCancelButton.setVisibility(View.VISIBLE);
		infoSaveButton.setVisibility(View.VISIBLE);
	}
	
	/**
	 * 退出编辑
	 */
	final void exitEditMode() {
		// Reverses enterEditMode and also hides the edit error and drops focus from the three edit
		// fields, without hiding the keyboard.
		infoEditMask.setVisibility(View.VISIBLE);
		infoEditStatusLayout.setVisibility(View.GONE);
		editInfoErrorText.setVisibility(View.INVISIBLE);
		logoutButton.setVisibility(View.VISIBLE);
		infoCancelButton.setVisibility(View.GONE);
		infoSaveButton.setVisibility(View.GONE);
		editNameText.clearFocus();
		editGenderText.clearFocus();
		editAgeText.clearFocus();
	}
	
	/**
	 * 展示用户信息
	 */
	private void showUserInfo(UserInfo info) {
		// An empty or null name shows "NoName", and age is shown as its decimal text, so 0 appears
		// as "0". The password field is cleared on every profile show.
		editNameText.setText(TextUtils.isEmpty(info.name)?"NoName":info.name);
		editGenderText.setText(genderLabel(info.gender));
		editAgeText.setText(info.age + "");
		registerPwdText.setText("");
		signupLayout.setVisibility(View.GONE);
		signinLayout.setVisibility(View.VISIBLE);
		
		//加载头像
		Bitmap avatarBitmap = null;
		// The stored avatar path is read only while signed in; otherwise the default photo is
		// used.
		if (UserSession.getInstance().isLoggedIn()) {
			avatarBitmap = BitmapUtils.loadBitmap(UserSession.getInstance().getAvatarPath());
		}
		if (avatarBitmap != null) {
			Drawable avatarDrawable = BitmapUtils.createCircleDrawable(
					BitmapFactory.decodeResource(getAppResources(), R.drawable.user_avatar_circle_big),
					avatarBitmap,getAppResources(), 1.0f);
			// If the circle drawable cannot be made, the photo view keeps whatever it showed
			// before.
			if (avatarDrawable != null) {
				editInfoPhoto.setImageDrawable(avatarDrawable);
			}
		} else {
			editInfoPhoto.setImageDrawable(loadDrawable(R.drawable.user_signin_photo_defult));
		}
		refreshCompleteTip();
	}
	
	/**
	 * 根据性别标识获取性别展示内容
	 */
	private String genderLabel(String gender) {
		// The match ignores case, so "f" and "F" both give the female label; null, empty or any
		// other code gives the unknown label.
		return "F".equalsIgnoreCase(gender) ? hostActivity.getString(R.string.user_info_gender_female) : 
			"M".equalsIgnoreCase(gender) ? hostActivity.getString(R.string.user_info_gender_male) : 
			hostActivity.getString(R.string.user_info_gender_unkonw);
	}
	
	/**
	 * 展示注册页面
	 */
	final void showSignupView() {
		signupLayout.setVisibility(View.VISIBLE);
		signinLayout.setVisibility(View.GONE);
	}
	
	/**
	 * 展开编辑按钮和登出按钮
	 */
	final void expandButtons() {
		// Runs only from the collapsed state, so repeated taps do not replay the animations or
		// post the task again. Expanding posts hideTipTask to run after HIDE_DELAY_MS, 4000 ms.
		if (!buttonsExpanded) {
			infoEditButton.startAnimation(editButtonHideAnim);
			infoLogoutButton.startAnimation(logoutButtonHideAnim);
			buttonsExpanded = true;
			//发送延时隐藏任务
			delayedHandler.postDelayed(hideTipTask, HIDE_DELAY_MS);
		}
	}

	/**
	 * 收起编辑按钮和登出按钮
	 */
	final void collapseButtons() {
		// Collapsing removes the pending hideTipTask, so it does not run after the buttons are
		// already back.
		if (buttonsExpanded) {
			infoEditButton.startAnimation(editButtonShowAnim);
			infoLogoutButton.startAnimation(logoutButtonShowAnim);
			buttonsExpanded = false;
			//取消隐藏任务
			delayedHandler.removeCallbacks(hideTipTask);
		}
	}
	
	/**
	 * 显示照片选择器
	 */
	final void showPhotoPicker() {
		// Each of the three show methods leaves exactly one of the photo panel, gender wheel and
		// age wheel visible, then replays the slide-in animation on the shared pick layout.
		clearInputFocus();
		photoPickLayout.setVisibility(View.VISIBLE);
		genderPicker.setVisibility(View.GONE);
		agePicker.setVisibility(View.GONE);
		editPickLayout.startAnimation(resultTextAnim);
	}
	
	/**
	 * 显示性别选择器
	 */
	final void showGenderPicker() {
		clearInputFocus();
		photoPickLayout.setVisibility(View.GONE);
		genderPicker.setVisibility(View.VISIBLE);
		agePicker.setVisibility(View.GONE);
		editPickLayout.startAnimation(resultTextAnim);
	}
	
	/**
	 * 显示年龄选择器
	 */
	final void showAgePicker() {
		clearInputFocus();
		photoPickLayout.setVisibility(View.GONE);
		genderPicker.setVisibility(View.GONE);
		agePicker.setVisibility(View.VISIBLE);
		editPickLayout.startAnimation(resultTextAnim);
	}
	
	/**
	 * 从相册中获取图片
	 */
	final void pickFromGallery() {
		hidePickerLayout();
		// GET_CONTENT with CATEGORY_OPENABLE asks only for images that can be opened as a stream;
		// the returned Uri is then sent to cropping in onActivityResult.
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		startActivityForResult(intent, REQUEST_CODE_GALLERY);
	}
	
	/**
	 * 拍照方式获取图片
	 */
	final void captureFromCamera() {
		hidePickerLayout();
		Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The camera writes the full-size photo to the provider Uri rather than returning it in
		// the result Intent.
		imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, getCaptureUri());
		startActivityForResult(imageCaptureIntent, REQUEST_CODE_CAPTURE);
	}
	
	/**
	 * 拍照图片保存位置. The camera and the crop get it through the FileProvider, as a file:// Uri
	 * may not leave the app.
	 */
	private Uri getCaptureUri() {
		// The file name is fixed, so each capture overwrites the same cache file and every call
		// returns the same Uri; onActivityResult relies on this to find the photo again. The
		// authority must match the app's declared FileProvider.
		return FileProvider.getUriForFile(hostActivity, hostActivity.getPackageName() + ".provider",
				new File(hostActivity.getCacheDir(), "avatar_capture.jpg"));
	}
	
	/**
	 * 隐藏图片获取选择栏
	 */
	final void hidePickerLayout() {
		editPickLayout.setVisibility(View.GONE);
	}
	
	/**
	 * 用户登录和注册错误提示
	 */
	private void showLoginError(String msg) {
		loginErrorText.setVisibility(View.VISIBLE);
		loginErrorText.setText(msg);
	}
	
	/**
	 * 用户信息编辑错误提示
	 */
	private void showEditError(String msg) {
		editInfoErrorText.setVisibility(View.VISIBLE);
		editInfoErrorText.setText(msg);
	}
	
	/**
	 * 显示加载层
	 */
	private void showLoading() {
		loadingLayout.setVisibility(View.VISIBLE);
	}
	
	/**
	 * 隐藏加载层
	 */
	final void hideLoading() {
		loadingLayout.setVisibility(View.GONE);
	}
	
	/**
	 * 清除输入焦点
	 */
	private void clearInputFocus() {
		// Each focused field has its soft keyboard hidden before its focus is cleared.
		if (registerNameText.isFocused()) {
			KeyboardUtils.hideSoftInput(hostActivity, registerNameText);
			registerNameText.clearFocus();
		}
		if (registerPwdText.isFocused()) {
			KeyboardUtils.hideSoftInput(hostActivity, registerPwdText);
			registerPwdText.clearFocus();
		}
		if (editNameText.isFocused()) {
			KeyboardUtils.hideSoftInput(hostActivity, editNameText);
			editNameText.clearFocus();
		}
		if (editGenderText.isFocused()) {
			KeyboardUtils.hideSoftInput(hostActivity, editGenderText);
			editGenderText.clearFocus();
		}
		if (editAgeText.isFocused()) {
			KeyboardUtils.hideSoftInput(hostActivity, editAgeText);
			editAgeText.clearFocus();
		}
	}
	
	/**
	 * 非空和字符格式校验
	 */
	private boolean validateCredentials(String name, String pwd) {
		// The name only has to be non-empty. The password must be non-empty and made only of ASCII
		// letters and digits, so "abc123" passes and "abc 123" or "abc_123" fails.
		return !TextUtils.isEmpty(name) && !TextUtils.isEmpty(pwd) && pwd.matches(ALNUM_REGEX);
	}
	
	/**
	 * 裁剪图片
	 */
	private void cropImage(Uri uri) {
		// Sends the image to a crop activity that returns its result under REQUEST_CODE_CROP.
		Intent cropIntent = new Intent("com.android.camera.action.CROP");
		cropIntent.setDataAndType(uri, "image/*");
		// Lets the crop activity read content Uris, including the FileProvider Uri of a camera
		// capture.
		cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		cropIntent.putExtra("crop", "true");
		// Asks for a square 1:1 crop scaled to 168 by 168 pixels.
		cropIntent.putExtra("aspectX", 1);
		cropIntent.putExtra("aspectY", 1);
		cropIntent.putExtra("outputX", 168);
		cropIntent.putExtra("outputY", 168);
		// return-data asks for the cropped bitmap itself in the result extras under "data", which
		// handleCropResult reads.
		cropIntent.putExtra("return-data", true);
		cropIntent.putExtra("noFaceDetection", true);
		startActivityForResult(cropIntent, REQUEST_CODE_CROP);
	}
	
	/**
	 * 处理裁剪结果
	 */
	private void handleCropResult(Intent data) {
		// Results with no extras or no "data" bitmap leave both the avatar view and
		// pickedAvatarFile unchanged.
		Bundle extras = data.getExtras(); 
		if (extras != null) {
			Bitmap avatarBitmap = (Bitmap) extras.getParcelable("data");
			if (avatarBitmap != null) {
				//计算圆角图片对应的Drawable
				Drawable avatarDrawable = BitmapUtils.createCircleDrawable(
						BitmapFactory.decodeResource(getAppResources(), R.drawable.user_avatar_circle_big),
						avatarBitmap,getAppResources(), 1.0f);
				if (avatarDrawable != null) {
					editInfoPhoto.setImageDrawable(avatarDrawable);
				}
				// Writes the crop to the session's avatar path and keeps the returned File so the
				// next submitInfoEdit uploads it.
				pickedAvatarFile = BitmapUtils.saveBitmap(avatarBitmap, UserSession.getInstance().getAvatarPath());
			}
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// resultCode is checked only for the camera branch. The other branches act only when data
		// is non-null, so a result that comes back without an Intent is ignored.
		switch (requestCode) {
		case REQUEST_CODE_GALLERY: {
			//图库选择图片后回调
			if (data != null) cropImage(data.getData());
		}  break;
		// For a camera result the photo is already in the capture file, so the same provider Uri
		// is rebuilt and cropped.
		case REQUEST_CODE_CAPTURE: {
			//相机拍照后回调
			if (resultCode == Activity.RESULT_OK) cropImage(getCaptureUri());
		}  break;
		case REQUEST_CODE_CROP: {
			if (data != null) handleCropResult(data);
		} break;
	    default : break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onDestroy() {
		// Clears the container listener and removes the wheel and session listeners added in
		// bindListeners, so nothing registered there keeps calling into this fragment after it is
		// destroyed.
		super.onDestroy();
		//删除容器监听监听器
		hostActivity.clearContainerListener();
		genderPicker.removeChangingListener(genderPickListener);
		agePicker.removeChangingListener(agePickListener);
		
		//用户信息监听器
		UserSession.getInstance().removeUserStateListener(userStateListener);
		UserSession.getInstance().removeLoginStateListener(loginStateListener);
	}
	
	/**
	 * 用于编辑界面封装选择器的Adapter
	 */
	class UserInfoPickerAdapter extends WheelTextAdapter {
		/** 性别选择类型 */
		public static final int GENDER_TYPE = 1;
		/** 年龄选择类型 */
		public static final int AGE_TYPE = 2;
		/** 数据内容 */
		private String[] values;
		/** 类型 */
		private int pickerType;
		
		/**
		 * Items are built once here from pickerType, so the count and texts read later come from a
		 * fixed array.
		 */
		protected UserInfoPickerAdapter(Context context, int pickerType) {
			super(context, R.layout.fragment_user_info_picker_holo_layout, 0);
			setItemTextResource(R.id.user_info_choose);
			this.pickerType = pickerType;
			loadValues();
		}

		@Override
		public View getItemView(int index, View cachedView, ViewGroup parent) {
			return super.getItemView(index, cachedView, parent);
		}

		@Override
		public int getItemCount() {
			// Item count is just the length of the array built by loadValues.
			return values.length;
		}

		@Override
		protected CharSequence getItemText(int index) {
			return values[index];
		}
		
		/**
		 * 加载需要展示的内容
		 */
		public void loadValues() {
			// Gender items are male then female, which sets the index meaning used by
			// setCurrentItem(1) in initViews.
			if (pickerType == GENDER_TYPE) {
				values = new String[]{
						hostActivity.getString(R.string.user_info_gender_male),
						hostActivity.getString(R.string.user_info_gender_female)};
			} else if (pickerType == AGE_TYPE) {
				// Gives 120 items, "1" through "120", where index n holds the text of n + 1.
				values = buildRange(1,120);
			}
		}
		
		/**
		 * 生成区间数据
		 */
		private String[] buildRange(int start, int end) {
			// Returns null unless end is greater than start.
			String[] range = null;
			if (end > start) {
				// Size is end - start + 1 because both ends are included; for 1 to 120 that is
				// 120.
				range = new String[end - start + 1];
				for (int i = start; i < end + 1; i++) {
					// Each number goes into slot i - start, so 1 lands at index 0 and 120 at index
					// 119.
					range[i - start] = i + "";
				}
			}
			return range;
		}
	}
}
