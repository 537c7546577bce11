/*
 * Wraps any adapter it is given in MenuAdapter, which places each row in a SwipeGate along with a
 * menu that the MenuCreator fills. onInterceptTouchEvent records the down point and the touched
 * gate, and it takes over once a move is mostly horizontal and past the touch slop. onTouchEvent
 * then drags that gate and settles it on release. A tap on a menu button goes to the listener,
 * whose result decides whether the row closes.
 */
package com.zenvonix.cblib.common.widget.SwipeView;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView whose rows slide left to show a menu that its MenuCreator fills; a tap on a menu
 * button tells the listener the row's adapter position and the button's index.
 */
public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        /** True keeps the row's menu open. */
        boolean onMenuItemSelected(int position, SwipeMenu menu, int index);
    }

    private MenuCreator menuCreator;
    private OnMenuItemClickListener menuItemClickListener;
    /**
     * How far in pixels a finger must move before a drag counts as a swipe rather than a tap.
     */
    private final int touchSlop;
    /**
     * The row under the latest ACTION_DOWN, or null when that point is not on a SwipeGate.
     */
    private SwipeGate touchedGate;
    private float downX;
    private float downY;
    private float lastX;
    /**
     * Set only once a horizontal swipe is intercepted; while it is false, onTouchEvent leaves
     * events to normal ListView scrolling and clicks.
     */
    private boolean swiping;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(MenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.menuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    /** Closes the menu of the row at this list position (headers counted). */
    public void closeMenu(int position) {
        // Child indexes cover only visible rows, so an off-screen position finds no child and
        // nothing happens.
        View row = getChildAt(position - getFirstVisiblePosition());
        if (row instanceof SwipeGate) {
            ((SwipeGate) row).closeNow();
        }
    }

    /** Opens the menu of the row at this list position (headers counted), closing any other. */
    public void openMenu(int position) {
        closeAllMenus();
        View row = getChildAt(position - getFirstVisiblePosition());
        if (row instanceof SwipeGate) {
            ((SwipeGate) row).smoothOpen();
        }
    }

    public void closeAllMenus() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof SwipeGate) {
                ((SwipeGate) getChildAt(i)).closeNow();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = lastX = ev.getX();
            downY = ev.getY();
            swiping = false;
            // On empty space pointToPosition returns -1, which yields an index that finds no
            // child, so touchedGate becomes null.
            View row = getChildAt(pointToPosition((int) downX, (int) downY) - getFirstVisiblePosition());
            // Touching any other row smoothly closes the row that was left open.
            if (touchedGate != null && touchedGate != row && touchedGate.isOpen()) {
                touchedGate.smoothClose();
            }
            touchedGate = row instanceof SwipeGate ? (SwipeGate) row : null;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && touchedGate != null
                && Math.abs(ev.getX() - downX) > touchSlop && Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY)) {
            // Reached only when the move passes the slop and is wider than tall: with slop 16, dx
            // 30 and dy 10 starts a swipe, while dx 30 and dy 40 stays a list scroll.
            swiping = true;
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swiping || touchedGate == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Only the change since the last move is passed, so dragBy adds to the gate's own
                // scroll position.
                touchedGate.dragBy((int) (ev.getX() - lastX));
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release or cancel the gate snaps fully open or closed, depending on whether
                // more than half of the menu is showing.
                touchedGate.settle();
                swiping = false;
                return true;
            default:
                return true;
        }
    }

    /** Puts each row of the caller's adapter in a SwipeGate with a fresh menu. */
    private class MenuAdapter extends BaseAdapter {
        private final ListAdapter inner;

        MenuAdapter(ListAdapter inner) {
            this.inner = inner;
            inner.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        @Override
        public int getCount() {
            return inner.getCount();
        }

        @Override
        public Object getItem(int position) {
            return inner.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return inner.getItemId(position);
        }

        @Override
        public int getViewTypeCount() {
            return inner.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return inner.getItemViewType(position);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // The inner adapter can reuse only the content of an old gate; the gate and its menu
            // are rebuilt on every call.
            View reused = convertView instanceof SwipeGate ? ((SwipeGate) convertView).getContentView() : null;
            View content = inner.getView(position, reused, parent);
            // A new menu on each call lets the MenuCreator fill it for this row; with no creator
            // the menu stays empty.
            final SwipeMenu menu = new SwipeMenu(getContext());
            if (menuCreator != null) {
                menuCreator.createMenu(menu);
            }
            SwipeItemView menuView = new SwipeItemView(menu, SwipeMenuListView.this);
            // Recycled content may still sit in its old gate and must be removed before the new
            // gate adds it.
            if (content.getParent() instanceof ViewGroup) {
                ((ViewGroup) content.getParent()).removeView(content);
            }
            final SwipeGate gate = new SwipeGate(getContext(), content, menuView);
            menuView.setOnSwipeItemClickListener(new SwipeItemView.OnSwipeItemClickListener() {
                @Override
                public void onItemClick(SwipeItemView view, SwipeMenu clicked, int index) {
                    // With no listener, or when it returns false, the menu slides closed after the
                    // tap; position is the adapter position captured when this row was built.
                    boolean keepOpen = menuItemClickListener != null
                            && menuItemClickListener.onMenuItemSelected(position, clicked, index);
                    if (!keepOpen) {
                        gate.smoothClose();
                    }
                }
            });
            return gate;
        }
    }
}
