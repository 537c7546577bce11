package com.zenvonix.skintouch.ui.skinplan;

import android.content.Context;
import android.text.TextUtils;

import com.zenvonix.cblib.common.enums.SkinPlanStatus;
import com.zenvonix.cblib.common.enums.SkinPlanType;
import com.zenvonix.cblib.common.model.DataSectionMode;
import com.zenvonix.cblib.common.model.SkinPlanBean;
import com.zenvonix.cblib.common.model.SkinPlanJsonMode;
import com.zenvonix.cblib.common.net.HttpError;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.detection.database.SqliteDao;
import com.zenvonix.detection.model.SkinPlanModel;
import com.zenvonix.skintouch.contract.view.SkinPlanCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Skin plans of the older screens: which plan a test result calls for, the plans kept locally, a
 * plan's daily check record, and joining or finishing a plan on the server. Outcomes go to the
 * screen's SkinPlanCallback, which may be null (background uploads).
 *
 * A check record holds one group per plan option, each a run of checks: groups are separated by
 * ';', checks by ',', a check is 1 (done) or 0. For example "1,0;1" is option 0 done on its first
 * day only and option 1 done on its only day.
 */
public class SkinPlanManager implements SkinPlanModel.OnSkinPlanListener {
    /** handle id of a plan joined. */
    public static final int HANDLE_JOIN = 4096;
    /** handle id of a plan interrupted. */
    public static final int HANDLE_INTERRUPT = 4097;
    /** handle id of a plan finished. */
    public static final int HANDLE_FINISH = 4098;
    /** handle id of a check record saved. */
    public static final int HANDLE_CLOCK = 4099;

    private final SkinPlanCallback view;
    private final SkinPlanModel model = new SkinPlanModel();

    public SkinPlanManager(SkinPlanCallback view) {
        this.view = view;
    }

    public List<SkinPlanBean> getPlans(SkinPlanType type) {
        return SqliteDao.getInstance().getSkinPlansByType(type);
    }

    /** The plan unit of a type in the plans, or null. */
    public SkinPlanJsonMode.PlanUnit findPlanUnit(SkinPlanJsonMode plans, SkinPlanType type) {
        if (plans == null || plans.lsPlans == null || type == null) {
            return null;
        }
        for (SkinPlanJsonMode.PlanUnit unit : plans.lsPlans) {
            if (unit != null && unit.planType == type.getCode()) {
                return unit;
            }
        }
        return null;
    }

    public SkinPlanType getPlanType(DataSectionMode section, String skinType) {
        return getPlanTypeOrDefault(section, skinType, SkinPlanType.SkinPlanTypeUnknown);
    }

    /**
     * The plan a result calls for when its level is not good: moisture, cleaning, sensitivity
     * (oily skins get the oil-sensitive plan), skin colour, blackheads or spots. When none applies,
     * the default. A blank skin type or no section gives Unknown.
     */
    public SkinPlanType getPlanTypeOrDefault(DataSectionMode section, String skinType, SkinPlanType defaultType) {
        if (TextUtils.isEmpty(skinType) || section == null || section.getSectionType() == null) {
            return SkinPlanType.SkinPlanTypeUnknown;
        }
        boolean good = isGood(section.getLevel());
        SkinPlanType planType = null;
        switch (section.getSectionType().name()) {
            case "GroupDimensionMoist":
                planType = good ? null : SkinPlanType.SkinPlanTypeMoisture;
                break;
            case "GroupDimensionClean":
                planType = good ? null : SkinPlanType.SkinPlanTypeCleaning;
                break;
            case "GroupDimensionSensitive":
                if (!good) {
                    String skin = GeneralUtil.getSkinType();
                    planType = "oil".equalsIgnoreCase(skin) || "mixOil".equalsIgnoreCase(skin)
                            ? SkinPlanType.SkinPlanTypeOilSensitive : SkinPlanType.SkinPlanTypeSensitiveRepair;
                }
                break;
            case "GroupDimensionSkinColor":
                planType = good ? null : SkinPlanType.SkinPlanTypeSkinColor;
                break;
            case "GroupDimensionBlackHead":
                planType = good ? null : SkinPlanType.SkinPlanTypeBlackHead;
                break;
            case "GroupDimensionPigment":
                planType = good ? null : SkinPlanType.SkinPlanTypeSpotTreatment;
                break;
            default:
                break;
        }
        return planType != null ? planType : defaultType;
    }

    private static boolean isGood(Object level) {
        return level != null && "AnalysisResultGoodLevel".equals(((Enum<?>) level).name());
    }

    /** Fills records with one group per option, as many unchecked days as the option's number. */
    public void initCheckRecords(List<List<Boolean>> records, List<SkinPlanJsonMode.OptionUnit> options) {
        records.clear();
        if (options == null) {
            return;
        }
        for (SkinPlanJsonMode.OptionUnit option : options) {
            int number = 0;
            try {
                number = Integer.parseInt(option.number);
            } catch (NumberFormatException e) {
                // no days for this option
            }
            List<Boolean> group = new ArrayList<>();
            for (int i = 0; i < number; i++) {
                group.add(false);
            }
            records.add(group);
        }
    }

    /** Marks the checks a stored record holds; checks past the groups' sizes are ignored. */
    public void parseCheckRecord(String record, List<List<Boolean>> records) {
        if (TextUtils.isEmpty(record)) {
            return;
        }
        String[] groups = record.split(";", -1);
        for (int g = 0; g < groups.length && g < records.size(); g++) {
            String[] checks = groups[g].split(",");
            List<Boolean> group = records.get(g);
            for (int i = 0; i < checks.length && i < group.size(); i++) {
                group.set(i, "1".equals(checks[i].trim()));
            }
        }
    }

    public String buildCheckRecord(List<List<Boolean>> records) {
        StringBuilder sb = new StringBuilder();
        for (int g = 0; g < records.size(); g++) {
            if (g > 0) {
                sb.append(';');
            }
            List<Boolean> group = records.get(g);
            for (int i = 0; i < group.size(); i++) {
                if (i > 0) {
                    sb.append(',');
                }
                sb.append(Boolean.TRUE.equals(group.get(i)) ? '1' : '0');
            }
        }
        return sb.toString();
    }

    /** A plan succeeded when its status says so, or when every day of every option is checked. */
    public boolean isPlanSuccess(SkinPlanBean plan, SkinPlanJsonMode.PlanUnit unit) {
        if (plan.getSkinPlanStatus() == SkinPlanStatus.SkinPlanStatusSuccess) {
            return true;
        }
        List<List<Boolean>> records = new ArrayList<>();
        initCheckRecords(records, unit == null ? null : unit.allOptions);
        parseCheckRecord(plan.getCheckRecord(), records);
        if (records.isEmpty()) {
            return false;
        }
        for (List<Boolean> group : records) {
            if (group.contains(false)) {
                return false;
            }
        }
        return true;
    }

    /** Only a running plan that has not run out of time takes checks. */
    public boolean isEditable(SkinPlanBean plan) {
        return plan.getSkinPlanStatus() == SkinPlanStatus.SkinPlanStatusRunning && !plan.isOverTime();
    }

    /** The drawable named icon, or its "_gray" variant while unchecked; 0 when there is none. */
    public int getIconResId(Context context, String icon, boolean checked) {
        if (TextUtils.isEmpty(icon)) {
            return 0;
        }
        String name = checked ? icon : icon + "_gray";
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return id != 0 ? id : context.getResources().getIdentifier(icon, "drawable", context.getPackageName());
    }

    /** Saves the record locally and on the server. */
    public void updateCheckRecord(int planId, String record) {
        model.updateClock(planId, record);
        model.clock(planId, record, this);
    }

    /** Marks the joined type's plan unit as taken, so it can't be joined again. */
    public void refreshPlans(SkinPlanJsonMode plans, SkinPlanType joined) {
        SkinPlanJsonMode.PlanUnit unit = findPlanUnit(plans, joined);
        if (unit != null) {
            unit.disable = true;
        }
    }

    /** Joins the plan of a plan unit from today. */
    public void join(SkinPlanJsonMode.PlanUnit unit) {
        SkinPlanBean plan = new SkinPlanBean();
        plan.setSkinPlanType(unit.planType);
        plan.setPlanName(unit.typeName);
        plan.setJoinDate(new Date());
        plan.setBeginDate(new Date());
        plan.setReqStatus(SkinPlanBean.SkinPlanReqStatus.SkinPlanReqStatusJoin);
        model.insert(plan);
        uploadJoin(plan);
    }

    public void uploadJoin(SkinPlanBean plan) {
        model.join(plan, this);
    }

    public void uploadFinish(int planId, boolean interrupt) {
        model.finish(planId, interrupt, this);
    }

    @Override
    public void onSuccess(Object object, int type) {
        if (view == null) {
            return;
        }
        view.hideLoading();
        if (type == HANDLE_JOIN && object instanceof SkinPlanBean) {
            view.setSkinPlan((SkinPlanBean) object);
        }
        view.handle(type, object instanceof Integer ? (Integer) object : 0);
    }

    @Override
    public void onFailure(HttpError error, int type) {
        if (view != null) {
            view.hideLoading();
            view.showToast(error == null ? "" : error.getMessage());
        }
    }
}
