/*
 * Methods a skin-plan screen exposes for showing a message, a week and count, one plan or a list,
 * hiding loading and finishing.
 */
package com.zenvonix.detection.data;

import com.zenvonix.cblib.common.model.SkinPlanBean;

import java.util.List;

public interface SkinPlanView {

    void showToast(String msg);

    void handle(int week, int count);

    void hideLoading();

    void setSkinPlan(SkinPlanBean bean);

    void setSkinPlanList(List<SkinPlanBean> list);

    void finishPager();
}
