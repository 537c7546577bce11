/*
 * Base for support-library fragments that logs each lifecycle step and gives subclasses a fixed
 * setup order: createContentView builds the layout in onCreateView, then onViewCreated runs
 * initView, initData and initEvents. The host is kept as both context and activity from onAttach
 * until onDestroy. A StateView placed in the content container can re-run initEvents on retry, and
 * network status is read and written through the shared WifiController singleton. On view
 * destruction and on detach the child fragment manager field is cleared by reflection.
 */
package com.zenvonix.cblib.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zenvonix.cblib.R;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.common.widget.state.StateView;
import com.zenvonix.cblib.mirror.common.wifi.WifiController;

import java.lang.reflect.Field;

public abstract class BaseFragment extends Fragment {

    /**
     * Simple class name of the runtime subclass, used as the log tag, so each subclass logs under
     * its own name.
     */
    public final String tag = getClass().getSimpleName();

    public Context context;
    protected Activity activity;
    protected ViewGroup mContainer;
    protected View rootView;
    protected StateView stateView;

    /**
     * Returns null when createContentView gave null, because the fallback layout is never stored
     * in rootView.
     */
    public View findView(int viewId) {
        return rootView != null ? rootView.findViewById(viewId) : null;
    }

    public void showToastResId(int resId) {
        AppUtils.showToastByResId(resId);
    }

    public int getEmptyTextRes() {
        return R.string.empty_str;
    }

    public int getRetryTextRes() {
        return R.string.common_retry;
    }

    /**
     * One connection flag is shared across fragments: setNetworkState writes it and
     * isNetworkConnected reads it.
     */
    protected boolean isNetworkConnected() {
        return WifiController.getInstance().isConnected();
    }

    public void showNetworkUnavailable() {
        showToastResId(R.string.network_no_available);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Logger.info(tag, "onAttach...");
        this.context = context;
        // The cast throws ClassCastException if the fragment is attached to a Context that is not
        // an Activity.
        this.activity = (Activity) context;
        getArguments();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Logger.info(tag, "onCreate.");
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logger.info(tag, "onCreateView.");
        this.mContainer = container;
        rootView = createContentView();

        if (rootView != null) {
            return rootView;
        } else {
            // Fallback when the subclass gives no view: a white layout filling the parent, so
            // something still occupies the container.
            RelativeLayout rl = new RelativeLayout(activity);
            rl.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            rl.setBackgroundColor(AppUtils.getColor(R.color.white));
            return rl;
        }
    }

    @Override
    public void onDestroy() {
        Logger.info(tag, "onDestroy.");
        super.onDestroy();
        // Dropping these references after onDestroy means any later use by a subclass sees null.
        context = null;
        activity = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.i(tag, "onDestroyView: ");

        // Clear the private child fragment manager through reflection.
        try {
            // A missing field or blocked access is rethrown unchecked, so the lifecycle call fails
            // rather than continuing silently.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.i(tag, "onDetach: ");
        try {
            // Repeats the onDestroyView clearing on detach, with the same unchecked rethrow on
            // failure.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onResume() {
        Logger.info(tag, "onResume.");
        super.onResume();
    }

    @Override
    public void onStart() {
        Logger.info(tag, "onStart.");
        super.onStart();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.info(tag, "onViewCreated.");
        // Runs after onCreateView has returned, so rootView and findView are ready for these three
        // steps.
        initView();
        initData();
        initEvents();
    }

    protected abstract View createContentView();

    protected abstract void initEvents();

    protected abstract void initView();

    protected abstract void initData();

    protected void initStateView() {
        // Without a view of id content in rootView, no StateView is attached here, and the retry
        // listener is set only when stateView is non-null.
        ViewGroup container = (ViewGroup) findView(R.id.content);

        if (container != null) {
            stateView = StateView.attach(container, false);
        }

        if (stateView != null) {
            stateView.setOnRetryClickListener(new StateRetryListener(this));
        }
    }

    protected void setNetworkState(boolean networkState) {
        WifiController.getInstance().setConnected(networkState);
    }

    public void showToast(String msg) {
        AppUtils.showToastAsync(msg);
    }

}
