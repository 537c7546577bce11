/*
 * Compound view that inflates an icon-and-label row into itself. When XML attributes are present,
 * it fills the label from the "desc" string and the icon from the "pop_icon" drawable, both read
 * from the app's own package namespace.
 */
package com.zenvonix.skintouch.ui.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvonix.skintouch.R;

public class ItemPopWindow extends LinearLayout{
	private TextView desc;
	private ImageView icon;
	
	public ItemPopWindow(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}
	
	public ItemPopWindow(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}
	
	private void init(Context context, AttributeSet attrs){
		View view = View.inflate(context, R.layout.item_pop_window, this);
		icon = (ImageView)view.findViewById(R.id.iv_icon);
		desc = (TextView)view.findViewById(R.id.tv_desc);
		// Without attributes, the icon and label keep whatever the inflated layout gives them.
		if(null == attrs) return;
		// An absent attribute falls back to white_dot1 or empty_str, so a resource is always
		// loaded.
		int iconId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/" + context.getPackageName(), "pop_icon", R.drawable.white_dot1);
		int descId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/" + context.getPackageName(), "desc", R.string.empty_str);
		
		desc.setText(context.getString(descId));
		Drawable drawable = getResources().getDrawable(iconId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        icon.setImageDrawable(drawable);
	}
	

}
