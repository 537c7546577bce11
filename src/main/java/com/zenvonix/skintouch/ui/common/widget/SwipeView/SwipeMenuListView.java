/*
 * Extends ListView so a row can be dragged sideways to reveal a menu, while vertical drags still
 * scroll the list. setAdapter wraps the caller's adapter in a SwipeMenuAdapter. Touch handling
 * takes the SwipeMenuLayout row under the finger as touchedMenu and forwards down, move and up
 * events to it once a horizontal swipe is recognised. swipeState, touchPosition and touchedMenu
 * are shared by onTouchEvent, openMenu and closeMenu, so a row opened in code becomes the row a
 * later tap closes or keeps swiping. Swipe start and end are reported to an optional
 * OnSwipeListener.
 */
package com.zenvonix.skintouch.ui.common.widget.SwipeView;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.ListAdapter;
import android.widget.ListView;

public class SwipeMenuListView extends ListView{
    /**
     * Held in dp until init converts them in place to pixels; init must run only once per instance
     * or the values would be scaled twice.
     */
    private int maxYDistance = 5;
    private int maxXDistance = 3;

    /**
     * menuCreator and menuItemClickListener are only stored by this class; being package-private,
     * they can be read by code in the same package.
     */
    SwipeMenuCreator menuCreator;
    /**
     * Row being swiped or left open; while null, onTouchEvent hands every event except a down
     * straight to ListView.
     */
    SwipeMenuLayout touchedMenu;
    OnMenuItemClickListener menuItemClickListener;
    /**
     * 滑动监听
     */
    private OnSwipeListener swipeListener;
    /**
     * 滑动监听
     */
    public interface OnSwipeListener {
        /**
         * 开始滑动
         * @param position 滑动菜单的索引
         */
        public void onSwipeStart(int position);
        /**
         * 结束滑动
         * @param position 滑动菜单的索引
         */
        public void onSwipeEnd(int position);
    }

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private Interpolator openInterpolator;
    private Interpolator closeInterpolator;

    /**
     * Adapter position of the row under the last down, or -1 once a swipe ends with that row
     * closed; the next down compares against it to tell whether the same open row was touched
     * again.
     */
    private int touchPosition;
    /**
     * swipeState为0时表示正常
     * 为1时表示已向侧面滑动
     * 为2时表示已向上下滑动
     */
    private int swipeState;

    /**
     * Coordinates of the down event; move events measure horizontal and vertical travel from here.
     */
    private float mDownX;
    private float mDownY;

    /**
     * While false, onTouchEvent skips all swipe handling and behaves like a plain ListView.
     */
    private boolean swipeEnabled = false;

    public SwipeMenuListView(Context context) {
        super(context);
        init();
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        maxXDistance = dpToPx(maxXDistance);
        maxYDistance = dpToPx(maxYDistance);
        swipeState = 0;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The caller's adapter is wrapped together with this list and its context; ListView holds
        // the wrapper, not the given adapter.
        super.setAdapter(new SwipeMenuAdapter(this, getContext(), adapter));
    }

    public void setCloseInterpolator(Interpolator interpolator) {
        closeInterpolator = interpolator;
    }

    public void setOpenInterpolator(Interpolator interpolator) {
        openInterpolator = interpolator;
    }

    public Interpolator getOpenInterpolator() {
        return openInterpolator;
    }

    public Interpolator getCloseInterpolator() {
        return closeInterpolator;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(!swipeEnabled){
            return super.onTouchEvent(ev);
        }
        // With no tracked row there is nothing to swipe, so only a down event can start tracking
        // one.
        if (ev.getAction() != MotionEvent.ACTION_DOWN && touchedMenu == null){
            return super.onTouchEvent(ev);
        }
        MotionEventCompat.getActionMasked(ev);
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            int oldPos = touchPosition;
            mDownX = ev.getX();
            mDownY = ev.getY();
            swipeState = 0;
            touchPosition = pointToPosition((int) ev.getX(), (int) ev.getY());
            
            // Touching the same row while its menu is open continues the swipe at once, so the
            // user can drag it shut without the list reacting.
            if (touchPosition == oldPos && touchedMenu != null
                    && touchedMenu.isOpen()) {
                swipeState = 1;
                touchedMenu.onSwipe(ev);
                return true;
            }
            
            View view = getChildAt(touchPosition - getFirstVisiblePosition());
            // A down on any other row while a menu is open only closes that menu; the event still
            // reaches ListView, and no new row is tracked until the next down.
            if(touchedMenu != null && touchedMenu.isOpen()){
                touchedMenu.smoothCloseMenu();
                touchedMenu = null;
                return super.onTouchEvent(ev);
            }
            
            // If the touched child is not a SwipeMenuLayout, the previous touchedMenu reference is
            // kept.
            if (view instanceof SwipeMenuLayout) {
                touchedMenu = (SwipeMenuLayout) view;
            }
            if (touchedMenu != null) {
                touchedMenu.onSwipe(ev);
            }
            break;
        case MotionEvent.ACTION_MOVE:
            // Distances are absolute, so direction does not matter when choosing between swipe and
            // scroll.
            float dy = Math.abs((ev.getY() - mDownY));
            float dx = Math.abs((ev.getX() - mDownX));
            if(swipeState == 1){
                if(touchedMenu != null){
                    touchedMenu.onSwipe(ev);
                }
                // Resets the selector to a state set without pressed, so the sliding row is not
                // left drawn as pressed.
                getSelector().setState(new int[] { 0 });
                // ListView gets a cancel instead of the move, so it neither scrolls nor later
                // treats the gesture as a click.
                ev.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(ev);
                return true;
            }
            else if(swipeState == 0){
                // The vertical test runs first, so a diagonal move past both limits becomes a
                // scroll. At density 2.0 the 5 dp and 3 dp limits are 10 px and 6 px: dy 4 with dx
                // 7 starts a swipe, while dy 11 with dx 20 scrolls.
                if(Math.abs(dy) > maxYDistance){
                    swipeState = 2;
                }
                else if(dx > maxXDistance){
                    swipeState = 1;
                    if(swipeListener != null){
                        swipeListener.onSwipeStart(touchPosition);
                    }
                }
            }
            break;
        case MotionEvent.ACTION_UP:
            // The row gets the up event to settle open or closed; if it ended closed, tracking is
            // dropped so the next down starts fresh, and onSwipeEnd then receives -1 instead of
            // the row position.
            if(swipeState == 1){
                if(touchedMenu != null){
                    touchedMenu.onSwipe(ev);
                    if(!touchedMenu.isOpen()){
                        touchPosition = -1;
                        touchedMenu=null;
                    }
                }
                if(swipeListener != null){
                    swipeListener.onSwipeEnd(touchPosition);
                }
                // Cancel again so the lifted finger is not taken as a click on the row.
                ev.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(ev);
                return true;
            }
            break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 打开滑动菜单
     * @param position 要打开视图的索引
     */
    public void openMenu(int position){
        // Positions outside the visible range have no child view, so the call does nothing for
        // them.
        if(position < getFirstVisiblePosition() || position > getLastVisiblePosition()){
            return;
        }else{
            View view = getChildAt(position - getFirstVisiblePosition());
            if (view instanceof SwipeMenuLayout) {
                touchPosition = position;
                // Keeps one menu open: an earlier open row is animated shut before the new one is
                // tracked and opened.
                if (touchedMenu != null && touchedMenu.isOpen()) {
                    touchedMenu.smoothCloseMenu();
                }
                touchedMenu = (SwipeMenuLayout) view;
                touchedMenu.smoothOpenMenu();
            }
        }
    }

    /**
     * 关闭滑动菜单
     */
    public void closeMenu(){
        // touchedMenu and touchPosition stay as they are; the next down re-checks isOpen and picks
        // the row again.
        if(touchedMenu != null){
            touchedMenu.closeMenu();
        }
    }

    /**
     * 获得当前touch的索引位置
     * @return 如果没有则为-1
     */
    public int getTouchPosition(){
        // Before any touch or openMenu call this is 0, the int default.
        return touchPosition;
    }

    private int dpToPx(int dp) {
        // The cast truncates, so 5 dp at density 1.5 (7.5 px) becomes 7 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getContext().getResources().getDisplayMetrics());
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.menuItemClickListener = onMenuItemClickListener;
    }
    
    public void setOnSwipeListener(OnSwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }
}
