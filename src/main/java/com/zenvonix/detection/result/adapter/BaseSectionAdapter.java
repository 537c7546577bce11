/*
 * Abstract BaseAdapter for lists of DetDataSectionMode sections: subclasses take a replacement
 * section list, and reset does nothing unless overridden.
 */
package com.zenvonix.detection.result.adapter;

import android.widget.BaseAdapter;

import com.zenvonix.detection.model.DetDataSectionMode;

import java.util.List;

/**
 * Section列表Adapter基类
 *
 */
public abstract class BaseSectionAdapter extends BaseAdapter {
    /**
     * 设置数据产生变更，刷新界面
     */
    public abstract void setSections(List<DetDataSectionMode> sections);

    public void reset() {
    }
}
