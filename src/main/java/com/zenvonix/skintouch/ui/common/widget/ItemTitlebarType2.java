/*
 * Title bar with a left text and two radio buttons, filled from res-auto attributes in init. The
 * left text's own listener finishes the host Activity. Taps on the first and second radio buttons
 * reach onClick, which reports 11 and 10 respectively to the ClickCallback when one is set; with
 * no callback, those taps report nothing.
 */
package com.zenvonix.skintouch.ui.common.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zenvonix.skintouch.R;

public class ItemTitlebarType2 extends LinearLayout implements View.OnClickListener{
	private TextView leftText;
	private RadioButton radioButton1, radioButton2;
	private ClickCallback callback;
	private String resNamespace = "http://schemas.android.com/apk/res-auto";
	public interface ClickCallback{
		void onClick5(int position);
	}
	
	public ItemTitlebarType2(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}
	
	public ItemTitlebarType2(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}
	private void init(Context context, AttributeSet attrs){
		View view = View.inflate(context, R.layout.item_titlebar_type2, this);
		leftText = (TextView)view.findViewById(R.id.tv_title_bar_left);
		leftText.setOnClickListener(this);
		// This listener replaces the one set on the line above, so a tap on the left text only
		// finishes the Activity.
		leftText.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				closeActivity();
				
			}
		});
		radioButton1 = (RadioButton)view.findViewById(R.id.rb_btn1);
		radioButton2 = (RadioButton)view.findViewById(R.id.rb_btn2);
		radioButton1.setOnClickListener(this);
		radioButton2.setOnClickListener(this);
		// With null attrs, the buttons keep the layout's texts and drawables.
		if(null == attrs) return;
		int leftId = attrs.getAttributeResourceValue(resNamespace, "leftText", R.string.null_str);
		int middleNameId = attrs.getAttributeResourceValue(resNamespace, "middleText", R.string.empty_str);
		int middleIconId = attrs.getAttributeResourceValue(resNamespace, "middleIcon", R.drawable.white_dot1);
		int rightNameId = attrs.getAttributeResourceValue(resNamespace, "rightText", R.string.empty_str);
		int rightIconId = attrs.getAttributeResourceValue(resNamespace, "rightIcon", R.drawable.white_dot1);
		// radioButton1 shows middleText; when that is absent, its left drawable becomes
		// middleIcon, or white_dot1 by default.
		radioButton1.setText(context.getString(middleNameId));
		leftText.setText(context.getString(leftId));
		if(R.string.null_str != leftId){
			leftText.setCompoundDrawables(null,null,null,null);
			leftText.setText(leftId);
		}else{
			leftText.setText("");
		}
		if(R.string.empty_str != middleNameId){
			radioButton1.setCompoundDrawables(null,null,null,null);
		}else{
			Drawable drawable = getResources().getDrawable(middleIconId);
	        // 调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
	        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
	        radioButton1.setCompoundDrawables(drawable, null, null, null);
		}
		// The second button is shown if either rightText or rightIcon was supplied; with only
		// rightText, for example, it gets the white_dot1 default as its right drawable. Otherwise
		// it is GONE and frees its space.
		if(R.string.empty_str != rightNameId || rightIconId != R.drawable.white_dot1){
			radioButton2.setVisibility(View.VISIBLE);
			Drawable drawable = getResources().getDrawable(rightIconId);
	        // 调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
	        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
	        radioButton2.setCompoundDrawables(null, null, drawable, null);
		}else {
			radioButton2.setVisibility(View.GONE);
		}
		// This runs in both cases, so a hidden button still gets empty_str's text.
		radioButton2.setText(context.getString(rightNameId));
	}
	
	public void setClickListener(ClickCallback callback){
		this.callback = callback;
	}
	@Override
	public void onClick(View v) {
		if(null != callback){
			switch (v.getId()) {
			case R.id.tv_title_bar_left:
				closeActivity();
				callback.onClick5(9);
				break;
			case R.id.rb_btn1:
				callback.onClick5(11);
				break;
			case R.id.rb_btn2:
				callback.onClick5(10);
				break;
			default:
				break;
			}
		}else if(v.getId() == R.id.tv_title_bar_left){
			closeActivity();
		}
	}
	/**
	 * If the context is not an Activity, the ClassCastException is caught and the tap does
	 * nothing.
	 */
	private void closeActivity(){
		try{
			Activity activity = (Activity)getContext();
			activity.finish();
		}catch(Exception e){}
	}

}
