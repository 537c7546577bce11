package com.zenvonix.skintouch.contract.view;

import com.zenvonix.cblib.common.model.SkinPlanBean;

import java.util.List;

/**
 * What the skin plan manager tells a plan screen: the plans loaded, a plan joined, an outcome
 * code (handle: id of the request, arg its value), or that the screen is done.
 */
public interface SkinPlanCallback {
    void setSkinPlanList(List<SkinPlanBean> plans);

    void setSkinPlan(SkinPlanBean plan);

    void handle(int id, int arg);

    void finishPager();

    void hideLoading();

    void showToast(String message);
}
