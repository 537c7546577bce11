/*
 * Draws one dot per pager page and moves the focused dot as pages are selected. setCount or
 * setPageCount rebuilds the dots; both reset pageCount and focus the first dot. onPageSelected
 * first forwards the position to the optional OnIndicatorChangeListener, then refocuses. The other
 * two pager callbacks are only forwarded to that listener.
 */
package com.zenvonix.cblib.common.widget.indicator;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenvonix.cblib.R;

public class ViewPagerIndicator extends LinearLayout implements  ViewPager.OnPageChangeListener  {
	
	private Context context;
	/**
	 * init sets this to 10, and it goes straight into leftMargin, so it is in pixels.
	 */
	private int itemSpacing;//item之间的间隔
	private int normalResId=R.drawable.indicator_normal;//没有被选中的点的资源id
	private int focusedResId = R.drawable.indicator_focused;//被选中的点的资源id
	/**
	 * updateSelection uses this as its modulus; while it is 0, updateSelection does nothing.
	 */
	private int pageCount = 0;//总的页数
	
	public ViewPagerIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}
	
	/*
	 * 初始化
	 */
	private void init(){
		itemSpacing = 10;
		setOrientation(HORIZONTAL);
	}
	
	/**
	 * One dot per page, the first one focused; a single page gets no dots.
	 */
	public void setCount(int count){
		pageCount = count;
		removeAllViews();
		if(count <= 1){
			return;
		}
		for(int i=0;i<count;i++){
			ImageView imageView = new ImageView(context);
			LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// The first dot gets no left margin, so the row starts flush.
			params.leftMargin = i == 0 ? 0 : itemSpacing;
			addView(imageView, params);
		}
		// Unlike setPageCount, this leaves the indicator's visibility as it was.
		updateSelection(0);
	}

	/*
	 * 更新选中的图片
	 */
	public void updateSelection(int position){
		if(pageCount>0){
			// Positions past the last page wrap around: position 7 with 5 pages focuses dot 2.
			int currentIndex = position % pageCount;
			// Loops over the existing children rather than pageCount, so a count of 1, which
			// leaves no children, changes nothing.
			for(int i=0;i<getChildCount();i++){
				ImageView imageView = (ImageView)getChildAt(i);
				if(i == currentIndex){
					imageView.setImageResource(focusedResId);
				}else{
					imageView.setImageResource(normalResId);
				}
			}
		}
	}
	
	private OnIndicatorChangeListener indicatorChangeListener;
	public static interface OnIndicatorChangeListener{
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
		public void onPageSelected(int position);
		public void onPageScrollStateChanged(int state);
	}
	public OnIndicatorChangeListener getOnIndicatorChangeListener() {
		return indicatorChangeListener;
	}
	public void onPageScrollStateChanged(int state) {
		if(indicatorChangeListener!=null){
			indicatorChangeListener.onPageScrollStateChanged(state);
		}
	}
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if(indicatorChangeListener!=null){
			indicatorChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}
	public void onPageSelected(int position) {
		if(indicatorChangeListener!=null){
			indicatorChangeListener.onPageSelected(position);
		}
		// The listener is called before the dots change.
		updateSelection(position);
	}
	public void setOnIndicatorChangeListener(
			OnIndicatorChangeListener indicatorChangeListener) {
		this.indicatorChangeListener = indicatorChangeListener;
	}
	
	/*
	 * 设置点点的总数量
	 */
	public void setPageCount(int pageCount){
		// Rebuilds the dots like setCount, but also toggles visibility and gives every dot, the
		// first included, a left margin.
		removeAllViews();
		this.pageCount = pageCount;
		if(pageCount>1){
			//初始化点数据
			for(int i=0;i<pageCount;i++){
				ImageView imageView = new ImageView(context);
				imageView.setImageResource(normalResId);
				LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				layoutParams.leftMargin = itemSpacing;
				//将点点加入到ViewGroup中
				addView(imageView,layoutParams);
			}
			updateSelection(0);
			setVisibility(VISIBLE);
		}else{
			// INVISIBLE keeps the indicator's space in the layout, so the surrounding views don't
			// shift when there is at most one page.
			setVisibility(INVISIBLE);
		}
	}
}
