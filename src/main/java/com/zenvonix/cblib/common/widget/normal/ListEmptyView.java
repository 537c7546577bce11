/*
 * A LinearLayout that every constructor hides with GONE. Its setters pass an icon resource or
 * text, given as a string or a resource id, to the icon and text views. Each setter is skipped
 * while its target view is null.
 */
package com.zenvonix.cblib.common.widget.normal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ListEmptyView extends LinearLayout {
	
	private ImageView iconView;
	private TextView textView;

	public ListEmptyView(Context context) {
		super(context);
		hide();
	}

	public ListEmptyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		hide();
	}

	public ListEmptyView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		hide();
	}
	
	/**
	 * GONE also drops the view from layout, so it takes no space.
	 */
	public void hide(){
		setVisibility(GONE);
	}
	
	public void setIcon(int iconId){
		if(iconView!=null){
			iconView.setImageResource(iconId);
		}
	}
	
	public void setText(String text){
		if(textView!=null){
			textView.setText(text);
		}
	}
	
	public void setText(int resId){
		if(textView!=null){
			textView.setText(resId);
		}
	}
}
