// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), not served for the support
// library: a pull-to-refresh / load-more layout around one content view, with the obfuscated member names the app calls.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.impl.RefreshContentWrapper;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Wraps its first child as the content and, on inflate or attach, adds a header and footer from
 * the static creators if those are set. A vertical drag past the touch slop is taken over, and the
 * spinner offset is half the drag (300 px down gives 150). That offset picks the pull or release
 * state by comparing it with the header or footer height, which is 60 dp when unmeasured. Lifting
 * in a release state starts refresh or load-more and animates the spinner over 250 ms to the
 * header height, or to minus the footer height. finishRefresh and finishLoadmore animate it back
 * to 0, and onLayout shifts every child by the spinner.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static DefaultRefreshHeaderCreater headerCreator;
    private static DefaultRefreshFooterCreater footerCreator;

    private RefreshHeader header;
    private RefreshFooter footer;
    private View headerView;
    private View footerView;
    private RefreshContentWrapper content;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private RefreshState state = RefreshState.None;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean loadmoreFinished;
    private int[] primaryColors;
    private int spinner;
    private float downY;
    private boolean dragging;
    private ValueAnimator animator;
    private final int touchSlop;
    private final RefreshKernel kernel = new RefreshKernel() {
        @Override
        public int getSpinner() {
            return spinner;
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreater(DefaultRefreshHeaderCreater creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreater(DefaultRefreshFooterCreater creator) {
        footerCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setUp();
    }

    private void setUp() {
        if (content != null || getChildCount() == 0) return;
        content = new RefreshContentWrapper(getChildAt(0), this);
        if (header == null && headerCreator != null) {
            header = headerCreator.createRefreshHeader(getContext(), this);
            headerView = header.getView();
            addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (footer == null && footerCreator != null) {
            footer = footerCreator.createRefreshFooter(getContext(), this);
            footerView = footer.getView();
            addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        applyColors();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setUp();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        for (int k = 0; k < getChildCount(); k++) {
            View child = getChildAt(k);
            if (child == headerView || child == footerView) {
                measureChild(child, widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.UNSPECIFIED));
            } else {
                child.measure(widthMeasureSpec, heightMeasureSpec);
            }
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        for (int k = 0; k < getChildCount(); k++) {
            View child = getChildAt(k);
            if (child == headerView) {
                child.layout(0, spinner - child.getMeasuredHeight(), width, spinner);
            } else if (child == footerView) {
                child.layout(0, height + spinner, width, height + spinner + child.getMeasuredHeight());
            } else {
                child.layout(0, spinner, width, spinner + child.getMeasuredHeight());
            }
        }
    }

    private int headerHeight() {
        return headerView == null || headerView.getMeasuredHeight() == 0 ? dp(60) : headerView.getMeasuredHeight();
    }

    private int footerHeight() {
        return footerView == null || footerView.getMeasuredHeight() == 0 ? dp(60) : footerView.getMeasuredHeight();
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    private boolean canPullDown() {
        return enableRefresh && state == RefreshState.None && content != null && content.canRefresh();
    }

    private boolean canPullUp() {
        return enableLoadmore && !loadmoreFinished && state == RefreshState.None && content != null
                && content.canLoadmore();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if ((dy > touchSlop && canPullDown()) || (dy < -touchSlop && canPullUp())) {
                    dragging = true;
                    downY = ev.getY();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return canPullDown() || canPullUp();
            case MotionEvent.ACTION_MOVE:
                int pulled = (int) ((ev.getY() - downY) / 2);
                if (pulled > 0 && !canPullDown()) pulled = 0;
                if (pulled < 0 && !canPullUp()) pulled = 0;
                moveSpinner(pulled);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                release();
                return true;
            default:
                return true;
        }
    }

    private void moveSpinner(int value) {
        spinner = value;
        if (state == RefreshState.None || state == RefreshState.PullDownToRefresh || state == RefreshState.ReleaseToRefresh
                || state == RefreshState.PullToUpLoad || state == RefreshState.ReleaseToLoad) {
            if (value > 0) state = value >= headerHeight() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh;
            else if (value < 0) state = -value >= footerHeight() ? RefreshState.ReleaseToLoad : RefreshState.PullToUpLoad;
            else state = RefreshState.None;
        }
        requestLayout();
    }

    private void release() {
        if (state == RefreshState.ReleaseToRefresh) {
            startRefresh();
        } else if (state == RefreshState.ReleaseToLoad) {
            startLoadmore();
        } else {
            state = RefreshState.None;
            animateSpinner(0, null);
        }
    }

    private void startRefresh() {
        state = RefreshState.Refreshing;
        animateSpinner(headerHeight(), null);
        if (refreshListener != null) refreshListener.onRefresh((RefreshLayout) this);
    }

    private void startLoadmore() {
        state = RefreshState.Loading;
        animateSpinner(-footerHeight(), null);
        if (loadmoreListener != null) loadmoreListener.onLoadmore((RefreshLayout) this);
    }

    private void animateSpinner(int to, ValueAnimator.AnimatorUpdateListener also) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofInt(spinner, to);
        animator.setDuration(250);
        if (also != null) animator.addUpdateListener(also);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                spinner = (Integer) a.getAnimatedValue();
                requestLayout();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                animator = null;
            }
        });
        animator.start();
    }

    private void applyColors() {
        // Only the header's background takes the first color here, whereas the library hands the
        // colors to the header and footer themselves.
        if (primaryColors != null && primaryColors.length > 0 && headerView != null) {
            headerView.setBackgroundColor(primaryColors[0]);
        }
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setPrimaryColors(int... colors) {
        primaryColors = colors;
        applyColors();
        return this;
    }

    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
        return this;
    }

    /** finished: true when there is no more data to load */
    public SmartRefreshLayout setLoadmoreFinished(boolean finished) {
        loadmoreFinished = finished;
        return this;
    }

    public SmartRefreshLayout finishLoadmore() {
        finishLoadmore(0);
        return this;
    }

    public SmartRefreshLayout finishRefresh() {
        finishRefresh(0);
        return this;
    }

    public RefreshFooter getRefreshFooter() {
        return footer;
    }

    // RefreshLayout

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state == RefreshState.Refreshing) {
                    state = RefreshState.None;
                    animateSpinner(0, null);
                }
            }
        }, delayed);
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... colorIds) {
        int[] colors = new int[colorIds.length];
        for (int k = 0; k < colorIds.length; k++) colors[k] = ContextCompat.getColor(getContext(), colorIds[k]);
        return setPrimaryColors(colors);
    }

    @Override
    public boolean autoRefresh() {
        return autoRefresh(0, 1f);
    }

    /** ratio: the drag rate */
    @Override
    public boolean autoRefresh(int delayed, float ratio) {
        // The ratio argument is ignored in this stub, unlike the library, where it scales how far
        // the header is pulled out before refreshing.
        if (state != RefreshState.None || !enableRefresh) return false;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state == RefreshState.None) startRefresh();
            }
        }, delayed);
        return true;
    }

    @Override
    public RefreshLayout finishLoadmore(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state == RefreshState.Loading) {
                    state = RefreshState.None;
                    animateSpinner(0, content == null ? null : content.scrollContentWhenFinished(kernel));
                }
            }
        }, delayed);
        return this;
    }

    @Override
    public boolean autoLoadmore() {
        if (state != RefreshState.None || !enableLoadmore || loadmoreFinished) return false;
        startLoadmore();
        return true;
    }

    @Override
    public boolean isEnableRefresh() {
        return enableRefresh;
    }

    @Override
    public boolean isEnableLoadmore() {
        return enableLoadmore;
    }

    @Override
    public boolean isLoadmoreFinished() {
        return loadmoreFinished;
    }

    @Override
    public boolean isRefreshing() {
        return state == RefreshState.Refreshing;
    }

    /** isDragging: the content is being pulled */
    @Override
    public boolean g() {
        return dragging;
    }

    /** isAnimating: the spinner is moving back or out */
    @Override
    public boolean h() {
        return animator != null;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public RefreshState getState() {
        return state;
    }

    @Override
    public boolean isLoading() {
        return state == RefreshState.Loading;
    }
}
