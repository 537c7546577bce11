package com.zenvonix.skintouch.ui.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvonix.cblib.common.utils.UiUtils;
import com.zenvonix.skintouch.R;

/**
 * This will create a custom list view widget that
 * have the side panel where on swiping you can
 * select the particular item.
 */
public class CountryListView extends RelativeLayout implements View.OnTouchListener {

	/** List view that holds the items to be displayed */
	private GroupListView groupListView;

	/** View to indicate the item when selected from side panel */
	private TextView letterPopup;

	/** Linear layout that holds the side panels */
	private LinearLayout indexLayout;

	/** Adapter for indexing */
	private IndexAdapter indexAdapter;

	public CountryListView(Context context) {
		super(context);
		initViews(context);
	}

	public CountryListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public CountryListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}
	
	/**
	 * Add order sets the draw order: the list first, then the popup, then the index panel on top.
	 * The adapter must exist before populateIndexItems reads its section count.
	 */
	private void initViews(Context context) {
		
		// create group list view
		groupListView = new GroupListView(context);
		groupListView.setDividerHeight(1);
		groupListView.setDivider(context.getResources().getDrawable(R.drawable.cl_divider));
		indexAdapter = new IndexAdapter(groupListView);
		groupListView.setAdapter(indexAdapter);
		// LayoutParams here is RelativeLayout's, which is what makes the addRule calls below
		// available.
		LayoutParams params1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// Set the margin for the list view
		int lvMargin = UiUtils.dpToPx(9.0F);
		params1.setMargins(lvMargin, 0, lvMargin, 0);
		addView(groupListView, params1);
		
		// create center popup for showing letter
		letterPopup = new TextView(context);
		letterPopup.setTextColor(Color.WHITE);
		letterPopup.setBackgroundResource(R.drawable.country_group_scroll_down);
		letterPopup.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 48);
		letterPopup.setTypeface(Typeface.DEFAULT);
		letterPopup.setVisibility(View.GONE);
		letterPopup.setGravity(Gravity.CENTER);
		
		// Set layout params and add view
		int popupSize = UiUtils.dpToPx(80.0F);
		LayoutParams params2 = new LayoutParams(popupSize, popupSize);
		params2.addRule(RelativeLayout.CENTER_IN_PARENT);
		addView(letterPopup, params2);
		
		// create side panel
		indexLayout = new LinearLayout(context);
		indexLayout.setBackgroundResource(R.drawable.country_group_scroll_up);
		indexLayout.setOrientation(LinearLayout.VERTICAL);
		// All touches on the index panel go to onTouch.
		indexLayout.setOnTouchListener(this);
		
		// set layout params and add view
		LayoutParams params3 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params3.addRule(RelativeLayout.CENTER_VERTICAL);
		params3.rightMargin = UiUtils.dpToPx(5.0F);
		addView(indexLayout, params3);
		
		// populate the side panel with the index items
		populateIndexItems(context);
	}
	
	/**
	 * Populates the list of indexes
	 */
	private void populateIndexItems(Context context){
		// Clearing first lets setDataSource rebuild the panel instead of appending to it.
		indexLayout.removeAllViews();
		
		// Fill the text list items
		int size = indexAdapter.getSectionCount();
		int hPadding = UiUtils.dpToPx(3.0F);
		int vPadding = UiUtils.dpToPx(2.0F);
		// Child i of the panel stands for section i, and selectItemAt relies on this.
		for(int i = 0; i < size; ++i) {
			TextView tv = new TextView(context);
			tv.setText(indexAdapter.getSectionTitle(i));
			tv.setGravity(Gravity.CENTER);
			tv.setPadding(hPadding, vPadding, hPadding, vPadding);
			indexLayout.addView(tv);
		}
	}
	
	/**
	 * This will enable the user to select the item from the
	 * side panel of the list.
	 */
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// getAction is not masked, so multi-touch pointer events match no case.
		switch(event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			view.setBackgroundResource(R.drawable.country_group_scroll_down);
			float x = event.getX();
			float y = event.getY();
			selectItemAt((ViewGroup)view, x, y);
			break;
		case MotionEvent.ACTION_MOVE:
			x = event.getX();
			y = event.getY();
			selectItemAt((ViewGroup)view, x, y);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			view.setBackgroundResource(R.drawable.country_group_scroll_up);
			letterPopup.setVisibility(View.GONE);
			break;
		}
		// Consuming every event, ACTION_DOWN included, keeps MOVE and UP coming to this listener.
		return true;
	}

	/**
	 * This will select the item depending on touch's co-ordinates.
	 */
	public void selectItemAt(ViewGroup viewGroup, float x, float y) {
		// x and y are in viewGroup's coordinates, and every child must be a TextView. The touched
		// child's index goes to setSelection unchanged. A touch between items changes nothing.
		int childCount = viewGroup.getChildCount();
		for(int i = 0; i < childCount; ++i) {
			TextView tv = ((TextView) viewGroup.getChildAt(i));
			if(x >= tv.getLeft() && x <= tv.getRight() && 
								  y >= tv.getTop() && y <= tv.getBottom()) {
				groupListView.setSelection(i);
				letterPopup.setVisibility(View.VISIBLE);
				letterPopup.setText(tv.getText());
				break;
			}
		}
	}

	/**
	 * Passes the given string to the adapter, refreshes it and rebuilds the side panel.
	 */
	public void setDataSource(String countryLetters) {
		indexAdapter.filter(countryLetters);
		indexAdapter.refresh();

		// With zero sections the panel is hidden, but it is still rebuilt, empty.
		if(indexAdapter.getSectionCount() == 0) {
			indexLayout.setVisibility(View.GONE);
		} else {
			indexLayout.setVisibility(View.VISIBLE);
		}

		populateIndexItems(getContext());
	}
	
	/**
	 * This will set the item click listener.
	 */
	public void setOnItemClickListener(GroupListView.OnItemClickListener listener) {
		groupListView.setOnItemClickListener(listener);
	}

	/**
	 * Returns the adapter's entry for the given pair of indexes.
	 */
	public String[] getCountryRange(int fromLetter, int toLetter) {
		return indexAdapter.getItem(fromLetter, toLetter);
	}
}
