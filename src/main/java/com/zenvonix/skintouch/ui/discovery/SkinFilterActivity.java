/*
 * Lets the user build a product filter from skin types, product types, at most five effects and a
 * price range. loadFilterData reads label tables from resources, and buildFilterModes turns them
 * into FilterMode objects. Each object is held both in its group list and in allFilterModes, so a
 * selection flag is shared. initView binds each group list to a GridView and sets up the price
 * seek bar. setupFilterView then builds a FilterViewManager over the same lists and inserts its
 * view. Grid clicks and price moves go to updateFilterMode with a group number, 1 to 3 for grids
 * and 4 for price. A result for request 100 replaces the lists and refreshes the manager and
 * adapters.
 */
package com.zenvonix.skintouch.ui.discovery;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.ui.base.BaseActivity;
import com.zenvonix.cblib.common.widget.Flow.FilterMode;
import com.zenvonix.skintouch.ui.common.widget.ItemTitlebar;
import com.zenvonix.skintouch.ui.common.widget.SeekBar.RangeSeekView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SkinFilterActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {

	static final String TAG = SkinFilterActivity.class.getSimpleName();
	
	ViewGroup rootView;
	/**
	 * Despite the names, each of these three lists holds every option of its group, selected or
	 * not. Selection is the flag on each FilterMode.
	 */
	List<FilterMode> selectedSkins = new ArrayList<>();
	List<FilterMode> selectedProductTypes = new ArrayList<>();
	List<FilterMode> selectedEffects = new ArrayList<>();
	/**
	 * After buildFilterModes this holds skins, product types, price, then effects. After
	 * onActivityResult the order is skins, product types, effects, then price.
	 */
	ArrayList<FilterMode> allFilterModes = new ArrayList<>();
	/**
	 * Each row is {key, label}. Effects use the label for both.
	 */
	String[][] skinTypeData;
	String[][] productTypeData;
	String[][] effectData;
	TextView priceTextView;
	RangeSeekView priceSeekBar;
	/**
	 * The price mode last updated by applyPriceFilter.
	 */
	FilterMode pricePickedMode;
	/**
	 * These are the seek bar's left and right values. When both are 0, onActivityResult resets the
	 * thumbs.
	 */
	int minPrice;
	int maxPrice;

	/**
	 * 价格列表
	 */
	List<RangeSeekView.RangeSeekItem> priceRanges;
	/**
	 * 肤质GridView
	 */
	GridView skinGrid;
	/**
	 * 产品类型GridView
	 */
	GridView productTypeGrid;
	/**
	 * 功效和成分GridView
	 */
	GridView effectGrid;

	FilterAdapter skinAdapter;
	FilterAdapter productTypeAdapter;
	FilterAdapter effectAdapter;

	FilterViewManager filterViewManager;
	
	String currency;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_skin_filter);
		
		// The currency must be known before initView builds the price title from it.
		this.detectCurrency();
		
		this.loadFilterData();
		this.buildFilterModes();
		this.initView();
		// Runs last because it needs rootView from initView and the lists from buildFilterModes.
		// Grid clicks and price changes call filterViewManager, which this creates.
		this.setupFilterView();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only a result with request code 100 and result code 100 is applied. Every other result
		// is ignored.
		if (requestCode == 100 && resultCode == 100) {
			if (data != null) {
				// These replace the list references rather than their contents. All three extras
				// must be present, because the addAll calls below need non-null lists.
				selectedSkins = data.getParcelableArrayListExtra("skin");
				selectedProductTypes = data.getParcelableArrayListExtra("product_type");
				selectedEffects = data.getParcelableArrayListExtra("effect");
				this.minPrice = data.getIntExtra("min_price", 0);
				this.maxPrice = data.getIntExtra("max_price", 0);
				FilterMode price = data.getParcelableExtra("price");
				// With no "price" extra, a price mode is built from the two ints, with true as the
				// third argument.
				if (price == null)
					price = FilterMode.createPriceFilter(this.minPrice, this.maxPrice, true);
				// The pair 0 and 0 means no price range, so the seek bar thumbs go back to their
				// start.
				if (this.minPrice == 0 && this.maxPrice == 0)
					if (this.priceSeekBar != null)
						this.priceSeekBar.resetThumbs();
				if (this.allFilterModes == null)
					this.allFilterModes = new ArrayList<>();
				else
					this.allFilterModes.clear();
				// Rebuilt in the order skins, product types, effects, price, from the objects just
				// received.
				this.allFilterModes.addAll(this.selectedSkins);
				this.allFilterModes.addAll(this.selectedProductTypes);
				this.allFilterModes.addAll(this.selectedEffects);
				this.allFilterModes.add(price);
				// 更新筛选信息
				this.filterViewManager.setFilterModes(this.selectedSkins, this.selectedProductTypes, this.selectedEffects, this.allFilterModes);
				this.filterViewManager.refresh();
				// 重绘GridView
				if (this.skinAdapter != null)
					this.skinAdapter.setFilterModes(this.selectedSkins);
				if (this.productTypeAdapter != null)
					this.productTypeAdapter.setFilterModes(this.selectedProductTypes);
				if (this.effectAdapter != null)
					this.effectAdapter.setFilterModes(this.selectedEffects);
			}
		}
	}

	/**
	 * 加载过滤的数据
	 */
	private void loadFilterData() {
		// The text and value arrays pair by index, so the value array must be at least as long as
		// the text array. Each value must parse as an int, or Integer.parseInt throws
		// NumberFormatException. For example, value "200" at index 1 becomes an item with 200 and
		// text[1].
		String[] priceTextItems = this.getResources().getStringArray(R.array.markTextArray);
		String[] priceValueItems = this.getResources().getStringArray(R.array.markValueArray);
		List<RangeSeekView.RangeSeekItem> dataList = new ArrayList<RangeSeekView.RangeSeekItem>();
		for (int i = 0; i < priceTextItems.length; i++) {
			RangeSeekView.RangeSeekItem item = new RangeSeekView.RangeSeekItem(Integer.parseInt(priceValueItems[i]), priceTextItems[i]);
			dataList.add(item);
		}
		this.priceRanges = dataList;
		
		final String[][] skinTypes = {
				{"dry", this.getString(R.string.filter_skin_type_01)},
				{"oil", this.getString(R.string.filter_skin_type_02)},
				{"neutral", this.getString(R.string.filter_skin_type_03)},
				{"mixDry", this.getString(R.string.filter_skin_type_04)},
				{"mixOil", this.getString(R.string.filter_skin_type_05)},
				{"sensitive", this.getString(R.string.filter_skin_type_06)}
		};
		// The column count comes from the first row, which is 2. The loop copies key and label per
		// row.
		this.skinTypeData = new String[skinTypes.length][skinTypes[0].length];
		for(int i = 0; i < skinTypes.length; i++){
			this.skinTypeData[i][0] = skinTypes[i][0];
			this.skinTypeData[i][1] = skinTypes[i][1];
		}
		
		final String[][] productTypes = {
				{"1", this.getString(R.string.filter_skin_products_type_01)},
				{"2", this.getString(R.string.filter_skin_products_type_02)},
				{"3", this.getString(R.string.filter_skin_products_type_03)},
				{"4", this.getString(R.string.filter_skin_products_type_04)},
				{"5", this.getString(R.string.filter_skin_products_type_05)},
				{"6", this.getString(R.string.filter_skin_products_type_06)},
				{"7", this.getString(R.string.filter_skin_products_type_07)},
				{"8", this.getString(R.string.filter_skin_products_type_08)},
				{"9", this.getString(R.string.filter_skin_products_type_09)}
		};
		this.productTypeData = new String[productTypes.length][productTypes[0].length];
		for(int i = 0; i < productTypes.length; i++){
			this.productTypeData[i][0] = productTypes[i][0];
			this.productTypeData[i][1] = productTypes[i][1];
		}
		
		// Keys here are the localized labels, so an effect's key follows the app's language.
		final String[][] effects = {
				{this.getString(R.string.filter_effect_01), this.getString(R.string.filter_effect_01)},
				{this.getString(R.string.filter_effect_02), this.getString(R.string.filter_effect_02)},
				{this.getString(R.string.filter_effect_03), this.getString(R.string.filter_effect_03)},
				{this.getString(R.string.filter_effect_04), this.getString(R.string.filter_effect_04)},
				{this.getString(R.string.filter_effect_05), this.getString(R.string.filter_effect_05)},
				{this.getString(R.string.filter_effect_06), this.getString(R.string.filter_effect_06)},
				{this.getString(R.string.filter_effect_07), this.getString(R.string.filter_effect_07)},
				{this.getString(R.string.filter_effect_08), this.getString(R.string.filter_effect_08)},
				{this.getString(R.string.filter_effect_09), this.getString(R.string.filter_effect_09)},
				{this.getString(R.string.filter_effect_10), this.getString(R.string.filter_effect_10)},
				{this.getString(R.string.filter_effect_11), this.getString(R.string.filter_effect_11)},
				{this.getString(R.string.filter_effect_12), this.getString(R.string.filter_effect_12)},
				{this.getString(R.string.filter_effect_13), this.getString(R.string.filter_effect_13)},
				{this.getString(R.string.filter_effect_14), this.getString(R.string.filter_effect_14)},
				{this.getString(R.string.filter_effect_15), this.getString(R.string.filter_effect_15)},
				{this.getString(R.string.filter_effect_16), this.getString(R.string.filter_effect_16)},
				{this.getString(R.string.filter_effect_17), this.getString(R.string.filter_effect_17)},
				{this.getString(R.string.filter_effect_18), this.getString(R.string.filter_effect_18)},
				{this.getString(R.string.filter_effect_19), this.getString(R.string.filter_effect_19)},
				{this.getString(R.string.filter_effect_20), this.getString(R.string.filter_effect_20)},
				{this.getString(R.string.filter_effect_21), this.getString(R.string.filter_effect_21)},
				{this.getString(R.string.filter_effect_22), this.getString(R.string.filter_effect_22)},
				{this.getString(R.string.filter_effect_23), this.getString(R.string.filter_effect_23)},
				{this.getString(R.string.filter_effect_24), this.getString(R.string.filter_effect_24)},
				{this.getString(R.string.filter_effect_25), this.getString(R.string.filter_effect_25)},
				{this.getString(R.string.filter_effect_26), this.getString(R.string.filter_effect_26)},
				{this.getString(R.string.filter_effect_27), this.getString(R.string.filter_effect_27)},
				{this.getString(R.string.filter_effect_28), this.getString(R.string.filter_effect_28)}
		};
		// This is the same two-column copy as above, giving 28 rows.
		this.effectData = new String[effects.length][effects[0].length];
		for(int i = 0; i < effects.length; i++){
			this.effectData[i][0] = effects[i][0];
			this.effectData[i][1] = effects[i][1];
		}
	}

	/**
	 * 在skinTypeData, productTypeData, effectData数组中取值构建FilterMode对象
	 */
	private void buildFilterModes () {
		// Every option starts unselected. Each object is added to both its group list and
		// allFilterModes.
		for (int i = 0; i < this.skinTypeData.length; i++) {
			FilterMode fm = new FilterMode();
			fm.setKey(this.skinTypeData[i][0]);
			fm.setName(this.skinTypeData[i][1]);
			fm.setSelected(false);
			this.selectedSkins.add(fm);
			this.allFilterModes.add(fm);
		}
		for (int i = 0; i < this.productTypeData.length; i ++) {
			FilterMode fm = new FilterMode();
			fm.setKey(this.productTypeData[i][0]);
			fm.setName(this.productTypeData[i][1]);
			fm.setSelected(false);
			this.selectedProductTypes.add(fm);
			this.allFilterModes.add(fm);
		}
		// minPrice and maxPrice are still 0 here in onCreate. The price mode sits between product
		// types and effects in allFilterModes.
		FilterMode fm = FilterMode.createPriceFilter(this.minPrice, this.maxPrice, false);
		this.allFilterModes.add(fm);
		for (int i = 0; i < this.effectData.length; i ++) {
			FilterMode effectMode = new FilterMode();
			effectMode.setKey(this.effectData[i][0]);
			effectMode.setName(this.effectData[i][1]);
			effectMode.setSelected(false);
			this.selectedEffects.add(effectMode);
			this.allFilterModes.add(effectMode);
		}
	}

	/**
	 * 设置筛选的View
	 */
	private void setupFilterView() {
		// The manager receives the same list objects, so changes it makes to a mode's flag show in
		// the grids too.
		this.filterViewManager = new FilterViewManager(this,
				R.layout.manager_filter_view, this.selectedSkins,
				this.selectedProductTypes, this.selectedEffects,
				this.allFilterModes);
		this.filterViewManager.setFilterChangeListener(new FilterChangeListener(this));
		this.filterViewManager.build();
		// Index 1 places the view second among rootView's children. rootView must already have at
		// least one child, or addView throws.
		this.rootView.addView(this.filterViewManager.getView(), 1);
	}

	@Override
	public void initView() {
		this.rootView = (ViewGroup) this.findViewById(R.id.root_view);
		this.priceTextView = (TextView) this.findViewById(R.id.filter_price_text_view);
		this.priceTextView.setText(getPriceTitle());
		this.priceSeekBar = (RangeSeekView) this.findViewById(R.id.filter_range_seekbar);
		this.skinGrid = (GridView) this.findViewById(R.id.filter_layout_1);
		this.productTypeGrid = (GridView) this.findViewById(R.id.filter_layout_2);
		this.effectGrid = (GridView) this.findViewById(R.id.filter_layout_3);

		// Load the filter data
		this.skinAdapter = new FilterAdapter(this.selectedSkins);
		this.productTypeAdapter = new FilterAdapter(this.selectedProductTypes);
		this.effectAdapter = new FilterAdapter(this.selectedEffects);

		this.skinGrid.setAdapter(this.skinAdapter);
		this.productTypeGrid.setAdapter(this.productTypeAdapter);
		this.effectGrid.setAdapter(this.effectAdapter);

		// The tags 1, 2 and 3 name the group in onItemClick, which passes them to
		// updateFilterMode.
		this.skinGrid.setTag(1);
		this.productTypeGrid.setTag(2);
		this.effectGrid.setTag(3);

		this.skinGrid.setOnItemClickListener(this);
		this.productTypeGrid.setOnItemClickListener(this);
		this.effectGrid.setOnItemClickListener(this);

		ItemTitlebar titleBar = (ItemTitlebar) this.findViewById(R.id.title_bar);
		titleBar.setClickListener(new FilterTitleClickListener(this));

		// The seek bar's marks come from the items built in loadFilterData.
		this.priceSeekBar.setDataList(this.priceRanges);
		this.priceSeekBar.setOnSeekBarChangeListener(new PriceSeekBarChangeListener(this));
	}

	/**
	 * Updates the first mode in allFilterModes whose key equals "price", ignoring case. If there
	 * is none, nothing happens. The mode is marked selected unless isCleared is true. Its name
	 * becomes left~right, for example "100~500", and it is sent to the manager as group 4.
	 */
	private void applyPriceFilter(String leftValue, String rightValue, boolean isCleared) {
		for (FilterMode fm : this.allFilterModes) {
	        if ("price".equalsIgnoreCase(fm.getKey())) {
	          fm.setSelected(!isCleared);
	          fm.setName(leftValue + "~" + rightValue);
	          this.filterViewManager.updateFilterMode(fm, 4);
	          this.pricePickedMode = fm;
	          break;
	        }
	      }
	}

	/**
	 * The range counts as cleared only when both values are 0 and both thumbs sit at the same
	 * position. For example, values 0 and 0 at positions 0 and 0 clear the filter. Values 0 and
	 * 200 select it with the name minText~maxText.
	 */
	final void onPriceRangeChanged(int minPos, int maxPos, String minText, String maxText) {
		this.minPrice = this.priceSeekBar.getLeftValue();
		this.maxPrice = this.priceSeekBar.getRightValue();
		applyPriceFilter(minText, maxText, (this.minPrice == this.maxPrice) && (this.minPrice == 0) && (maxPos == minPos));
	}

	/**
	 * Chooses the currency from the default locale. Chinese in HK gives HKD, and any other Chinese
	 * locale, such as zh_TW, gives CNY. Japanese gives JPY, and everything else gives USD.
	 */
	private void detectCurrency() {
		String state = Locale.getDefault().getCountry();
		String language = Locale.getDefault().getLanguage();
		Logger.info(TAG, "state = " + state + "," + language);
		if (language.equalsIgnoreCase("zh")) {
			if (state.equalsIgnoreCase("HK"))
				this.currency = "HKD";
			else
				this.currency = "CNY";
		} else if (language.equalsIgnoreCase("ja"))
			this.currency = "JPY";
		else
			this.currency = "USD";
	}
	
	/**
	 * For example, the price label followed by "(USD)".
	 */
	String getPriceTitle () {
		return this.getString(R.string.filter_title_03) + "(" + this.currency + ")";
	}

	@Override
	public void onItemClick(AdapterView<?> viewGroup, View convertView, int position, long id) {
		// The tag is the Integer set in initView. A grid without one would make this cast fail.
		int tag = (Integer) viewGroup.getTag();
		FilterAdapter adapter = (FilterAdapter) viewGroup.getAdapter();
		FilterMode mode = adapter.getFilterMode(position);
		// At most five effects: a click is handled only while fewer than five are selected or
		// when it is on a selected item.
		if (tag == 3) {
			// The count is taken before the update. With four effects selected, a click on an
			// unselected one is still handed on. With five, only clicks on selected ones are
			// handed on.
			int length = 0;
			for (FilterMode filterMode : this.selectedEffects)
				if (filterMode.isSelected())
					length++;
			if (length < 5 || mode.isSelected()) {
				this.filterViewManager.updateFilterMode(mode, tag);
				adapter.notifyDataSetChanged();
			}
		} else {
			this.filterViewManager.updateFilterMode(mode, tag);
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Renders one FilterMode list as text cells, coloured by each mode's selected flag. As an
	 * inner class it uses the activity's resources and context.
	 */
	class FilterAdapter extends BaseAdapter {

		private List<FilterMode> filterModes;

		private LayoutInflater inflater;

		private Typeface typeface;

		public Object getItem(int position) {
			return getFilterMode(position);
		}

		public FilterAdapter(List<FilterMode> filterModes) {
			this.filterModes = filterModes;
			// Each adapter loads the font from assets on its own, so the three grids load it three
			// times. A missing asset makes createFromAsset throw.
			this.inflater = LayoutInflater.from(getApplicationContext());
			this.typeface = Typeface.createFromAsset(getApplicationContext()
					.getAssets(), "font/GBKMobile.ttf");
		}

		@Override
		public int getCount() {
			return this.filterModes.size();
		}

		public FilterMode getFilterMode(int position) {
			return this.filterModes.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Every id is 0, so ids cannot tell items apart. onItemClick uses the position
			// instead.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			FilterMode filterMode = getFilterMode(position);
			// A new row is inflated on every call, so a recycled row never keeps an old colour or
			// text.
			convertView = this.inflater
					.inflate(R.layout.list_item_skin_filter, null);
			TextView filter_skin_text = (TextView) convertView
					.findViewById(R.id.filter_skin_text);
			filter_skin_text.setTypeface(this.typeface);
			filter_skin_text.setText(filterMode.getName());
			// Selected options use the base colour, and the rest use the normal text colour.
			if (filterMode.isSelected()) {
				filter_skin_text.setTextColor(getResources().getColor(
						R.color.base_color));
			} else {
				filter_skin_text.setTextColor(getResources().getColor(
						R.color.text_color));
			}
			return convertView;
		}

		/**
		 * Swaps the list reference and redraws, so later getFilterMode calls read the new list.
		 */
		public void setFilterModes(List<FilterMode> filterModes) {
			this.filterModes = filterModes;
			this.notifyDataSetChanged();
		}
	}

}
