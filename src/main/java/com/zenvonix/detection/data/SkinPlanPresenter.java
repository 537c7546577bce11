/*
 * Relays SkinPlanModel network results to a SkinPlanView and chooses which skin plan to suggest
 * from a detection section. Callbacks arrive through onSuccess and onFailure with a request code
 * from ISkinPlanModel, and each code decides the toast, loading state and data pushed to the view.
 * resolvePlanTypeWithDefault reads the section's dimension and level, and for moisture and
 * blackhead its child rows, then falls back to a caller default. findPlanUnit finds the matching
 * entry for the chosen type in the parsed JSON plan config.
 */
package com.zenvonix.detection.data;

import android.util.SparseArray;

import com.zenvonix.cblib.common.enums.ChildDataDimension;
import com.zenvonix.cblib.common.enums.SkinPlanType;
import com.zenvonix.cblib.common.model.SkinPlanBean;
import com.zenvonix.cblib.common.model.SkinPlanJsonMode;
import com.zenvonix.cblib.common.net.HttpError;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.common.utils.StringUtils;
import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.detection.database.SqliteDao;
import com.zenvonix.detection.enums.AnalysisResultLevel;
import com.zenvonix.detection.model.DataMode;
import com.zenvonix.detection.model.DataRowMode;
import com.zenvonix.detection.model.DetDataSectionMode;
import com.zenvonix.detection.model.ISkinPlanModel;
import com.zenvonix.detection.model.SkinPlanModel;

import java.util.List;

public class SkinPlanPresenter implements SkinPlanModel.OnSkinPlanListener {

    private static final String TAG = SkinPlanPresenter.class.getSimpleName();

    private ISkinPlanModel model;
    private SkinPlanView view;
    private SqliteDao dataManager;

    /**
     * The view may be null; every callback checks it and does nothing when it is absent.
     */
    public SkinPlanPresenter(SkinPlanView uiView) {
        view = uiView;
        model = new SkinPlanModel();
        dataManager = SqliteDao.getInstance();
    }

    /**
     * Reads the stored plans of the given type through the shared SqliteDao instance on each call.
     */
    public List<SkinPlanBean> getSkinPlans(SkinPlanType type) {
        SqliteDao dataManager = SqliteDao.getInstance();
        return dataManager.getSkinPlansByType(type);
    }

    @Override
    public void onFailure(HttpError exception, int code) {
        // Every failure hides loading except HTTP_HANDLE_FINISH_2, which does nothing; JOIN and
        // FINISH_1 also show a creation-failure toast.
        if (view != null) {
            switch (code) {
                case ISkinPlanModel.HTTP_HANDLE_JOIN:
                    view.showToast("创建失败");
                    view.hideLoading();
                    break;
                case ISkinPlanModel.HTTP_HANDLE_FINISH_1:
                    view.showToast("创建失败");
                    view.hideLoading();
                    break;
                case ISkinPlanModel.HTTP_HANDLE_FINISH_2:
                    break;
                case ISkinPlanModel.HTTP_HANDLE_CLOCK:
                    view.hideLoading();
                    break;
                case ISkinPlanModel.HTTP_HANDLE_SKIN_PLAN_LIST:
                    view.hideLoading();
                    break;
                case ISkinPlanModel.HTTP_HANDLE_COUNT:
                    view.hideLoading();
                    break;
                default:
                    view.hideLoading();
                    break;
            }
        }
    }

    @Override
    public void onSuccess(Object obj, int code) {
        // What obj holds depends on the code: a SkinPlanBean for JOIN, an Integer plan id for both
        // FINISH codes, and a List of SkinPlanBean for SKIN_PLAN_LIST. A code not listed here
        // leaves the view untouched, including its loading state.
        if (view != null) {
            switch (code) {
                case ISkinPlanModel.HTTP_HANDLE_JOIN:
                    // A null bean skips setting the plan, but the success toast and hideLoading
                    // still run.
                    if (obj != null) {
                        SkinPlanBean bean = (SkinPlanBean) obj;
                        view.setSkinPlan(bean);
                        view.handle(code, bean.getPlanId());
                    }

                    view.showToast("计划创建成功");
                    view.hideLoading();
                    break;
                case ISkinPlanModel.HTTP_HANDLE_FINISH_1: {
                    // Unboxing means a null obj throws here, before the view gets any update.
                    int planId = (Integer) obj;
                    view.showToast("删除成功");
                    view.hideLoading();
                    // The view is told the code and plan id before finishPager closes the page.
                    view.handle(code, planId);
                    view.finishPager();
                    break;
                }
                case ISkinPlanModel.HTTP_HANDLE_FINISH_2: {
                    int planId = (Integer) obj;
                    view.handle(code, planId);
                    view.finishPager();
                    break;
                }
                case ISkinPlanModel.HTTP_HANDLE_CLOCK:
                    ((Integer) obj).intValue();
                    view.hideLoading();
                    break;
                case ISkinPlanModel.HTTP_HANDLE_SKIN_PLAN_LIST:
                    if (obj != null) {
                        // Unchecked cast: obj must really be a List of SkinPlanBean.
                        view.setSkinPlanList((List<SkinPlanBean>) obj);
                    }
                    view.hideLoading();
                    break;
                case ISkinPlanModel.HTTP_HANDLE_COUNT:
                    view.hideLoading();
                    break;
            }
        }
    }

    /**
     * 从皮肤计划配置，查找项目
     *
     * @return 当未找到时，返回null
     */
    public SkinPlanJsonMode.PlanUnit findPlanUnit(SkinPlanJsonMode plans, SkinPlanType planType) {
        // A null config, a null plan list or an empty plan list returns null right away.
        if (plans == null || plans.lsPlans == null || plans.lsPlans.size() == 0) {
            return null;
        }

        List<SkinPlanJsonMode.PlanUnit> planUnits = plans.lsPlans;
        // A linear scan returns the first unit whose planType equals the type's code, so if codes
        // repeat, the earliest entry wins.
        for (int i = 0; i < planUnits.size(); i++) {
            SkinPlanJsonMode.PlanUnit unit = planUnits.get(i);
            if (planType.getCode() == unit.planType) {
                return unit;
            }
        }

        return null;
    }

    // 根据皮肤评估结果创建一个计划类型
    public SkinPlanType resolvePlanType(DetDataSectionMode section, String skinType) {
        // Uses Unknown as the default, so an unmatched section resolves to SkinPlanTypeUnknown.
        return resolvePlanTypeWithDefault(section, skinType, SkinPlanType.SkinPlanTypeUnknown);
    }

    public SkinPlanType resolvePlanTypeWithDefault(DetDataSectionMode section, String skinType, SkinPlanType defaultPlanType) {
        // A blank skinType or a null section gives Unknown even when a default is supplied. Past
        // this check, skinType is not read again; the sensitive branch takes the stored skin type
        // from GeneralUtil.
        if (StringUtils.isBlank(skinType) || section == null) {
            return SkinPlanType.SkinPlanTypeUnknown;
        }

        GroupDataDimension dimension = section.getSectionType();
        AnalysisResultLevel level = section.getLevel();

        SkinPlanType planType = null;

        switch (dimension) {
            case GroupDimensionMoist:
                SparseArray<DataRowMode> rowsMoist = section.getRowModes();
                if (rowsMoist != null) {
                    DataMode modelWater = rowsMoist.get(ChildDataDimension.ChildDimensionWater.getCode());
                    DataMode modelOil = rowsMoist.get(ChildDataDimension.ChildDimensionOil.getCode());
                    if (modelWater != null && modelOil != null) {
                        // Oil bad gives Moist. Oil good with water bad gives Moisture, and oil
                        // good otherwise gives OilControl. For example, oil good and water good
                        // gives OilControl. Oil at any other level, or a missing row, leaves
                        // planType null for the default.
                        if (modelOil.getLevel() == AnalysisResultLevel.AnalysisResultBadLevel) {
                            planType = SkinPlanType.SkinPlanTypeMoist;
                        } else if (modelOil.getLevel() == AnalysisResultLevel.AnalysisResultGoodLevel &&
                                modelWater.getLevel() == AnalysisResultLevel.AnalysisResultBadLevel) {
                            planType = SkinPlanType.SkinPlanTypeMoisture;
                        } else if (modelOil.getLevel() == AnalysisResultLevel.AnalysisResultGoodLevel) {
                            planType = SkinPlanType.SkinPlanTypeOilControl;
                        }
                    }
                }
                break;
            case GroupDimensionClean:
                // Clean, skin colour and pigment each choose their plan for any level other than
                // good, including a null level.
                if (level != AnalysisResultLevel.AnalysisResultGoodLevel) {
                    planType = SkinPlanType.SkinPlanTypeCleaning;
                }
                break;
            case GroupDimensionSensitive:
                if (level != AnalysisResultLevel.AnalysisResultGoodLevel) {
                    String skinTypeKey = GeneralUtil.getSkinType();
                    // A stored skin type of "oil" or "mixOil", in any case, gives OilSensitive;
                    // any other value gives SensitiveRepair.
                    if (skinTypeKey.equalsIgnoreCase("oil") || skinTypeKey.equalsIgnoreCase("mixOil")) {
                        planType = SkinPlanType.SkinPlanTypeOilSensitive;
                    } else {
                        planType = SkinPlanType.SkinPlanTypeSensitiveRepair;
                    }

                }
                break;
            case GroupDimensionSkinColor:
                if (level != AnalysisResultLevel.AnalysisResultGoodLevel) {
                    planType = SkinPlanType.SkinPlanTypeSkinColor;
                }
                break;
            case GroupDimensionBlackHead:
                SparseArray<DataRowMode> rowsBlackHead = section.getRowModes();
                // The blackhead plan needs the child blackhead row to exist and be below good. If
                // not, control falls into the pigment case, so a good blackhead row with a
                // non-good section level yields SpotTreatment.
                if (rowsBlackHead != null
                        && rowsBlackHead.get(ChildDataDimension.ChildDimensionBlackHead.getCode()) != null
                        && rowsBlackHead.get(ChildDataDimension.ChildDimensionBlackHead.getCode()).getLevel()
                        != AnalysisResultLevel.AnalysisResultGoodLevel) {
                    planType = SkinPlanType.SkinPlanTypeBlackHead;
                    break;
                }
                // falls through to the pigment check
            case GroupDimensionPigment:
                if (level != AnalysisResultLevel.AnalysisResultGoodLevel) {
                    planType = SkinPlanType.SkinPlanTypeSpotTreatment;
                }
                break;
            default:
                break;
        }

        // take 'default plan type' as planType
        if (planType == null) {
            if (defaultPlanType != SkinPlanType.SkinPlanTypeUnknown) {
                Logger.info(TAG, "if skinPlanType = " + defaultPlanType);
                planType = SkinPlanType.fromCode(defaultPlanType.getCode());
            } else {
                Logger.info(TAG, "else skinPlanType = " + defaultPlanType);
                planType = SkinPlanType.SkinPlanTypeUnknown;
            }
        }

        return planType;
    }
}
