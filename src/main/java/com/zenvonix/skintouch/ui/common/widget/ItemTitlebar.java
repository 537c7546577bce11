/*
 * Three-part title bar with a left text that can carry an arrow, a middle title and a right text,
 * filled from res-auto XML attributes in init and changed later through the setters. Taps on the
 * left and right texts go through onClick to one stored listener: the IndexClickListener wins when
 * set, otherwise the ClickCallback, and with neither a left tap just finishes the host Activity.
 * Left taps report position 0 and right taps report 5. The OnItemTitleClickListener,
 * OnClickListener2 and ClickListener2 setters each wrap their listener in an IndexClickListener,
 * so the last setter called replaces any earlier one.
 */
package com.zenvonix.skintouch.ui.common.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvonix.skintouch.R;

public class ItemTitlebar extends LinearLayout implements View.OnClickListener{
	private TextView leftText, middleText, rightText;
	private ClickCallback callback;
	private IndexClickListener listener;
	
	public interface IndexClickListener{
		void onPositionClick(int position);
	}
	//switch event
	public interface ClickCallback{
		void onClick2(int position_flag);
	}
	/**
	 * A null string is ignored and the current text stays.
	 */
	public void setMiddleText(String str){
		if(null != middleText && null != str)middleText.setText(str);
	}
	public void setRightText(String str){
		if(null != rightText && null != str)rightText.setText(str);
	}
	public void setLeftText(String str){
		if(null != leftText && null != str)leftText.setText(str);
	}
	/**
	 * INVISIBLE, unlike GONE, keeps the hidden text's space in the layout.
	 */
	public void setRightTextVisible(boolean visible){
		if(null != rightText)rightText.setVisibility(visible?VISIBLE:INVISIBLE);
	}
	public void setLeftTextVisible(boolean visible){
		if(null != leftText)leftText.setVisibility(visible?VISIBLE:INVISIBLE);
	}
	public void enableLeftArrow(){
		if(null != leftText){
			Drawable drawable = getResources().getDrawable(R.drawable.arrow_left);
	        // 调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
	        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
	        leftText.setCompoundDrawables(drawable, null, null, null);
	        // Restores the clickability that disableLeftArrow turns off; left taps reach onClick
	        // only while this is true.
	        leftText.setClickable(true);
		}
	}
	public void disableLeftArrow(){
		Drawable drawable = getResources().getDrawable(R.drawable.arrow_left1);
        // 调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // No null check here; every constructor sets leftText through init.
        leftText.setCompoundDrawables(drawable, null, null, null);
        // With clicks off, left taps reach neither the listeners nor the Activity-closing path in
        // onClick.
        leftText.setClickable(false);
	}
	public ItemTitlebar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}
	
	public ItemTitlebar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}
	public ItemTitlebar(Context context){
		super(context);
		init(context, null);
	}
	private void init(Context context, AttributeSet attrs){
		View view = View.inflate(context, R.layout.item_titlebar2, this);
		leftText = (TextView)view.findViewById(R.id.tv_title_bar_left);
		leftText.setOnClickListener(this);
		middleText = (TextView)view.findViewById(R.id.tv_title_bar_middle);
		rightText = (TextView)view.findViewById(R.id.tv_title_bar_right);
		rightText.setOnClickListener(this);
		if(null == attrs) return;
		// Each lookup returns its sentinel default (null_str, empty_str or white_dot1) when the
		// attribute is absent; the checks below compare against these ids to tell whether a value
		// was supplied.
		int leftId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "leftText", R.string.null_str);
		int middleNameId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "middleText", R.string.empty_str);
		int middleIconId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "middleIcon", R.drawable.white_dot1);
		int rightNameId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "rightText", R.string.empty_str);
		int rightIconId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "rightIcon", R.drawable.white_dot1);
		middleText.setText(context.getString(middleNameId));
		leftText.setText(context.getString(leftId));
		// A supplied left text clears the compound drawables; without one, the text becomes an
		// empty string.
		if(R.string.null_str != leftId){
			leftText.setCompoundDrawables(null,null,null,null);
			leftText.setText(leftId);
		}else{
			leftText.setText("");
		}
		// flag ends true only when neither rightText nor rightIcon was given; for example, an
		// absent rightText sets it true, and a custom rightIcon then resets it to false before the
		// final check.
		boolean flag = false;
		if(R.string.empty_str != middleNameId){
			middleText.setCompoundDrawables(null,null,null,null);
		}else{
			Drawable drawable = getResources().getDrawable(middleIconId);
	        // 调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
	        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
	        middleText.setCompoundDrawables(drawable, null, null, null);
		}
		if(R.string.empty_str != rightNameId){
			rightText.setText(context.getString(rightNameId));
			flag = false;
		}else{
			flag = true;
		}
		// A custom icon forces the right text visible and draws the icon to its right, overriding
		// the hidden state chosen for a missing right text.
		if(R.drawable.white_dot1 != rightIconId){
			rightText.setVisibility(View.VISIBLE);
			flag = false;
			Drawable drawable = getResources().getDrawable(rightIconId);
	        // 调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
	        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
	        rightText.setCompoundDrawables(null, null, drawable, null);
		}
		if(flag)rightText.setVisibility(View.INVISIBLE);
	}
	public void setClickListener(ClickCallback callback){
		this.callback = callback;
	}
	public void setClickListener2(IndexClickListener listener){
		this.listener = listener;
	}
	/** Left, right and menu buttons of the title bar. */
	public interface OnItemTitleClickListener{
		void onLeftButtonClick();
		void onRightButtonClick();
		void onMenuButtonClick(int index);
	}
	/** Left and right of the title bar. */
	public interface OnClickListener2{
		void onClickLeft();
		void onClickRight();
	}
	/** The title bar's actions by view id: back (left) and edit (right). */
	public interface ClickListener2{
		void OnItemClick(int viewId);
	}
	/**
	 * Position 0 maps to onLeftButtonClick, and any other position (onClick only sends 5) maps to
	 * onRightButtonClick.
	 */
	public void setClickListener(final OnItemTitleClickListener listener){
		setClickListener2(new IndexClickListener() {
			@Override
			public void onPositionClick(int position) {
				if (position == 0) listener.onLeftButtonClick(); else listener.onRightButtonClick();
			}
		});
	}
	public void setClickListener2(final OnClickListener2 listener){
		setClickListener2(new IndexClickListener() {
			@Override
			public void onPositionClick(int position) {
				if (position == 0) listener.onClickLeft(); else listener.onClickRight();
			}
		});
	}
	/**
	 * Translates positions to view ids: 0 becomes R.id.iv_back and anything else becomes
	 * R.id.iv_edit_detail.
	 */
	public void setClickListener2(final ClickListener2 listener){
		setClickListener2(new IndexClickListener() {
			@Override
			public void onPositionClick(int position) {
				listener.OnItemClick(position == 0 ? R.id.iv_back : R.id.iv_edit_detail);
			}
		});
	}
	@Override
	public void onClick(View v) {
		if(null != listener){
			switch (v.getId()) {
			case R.id.tv_title_bar_left:
				listener.onPositionClick(0);
				break;
			case R.id.tv_title_bar_right:
				listener.onPositionClick(5);
				break;
			default:
				break;
			}
		}else if(null != callback){
			switch (v.getId()) {
			case R.id.tv_title_bar_left:
				callback.onClick2(0);
				closeActivity();
				break;
			case R.id.tv_title_bar_right:
				callback.onClick2(5);
				break;
			default:
				break;
			}
		}else if(v.getId() == R.id.tv_title_bar_left){
			closeActivity();
		}
	}
	/**
	 * If the context is not an Activity, the cast throws and the exception is swallowed, so the
	 * tap does nothing further.
	 */
	private void closeActivity(){
		try{
			Activity activity = (Activity)getContext();
			activity.finish();
		}catch(Exception e){}
	}

}
