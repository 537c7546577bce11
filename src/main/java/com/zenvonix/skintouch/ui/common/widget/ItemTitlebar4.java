/*
 * Title bar with a left text, a middle title and two right-hand icon buttons, set up from res-auto
 * XML attributes in init. onClick maps the left text to position 0 and the two icons to 5 and 6.
 * It sends these to the IndexClickListener when one is set, otherwise to the ClickCallback; with
 * neither, a left tap finishes the host Activity. setRightIconResource uses the same code 5 to
 * pick the first icon. The OnClickListener2 setter wraps its listener in an IndexClickListener, so
 * it replaces any earlier one.
 */
package com.zenvonix.skintouch.ui.common.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvonix.skintouch.R;

public class ItemTitlebar4 extends LinearLayout implements View.OnClickListener{
	private TextView leftText, middleText;
	private ImageView rightIcon1, rightIcon2;
	private ClickCallback callback;
	private IndexClickListener listener;
	public interface IndexClickListener{
		void onClick(int position);
	}
	//switch event
	public interface ClickCallback{
		void onClick3(int position_flag);
	}
	/**
	 * Unlike the other setters, a null string is passed straight on to setText, and a redraw is
	 * requested afterwards.
	 */
	public void setMiddleText(String str){
		if(null != middleText)middleText.setText(str);
		invalidate();
	}
	/**
	 * GONE frees the icon's space in the layout, whereas setLeftTextVisible uses INVISIBLE and
	 * keeps that space.
	 */
	public void setRightTextVisible1(boolean visible){
		if(null != rightIcon1)rightIcon1.setVisibility(visible?VISIBLE:GONE);
	}
	public void setRightTextVisible2(boolean visible){
		if(null != rightIcon2)rightIcon2.setVisibility(visible?VISIBLE:GONE);
	}
	public void setLeftTextVisible(boolean visible){
		if(null != leftText)leftText.setVisibility(visible?VISIBLE:INVISIBLE);
	}
	public ItemTitlebar4(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}
	
	public ItemTitlebar4(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}
	public ItemTitlebar4(Context context){
		super(context);
		init(context, null);
	}
	private void init(Context context, AttributeSet attrs){
		View view = View.inflate(context, R.layout.item_titlebar4, this);
		leftText = (TextView)view.findViewById(R.id.tv_title_bar_left);
		leftText.setOnClickListener(this);
		middleText = (TextView)view.findViewById(R.id.tv_title_bar_middle);
		rightIcon1 = (ImageView)view.findViewById(R.id.iv_title_bar_right_1);
		rightIcon1.setOnClickListener(this);
		rightIcon2 = (ImageView)view.findViewById(R.id.iv_title_bar_right_2);
		rightIcon2.setOnClickListener(this);
		// Without attributes, the texts and icons keep what the layout inflates.
		if(null == attrs) return;
		int leftId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "leftText", R.string.null_str);
		int middleNameId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "middleText", R.string.empty_str);
		int middleIconId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "middleIcon", R.drawable.white_dot1);
		int rightIconId1 = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "rightIcon1", R.drawable.white_dot1);
		int rightIconId2 = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "rightIcon2", R.drawable.white_dot1);
		middleText.setText(context.getString(middleNameId));
		leftText.setText(context.getString(leftId));
		// A supplied left text clears its compound drawables; the null_str default blanks the text
		// instead.
		if(R.string.null_str != leftId){
			leftText.setCompoundDrawables(null,null,null,null);
			leftText.setText(leftId);
		}else{
			leftText.setText("");
		}
		if(R.string.empty_str != middleNameId){
			middleText.setCompoundDrawables(null,null,null,null);
			
		}else{
			Drawable drawable = getResources().getDrawable(middleIconId);
	        // 调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
	        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
	        middleText.setCompoundDrawables(drawable, null, null, null);
		}
		// Both right icons are always replaced, so an absent rightIcon1 or rightIcon2 attribute
		// shows the white_dot1 default rather than the layout's image.
		Drawable drawable = getResources().getDrawable(rightIconId1);
        if(null != drawable){
        	rightIcon1.setImageDrawable(drawable);
        }
        drawable = getResources().getDrawable(rightIconId2);
		if(null != drawable){
			rightIcon2.setImageDrawable(drawable);
		}
	}
	public void setClickListener(ClickCallback callback){
		this.callback = callback;
	}
	public void setClickListener2(IndexClickListener callback){
		this.listener = callback;
	}
	/** Left and right of the title bar. */
	public interface OnClickListener2{
		void onClickLeft();
		void onClickRight();
	}
	/**
	 * Position 0 goes to onClickLeft, while 5 and 6 both go to onClickRight, so the two icons
	 * can't be told apart through this interface.
	 */
	public void setClickListener2(final OnClickListener2 callback){
		setClickListener2(new IndexClickListener() {
			@Override
			public void onClick(int position) {
				if (position == 0) callback.onClickLeft(); else callback.onClickRight();
			}
		});
	}
	@Override
	public void onClick(View v) {
		if(listener != null){
			switch (v.getId()) {
			case R.id.tv_title_bar_left:
				listener.onClick(0);
				break;
			case R.id.iv_title_bar_right_1:
				listener.onClick(5);
				break;
			case R.id.iv_title_bar_right_2:
				listener.onClick(6);
				break;
			default:
				break;
			}
		}else if(null != callback){
			switch (v.getId()) {
			case R.id.tv_title_bar_left:
				callback.onClick3(0);
				closeActivity();
				break;
			case R.id.iv_title_bar_right_1:
				callback.onClick3(5);
				break;
			case R.id.iv_title_bar_right_2:
				callback.onClick3(6);
				break;
			default:
				break;
			}
		}else if(v.getId() == R.id.tv_title_bar_left){
			closeActivity();
		}
	}
	/**
	 * Only whichOne 5, the first icon's position code, is handled; any other value, including 6,
	 * leaves both icons unchanged.
	 */
	public void setRightIconResource(int whichOne, int drawableId){
		switch (whichOne) {
		case 5:
			Drawable drawable = getResources().getDrawable(drawableId);
	        if(null != drawable){
	        	rightIcon1.setImageDrawable(drawable);
	        }
			break;
		default:
			break;
		}
	}
	/**
	 * If the context is not an Activity, the cast throws, the exception is swallowed and nothing
	 * happens.
	 */
	private void closeActivity(){
		try{
			Activity activity = (Activity)getContext();
			activity.finish();
		}catch(Exception e){}
	}

}
