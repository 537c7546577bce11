package com.scwang.smartrefresh.layout.a;

import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * The setters return h so calls can be chained. a_2 calls d() when it tracks app-bar offsets.
 */
public interface h {
    h a(int value);

    h a(boolean enabled);

    h a(int... values);

    boolean a();

    boolean a(int value, float ratio);

    h b(int value);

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
