/*
 * Shows the recommended gear for the current plan, or for each of the soonest plans when the
 * "key_nursing_all" preference is set. Each entry needs the container's width, which addPlanItems
 * takes as a parameter. NursingStartLayoutListener is registered on the container's layout once,
 * from onResume. An entry is a centred advice line above a five-slot gear strip, with the
 * recommended gears grouped in a highlighted block.
 */
package com.zenvonix.hr.ui.activity;

import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.widget.TitleBar.TitleBar;
import com.zenvonix.hr.R;
import com.zenvonix.hr.api.NursingConfig;
import com.zenvonix.hr.api2.HairRemoveManager;
import com.zenvonix.hr.mudule.IplHairRemovePlan;
import com.zenvonix.hr.mudule.IplNursingData;
import com.zenvonix.hr.util.HrGearText;

import java.util.ArrayList;

public class IplNursingStartActivity extends IplBaseNursingActivity {
    /**
     * Keeps a new layout listener from being added on every resume.
     */
    boolean layoutObserved = false;
    TitleBar titleBar;
    LinearLayout containerLayout;
    IplHairRemovePlan plan;
    SparseArray<IplNursingData> nursingDataByPart;
    /**
     * Gear images keyed 1 to 5; when this is null, fillGearImages draws nothing.
     */
    SparseArray<Integer> gearDrawables;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ipl_nursing_start;
    }

    @Override
    protected void loadData() {
        titleBar.setTitleBarText(R.string.ipl_nursing_start_title);
    }

    @Override
    protected void initListeners() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        containerLayout = (LinearLayout) findViewById(R.id.ll_container);
        gearDrawables = NursingConfig.getInstance().getGearDrawables();
        plan = HairRemoveManager.getInstance().getCurrentPlan();
        nursingDataByPart = NursingConfig.getInstance().getNursingDataByPart();
    }

    @Override
    protected int getQuitLabel() {
        return R.string.ipl_quit;
    }

    @Override
    protected void initData2() {
        View view = findViewById(R.id.btn_next);
        if (view != null) {
            view.setOnClickListener(new NursingStartClickListener(this));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Global-layout callbacks can fire many times; this flag limits registration, not the
        // number of calls.
        if (!layoutObserved) {
            layoutObserved = true;
            ViewTreeObserver observer = containerLayout.getViewTreeObserver();
            observer.addOnGlobalLayoutListener(new NursingStartLayoutListener(this));
        }
    }

    /**
     * Builds one entry with a 16dp top margin: advice text for the part name and maximum gear,
     * then a 48dp gear strip 15dp below it.
     */
    private void addPlanItem(IplHairRemovePlan plan, int width) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams rootLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rootLp.topMargin = AppUtils.dpToPx(16);
        layout.setLayoutParams(rootLp);

        TextView textView = new TextView(activity);
        LinearLayout.LayoutParams txLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textView.setGravity(Gravity.CENTER);
        IplNursingData data = nursingDataByPart.get(plan.getPartId());
        // Falls back to the belly part name when NursingConfig has no data for the plan's part id.
        String name = getString(R.string.ipl_part_belly);
        if (data != null)
            name = data.getPartName();
        textView.setText(HrGearText.buildGearAdvice(activity, name, plan.getMaxGear()));
        textView.setLayoutParams(txLp);

        LinearLayout gearLayout = new LinearLayout(activity);
        gearLayout.setOrientation(LinearLayout.HORIZONTAL);
        gearLayout.setBackgroundResource(R.drawable.shape_gear_bg);
        LinearLayout.LayoutParams gearLayoutLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(48));
        gearLayoutLp.topMargin = AppUtils.dpToPx(15);
        gearLayout.setLayoutParams(gearLayoutLp);

        layout.addView(textView);
        fillGearImages(gearLayout, width, plan.getMaxGear());
        layout.addView(gearLayout);

        containerLayout.addView(layout);
    }

    final void addPlanItems(int width) {
        // The all-plans path adds entries only while the container holds fewer children than there
        // are plans, so repeated calls do not duplicate them; the single-plan path has no such
        // check.
        if (AppPrefs.getPrefs().getBoolean("key_nursing_all", false)) {
            ArrayList<IplHairRemovePlan> list = HairRemoveManager.getInstance().getSoonestPlans();
            if (list != null && list.size() > 0 && containerLayout.getChildCount() < list.size()) {
                for (IplHairRemovePlan plan : list) {
                    addPlanItem(plan, width);
                }
            }
        } else
            addPlanItem(HairRemoveManager.getInstance().getCurrentPlan(), width);
    }

    /**
     * Splits the width into five equal slots. Example: width 1000 and recommendGear 3 give 200px
     * slots, a 600px highlighted block holding gears 1 to 3, then gears 4 and 5 at 200px each.
     */
    private void fillGearImages(LinearLayout container, int width, int recommendGear) {
        // A strip that already has children is left unchanged.
        if (container.getChildCount() != 0 || gearDrawables == null)
            return;

        int curWidth = width / 5;
        LinearLayout selectedLayout = new LinearLayout(activity);
        selectedLayout.setBackgroundResource(R.drawable.ipl_item_pressed);

        LinearLayout.LayoutParams llLp = new LinearLayout.LayoutParams(curWidth * recommendGear, LinearLayout.LayoutParams.MATCH_PARENT);

        for (int index = 1; index <= recommendGear; index += 1) {
            ImageView imageView = new ImageView(activity);
            LinearLayout.LayoutParams imageLp = new LinearLayout.LayoutParams(curWidth, LinearLayout.LayoutParams.MATCH_PARENT);
            imageLp.gravity = Gravity.CENTER;
            // The weight lets the highlighted images share their block evenly.
            imageLp.weight = 1;
            imageView.setImageResource(gearDrawables.get(index));
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            imageView.setLayoutParams(imageLp);
            selectedLayout.addView(imageView);
        }
        selectedLayout.setLayoutParams(llLp);
        container.addView(selectedLayout);

        for (int index = recommendGear + 1; index <= 5; index += 1) {
            ImageView imageView = new ImageView(activity);
            LinearLayout.LayoutParams imageLp = new LinearLayout.LayoutParams(curWidth, LinearLayout.LayoutParams.MATCH_PARENT);
            imageLp.gravity = Gravity.CENTER;
            imageView.setImageResource(gearDrawables.get(index));
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            imageView.setLayoutParams(imageLp);
            container.addView(imageView);
        }
        container.requestLayout();
    }

}
