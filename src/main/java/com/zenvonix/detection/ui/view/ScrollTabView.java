/*
 * Shows a horizontal strip of text tabs inside a HorizontalScrollView. Each constructor adds one
 * LinearLayout container, and setTabItems rebuilds one TabTextView per TabItem in it. The tab
 * matching groupDimension gets the selected background. onMeasure sizes each tab to a fifth of the
 * view's width. A click looks up the tab's index, restyles the tabs, scrolls so the chosen tab
 * sits near the center, and reports the tab's section to TabClickListener.
 */
package com.zenvonix.detection.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.detection.R;
import com.zenvonix.detection.model.TabItem;
import com.zenvonix.detection.ui.widget.TabTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 跟滚动条联动的tab.
 */
public class ScrollTabView extends HorizontalScrollView implements View.OnClickListener {
	/** 当前搜索界面 */
	private GroupDataDimension groupDimension = GroupDataDimension.GroupDimensionAll;
	/** tab子项的容器 */
	private LinearLayout tabContainer;

	/** 搜索分类选择的监听器 */
	private TabClickListener tabClickListener;

	/** 搜索分类列表 */
	private List<TabItem> tabItems;

	/**
	 * Holds the previously selected index (0 at start). scrollToTab compares against it to decide
	 * the scroll direction, and selectTab updates it only after scrolling.
	 */
	private int selectedIndex;

	public ScrollTabView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initContainer();
	}

	public ScrollTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initContainer();
	}

	public ScrollTabView(Context context) {
		super(context);
		initContainer();
	}

	/**
	 * Does nothing for a null or empty list. Existing children of tabContainer are removed
	 * first, so each call leaves exactly one set of tabs.
	 */
	private void populateTabs() {
		if (tabItems == null || tabItems.size() <= 0) {
			return;
		}
		tabContainer.removeAllViews();
		LayoutInflater inflater = LayoutInflater.from(getContext());
		// 创建每一个列表
		ArrayList<View> doTabItemViews = new ArrayList<View>();
		for (int i = 0; i < tabItems.size(); i++) {
			String text = tabItems.get(i).titleText;
			View inflate = inflater.inflate(R.layout.scroll_tab_items, null);
			TextView textView = (TextView) inflate.findViewById(R.id.content);
			textView.setText(text);
			doTabItemViews.add(inflate);

			// These TabTextView items are the children the rest of the class casts and measures,
			// so every child of tabContainer must be one.
			TabTextView item = new TabTextView(getContext());
			item.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			item.setTextSize(14);
			item.setText(text);
			item.setGravity(Gravity.CENTER);
			item.setOnClickListener(this);

			// The initial highlight follows groupDimension. setGroupDimension therefore has to be
			// called before setTabItems to take effect, and a dimension with no tab (index -1)
			// leaves every tab plain.
			if(i == indexOfDimension(groupDimension)){
				item.setBackgroundResource(R.drawable.disconvery_tab_sel);
			}
			else
			{
				item.setBackgroundDrawable(null);
			}
			item.setTextColor(getResources().getColor(R.color.text_color));
			tabContainer.addView(item);
		}
	}

	/**
	 * 初始化容器
	 */
	private void initContainer() {
		// 列表的容器
		tabContainer = new LinearLayout(getContext());
		// HorizontalScrollView accepts a single direct child, so all tabs go into this container
		// and never directly into the scroll view.
		tabContainer.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		tabContainer.setOrientation(LinearLayout.HORIZONTAL);
		tabContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		this.addView(tabContainer);
	}

	@Override
	public void onClick(View v) {
		// Finds the clicked tab by identity. tabItems.get(i) assumes the list is at least as long
		// as the number of children, which populateTabs ensures.
		for (int i = 0; i < tabContainer.getChildCount(); i++) {
			TabItem item = tabItems.get(i);
			TabTextView titleView = (TabTextView) tabContainer.getChildAt(i);
			if (titleView == v) {
				// Selection and scrolling happen only when a listener is set. Without one, a click
				// changes nothing.
				if (tabClickListener != null) {
					selectTab(i);
					tabClickListener.onTabClick(v, item.section);
					break;
				}
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = getMeasuredWidth();
		// For example, a measured width of 1080 px gives each tab 216 px, so five tabs fill the
		// view. The new widths are applied the next time the children are measured.
		if (width > 0) {
			for (int i = 0; i < tabContainer.getChildCount(); i++) {
				tabContainer.getChildAt(i).getLayoutParams().width = width / 5;
			}
		}
		Logger.info("ScrollTabView", "ScrollTabView = "+getMeasuredWidth()+","+getWidth());
	}

	public void setTabClickListener(TabClickListener tabClickListener) {
		this.tabClickListener = tabClickListener;
	}

	/**
	 * tab点击监听器
	 */
	public interface TabClickListener {
		/**
		 * 在点击切换tab时的回调方法
		 * @param view 点击的tab标签
		 * @param section 点击切换的分组
		 */
		void onTabClick(View view, GroupDataDimension section);
	}

	public void setGroupDimension(GroupDataDimension groupDimension) {
		this.groupDimension = groupDimension;
	}

	/**
	 * Passing null or an empty list stores it but leaves the existing tabs on screen.
	 */
	public void setTabItems(List<TabItem> tabItems) {
		this.tabItems = tabItems;
		if (tabItems != null && tabItems.size() > 0) {
			populateTabs();
		}
	}

	/**
	 * Linear search. tabItems must be non-null when this is called, and the first tab with a
	 * matching section wins.
	 */
	private int indexOfDimension(GroupDataDimension dimension){
		for(int i=0 ; i<tabItems.size() ; i++) {
			TabItem item = tabItems.get(i);
			if(item.section == dimension){
				return i;
			}
		}
		return -1;
	}
	
	/**
	 * 设定指定数量的list选中
	 * 
	 * @param position
	 *            当前点击的位置
	 */
	private void selectTab(final int position) {
		// 先让bound容器宽度得到测量的大小，要不然子项的大小都为0
		tabContainer.measure(tabContainer.getMeasuredWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
		// Fixes the container to its measured width so the child widths read below are no longer
		// 0.
		FrameLayout.LayoutParams scrollParams = new FrameLayout.LayoutParams(tabContainer.getMeasuredWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
		scrollParams.gravity = Gravity.CENTER_VERTICAL;

		tabContainer.setLayoutParams(scrollParams);
		// scrollX adds up the widths of the tabs left of position, and totalWidth adds up all of
		// them. With five 216 px tabs and position 3, scrollX = 648 and totalWidth = 1080.
		int totalWidth = 0;
		int scrollX = 0;
		// 设置每一个列表摆放顺序
		for (int i = 0; i < tabContainer.getChildCount(); i++) {
			TabTextView tabTextItem = (TabTextView) tabContainer.getChildAt(i);
			int itemWidth = tabTextItem.getMeasuredWidth();
			if(i < position){
				scrollX +=itemWidth;
			}
			totalWidth +=itemWidth;
			if (position != i) {
				tabTextItem.setBackgroundDrawable(null);
			} else {
				tabTextItem.setBackgroundResource(R.drawable.disconvery_tab_sel);
			}
			if (i == tabContainer.getChildCount()-1) {
				break;
			}
		}
		// Called before selectedIndex changes, so scrollToTab can tell whether the selection moved
		// right.
		scrollToTab(scrollX, totalWidth, position, true);
		this.selectedIndex = position;
	}
	
	/**
	 * The target scroll is scrollx minus half of (screenWidth minus childWidth), which puts the
	 * tab at the screen center. Example: 1080 px screen, 216 px tab, scrollx 648 gives 648 - 432 =
	 * 216. Moving right scrolls when scrollx + childWidth + childNearWidth reaches half the screen
	 * (here 648 + 216 + 216 = 1080 ≥ 540). Otherwise it scrolls when the width from the tab to the
	 * end, totalWidth - scrollx, is at least half the screen.
	 */
	private void scrollToTab(int scrollx, int totalWidth, int currentposition, boolean isBiger) {
		if (isBiger) {
			int childWidth = tabContainer.getChildAt(currentposition).getMeasuredWidth();
			int childNearWidth = 0;
			// The neighbour width stays 0 for the first and last tab.
			if (currentposition > 0 && currentposition != tabContainer.getChildCount()-1) {// 不等于0或最后一个
				childNearWidth = tabContainer.getChildAt(currentposition - 1).getMeasuredWidth();
			}

			// Centering uses the screen width, so it assumes the strip spans the full screen.
			final int screenWidth = AppUtils.getScreenWidth();
			// 让选中的tab居中
			final int scrollViewScrollX = scrollx - (screenWidth - childWidth) / 2;
			if (selectedIndex < currentposition) {
				if (scrollx + childWidth + childNearWidth >= screenWidth / 2) {
					scrollSearchScopeView(scrollViewScrollX);
				}
			} else if (totalWidth - scrollx >= screenWidth / 2) {
				scrollSearchScopeView(scrollViewScrollX);
			}
		}
	}

	/**
	 * 通过滚动条让内容进行滚动
	 * 
	 * @param scrollToX
	 *            要滚动到的位置
	 */
	private void scrollSearchScopeView(final int scrollToX) {
		// The container's parent is this view itself, added in initContainer. setScrollX goes
		// through HorizontalScrollView.scrollTo, which clamps negative or oversized targets to the
		// content range.
		final HorizontalScrollView scrollview = (HorizontalScrollView) tabContainer.getParent();
		scrollview.setScrollX(scrollToX);
	}
}
