/*
 * Shows a list of body parts the user can add to nursing, drawn from two sources. First come the
 * part ids passed in the intent extra "key_nursing_parts_un_selected". Then come the parts
 * HairRemoveManager reports as nursed that have no plan among the loaded nursed plans. Each id is
 * resolved through the SparseArray from NursingConfig. initListeners adds a 10dp spacer header,
 * loadData fills the list and adapter, and initData2 attaches the item click handler. Back closes
 * the screen directly instead of showing the base class's leave dialog.
 */
package com.zenvonix.hr.ui.activity;

import android.support.v4.content.ContextCompat;
import android.util.SparseArray;
import android.view.View;
import android.widget.AbsListView;

import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.hr.R;
import com.zenvonix.hr.api.NursingConfig;
import com.zenvonix.hr.api2.HairRemoveManager;
import com.zenvonix.hr.enums.IplPartType;
import com.zenvonix.hr.mudule.IplHairRemovePlan;
import com.zenvonix.hr.mudule.IplNursingData;
import com.zenvonix.hr.ui.adapter.NursingPartAdapter;
import com.zenvonix.hr.ui.view.ListViewCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 新增护理部位
 */
public class IplAddNursingPartActivity extends IplBaseActivity {
    /**
     * Created in loadData over nursingParts, so the adapter and the list share the same backing
     * List.
     */
    NursingPartAdapter adapter;
    private List<IplNursingData> nursingParts = new ArrayList<>();
    private ListViewCompat listView;

    @Override
    protected void initListeners() {
        // The 10dp header view is added here, before loadData sets the adapter. Headers are placed
        // before the adapter is attached.
        listView = (ListViewCompat) findViewById(R.id.list);
        View view = new View(activity);
        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(10.0F)));
        view.setBackgroundColor(ContextCompat.getColor(activity, R.color.margin_bg));
        listView.addHeaderView(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ipl_add_nursing_part;
    }

    @Override
    protected void loadData() {
        // Keyed by part id, matching IplPartType.getValue(). An id with no entry gives null from
        // get().
        SparseArray<IplNursingData> nursingData = NursingConfig.getInstance().getNursingDataByPart();
        ArrayList<Integer> unSelectedParts = getIntent().getIntegerArrayListExtra("key_nursing_parts_un_selected");
        // A missing extra adds nothing. The screen then shows only nursed parts that have no plan.
        if(unSelectedParts != null) {
            for (Integer part : unSelectedParts) {
                // Entries keep the order of the extra. There is no duplicate check against the
                // second loop, so an id that is both passed in and nursed without a plan appears
                // twice.
                nursingParts.add(nursingData.get(part));
            }
        }

        // For example, if nursed parts are 2 and 7 and a loaded plan exists only for 7, only part
        // 2 is added by this loop.
        ArrayList<IplHairRemovePlan> mPlans = HairRemoveManager.getInstance().loadNursedPlans();
        IplPartType[] nursedParts = HairRemoveManager.getInstance().getNursedParts();
        for (IplPartType p : nursedParts) {
            IplNursingData n = nursingData.get(p.getValue());
            // Clears the next-nursing-day text on the instance held by the config before it goes
            // to the adapter.
            n.setNextNursingDay("");
            // findPlan already returns null for a null or empty list, so the null check only skips
            // the call.
            if(mPlans == null || findPlan(mPlans, n.getPartId()) == null) {
                nursingParts.add(n);
            }
        }

        // The field is set before the adapter is built. Earlier hooks such as initListeners read
        // whatever value the base class left in it.
        activity = this;
        adapter = new NursingPartAdapter(this, nursingParts, true);
        listView.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void initData2() {
        listView.setOnItemClickListener(new NursingPartItemClickListener(this));
    }
}
