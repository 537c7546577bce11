// Stand-in for SlideAndDragListView by yydcdut (com.yydcdut.sdlv.SlideAndDragListView), not served: a ListView
// whose rows slide sideways to show their menu buttons. A button click asks onMenuItemClick what to do: 1 slides
// the row back, 2 deletes it (onItemDelete), anything else does nothing.
package com.yydcdut.sdlv;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SlideAndDragListView extends ListView {
    public interface OnItemDeleteListener {
        void onItemDelete(View view, int position);
    }

    public interface OnListItemClickListener {
        void onListItemClick(View v, int position);
    }

    /** returns 0 nothing, 1 slide back, 2 delete */
    public interface OnMenuItemClickListener {
        int onMenuItemClick(View v, int itemPosition, int buttonPosition, int direction);
    }

    private List<Menu> menus = new ArrayList<>();
    private OnMenuItemClickListener menuListener;
    private OnItemDeleteListener deleteListener;
    private final int touchSlop;
    private Row dragged;
    private float downX;
    private float downY;
    private float downOffset;
    private boolean sliding;

    public SlideAndDragListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenu(List<Menu> menus) {
        this.menus = menus;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        menuListener = listener;
    }

    public void setOnItemDeleteListener(OnItemDeleteListener listener) {
        deleteListener = listener;
    }

    public void setOnListItemClickListener(final OnListItemClickListener listener) {
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (view instanceof Row && ((Row) view).offset != 0) {
                    ((Row) view).slideTo(0);
                } else {
                    listener.onListItemClick(view, position);
                }
            }
        });
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new Wrapper(adapter));
    }

    private Menu menuFor(int viewType) {
        for (Menu menu : menus) if (menu.viewType == viewType) return menu;
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                sliding = false;
                View child = getChildAt(pointToPosition((int) downX, (int) downY) - getFirstVisiblePosition());
                dragged = child instanceof Row ? (Row) child : null;
                downOffset = dragged == null ? 0 : dragged.offset;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (dragged != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    sliding = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!sliding || dragged == null) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                dragged.setOffset(downOffset + ev.getX() - downX);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragged.settle();
                sliding = false;
                return true;
            default:
                return true;
        }
    }

    /** A row: the menu buttons on each side behind the adapter's view, which slides. */
    private class Row extends FrameLayout {
        final LinearLayout left;
        final LinearLayout right;
        View item;
        int position;
        float offset;

        Row(Context context) {
            super(context);
            left = new LinearLayout(context);
            right = new LinearLayout(context);
            addView(left, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.LEFT));
            addView(right, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.RIGHT));
        }

        void bind(View view, int position, Menu menu) {
            this.position = position;
            if (item != view) {
                if (item != null) removeView(item);
                item = view;
                addView(view);
            }
            left.removeAllViews();
            right.removeAllViews();
            if (menu != null) {
                for (int i = 0; i < menu.items.size(); i++) {
                    MenuItem button = menu.items.get(i);
                    LinearLayout side = button.direction == 1 ? left : right;
                    side.addView(button(button, side.getChildCount()), new LinearLayout.LayoutParams(
                            button.width, LinearLayout.LayoutParams.MATCH_PARENT));
                }
            }
            setOffset(0);
        }

        private View button(final MenuItem button, final int index) {
            TextView view = new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            view.setText(button.text);
            view.setTextColor(button.textColor);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, button.textSize);
            view.setBackground(button.background);
            view.setCompoundDrawablesWithIntrinsicBounds(null, button.icon, null, null);
            view.setOnClickListener(v -> {
                int action = menuListener == null ? 0 : menuListener.onMenuItemClick(v, position, index, button.direction);
                if (action == 1) {
                    slideTo(0);
                } else if (action == 2) {
                    slideTo(0);
                    if (deleteListener != null) deleteListener.onItemDelete(Row.this, position);
                }
            });
            return view;
        }

        private int width(LinearLayout side) {
            int w = 0;
            for (int i = 0; i < side.getChildCount(); i++) {
                w += ((LinearLayout.LayoutParams) side.getChildAt(i).getLayoutParams()).width;
            }
            return w;
        }

        void setOffset(float value) {
            offset = Math.max(-width(right), Math.min(width(left), value));
            if (item != null) item.setTranslationX(offset);
        }

        void settle() {
            if (offset > 0) slideTo(offset > width(left) / 2f ? width(left) : 0);
            else slideTo(-offset > width(right) / 2f ? -width(right) : 0);
        }

        /**
         * Jumps straight to the target with no animation, whereas the library scrolls the row
         * there over time.
         */
        void slideTo(float target) {
            setOffset(target);
        }
    }

    /** Wraps the app's adapter so that each row can slide. */
    private class Wrapper implements ListAdapter {
        final ListAdapter wrapped;

        Wrapper(ListAdapter wrapped) {
            this.wrapped = wrapped;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Row row = convertView instanceof Row ? (Row) convertView : new Row(parent.getContext());
            View item = wrapped.getView(position, row.item, row);
            row.bind(item, position, menuFor(wrapped.getItemViewType(position)));
            return row;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return wrapped.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return wrapped.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            wrapped.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            wrapped.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return wrapped.getCount();
        }

        @Override
        public Object getItem(int position) {
            return wrapped.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return wrapped.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return wrapped.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return wrapped.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return wrapped.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return wrapped.isEmpty();
        }
    }
}
