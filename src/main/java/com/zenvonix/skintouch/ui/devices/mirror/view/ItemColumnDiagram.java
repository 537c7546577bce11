/*
 * Draws a bar chart out of nested LinearLayouts, with no custom drawing. setChartData copies the
 * labels and values, and buildChart then rebuilds the view tree: one vertical column per data
 * point, each a stack of twelve fixed-height colored segments above a text label. When there are
 * fewer than six data columns, grey placeholder columns fill the row up to six.
 * playHighlightAnimation fades in the last data column, so it needs buildChart to have run after
 * setChartData.
 */
package com.zenvonix.skintouch.ui.devices.mirror.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvonix.cblib.common.model.MoistChartData;
import com.zenvonix.cblib.common.utils.UiUtils;
import com.zenvonix.skintouch.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义画柱状图表
 */
public class ItemColumnDiagram extends LinearLayout {

	private Context context;
	private LinearLayout innerLayout;
	private final int maxItems = 12;
	private final int minColumns = 6;
	private int visibleItems = 1;
	private List<String> xItems = new ArrayList<String>();
	private List<Integer> yItems = new ArrayList<Integer>();
	private float unitSize = UiUtils.dipToPxFloat(7f);
	private float columnWidth = UiUtils.dipToPxFloat(36f);
	LinearLayout columnContainer;
	/**
	 * Set to the last data index by setChartData. It becomes -1 for an empty list, which makes
	 * playHighlightAnimation do nothing.
	 */
	int highlightIndex = 0;   //每次选中最后一行的动画

	public ItemColumnDiagram(Context context) {
		super(context);
		setContext(context);
	}

	public ItemColumnDiagram(Context context, AttributeSet attrs) {
		super(context, attrs);
		setContext(context);
	}

	public ItemColumnDiagram(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setContext(context);
	}

	private void setContext(Context context) {
		this.context = context;
	}

	/**
	 * Accepts 0 to 12 inclusive and silently ignores any other value.
	 */
	public void setVisibleItems(int count) {
		if (count <= maxItems && count >= 0) {
			visibleItems = count;
		}
	}

	/**
	 * A null list leaves the previous data and highlight index as they were. New data is not shown
	 * until buildChart is called.
	 */
	public void setChartData(List<MoistChartData> moistChartDataList) {
		if (moistChartDataList != null) {
			xItems.clear();
			yItems.clear();
			for (MoistChartData chartData : moistChartDataList) {
				xItems.add(chartData.getxItem());
				yItems.add(chartData.getyItem());
			}
			highlightIndex = xItems.size() - 1;
		}
	}

	public void buildChart() {
		innerLayout = new LinearLayout(context);
		columnContainer = new LinearLayout(context);
		innerLayout.setOrientation(LinearLayout.HORIZONTAL);

		// Clearing first means repeated calls replace the chart instead of stacking a second copy
		// below it.
		this.removeAllViews();

		float density = UiUtils.getDensity();

		float addWidth = 0;

		// Screens with density from 2.5 up to, but not including, 3 get slightly larger bars and
		// columns. The additions are applied to the base sizes, so each call gives the same
		// values.
		if (density < 3f && density >= 2.5) {
			addWidth = 1.5f;
		} else {
			addWidth = 0f;
		}
		// Recomputed from the base sizes on each call, so calling buildChart repeatedly does not
		// keep growing the bars.
		unitSize = UiUtils.dipToPxFloat(7f) + addWidth;
		columnWidth = UiUtils.dipToPxFloat(36f) + (density < 3f && density >= 2.5 ? 2.5f : 0f);

		// 制作柱形图
		columnContainer.setOrientation(LinearLayout.HORIZONTAL);
		columnContainer.setGravity(Gravity.CENTER_HORIZONTAL);
		// With no data, six grey columns are drawn, each with all twelve segments and a "0ml"
		// label.
		if (xItems.size() == 0) {
			for (int i = 0; i < minColumns; i++) {
				addEmptyColumn(columnContainer, maxItems,
						Color.parseColor("#f2f2f2"));
			}
		} else {
			int columnIndex = 0;
			for (columnIndex=0;columnIndex<xItems.size() ;columnIndex++){ //有多少列画多少
				addColumn(columnContainer,columnIndex,Color.parseColor("#7ae8ff"),Color.parseColor("#f2f2f2"));
			}

			// Pads the row up to six columns. With six or more data points this loop runs zero
			// times and every data column is drawn. For example, 3 points give 3 data columns
			// followed by 3 empty ones.
			for (int j = 0; j < minColumns - xItems.size(); j++) {  //需要画不足多少空列
				addEmptyColumn(columnContainer, maxItems,
						Color.parseColor("#f2f2f2"));
			}
		}

		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER_HORIZONTAL;
		this.addView(columnContainer,params);

	}

	/**
	 * 最后一行渐变动画
	 */
	public void playHighlightAnimation() {
		// The child index matches the data index because the data columns are added before any
		// padding columns. The range check covers a chart that has not been built yet and empty
		// data (index -1).
		if (columnContainer != null && highlightIndex >= 0 && highlightIndex < columnContainer.getChildCount()) {
			View childView = columnContainer.getChildAt(highlightIndex);
			Animation alpha = new AlphaAnimation(0.0F, 1.0F);
			alpha.setDuration(2000);
			childView.startAnimation(alpha);
		}
	}

	private void addColumn(LinearLayout columnLayout, int index, int foregroundColor,
						   int backgroundColor) { // 添加柱形图，从下往上，一个一个的往上叠加
		LinearLayout layout = new LinearLayout(context); // 列布局
		layout.setOrientation(LinearLayout.VERTICAL);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		// Side margins are a sixth of the column width, so a 72px column gets 12px on each side.
		params.setMargins((int) (columnWidth / 6), 0, (int) (columnWidth / 6),
				0); // 设置左右间距
		layout.setLayoutParams(params);
		layout.setMinimumHeight(UiUtils.dipToPx(160f));
		// Bottom gravity keeps the segment stack and its label anchored to the bottom of the 160dp
		// minimum height.
		layout.setGravity(Gravity.BOTTOM);
		//画背景
		for (int padding = 0; padding < (maxItems - yItems.get(index)); padding++) {
			layout.addView(createBar(backgroundColor));
		}
		//画当前
		for (int i = 0; i < yItems.get(index); i++) {
			layout.addView(createBar(foregroundColor));
		}
		//画下方标签
		layout.addView(createLabel(xItems.get(index)));

		columnLayout.addView(layout);
	}

	private void addEmptyColumn(LinearLayout layout, int items,
								int backgroundColor) { // 添加空列
		LinearLayout emptyLayout = new LinearLayout(context);
		emptyLayout.setOrientation(LinearLayout.VERTICAL);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		params.setMargins((int) (columnWidth / 6), 0, (int) (columnWidth / 6),
				0);
		emptyLayout.setLayoutParams(params);
		emptyLayout.setMinimumHeight(UiUtils.dipToPx(160f));
		emptyLayout.setGravity(Gravity.BOTTOM);

		for (int i = 0; i < items; i++) {
			emptyLayout.addView(createBar(backgroundColor));
		}
		emptyLayout.addView(createLabel("0ml"));

		layout.addView(emptyLayout);
	}

	private TextView createLabel(String text) { // 标签
		TextView label = new TextView(context);
		label.setSingleLine(true);
		label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
		label.setText(text);
		label.setGravity(Gravity.CENTER);
		label.setWidth((int) columnWidth); // 设置宽度
		// The cast applies before the multiply, so a unitSize of 20.75 gives a label height of 20
		// * 3 = 60.
		label.setHeight((int) unitSize * 3); // 设置高度
		label.setTextColor(getResources().getColor(R.color.mirror_text_color));
		return label;
	}

	private TextView createBar(int color) {
		TextView barView = new TextView(context);
		barView.setWidth((int) columnWidth);
		barView.setHeight((int) unitSize);

		LayoutParams params = new android.widget.LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// Integer division halves the truncated size. A unitSize of 20.75 gives 10px above and
		// below each segment, so neighbouring segments are 20px apart.
		params.setMargins(0, (int) unitSize / 2, 0, (int) unitSize / 2);
		barView.setLayoutParams(params);
		barView.setText("   ");
		barView.setBackgroundColor(color);
		return barView;
	}
}
