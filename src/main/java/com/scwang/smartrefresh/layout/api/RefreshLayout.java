package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * The setters return RefreshLayout so calls can be chained. a_2 calls isEnableLoadmore() when it tracks app-bar offsets.
 */
public interface RefreshLayout {
    RefreshLayout finishRefresh(int value);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setPrimaryColorsId(int... values);

    boolean autoRefresh();

    boolean autoRefresh(int value, float ratio);

    RefreshLayout finishLoadmore(int value);

    boolean autoLoadmore();

    boolean isEnableRefresh();

    boolean isEnableLoadmore();

    boolean isLoadmoreFinished();

    boolean isRefreshing();

    boolean g();

    ViewGroup getLayout();

    RefreshState getState();

    boolean h();

    boolean isLoading();
}
