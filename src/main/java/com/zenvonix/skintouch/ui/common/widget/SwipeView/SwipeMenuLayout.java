/*
 * Lays a row out as one horizontal strip wider than the row: the content at the row's width, then
 * the menu buttons. The menu's openness is the row's horizontal scroll offset, from 0 (closed) to
 * the menu width (fully open). onSwipe moves that offset with the finger and settles it on
 * release. SwipeMenuAdapter sets position after construction, and a button tap reports it.
 */
package com.zenvonix.skintouch.ui.common.widget.SwipeView;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row: the adapter's view at full width, followed by the menu buttons, revealed by scrolling the
 * row left. A swipe that ends past half the menu width leaves it open.
 */
class SwipeMenuLayout extends LinearLayout {
    final View contentView;
    final LinearLayout menuView;
    private float downX;
    private int downScroll;
    int position;

    SwipeMenuLayout(Context context, View contentView, final SwipeMenu menu, final SwipeMenuListView listView) {
        super(context);
        setOrientation(HORIZONTAL);
        this.contentView = contentView;
        menuView = new LinearLayout(context);
        menuView.setOrientation(HORIZONTAL);
        for (int i = 0; i < menu.getMenuItems().size(); i++) {
            SwipeMenuItem item = menu.getMenuItems().get(i);
            TextView button = new TextView(context);
            button.setText(item.title);
            button.setTextColor(item.textColor);
            button.setBackgroundColor(item.backgroundColor);
            button.setGravity(Gravity.CENTER);
            // Copied into a final local so each listener reports its own button's index, not the
            // loop's last value.
            final int index = i;
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A listener that returns true keeps the menu open; with no listener, or a
                    // false result, the row closes.
                    if (listView.menuItemClickListener != null
                            && listView.menuItemClickListener.onMenuItemClick(position, menu, index)) {
                        return;
                    }
                    smoothCloseMenu();
                }
            });
            menuView.addView(button, new LayoutParams(item.width, LayoutParams.MATCH_PARENT));
        }
        addView(contentView);
        addView(menuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The content takes the row's whole width, so the menu starts off screen to its right.
        contentView.getLayoutParams().width = MeasureSpec.getSize(widthMeasureSpec);
        // Measuring with unbounded width lets the children take content width plus menu width. The
        // row then reports only the given width, so the menu lies outside its bounds until
        // scrolled in.
        super.onMeasure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), getMeasuredHeight());
    }

    boolean isOpen() {
        return getScrollX() > 0;
    }

    void onSwipe(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downScroll = getScrollX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: down at x 300 with scroll 0, finger now at 220, gives 0 + 80 = 80.
                // Clamping to 0..menu width stops the row from scrolling right of its start or
                // past the menu.
                int x = downScroll + (int) (downX - ev.getX());
                scrollTo(Math.max(0, Math.min(x, menuView.getWidth())), 0);
                break;
            case MotionEvent.ACTION_UP:
                // With a 200 px menu, release at scroll 101 opens and at 100 closes, since the
                // test is strictly greater than 200 / 2.
                if (getScrollX() > menuView.getWidth() / 2) {
                    smoothOpenMenu();
                } else {
                    smoothCloseMenu();
                }
                break;
            default:
                break;
        }
    }

    void smoothOpenMenu() {
        scrollTo(menuView.getWidth(), 0);
    }

    void smoothCloseMenu() {
        scrollTo(0, 0);
    }

    void closeMenu() {
        scrollTo(0, 0);
    }
}
