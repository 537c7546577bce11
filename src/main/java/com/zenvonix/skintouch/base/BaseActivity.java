package com.zenvonix.skintouch.base;

import com.zenvonix.cblib.common.activity.CommonActivity;

/**
 * Base of the home screen: CommonActivity's start hooks in the steps its subclasses write. After
 * the layout is set, the views are found and their listeners set, then the content is built and
 * the events are started.
 */
public abstract class BaseActivity extends CommonActivity {

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initContent();

    protected abstract void initEvent();

    @Override
    protected void initListeners() {
        initView();
        initListener();
    }

    @Override
    protected void initData2() {
        initContent();
    }

    @Override
    protected void loadData() {
        initEvent();
    }
}
