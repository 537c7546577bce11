/*
 * BaseFragment subclass whose init hooks are empty; createContentView returns null, so it supplies
 * no content view of its own.
 */
package com.zenvonix.rf.ui.activity;

import android.view.View;

import com.zenvonix.cblib.ui.base.BaseFragment;

// 空实现的护理 Fragment
public class PlaceholderCareFragment extends BaseFragment {

    @Override
    protected void initView() {}

    @Override
    protected void initData() {}

    @Override
    protected void initEvents() {}

    @Override
    protected View createContentView() {
        return null;
    }
}
