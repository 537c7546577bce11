/*
 * Horizontal LinearLayout that inflates slide_view_merge into itself, places caller-supplied views
 * inside its view_content child, and scrolls through a Scroller. computeScroll applies the
 * Scroller's position while it is animating; the other setters store a slide listener and a
 * needSlide flag.
 */
package com.zenvonix.hr.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.zenvonix.hr.R;

public class SlideView extends LinearLayout {
	private Scroller scroller;
	private OnSlideListener onSlideListener;//滑动监听者


	/**
	 * This starts as 80 dp, and initViews converts it to pixels, so after construction it holds a
	 * pixel count; for example, at density 2.0 it becomes 160.
	 */
	private int slideDistance = 80;
	private int startX = 0;
	private int lastX = 0;

	private Context context;
	private LinearLayout contentLayout;

	public SlideView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	/**
	 * 初始化视图
	 * <p/>
	 * 1、设置容器的滑动样式为：水平布局
	 * <p/>
	 * 2、加载布局中的视图资源
	 * <p/>
	 * 3、根据设备的dpi对滑动距离做转换
	 */
	private void initViews() {
		this.context = getContext();

		scroller = new Scroller(context);
		setOrientation(LinearLayout.HORIZONTAL);

		View.inflate(context, R.layout.slide_view_merge, this);
		// setContentView relies on this lookup finding view_content in the inflated layout.
		contentLayout = (LinearLayout) findViewById(R.id.view_content);

		slideDistance = Math.round(TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, slideDistance, getResources()
						.getDisplayMetrics()));
	}

	@Override
	public void computeScroll() {
		// computeScrollOffset returns true while an animation is running; each step scrolls to the
		// current position and posts a redraw, which calls computeScroll again until the animation
		// ends.
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		}
	}

	/**
	 * Expects the inflated layout to contain a TextView with the id delete.
	 */
	public void setButtonText(CharSequence text) {
		((TextView) findViewById(R.id.delete)).setText(text);
	}

	public void setContentView(View view) {
		contentLayout.addView(view);
	}

	/** 是否需要滑动 */
	boolean needSlide = false;

	public void setNeedSlide(boolean needSlide) {
		this.needSlide = needSlide;
	}

	/**
	 * 绑定监听者对象
	 */
	public void setOnSlideListener(OnSlideListener onSlideListener) {
		this.onSlideListener = onSlideListener;
	}

    /**
     * 滑动监听者接口定义
     */
    public interface OnSlideListener {
    }
}
