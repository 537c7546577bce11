/*
 * Lists, by name, the pending skin plans stored on this device, and opens a plan's detail screen
 * on a tap. The list is rebuilt from the database on every resume, so changes made elsewhere show
 * on return. A tap maps the plan's type to a plan unit from the loaded plan definitions. The unit,
 * the plan id and the plan are then passed to the detail screen.
 */
package com.zenvonix.skintouch.ui.skinplan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zenvonix.cblib.common.model.SkinPlanBean;
import com.zenvonix.cblib.common.model.SkinPlanJsonMode;
import com.zenvonix.detection.data.SkinPlanJsonLoader;
import com.zenvonix.detection.database.SqliteDao;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's skin plans kept on this phone; a tap opens the plan's details.
 */
public class SkinPlanFragment extends Fragment {
    /**
     * Kept in the same order as the adapter's names, so a list position indexes straight into this
     * list.
     */
    final List<SkinPlanBean> plans = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openPlan(plans.get(position));
            }
        });
        return listView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both lists are cleared and refilled together so that positions stay aligned.
        plans.clear();
        plans.addAll(SqliteDao.getInstance().getPendingSkinPlans());
        adapter.clear();
        for (SkinPlanBean plan : plans) {
            adapter.add(plan.getPlanName());
        }
    }

    void openPlan(SkinPlanBean plan) {
        // A manager with no callback is enough here because findPlanUnit only searches the
        // definitions; these are loaded again on each tap.
        SkinPlanJsonMode.PlanUnit unit = new SkinPlanManager(null).findPlanUnit(new SkinPlanJsonLoader().loadPlan(), plan.getSkinPlanType());
        // A plan whose type has no unit in the definitions opens nothing and shows no message.
        if (unit == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), SkinPlanDetailActivity.class);
        intent.putExtra("skinPlanUnit", unit);
        intent.putExtra("skinPlanId", plan.getPlanId());
        intent.putExtra("skinPlan", plan);
        startActivity(intent);
    }
}
