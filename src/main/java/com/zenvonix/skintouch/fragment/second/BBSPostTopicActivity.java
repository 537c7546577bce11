/*
 * Screen for writing a forum topic with a title, body text and optional pictures, then handing it
 * to BBSManager for posting. Pictures come from a gallery pick or the camera through
 * onActivityResult; each one is saved to a file kept in imageFiles and adds a fresh placeholder
 * slot to the picture row. Submitting checks the input, network and login before showing the
 * loading view. With no pictures the topic is posted at once; otherwise uploadImages starts an
 * ImageUploader with a callback object built around this activity.
 */
package com.zenvonix.skintouch.fragment.second;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.listener.PostTopicListener;
import com.zenvonix.skintouch.manager.BBSManager;
import com.zenvonix.skintouch.model.Topic;
import com.zenvonix.skintouch.upload.ImageUploader;
import com.zenvonix.skintouch.user.UserManager;
import com.zenvonix.skintouch.util.DensityUtil;
import com.zenvonix.skintouch.util.ImageFileUtil;
import com.zenvonix.skintouch.util.KeyboardUtil;
import com.zenvonix.skintouch.view.NetworkChecker;
import com.zenvonix.skintouch.view.ToastView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BBSPostTopicActivity extends Activity {
	/**
	 * Request codes that let onActivityResult tell a gallery result from a camera result.
	 */
	private static final int REQUEST_PICK_IMAGE = 1;
	private static final int REQUEST_TAKE_PHOTO = 2;
	
	private View leftBtn = null;
	private TextView rightBtn = null;
	private EditText titleEdit = null;
	private EditText contentEdit = null;
	private ImageView pictureView = null;
	private LinearLayout addPictureLayout = null;
	private View loadingView = null;
	private View photoPickerLayout = null;
	private View photoPickerImagesBtn = null;
	private View photoPickerCameraBtn = null;
	private View photoPickerCancelBtn = null;
	
	private File tempFile = null;
	/**
	 * Saved picture files in the order they were added; whether this list is empty decides if
	 * submit posts directly or uploads first.
	 */
	List<File> imageFiles = new ArrayList<File>();
	/**
	 * Handed to publishTopic by uploadImages once imageFiles is empty; submit clears it before
	 * each upload round so paths from an earlier attempt are not posted again.
	 */
	List<String> imagePaths = new ArrayList<String>();
	
	/**
	 * Static, so it is shared by every instance of this screen and outlives any one of them.
	 */
	static PostTopicListener sPostListener;
	/**
	 * Each helper object receives this activity when built; the click listener serves the two
	 * title-bar buttons and the three picker buttons, the image listener serves the picture slots.
	 */
	PostTopicListener postListener = new PostDataListener(this);
	View.OnClickListener clickListener = new PostClickListener(this);
	View.OnClickListener imageClickListener = new PostImageClickListener(this);
	
	public static void start(Context context) {
		Intent intent = new Intent();
		// NEW_TASK lets start be called from a Context that is not an Activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setClass(context, BBSPostTopicActivity.class);
		context.startActivity(intent);
	}
	
	public static void setPostListener(PostTopicListener listener) {
		// Only the first listener is kept; later calls are ignored while one is held.
		if(sPostListener == null) {
			sPostListener = listener;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.fragment_bbs_post_topic);
		
		initViews();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results are dropped; gallery and camera results share
		// handleImageResult, which tells them apart by whether the intent carries extras.
		if(resultCode == RESULT_OK) {
			switch(requestCode) {
			case REQUEST_PICK_IMAGE:
				if(data != null) {
					handleImageResult(data);
				}
				break;
			case REQUEST_TAKE_PHOTO:
				if(data != null) {
					handleImageResult(data);
				}
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * 初始化界面
	 */
	private void initViews() {
		this.leftBtn = (View) this.findViewById(R.id.bbs_title_bar_left_btn);
		this.rightBtn = (TextView) this.findViewById(R.id.bbs_title_bar_right_btn);
		this.titleEdit = (EditText) this.findViewById(R.id.bbs_post_topic_title_edit);
		this.contentEdit = (EditText) this.findViewById(R.id.bbs_post_topic_content_edit);
		this.pictureView = (ImageView) this.findViewById(R.id.bbs_post_topic_picture);
		this.loadingView = (View) this.findViewById(R.id.common_loading_ly);
		this.addPictureLayout = (LinearLayout) this.findViewById(R.id.bbs_post_topic_add_picture_ly);
		this.photoPickerLayout = (View) this.findViewById(R.id.common_photo_picker_ly);
		this.photoPickerImagesBtn = (View) this.findViewById(R.id.common_photo_picker_imgs_btn);
		this.photoPickerCameraBtn = (View) this.findViewById(R.id.common_photo_picker_camera_btn);
		this.photoPickerCancelBtn = (View) this.findViewById(R.id.common_photo_picker_cancle_btn);
		
		this.rightBtn.setText(R.string.bbs_post_topic_submit);
		this.leftBtn.setOnClickListener(this.clickListener);
		this.rightBtn.setOnClickListener(this.clickListener);
		this.pictureView.setOnClickListener(this.imageClickListener);
		this.photoPickerImagesBtn.setOnClickListener(this.clickListener);
		this.photoPickerCameraBtn.setOnClickListener(this.clickListener);
		this.photoPickerCancelBtn.setOnClickListener(this.clickListener);
		
		// Registers postListener with the shared BBSManager, the same instance that submit and
		// publishTopic post through.
		BBSManager.getInstance().setPostTopicListener(this.postListener);
	}
	
	/**
	 * Checks run in order and stop at the first failure: empty title, empty content, no network,
	 * then a user id of 0 meaning not logged in, each with its own toast. Text made only of spaces
	 * is not empty to TextUtils.isEmpty, so it passes.
	 */
	final void submit() {
		if(TextUtils.isEmpty(this.titleEdit.getText().toString())) {
			Toast.makeText(BBSPostTopicActivity.this, R.string.bbs_post_topic_title_null, Toast.LENGTH_LONG).show();
		} else if(TextUtils.isEmpty(this.contentEdit.getText().toString())) {
			Toast.makeText(BBSPostTopicActivity.this, R.string.bbs_post_topic_content_null, Toast.LENGTH_LONG).show();
		} else {
			if(!NetworkChecker.isConnected(this.getApplicationContext())) {
				ToastView.show(this.getApplicationContext(), this.getApplicationContext().getString(R.string.common_network_error));
				return;
			}
			
			if(UserManager.getInstance().getUserId() == 0) {
				Toast.makeText(BBSPostTopicActivity.this, R.string.error_no_login, Toast.LENGTH_LONG).show();
			} else {
				showLoading();
				// Without pictures the body text is posted as typed, with no [img] block.
				if(this.imageFiles.isEmpty()) {
					Topic topic = new Topic(this.titleEdit.getText().toString(), this.contentEdit.getText().toString());
					BBSManager.getInstance().postTopic(UserManager.getInstance().getUserId(), topic);
				} else {
					if(this.imagePaths != null) {
						this.imagePaths.clear();
					}
					uploadImages();
				}
			}
		}
	}
	
	/**
	 * Each call either uploads the first file in imageFiles or, once that list is empty, posts the
	 * topic with whatever paths imagePaths holds.
	 */
	final void uploadImages() {
		if(this.imageFiles.size() > 0) {
			new ImageUploader().upload(this.uploadCallback, this.imageFiles.get(0));
		} else {
			this.publishTopic(this.imagePaths);
		}
	}
	
	/**
	 * 上传图片回调
	 */
	private com.a.a.a.q uploadCallback = new PostUploadCallback(this);
	
	/**
	 * 发表话题（只带一张图片）
	 * @param imagePath 图片路径
	 */
	private void publishTopic(String imagePath) {
		// Wraps a single path in one [img] block through buildContent(String, String).
		Topic topic = new Topic(this.titleEdit.getText().toString(), this.buildContent(this.contentEdit.getText().toString(), imagePath));
		BBSManager.getInstance().postTopic(UserManager.getInstance().getUserId(), topic);
	}
	
	/**
	 * 发表话题（带多张图片）
	 * @param imagePaths 图片路径集合
	 */
	private void publishTopic(List<String> imagePaths) {
		Topic topic = new Topic(this.titleEdit.getText().toString(), this.buildContent(this.contentEdit.getText().toString(), imagePaths));
		BBSManager.getInstance().postTopic(UserManager.getInstance().getUserId(), topic);
	}
	
	/**
	 * 拼接描述和图片地址
	 * @param content 文字描述内容
	 * @param picturePath 图片地址
	 */
	private String buildContent(String content, String picturePath) {
		// For content "Hi" and path "a.jpg" the result is "Hi[img]a.jpg[/img]".
		StringBuilder builder = new StringBuilder(content);
		builder.append("[img]");
		builder.append(picturePath);
		builder.append("[/img]");
		return builder.toString();
	}
	
	/**
	 * 拼接描述和图片地址
	 * @param content 文字描述内容
	 * @param imagePaths 图片地址集合
	 */
	private String buildContent(String content, List<String> imagePaths) {
		// Every path, the last included, is followed by a semicolon inside a single block: "Hi"
		// with ["a", "b"] gives "Hi[img]a;b;[/img]", and an empty list gives "Hi[img][/img]".
		StringBuilder builder = new StringBuilder(content);
		builder.append("[img]");
		for(String p : imagePaths) {
			builder.append(p);
			builder.append(";");
		}
		builder.append("[/img]");
		return builder.toString();
	}
	
	private void showLoading() {
		this.loadingView.setVisibility(View.VISIBLE);
	}
	
	final void hideLoading() {
		this.loadingView.setVisibility(View.GONE);
	}
	
	final void showPhotoPicker() {
		// The keyboard is dismissed and edit focus cleared before the picker layout is shown.
		this.hideKeyboard();
		this.photoPickerLayout.setVisibility(View.VISIBLE);
	}
	
	/**
	 * 隐藏键盘
	 */
	private void hideKeyboard() {
		// Both fields are checked separately, so whichever one has focus is handled.
		if(this.titleEdit.isFocused()) {
			KeyboardUtil.hideKeyboard(this, this.titleEdit);
			this.titleEdit.clearFocus();
		} 
		if(this.contentEdit.isFocused()) {
			KeyboardUtil.hideKeyboard(this, this.contentEdit);
			this.contentEdit.clearFocus();
		}
	}
	
	final void pickImage() {
		this.hidePhotoPicker();
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		intent.addCategory(Intent.CATEGORY_OPENABLE); 
		startActivityForResult(intent, REQUEST_PICK_IMAGE);
		
	}
	
	final void takePhoto() {
		this.hidePhotoPicker();
		// Without EXTRA_OUTPUT the camera app returns only a small thumbnail Bitmap in the
		// result's "data" extra, which handleImageResult reads.
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		startActivityForResult(intent, REQUEST_TAKE_PHOTO);
	}
	
	final void hidePhotoPicker() {
		this.photoPickerLayout.setVisibility(View.GONE);
	}
	
	/**
	 * 处理图片返回结果
	 */
	private void handleImageResult(Intent data) {
		// A camera result carries its bitmap in the "data" extra. A gallery result is expected to
		// have no extras and a Uri instead. If there are extras but no "data" bitmap, no picture
		// is added.
		Bundle bundle = data.getExtras();
		File picFile = null;
		
		if(bundle != null) {
			Bitmap photo = bundle.getParcelable("data");
			if(photo != null) {
				picFile = ImageFileUtil.saveBitmap(photo);
				// The full bitmap is written to a file and scaled to a 120x120 thumbnail before it
				// is recycled, so recycle must stay after both calls.
				Bitmap bitmap = scaleBitmap(photo, 120, 120);
				photo.recycle();
				this.pictureView.setImageBitmap(bitmap);
			}
		} else {
			ContentResolver resolver = this.getContentResolver();
			Uri originalUri = data.getData();
			try {
				Bitmap photo = MediaStore.Images.Media.getBitmap(resolver, originalUri);
				if(photo != null) {
					picFile = ImageFileUtil.saveBitmap(photo);
					Bitmap bitmap = scaleBitmap(photo, 120, 120);
					photo.recycle();
					this.pictureView.setImageBitmap(bitmap);
				}
			} catch(Exception ex) {
				ex.printStackTrace();
			}
		}
		
		if(picFile == null) {
			return;
		}
		this.imageFiles.add(picFile);
		pictureView.setTag(true);
		
		// A new 125dp placeholder slot is appended and becomes pictureView, so the next result
		// fills that slot while earlier thumbnails stay in place.
		ImageView picture = new ImageView(this);
		picture.setPadding(5, 0, 5, 0);
		picture.setLayoutParams(new ViewGroup.LayoutParams(DensityUtil.dip2px(this.getApplicationContext(), 125), DensityUtil.dip2px(this.getApplicationContext(), 125)));
		picture.setImageResource(R.drawable.bbs_add_photo);
		picture.setOnClickListener(this.imageClickListener);
		this.addPictureLayout.addView(picture);
		this.pictureView = picture;
	}
	
	/**
	 * 缩放图片
	 */
	public Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
		// Each axis is scaled separately, so the aspect ratio is not kept: a 240x160 photo gets
		// factors 0.5 and 0.75 and comes out 120x120. The filter flag smooths the resampling.
		int bwidth = bitmap.getWidth();
        int bheight = bitmap.getHeight();

        Matrix matrix = new Matrix();

        float scaleWidth = ((float) width / bwidth);
        float scaleHeight = ((float) height / bheight);
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap newbmp = Bitmap.createBitmap(bitmap, 0, 0, bwidth, bheight, matrix, true);
        
        return newbmp;
	}
	
	final void deleteTempFile() {
		// Does nothing when no temp file is set; the result of delete is ignored.
		if(this.tempFile != null) {
			this.tempFile.delete();
		}
	}
}
