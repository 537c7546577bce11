package com.zenvonix.skintouch.ui.devices.common;

import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies the page views of a ScrollPager.
 */
public interface ItemAdapter<T> {
    View getView(int position, View pageView, ViewGroup parent);
}
