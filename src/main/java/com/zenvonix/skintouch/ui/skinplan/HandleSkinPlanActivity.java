/*
 * Shows one plan unit passed in the intent and lets the user join it. The join button shows a
 * waiting indicator and asks SkinPlanManager to join. The manager is created with this activity as
 * its callback, so its answers come back through the callback methods. A joined plan is returned
 * to the caller with RESULT_OK and the screen finishes. A missing plan unit closes the screen
 * straight away.
 */
package com.zenvonix.skintouch.ui.skinplan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenvonix.cblib.common.model.SkinPlanBean;
import com.zenvonix.cblib.common.model.SkinPlanJsonMode;
import com.zenvonix.cblib.common.utils.UiUtils;
import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.contract.view.SkinPlanCallback;
import com.zenvonix.skintouch.ui.base.BaseActivity;

import java.util.List;

/**
 * One plan unit (the "skinPlan_plan" extra): its name and options, and a button to join it. A
 * plan joined goes back to the caller under "skinPlan".
 */
public class HandleSkinPlanActivity extends BaseActivity implements SkinPlanCallback {
    SkinPlanJsonMode.PlanUnit planUnit;
    SkinPlanManager presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handle_skin_plan);
        presenter = new SkinPlanManager(this);
        planUnit = getIntent().getParcelableExtra("skinPlan_plan");
        TextView name = (TextView) findViewById(R.id.tv_plan_name);
        TextView options = (TextView) findViewById(R.id.tv_plan_options);
        Button join = (Button) findViewById(R.id.btn_join_plan);
        // This check runs after the views are found but before any is filled, so a missing extra
        // closes the screen without reading planUnit's fields.
        if (planUnit == null) {
            finish();
            return;
        }
        name.setText(planUnit.typeName);
        StringBuilder sb = new StringBuilder();
        if (planUnit.allOptions != null) {
            for (SkinPlanJsonMode.OptionUnit option : planUnit.allOptions) {
                // Each option gives one line of the form options × number, so an option "mask"
                // with number "3" gives "mask × 3".
                sb.append(option.options).append(" × ").append(option.number).append('\n');
            }
        }
        // trim drops the newline after the last option; with no options the text is empty.
        options.setText(sb.toString().trim());
        join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The indicator stays up until the manager calls hideLoading, which it does on
                // success and on failure.
                showWaiting(R.string.skincare_joining);
                presenter.join(planUnit);
            }
        });
    }

    /**
     * Called by the manager when a join succeeds; the plan goes back to the caller under
     * "skinPlan".
     */
    @Override
    public void setSkinPlan(SkinPlanBean plan) {
        Intent data = new Intent();
        data.putExtra("skinPlan", plan);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * This screen only joins a single plan, so list updates and handle events are ignored.
     */
    @Override
    public void setSkinPlanList(List<SkinPlanBean> plans) {
    }

    @Override
    public void handle(int id, int arg) {
    }

    @Override
    public void finishPager() {
        finish();
    }

    @Override
    public void hideLoading() {
        dismissWaiting();
    }

    @Override
    public void showToast(String message) {
        UiUtils.showToast(message);
    }
}
