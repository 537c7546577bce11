/*
 * Pairs a Fragment with a flag saying whether it is a new instance; the flag starts false and the
 * fragment starts as a plain new Fragment until the setters replace them.
 */
package com.zenvonix.cblib.common.model;

import android.support.v4.app.Fragment;

public class InitFragment {

    // 是否新建实例
    private boolean isNewInstance = false;
    // Fragment实例
    private Fragment fragment = new Fragment();

    public boolean isNewInstance() {
        return isNewInstance;
    }

    public void setIsNewInstance(boolean isNewInstance) {
        this.isNewInstance = isNewInstance;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }
}
