// Stand-in for SmartRefreshLayout 1.0.x (impl.RefreshContentWrapper):
// finds the scrollable view inside the layout's content; the in-tree a_2, b_2 and d are its helpers.
package com.scwang.smartrefresh.layout.impl;

import android.animation.ValueAnimator;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ScrollingView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.LinkedList;

public class RefreshContentWrapper {
    /** The content view, as the layout holds it. */
    final View content;
    /** The view that scrolls: the content itself or a view inside it. */
    View e;
    /** Refresh allowed by an app bar (true when expanded or when there is none). */
    boolean h = true;
    /** Load-more allowed by an app bar (true when collapsed or when there is none). */
    boolean i = true;
    private final RefreshLayout layout;

    public RefreshContentWrapper(View content, RefreshLayout layout) {
        this.content = content;
        this.layout = layout;
        e = find(content);
    }

    private View find(View root) {
        LinkedList<View> queue = new LinkedList<>();
        queue.add(root);
        while (!queue.isEmpty()) {
            View v = queue.poll();
            if (v instanceof CoordinatorLayout) {
                ViewGroup group = (ViewGroup) v;
                for (int k = 0; k < group.getChildCount(); k++) {
                    if (group.getChildAt(k) instanceof AppBarLayout) {
                        ((AppBarLayout) group.getChildAt(k)).addOnOffsetChangedListener(new a_2(this, layout));
                    }
                }
            }
            if (v instanceof ViewPager) {
                ViewPager pager = (ViewPager) v;
                pager.post(new b_2(this, null, pager));
                return v;
            }
            if (v instanceof AbsListView || v instanceof ScrollView || v instanceof ScrollingView
                    || v instanceof WebView) {
                return v;
            }
            if (v instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) v;
                for (int k = 0; k < group.getChildCount(); k++) queue.add(group.getChildAt(k));
            }
        }
        return root;
    }

    public boolean canRefresh() {
        // Only the found view's own scroll position decides here, while the library also checks
        // the child view under the touch point.
        return h && !e.canScrollVertically(-1);
    }

    public boolean canLoadmore() {
        return i && !e.canScrollVertically(1);
    }

    /** Scrolls the content along with the spinner as it springs back after a load. */
    public ValueAnimator.AnimatorUpdateListener scrollContentWhenFinished(RefreshKernel kernel) {
        return new com.scwang.smartrefresh.layout.impl.d(this, kernel);
    }

    /** Wraps a ViewPager's adapter to follow its current page, whose scrollable view becomes e. */
    class d extends PagerAdapter {
        private PagerAdapter wrapped;
        private final DataSetObserver observer = new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        };

        d(PagerAdapter adapter) {
            a(adapter);
        }

        void a(PagerAdapter adapter) {
            if (wrapped != null) wrapped.unregisterDataSetObserver(observer);
            wrapped = adapter;
            wrapped.registerDataSetObserver(observer);
        }

        void attachViewPager(ViewPager pager) {
            pager.setAdapter(this);
        }

        @Override
        public int getCount() {
            return wrapped.getCount();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return wrapped.isViewFromObject(view, object);
        }

        @Override
        public void startUpdate(ViewGroup container) {
            wrapped.startUpdate(container);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return wrapped.instantiateItem(container, position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            wrapped.destroyItem(container, position, object);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            wrapped.setPrimaryItem(container, position, object);
            View page = object instanceof View ? (View) object
                    : object instanceof android.support.v4.app.Fragment ? ((android.support.v4.app.Fragment) object).getView() : null;
            if (page != null) e = find(page);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            wrapped.finishUpdate(container);
        }

        @Override
        public Parcelable saveState() {
            return wrapped.saveState();
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
            wrapped.restoreState(state, loader);
        }

        @Override
        public int getItemPosition(Object object) {
            return wrapped.getItemPosition(object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return wrapped.getPageTitle(position);
        }
    }
}
