/*
 * Title bar with a left text, a right text and two middle tabs that share one indicator drawable,
 * drawn under whichever tab is selected. init fills the texts from res-auto attributes, loads the
 * indicator only when middleIcon is given, and ends by selecting the first tab. onClick reports
 * the left text as 0, the tabs as 1 and 2 and the right text as 5, to the IndexClickListener if
 * set, otherwise to the ClickCallback. A tab tap then moves the indicator to that tab.
 * setAllowChange detaches or reattaches the tab listeners.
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

public class ItemTitlebarStyle3 extends LinearLayout implements View.OnClickListener{
private ClickCallback callback;
	
	private IndexClickListener listener;
	
	private TextView leftText, middleText1, middleText2, rightText;
	LinearLayout middleBarLayout;
	LinearLayout middleLayout1;
	LinearLayout middleLayout2;
	/**
	 * Shared by both tabs; it stays null when the middleIcon attribute is absent, and then no
	 * indicator is drawn.
	 */
	private Drawable indicatorDrawable;
	
	public interface IndexClickListener{
		void onPositionClick(int position);
	}
	//switch event
	public interface ClickCallback{
		void onClick4(int position_flag);
	}
	public ItemTitlebarStyle3(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}
	
	public ItemTitlebarStyle3(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}
	public ItemTitlebarStyle3(Context context){
		super(context);
		init(context, null);
	}
	private void init(Context context, AttributeSet attrs){
		View view = View.inflate(context, R.layout.item_titlebar3, this);
		leftText = (TextView)view.findViewById(R.id.tv_title_bar_left);
		leftText.setOnClickListener(this);
		middleText1 = (TextView)view.findViewById(R.id.tv_title_bar_middle_1);
		middleLayout1 = (LinearLayout)view.findViewById(R.id.ll_middle_1);
		middleLayout1.setOnClickListener(this);
		middleText2 = (TextView)view.findViewById(R.id.tv_title_bar_middle_2);
		middleLayout2 = (LinearLayout)view.findViewById(R.id.ll_middle_2);
		middleLayout2.setOnClickListener(this);
		rightText = (TextView)view.findViewById(R.id.tv_title_bar_right);
		middleBarLayout = (LinearLayout)view.findViewById(R.id.ll_middle_bar);
		// Without attributes, the right text gets no click listener, because that listener is
		// attached only at the end of the attribute path.
		if(null == attrs){
			showMiddle1Icon();
			return;
		}
		int leftId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "leftText", R.string.empty_str);
		int middleName1Id = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "middleText1", R.string.empty_str);
		int middleName2Id = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "middleText2", R.string.empty_str);
		// Here the default is 0, unlike the other lookups, and it marks that no indicator was
		// supplied.
		int middleIconId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "middleIcon", 0);
		int rightNameId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "rightText", R.string.empty_str);
		int rightIconId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "rightIcon", R.drawable.white_dot1);
		middleText1.setText(context.getString(middleName1Id));
		middleText2.setText(context.getString(middleName2Id));
		leftText.setText(context.getString(leftId));
		if(R.string.empty_str != leftId){
			leftText.setCompoundDrawables(null,null,null,null);
		}
		
		if(R.string.empty_str != middleName1Id){
			middleText1.setCompoundDrawables(null,null,null,null);
			
		}
		
		if(middleIconId != 0){
			indicatorDrawable = getResources().getDrawable(middleIconId);
			// 调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
			indicatorDrawable.setBounds(0, 0, indicatorDrawable.getMinimumWidth(), indicatorDrawable.getMinimumHeight());
			middleText1.setCompoundDrawables(null, null, null, indicatorDrawable);
		}
		// Both tabs get the indicator for a moment; showMiddle1Icon at the end clears the second
		// one, so the first tab starts selected.
		if(indicatorDrawable != null){
			middleText2.setCompoundDrawables(null, null, null, indicatorDrawable);
		}
		leftText.setText(context.getString(leftId));
		// The right text is hidden only when both rightText and rightIcon are absent; rightIconId
		// is used for nothing else in this class.
		if(R.string.empty_str == rightNameId && rightIconId == R.drawable.white_dot1){
			rightText.setVisibility(View.INVISIBLE);
		}else{
			rightText.setVisibility(View.VISIBLE);
		}
		rightText.setText(context.getString(rightNameId));
		rightText.setOnClickListener(this);
		showMiddle1Icon();
	}
	
	public void setClickListener(ClickCallback callback){
		this.callback = callback;
	}
	public void setClickListener2(IndexClickListener listener){
		this.listener = listener;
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
			case R.id.ll_middle_1:
				listener.onPositionClick(1);
				showMiddle1Icon();
				break;
			case R.id.ll_middle_2:
				listener.onPositionClick(2);
				showMiddle2Icon();
				break;
			default:
				break;
			}
		}else if(null != callback){
			switch (v.getId()) {
			// The Activity's finish is requested before the callback is notified, and onClick4(0)
			// still runs afterwards.
			case R.id.tv_title_bar_left:
				closeActivity();
				callback.onClick4(0);
				break;
			case R.id.tv_title_bar_right:
				callback.onClick4(5);
				break;
			case R.id.ll_middle_1:
				callback.onClick4(1);
				showMiddle1Icon();
				break;
			case R.id.ll_middle_2:
				callback.onClick4(2);
				showMiddle2Icon();
				break;
			default:
				break;
			}
		}else if(v.getId() == R.id.tv_title_bar_left){
			closeActivity();
		}
	}
	
	/**
	 * Draws the indicator below the first tab and clears the second tab's drawables; with no
	 * indicator loaded, the first tab is left as it is.
	 */
	public void showMiddle1Icon(){
		if(null != middleText1 && indicatorDrawable != null){
	        middleText1.setCompoundDrawables(null,null,null,indicatorDrawable);
		}
		if(null != middleText2){
	        middleText2.setCompoundDrawables(null,null,null,null);
		}
	}
	
	public void showMiddle2Icon(){
		if(null != middleText2 && indicatorDrawable != null){
	        middleText2.setCompoundDrawables(null,null,null,indicatorDrawable);
		}
		if(null != middleText1){
	        middleText1.setCompoundDrawables(null,null,null,null);
		}
	}
	private void closeActivity(){
		try{
			Activity activity = (Activity)getContext();
			activity.finish();
		}catch(Exception e){}
	}
	
	/**
	 * With false, tab taps are no longer dispatched, so no listener is told and the indicator
	 * stays put; true restores the wiring that init sets.
	 */
	public void setAllowChange(boolean allowChange){
		if(allowChange){
			middleLayout1.setOnClickListener(this);
			middleLayout2.setOnClickListener(this);
		}else{
			middleLayout1.setOnClickListener(null);
			middleLayout2.setOnClickListener(null);
		}
	}
}
