/*
 * Drop-down filter bar with four tabs (type, effect, price, skin) over one shared grid panel and a
 * dimming mask. A tab tap only reports its index through OnFilterClickListener; the panel changes
 * when selectTab is called with that index, which rebuilds the grid with a fresh FilterAdapter
 * over the matching FilterData list and opens, switches or closes the panel. Price, skin and type
 * are single-choice, and their apply*Selection methods commit the adapter's chosen entry to the
 * value and tab caption at once. Effect is multi-choice: picks gather in pendingEffectValues and
 * reach effectValue only on Confirm, which also hands all four values to OnFilterConfirmListener.
 */
package com.zenvonix.me.widget;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.StringUtils;
import com.zenvonix.me.R;
import com.zenvonix.me.ui.adapter.FilterAdapter;

import java.util.List;

public class FilterView extends LinearLayout implements View.OnClickListener {

    /**
     * Which filter dimension a call concerns; FilterNameUnknown means no single tab, and it makes
     * hidePanel fall through to resetOtherFilters.
     */
    public static enum FilterName {
        FilterNameUnknown,
        FilterNameType,
        FilterNameEffect,
        FilterNamePrice,
        FilterNameSkin
    }

    /**
     * Selection mode handed to FilterAdapter; the three single-choice tabs set FilterTypeRadio,
     * while the effect tab sets none.
     */
    public static enum FilterType {
        FilterTypeRadio,
        FilterTypeCheckbox
    }

    private boolean stickyTop= false;
    /**
     * True between showPanel and hidePanel; selectTab uses it to choose between opening, switching
     * and closing.
     */
    private boolean panelVisible = false;
    /**
     * Index of the last tapped tab, -1 before any tap; onClick updates it only after the tab
     * callback has run.
     */
    private int selectedTab = -1;
    /**
     * Dimension of the grid last built by selectTab; passed on so that the open tab's own
     * highlighted caption is not reset.
     */
    private FilterName currentFilterName = FilterName.FilterNameUnknown;

    View             optLayout;
    Button           resetButton;
    Button           confirmButton;
    GridView         gridView;
    TextView         typeLabel;
    ImageView        typeArrow;
    TextView         effectLabel;
    ImageView        effectArrow;
    TextView         priceLabel;
    ImageView        priceArrow;
    TextView         skinLabel;
    ImageView        skinArrow;
    LinearLayout     typeLayout;
    LinearLayout     effectLayout;
    LinearLayout     priceLayout;
    LinearLayout     skinLayout;
    ViewGroup        contentListView;
    View             maskView;
    LinearLayout     headLayout;


    /**
     * Option lists supplied by attach; every show*Grid method dereferences it, so attach must come
     * before the first selectTab.
     */
    FilterData filterData;

    FilterEntity typeEntity;
    FilterEntity priceEntity;
    FilterEntity skinEntity;


    private OnFilterClickListener filterClickListener;

    private OnItemTypeClickListener                    typeClickListener;
    private OnItemEffectClickListener                  effectClickListener;
    private OnItemPriceClickListener                   priceClickListener;
    private OnItemSkinClickListener                    skinClickListener;
    OnFilterConfirmListener                            confirmListener;

    FilterAdapter priceAdapter;
    FilterAdapter skinAdapter;
    FilterAdapter typeAdapter;
    FilterAdapter effectAdapter;

    /**
     * Committed value of each tab, sent by Confirm; null until a reset or selection assigns it,
     * and "" after a reset.
     */
    String priceValue;
    String skinValue;
    String typeValue;
    String effectValue;
    /**
     * Effect values picked in the open grid, joined with '#', not yet committed to effectValue.
     */
    private String pendingEffectValues;

    private Context context;

    private Activity activity;

    /**
     * Distance the content panel slides up when hidden; it is package-visible and not written by
     * the methods of this class.
     */
    int slideDistance;

    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @Override
    public void onClick(View v) {
        // Dispatches every click bound in bindClickListeners by view id; the ids differ, so at
        // most one branch runs per click.
        int vid = v.getId();
        // The tab callback runs before selectedTab changes, so a selectTab made from it still sees
        // the previous tab and can tell a repeat tap, which closes the panel, from a switch.
        if (vid == R.id.ll_type) {
            if (filterClickListener != null) {
                filterClickListener.onFilterTabSelected(0);
            }
            selectedTab = 0;
        }

        if (vid == R.id.ll_effect) {
            if (filterClickListener != null) {
                filterClickListener.onFilterTabSelected(1);
            }
            selectedTab = 1;
        }

        if (vid == R.id.ll_price) {
            if (filterClickListener != null) {
                filterClickListener.onFilterTabSelected(2);
            }
            selectedTab = 2;
        }

        if (vid == R.id.ll_skin) {
            if (filterClickListener != null) {
                filterClickListener.onFilterTabSelected(3);
            }
            selectedTab = 3;
        }

        // Mask tap closes the panel and restores the look of uncommitted tabs, then lets the
        // effect adapter resetChecked and recomputes the pending effect values and caption from
        // what stays checked.
        if (vid == R.id.view_mask_bg) {
            hidePanel(FilterName.FilterNameUnknown, true);
            if (effectAdapter != null) {
                effectAdapter.resetChecked();
                applyEffectSelection();
            }
        }

        // Clears only the pending effect choice and its caption; effectValue keeps the last
        // confirmed value until Confirm copies the now empty pending string over it. Relies on
        // effectAdapter having been built by showEffectGrid.
        if (vid == R.id.btn_reset) {
            effectAdapter.clearChecked();
            effectAdapter.notifyDataSetChanged();
            pendingEffectValues = "";
            effectLabel.setText("功效");
            effectLabel.setTextColor(context.getResources().getColor(R.color.font_black_2));
            effectArrow.setImageResource(R.drawable.home_down_arrow);
            effectArrow.setVisibility(VISIBLE);
        }

        // Nothing happens without a confirm listener. Otherwise the checked effects are rebuilt
        // into pendingEffectValues, committed, sent with the three other committed values, and the
        // panel closes without resetting any tab.
        if (vid == R.id.btn_confirm) {
            if (confirmListener != null) {
                effectAdapter.selectFilter(null);
                applyEffectSelection();
                effectValue = pendingEffectValues;
                confirmListener.onFilterConfirm(typeValue, effectValue, priceValue, skinValue);
                hidePanel(FilterName.FilterNameUnknown, false);
            }

        }
    }

    /**
     * Inflates the layout into this view, then finds the children before wiring click listeners,
     * which would hit null fields in the other order.
     */
    private void init(Context context) {
        this.context = context;
        View rootView = LayoutInflater.from(this.context).inflate(R.layout.view_filter_layout, this);
        initHook();
        bindViews(rootView);
        bindClickListeners();
    }

    public FilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setOnFilterClickListener(OnFilterClickListener l) {
        filterClickListener = l;
    }

    /**
     * Looks up every child view; the mask and content panel start hidden, so the bar shows only
     * its four tabs until showPanel.
     */
    private void bindViews(View view) {
        optLayout = findViewById(R.id.opt_layout);
        resetButton = (Button) findViewById(R.id.btn_reset);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        gridView = (GridView) view.findViewById(R.id.grid_view);
        typeLabel = (TextView) view.findViewById(R.id.tv_type);
        typeArrow = (ImageView) view.findViewById(R.id.iv_type_arrow);
        effectLabel = (TextView) view.findViewById(R.id.tv_effect);
        effectArrow = (ImageView) view.findViewById(R.id.iv_effect_arrow);
        priceLabel = (TextView) view.findViewById(R.id.tv_price);
        priceArrow = (ImageView) view.findViewById(R.id.iv_price_arrow);
        skinLabel = (TextView) view.findViewById(R.id.tv_skin);
        skinArrow = (ImageView) view.findViewById(R.id.iv_skin_arrow);
        typeLayout = (LinearLayout) view.findViewById(R.id.ll_type);
        effectLayout = (LinearLayout) view.findViewById(R.id.ll_effect);
        priceLayout = (LinearLayout) view.findViewById(R.id.ll_price);
        skinLayout = (LinearLayout) view.findViewById(R.id.ll_skin);

        headLayout = (LinearLayout) view.findViewById(R.id.ll_head_layout);
        contentListView = (ViewGroup) view.findViewById(R.id.ll_content_list_view);

        maskView = view.findViewById(R.id.view_mask_bg);

        maskView.setVisibility(GONE);
        contentListView.setVisibility(GONE);

        // The layout listener receives this view on each layout pass of the content panel.
        contentListView.getViewTreeObserver().addOnGlobalLayoutListener(new FilterViewLayoutListener(this));

    }

    public void setOnFilterConfirmListener(OnFilterConfirmListener l) {
        confirmListener = l;
    }

    public void setOnItemEffectClickListener(OnItemEffectClickListener listener) {
        effectClickListener = listener;
    }

    public void setOnItemPriceClickListener(OnItemPriceClickListener listener) {
        priceClickListener = listener;
    }

    public void setOnItemSkinClickListener(OnItemSkinClickListener listener) {
        skinClickListener = listener;
    }

    public void setOnItemTypeClickListener(OnItemTypeClickListener listener) {
        typeClickListener = listener;
    }

    public void setStickyTop(boolean stickyTop) {
        this.stickyTop = stickyTop;
    }

    /**
     * Returns the price tab to its unset state: empty value, default caption, plain colour and a
     * visible down arrow; the other three reset methods do the same for their own tab.
     */
    private void resetPrice() {
        priceValue = "";
        priceLabel.setText("价格");
        priceLabel.setTextColor(context.getResources().getColor(R.color.font_black_2));
        priceArrow.setImageResource(R.drawable.home_down_arrow);
        priceArrow.setVisibility(VISIBLE);
    }

    private void resetSkin() {
        skinValue = "";
        skinLabel.setText("肤质");
        skinLabel.setTextColor(context.getResources().getColor(R.color.font_black_2));
        skinArrow.setImageResource(R.drawable.home_down_arrow);
        skinArrow.setVisibility(VISIBLE);
    }

    private void resetType() {
        typeValue = "";
        typeLabel.setText("类型");
        typeLabel.setTextColor(context.getResources().getColor(R.color.font_black_2));
        typeArrow.setImageResource(R.drawable.home_down_arrow);
        typeArrow.setVisibility(VISIBLE);
    }

    private void resetEffect() {
        effectValue = "";
        effectLabel.setText("功效");
        effectLabel.setTextColor(context.getResources().getColor(R.color.font_black_2));
        effectArrow.setImageResource(R.drawable.home_down_arrow);
        effectArrow.setVisibility(VISIBLE);
    }

    /**
     * Rebuilds the grid each time the tab opens: a new single-choice adapter over filterData's
     * price entries, one column, height fitted to content, and optLayout hidden, as only the
     * effect grid shows it.
     */
    private void showPriceGrid() {
        priceArrow.setImageResource(R.drawable.home_up_arrow);
        priceLabel.setTextColor(ContextCompat.getColor(context, R.color.base_color));

        priceAdapter = new FilterAdapter(context, filterData.getPriceList());
        priceAdapter.setFilterType(FilterType.FilterTypeRadio);
        priceAdapter.setSelectLimit(1);

        gridView.setNumColumns(1);
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        gridView.setAdapter(priceAdapter);
        gridView.setOnItemClickListener(new FilterPriceItemClickListener(this));
        optLayout.setVisibility(GONE);
    }

    /**
     * Package-visible for the item listener set in showPriceGrid: a selected entry from the
     * adapter becomes priceValue and the caption at once, without waiting for Confirm; no entry,
     * or an unselected one, resets the tab and clears priceValue.
     */
    final void applyPriceSelection() {
        FilterEntity entity = priceAdapter.getFilterEntity();
        if (entity != null && entity.isSelected()) {
            priceLabel.setTextColor(ContextCompat.getColor(context, R.color.base_color));
            priceValue = entity.getValue();
            priceLabel.setText(entity.getLabel());
            priceArrow.setVisibility(GONE);
        } else {
            resetPrice();
        }
    }

    /**
     * Same steps as the price grid, but in two columns with a select limit of 2.
     */
    private void showSkinGrid() {
        skinArrow.setImageResource(R.drawable.home_up_arrow);
        skinLabel.setTextColor(ContextCompat.getColor(context, R.color.base_color));

        skinAdapter = new FilterAdapter(context, filterData.getSkinList());
        skinAdapter.setFilterType(FilterType.FilterTypeRadio);
        skinAdapter.setSelectLimit(2);

        gridView.setNumColumns(2);
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        gridView.setAdapter(skinAdapter);
        gridView.setOnItemClickListener(new FilterSkinItemClickListener(this));
        optLayout.setVisibility(GONE);
    }

    /**
     * Commits the skin choice immediately, in the same way as applyPriceSelection.
     */
    final void applySkinSelection() {
        FilterEntity entity = skinAdapter.getFilterEntity();
        if (entity != null && entity.isSelected()) {
            skinLabel.setTextColor(ContextCompat.getColor(context, R.color.base_color));
            skinValue = entity.getValue();
            skinLabel.setText(entity.getLabel());
            skinArrow.setVisibility(GONE);
        } else {
            resetSkin();
        }
    }

    /**
     * Type grid: single-choice mode, select limit 2, two columns, height fitted to content.
     */
    private void showTypeGrid() {
        typeArrow.setImageResource(R.drawable.home_up_arrow);
        typeLabel.setTextColor(getResources().getColor(R.color.base_color));
        typeLabel.setTextColor(ContextCompat.getColor(context, R.color.base_color));

        typeAdapter = new FilterAdapter(context, filterData.getTypeList());
        typeAdapter.setFilterType(FilterType.FilterTypeRadio);
        typeAdapter.setSelectLimit(2);

        gridView.setNumColumns(2);
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        gridView.setAdapter(typeAdapter);
        gridView.setOnItemClickListener(new FilterTypeItemClickListener(this));

        optLayout.setVisibility(GONE);
    }

    final void applyTypeSelection() {
        FilterEntity entity = typeAdapter.getFilterEntity();
        if (entity != null && entity.isSelected()) {
            typeLabel.setTextColor(ContextCompat.getColor(context, R.color.base_color));
            typeValue = entity.getValue();
            typeLabel.setText(entity.getLabel());
            typeArrow.setVisibility(GONE);
        } else {
            resetType();
        }
    }

    /**
     * The effect grid differs from the others: no filter type is set on its adapter, up to 3
     * picks, three columns, a fixed height of 300 dp converted to pixels, and optLayout shown,
     * since effect picks only commit on Confirm.
     */
    private void showEffectGrid() {
        effectArrow.setImageResource(R.drawable.home_up_arrow);
        effectLabel.setTextColor(ContextCompat.getColor(context, R.color.base_color));

        effectAdapter = new FilterAdapter(context, filterData.getEffectList());
        effectAdapter.setSelectLimit(3);
        gridView.setNumColumns(3);
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = AppUtils.dpToPx(300.0F);
        gridView.setAdapter(effectAdapter);
        gridView.setOnItemClickListener(new FilterEffectItemClickListener(this));
        optLayout.setVisibility(VISIBLE);
    }

    /**
     * Rebuilds pendingEffectValues and the effect caption from whichever entries the adapter marks
     * selected.
     */
    private void applyEffectSelection() {
        List<FilterEntity> list = effectAdapter.getItems();
        // With a null or empty item list, pendingEffectValues keeps its old value and only the
        // colour below is updated from it.
        if (list != null && list.size() > 0) {
            // Selected labels joined with ",", their values with "#"
            StringBuilder labels = new StringBuilder();
            StringBuilder ids = new StringBuilder();
            for (int i = 0; i < list.size(); ++i) {
                FilterEntity entity = list.get(i);
                if (entity.isSelected()) {
                    labels.append(entity.getLabel());
                    labels.append(",");

                    ids.append(entity.getValue());
                    ids.append("#");
                }
            }

            // Each pick appends a trailing separator, so one char is cut from both builders; both
            // grow together, so checking labels is enough. E.g. picks with values 3 and 7 give
            // "3#7#", then "3#7".
            if (labels.toString().length() > 0) {
                labels.deleteCharAt(labels.length() - 1);
                ids.deleteCharAt(ids.length() - 1);
            }

            pendingEffectValues = ids.toString();
            // No picks: resetEffect also clears the committed effectValue, not just the caption.
            if (StringUtils.isBlank(pendingEffectValues)) {
                resetEffect();
            } else {
                effectLabel.setText(labels.toString());
                effectArrow.setVisibility(GONE);
            }

        }

        // Caption colour follows the pending selection, so a tab with unconfirmed picks already
        // looks active.
        if (StringUtils.isBlank(pendingEffectValues)) {
            effectLabel.setTextColor(ContextCompat.getColor(context, R.color.font_black_2));
        } else {
            effectLabel.setTextColor(ContextCompat.getColor(context, R.color.base_color));
        }
    }

    /**
     * Restores the default look of each tab whose committed value is blank, sparing the tab named
     * by filterName so the freshly opened grid keeps its highlight; tabs with a committed value
     * keep their caption. FilterNameUnknown spares none.
     */
    public void resetOtherFilters(FilterName filterName) {
        if (filterName == FilterName.FilterNameUnknown) {
            if (StringUtils.isBlank(typeValue)) {
                resetType();
            }

            if (StringUtils.isBlank(effectValue)) {
                resetEffect();
            }

            if (StringUtils.isBlank(priceValue)) {
                resetPrice();
            }

            if (StringUtils.isBlank(skinValue)) {
                resetSkin();
            }
        } else {
            if (filterName != FilterName.FilterNameType && StringUtils.isBlank(typeValue)) {
                resetType();
            }
            if (filterName != FilterName.FilterNamePrice && StringUtils.isBlank(priceValue)) {
                resetPrice();
            }

            if (filterName != FilterName.FilterNameEffect && StringUtils.isBlank(effectValue)) {
                resetEffect();
            }

            if (filterName != FilterName.FilterNameSkin && StringUtils.isBlank(skinValue)) {
                resetSkin();
            }
        }
    }

    /**
     * Expects 0 type, 1 effect, 2 price, 3 skin; the grid for that tab is rebuilt even when the
     * same tab is about to close. Any other number rebuilds nothing but still goes through the
     * visibility logic below.
     */
    public void selectTab(int tabId) {

        switch (tabId) {
            case 0:
                currentFilterName = FilterName.FilterNameType;
                showTypeGrid();
                break;
            case 1:
                currentFilterName = FilterName.FilterNameEffect;
                showEffectGrid();
                break;
            case 2:
                currentFilterName = FilterName.FilterNamePrice;
                showPriceGrid();
                break;
            case 3:
                currentFilterName = FilterName.FilterNameSkin;
                showSkinGrid();
                break;
        }

        // Panel open: the same index as selectedTab closes it and fully resets that tab, clearing
        // its committed value too; a different index keeps it open and restores the look of
        // uncommitted other tabs. Panel closed: it opens, whichever tab.
        if (panelVisible) {
            if (tabId == selectedTab) {
                hidePanel(currentFilterName, true);
            } else {
                resetOtherFilters(currentFilterName);
            }
        } else {
            showPanel();
        }
    }

    /**
     * Only makes the mask and content visible; selectTab has already filled the grid.
     */
    private void showPanel() {
        panelVisible = true;
        maskView.setVisibility(VISIBLE);
        contentListView.setVisibility(VISIBLE);
    }

    public void hidePanel(FilterName filterName, boolean resetFilter) {
        panelVisible = false;
        maskView.setVisibility(GONE);

        // The mask hides at once while the content panel slides up by slideDistance over 200 ms;
        // the attached listener gets the animation events along with this view.
        ObjectAnimator animator = ObjectAnimator.ofFloat(contentListView, "translationY", 0, -slideDistance).setDuration(200);
        animator.addListener(new HideAnimatorListener(this));
        animator.start();

        // A named tab is reset outright and loses its committed value; FilterNameUnknown only
        // restores tabs with a blank value, so confirmed filters survive a mask tap.
        if (resetFilter) {
            switch (filterName) {
                case FilterNameType:
                    resetType();
                    break;
                case FilterNamePrice:
                    resetPrice();
                    break;
                case FilterNameEffect:
                    resetEffect();
                    break;
                case FilterNameSkin:
                    resetSkin();
                    break;
                default:
                    resetOtherFilters(filterName);
                    break;
            }
        }
    }

    private void bindClickListeners() {
        // Every tab, the mask and both buttons go to onClick; the content panel gets its own touch
        // listener.
        typeLayout.setOnClickListener(this);
        effectLayout.setOnClickListener(this);
        priceLayout.setOnClickListener(this);
        skinLayout.setOnClickListener(this);
        maskView.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        contentListView.setOnTouchListener(new ConsumeTouchListener(this));
    }

    private void initHook() {}

    /**
     * Must run before the first selectTab, because the grids read their options from data.
     */
    public void attach(Activity activity, FilterData data) {
        this.activity = activity;
        this.filterData = data;
    }

    /**
     * Receives the tapped tab index, in the same numbering that selectTab takes.
     */
    public interface OnFilterClickListener {
        void onFilterTabSelected(int tabId);
    }

    /**
     * Gets the committed values: effect as '#'-joined entry values, the others as one entry value
     * each; a tab never reset or selected passes null, and a reset one passes "".
     */
    public interface OnFilterConfirmListener {
        void onFilterConfirm(String type, String effect, String price, String skin);
    }

    public interface OnItemTypeClickListener {
    }

    public interface OnItemEffectClickListener {
    }

    public interface OnItemPriceClickListener {
    }

    public interface OnItemSkinClickListener {
    }
}
