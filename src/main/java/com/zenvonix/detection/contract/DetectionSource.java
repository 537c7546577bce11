/*
 * Extends BasePresenter with one download method returning an untyped Object.
 */
package com.zenvonix.detection.contract;

import com.zenvonix.cblib.ui.presenter.BasePresenter;

/**
 * 检测数据提供者
 */
public interface DetectionSource extends BasePresenter {

    Object download();
}
