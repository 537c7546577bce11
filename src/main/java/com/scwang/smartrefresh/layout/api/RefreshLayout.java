package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * The setters return RefreshLayout so calls can be chained. a_2 calls d() when it tracks app-bar offsets.
 */
public interface RefreshLayout {
    RefreshLayout a(int value);

    RefreshLayout a(boolean enabled);

    RefreshLayout a(int... values);

    boolean a();

    boolean a(int value, float ratio);

    RefreshLayout b(int value);

    boolean b();

    boolean c();

    boolean d();

    boolean e();

    boolean f();

    boolean g();

    ViewGroup getLayout();

    RefreshState getState();

    boolean h();

    boolean isLoading();
}
