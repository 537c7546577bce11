/*
 * Shows a horizontally scrolling row of text tabs, one per TabItem, with the selected tab drawn on
 * a highlight background. setTabItems rebuilds the tabs inside a LinearLayout that is the scroll
 * view's only child, highlighting the item whose groupDimension equals the one set through
 * setGroupDimension. A click finds the tapped child's index, moves the highlight, scrolls the tab
 * toward the screen centre and reports that item's groupDimension to the OnTabClickListener.
 * selectedIndex carries the previous selection so the scroll step can tell which way the selection
 * moved, and onMeasure sets each tab's width to a fifth of the view's width.
 */
package com.zenvonix.skintouch.ui.common.widget.TabView;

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

import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.cblib.common.utils.LogUtils;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.skintouch.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 可滚动的Tab控件
 */
public class ScrollTabView extends HorizontalScrollView implements View.OnClickListener {

    /**当前选中tab序号*/
    private int selectedIndex ;
    /**滚动tab标签容器*/
    private LinearLayout tabContainer;

    /**
     * With no listener set, a click does nothing, not even moving the highlight.
     */
    private OnTabClickListener tabClickListener;
    private List<TabItem> tabItems;
    
    /**
     * Chooses which tab is highlighted when the tabs are built; defaults to GroupDimensionAll.
     */
    private GroupDataDimension groupDimension = GroupDataDimension.GroupDimensionAll;

    public ScrollTabView(Context context) {
        super(context);
        initView();
    }

    public ScrollTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ScrollTabView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public void setGroupDimension(GroupDataDimension groupDimension) {
        this.groupDimension = groupDimension;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Tab widths are written after the parent has measured, so the new width is used on a
        // later measure pass. A 1080 px wide view gives each tab 216 px, so five tabs fill the
        // visible width.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        if(width > 0){
            for(int i=0;i<tabContainer.getChildCount();i++){
                tabContainer.getChildAt(i).getLayoutParams().width = width / 5;
            }
        }
        LogUtils.log("ScrollTabView = " + getMeasuredWidth() + "," + getWidth());
    }

    private void initView() {
        // The container is the one child a HorizontalScrollView allows; populateTabs and selectTab
        // change its children and size.
        tabContainer = new LinearLayout(getContext());
        tabContainer.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        // 可尽量填充空间
        tabContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.addView(tabContainer);
    }

    /**
     * 设置要显示的tab项
     * @param aTabItems 要显示的tab项列表
     */
    public void setTabItems(List<TabItem> aTabItems) {
        tabItems = aTabItems;
        // A null or empty list is stored but leaves the tabs already on screen.
        if (tabItems != null && tabItems.size() > 0) {
            populateTabs();
        }
    }

    /**
     * The container is cleared and the tabs are added again. The child order matches the
     * tabItems order, and onClick relies on that.
     */
    private void populateTabs() {
        if(null != tabItems && tabItems.size() > 0){
            this.tabContainer.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(this.getContext());
            TabTextView tabTab;

            String tabText = null;
            List<View> tabViews = new ArrayList<View>();
            for (int i = 0; i < tabItems.size(); i++) {
                tabText = tabItems.get(i).title;
                View itemView = inflater.inflate(R.layout.scroll_tab_items, null);
                TextView itemTextView = (TextView)itemView.findViewById(R.id.content);
                itemTextView.setText(tabText);
                tabViews.add(itemView);
                tabTab = new TabTextView(this.getContext());
                tabTab.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                tabTab.setTextSize(14);
                tabTab.setText(tabText);
                tabTab.setGravity(Gravity.CENTER);
                tabTab.setOnClickListener(this);
                // The highlight follows groupDimension as it is at this moment, so
                // setGroupDimension must come before setTabItems to change the starting tab; if no
                // item matches, no tab is highlighted.
                if(i == indexOfGroupDimension(groupDimension)){
                    tabTab.setBackgroundResource(R.drawable.disconvery_tab_sel);
                }else {
                    tabTab.setBackgroundDrawable(null);
                }
                tabTab.setTextColor(getResources().getColor(R.color.text_color));
                this.tabContainer.addView(tabTab);
            }
        }
    }

    /**
     * Returns the first item whose groupDimension is the same enum constant, or -1; tabItems must
     * be non-null here.
     */
    private int indexOfGroupDimension(GroupDataDimension dimension){
        int index = -1;
        for(int i=0;i<tabItems.size();i++){
            if(tabItems.get(i).groupDimension == dimension){
                index = i;
                break;
            }
        }
        return index;
    }

    /**选中某一项*/
    private void selectTab(int index){
        // The container is re-measured and fixed at its measured width, centred vertically, before
        // the tab widths are summed.
        tabContainer.measure(tabContainer.getMeasuredWidth(), LayoutParams.MATCH_PARENT);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(tabContainer.getMeasuredWidth(), FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        tabContainer.setLayoutParams(params);

        // leftTotal sums the tabs before index, giving the selected tab's left edge, and total
        // sums every tab. With five 216 px tabs and index 3, leftTotal is 648 and total is 1080.
        int leftTotal = 0;
        int total = 0;
        for(int i=0;i<tabContainer.getChildCount();i++){
            TabTextView child = ((TabTextView)tabContainer.getChildAt(i));
            int childWidth = child.getMeasuredWidth();
            if(i < index)
                leftTotal += childWidth;
            total += childWidth;
            if(index != i){
                child.setBackgroundDrawable(null);
            }else {
                child.setBackgroundResource(R.drawable.disconvery_tab_sel);
            }
            if(i == tabContainer.getChildCount() - 1){
                break;
            }
        }
        scrollToTab(leftTotal, total, index, true);
        // Stored only after scrolling, because scrollToTab compares the old selectedIndex with
        // index to tell which way the selection moved.
        selectedIndex = index;
    }

    /**移动到相应的tab项并居中*/
    private void scrollToTab(int left, int total, int index, boolean isRightOrLeft){
        // Target scroll puts the tab's left edge at (screenWidth - tabWidth) / 2, centring it on
        // the screen; the width used is the screen's, not this view's.
        if(isRightOrLeft){
            int children = tabContainer.getChildAt(index).getMeasuredWidth();
            int next = 0;
            // next is the previous tab's width, left at 0 for the first and last tab.
            if(index > 0 && index != tabContainer.getChildCount() - 1){
                next = tabContainer.getChildAt(index - 1).getMeasuredWidth();
            }
            int width = AppUtils.getScreenWidth();
            // The integer division happens before widening to double, so an odd difference loses
            // half a pixel. With a 1080 px screen and a 216 px tab, centerLen is 432, and for left
            // 648 the scroll target is 216.
            double centerLen = (width - children) / 2;
            int scrollToleft = (int) (left - centerLen);
            // Moving right, it scrolls only once the tab plus its left neighbour reach past
            // mid-screen: 648 + 216 + 216 = 1080 is at least 540, so it scrolls. Moving left or
            // reselecting, it scrolls only if at least half a screen of tabs lies from the tab's
            // left edge to the end.
            if(selectedIndex < index){
                if(left + children + next >= width / 2){
                    ((HorizontalScrollView)tabContainer.getParent()).setScrollX(scrollToleft);
                }
            }else {
                if(total - left >= width / 2 ){
                    ((HorizontalScrollView)tabContainer.getParent()).setScrollX(scrollToleft);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        TabItem tabItem = null;
        // The tapped view is matched by identity against the children, and its index picks the
        // TabItem, so tabItems needs at least as many entries as there are children.
        for(int i = 0;i < tabContainer.getChildCount();i ++){
            tabItem = tabItems.get(i);
            TabTextView textView = (TabTextView)tabContainer.getChildAt(i);
            if(textView == v){
               if(null != this.tabClickListener){
                   // selectTab runs before the callback, so the listener sees the highlight and
                   // scroll already applied.
                   this.selectTab(i);
                   this.tabClickListener.onTabClick(v,tabItem.groupDimension);
               }
               break;
            }
        }
    }

    public void setTabClickListener(OnTabClickListener tabClickListener) {
        this.tabClickListener = tabClickListener;
    }

    /**
     * Interface definition for a callback to be invoked when the user triggers an event such as pressing a button.
     */
    public interface OnTabClickListener {
        /**
         * Called when the user triggers an event such as pressing a button.
         * @param v 出发事件的控件
         */
        void onTabClick(View v , GroupDataDimension dimension);
    }
}
