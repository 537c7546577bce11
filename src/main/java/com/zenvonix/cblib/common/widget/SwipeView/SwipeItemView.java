/*
 * Builds one row of swipe-menu buttons, one vertical cell per menu item in list order, each as
 * wide as the item's width and as tall as the row. A cell holds an optional icon above an optional
 * title. Each cell's view id is its index in the menu. The row is the click listener for every
 * cell, so a tap reports the menu and that index to the registered listener. The report happens
 * only while the gate given through setLayout says it is open. The position field is only stored
 * and returned for callers.
 */
package com.zenvonix.cblib.common.widget.SwipeView;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SwipeItemView extends LinearLayout implements View.OnClickListener
{
    /**
     * Kept from the constructor, but not read anywhere in this class.
     */
    private SwipeMenuListView listView;
    private SwipeMenu menu;
    private OnSwipeItemClickListener itemClickListener;
    private SwipeGate gate;
    private int position;

    public SwipeItemView(SwipeMenu menu, SwipeMenuListView listView)
    {
        super(menu.getContext());
        this.listView = listView;
        this.menu = menu;

        int index = 0;
        for (SwipeMenuItem item : menu.getMenuItems())
        {
            addMenuItem(item, index);
            index++;
        }
    }

    private void addMenuItem(SwipeMenuItem item, int id)
    {
        LinearLayout parent = new LinearLayout(getContext());
        // The cell's view id is its item index, for example 0 for the first item and 2 for the
        // third. onClick passes this id on, so the id is how a listener learns which item was
        // tapped.
        parent.setId(id);
        parent.setGravity(Gravity.CENTER);
        parent.setOrientation(LinearLayout.VERTICAL);
        LayoutParams params = new LayoutParams(item.getWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
        parent.setLayoutParams(params);
        parent.setBackgroundDrawable(item.getBackground());

        parent.setOnClickListener(this);
        addView(parent);

        // The icon is added before the title, so in this vertical cell it sits above the text. A
        // cell with neither an icon nor a title stays empty but can still be clicked.
        if(item.getIcon() != null)
        {
            parent.addView(createIconView(item));
        }

        if(TextUtils.isEmpty(item.getTitle()) == false)
        {
            parent.addView(createTitleView(item));
        }
    }

    /**
     * 加载icon
     * @param item
     * @return
     */
    private ImageView createIconView(SwipeMenuItem item)
    {
        ImageView iconView = new ImageView(getContext());
        iconView.setImageDrawable(item.getIcon());
        return iconView;
    }

    /**
     * 加载标题
     * @param item
     * @return
     */
    private TextView createTitleView(SwipeMenuItem item)
    {
        TextView tvTitle = new TextView(getContext());
        tvTitle.setText(item.getTitle());
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setTextSize(item.getTitleSize());
        tvTitle.setTextColor(item.getTitleColor());

        return tvTitle;
    }

    public int getPosition()
    {
        return position;
    }

    public void setPosition(int position)
    {
        this.position = position;
    }

    /**
     * The gate must be set before a click arrives while a listener is registered, because onClick
     * asks it whether the menu is open.
     */
    public void setLayout(SwipeGate gate)
    {
        this.gate = gate;
    }

    /**
     * 菜单点击回调监听
     */
    public void setOnSwipeItemClickListener(OnSwipeItemClickListener listener)
    {
        itemClickListener = listener;
    }

    public interface OnSwipeItemClickListener
    {
        void onItemClick(SwipeItemView view, SwipeMenu menu, int index);
    }

    @Override
    public void onClick(View v)
    {
        // Taps that arrive while the gate reports closed are dropped without calling the listener.
        // The index passed on is the id that addMenuItem gave the tapped cell.
        if(itemClickListener != null && gate.isOpen())
        {
            itemClickListener.onItemClick(this, menu, v.getId());
        }
    }

    public OnSwipeItemClickListener getOnSwipeItemClickListener()
    {
        return itemClickListener;
    }
}
