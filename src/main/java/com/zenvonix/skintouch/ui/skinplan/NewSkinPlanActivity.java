/*
 * Lists the plan types carried in the SkinPlanJsonMode from the intent, opens an enabled type in
 * HandleSkinPlanActivity when tapped, and collects the plans handed back through setSkinPlan.
 * PlanAdapter reads its rows straight from skinPlanJson.lsPlans, so each new plan makes
 * setSkinPlan ask the presenter to refresh that object for the plan's type and then redraw the
 * list. The back key and both title bar buttons leave through saveAndFinish, which returns the
 * collected plans to the caller with result code 18.
 */
package com.zenvonix.skintouch.ui.skinplan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvonix.cblib.common.model.SkinPlanBean;
import com.zenvonix.cblib.common.model.SkinPlanJsonMode;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.UiUtils;
import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.graphics.BackgroundFactory;
import com.zenvonix.skintouch.contract.view.SkinPlanCallback;
import com.zenvonix.skintouch.ui.base.BaseActivity;
import com.zenvonix.skintouch.ui.common.BaseApplication;
import com.zenvonix.skintouch.ui.common.widget.ItemTitlebar;

import java.util.ArrayList;
import java.util.List;

public class NewSkinPlanActivity  extends BaseActivity implements SkinPlanCallback {
    private static final String TAG = NewSkinPlanActivity.class.getSimpleName();
    private ItemTitlebar titleBar;

    Activity activity;

    private ListView listView;

    private PlanAdapter adapter;

    /**
     * Null when the intent carries no "skinPlanJson" extra; getCount then returns 0 and item
     * clicks do nothing.
     */
    SkinPlanJsonMode skinPlanJson = null;

    SkinPlanManager presenter;

    /**
     * Plans received through setSkinPlan, in arrival order and without filtering duplicates;
     * saveAndFinish returns them to the caller.
     */
    private List<SkinPlanBean> skinPlans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_new_skin_plan);

        activity = this;
        presenter = new SkinPlanManager(this);
        skinPlanJson = getIntent().getParcelableExtra("skinPlanJson");

        initView();
        addListener();
    }

    @Override
    public void initView() {
        titleBar = (ItemTitlebar) this.findViewById(R.id.title_bar);
        // Both buttons do the same thing, so the left and right sides of the title bar each save
        // and close the screen.
        titleBar.setClickListener2(new ItemTitlebar.OnClickListener2() {
            @Override
            public void onClickLeft() {
                NewSkinPlanActivity.this.saveAndFinish();
            }

            @Override
            public void onClickRight() {
                NewSkinPlanActivity.this.saveAndFinish();
            }
        });

        listView = (ListView) this.findViewById(R.id.lv_plans);

        adapter = new PlanAdapter();
        listView.setAdapter(adapter);
    }

    @Override
    public void addListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position is used directly as an index into lsPlans, which holds because
                // getCount reports that list's size.
                if (skinPlanJson != null && skinPlanJson.lsPlans != null){
                    SkinPlanJsonMode.PlanUnit planUnit = skinPlanJson.lsPlans.get(position);
                    // Null entries and disabled ones are ignored; the adapter shows these with the
                    // status layout or the skincare_isJoin suffix and draws the name disabled.
                    if (planUnit == null || planUnit.disable){
                        return;
                    }
                    Intent intent = new Intent(NewSkinPlanActivity.this, HandleSkinPlanActivity.class);
                    intent.putExtra("skinPlan_plan",planUnit);
                    // Request code 0.
                    startActivityForResult(intent, 0);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        NewSkinPlanActivity.this.saveAndFinish();
    }

    @Override
    public void hideLoading() {
        dismissWaiting();
    }

    @Override
    public void showToast(String string) {
        UiUtils.showToast(string);
    }

    @Override
    public void finishPager() {
    }

    @Override
    public void handle(int id, int arg) {

    }

    @Override
    public void setSkinPlanList(List<SkinPlanBean> lsSkinPlan) {
    }

    @Override
    public void setSkinPlan(SkinPlanBean mPlan) {
        // A null plan is ignored and leaves both the list and the collected plans unchanged.
        if(mPlan != null) {
            skinPlans.add(mPlan);
            // The refresh must run before notifyDataSetChanged, because getView reads its rows
            // from skinPlanJson.lsPlans rather than from skinPlans.
            presenter.refreshPlans(skinPlanJson, mPlan.getSkinPlanType());
            adapter.notifyDataSetChanged();
        }
    }

    public void onFailure() {
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter is null only if onCreate never reached initView; release recycles the
        // drawables that the adapter's BackgroundFactory produced.
        if(adapter != null){
            adapter.release();
        }
    }

    /**
     * Result code 18 is set even if no plan was added, and then an empty list is returned;
     * skinPlans is created at declaration, so the null check always passes and the raw cast
     * matches its ArrayList type.
     */
    final void saveAndFinish(){
        Intent intent = new Intent();
        if(skinPlans != null){
            intent.putParcelableArrayListExtra("skinPlan",(ArrayList)skinPlans);
        }
        NewSkinPlanActivity.this.setResult(18,intent);
        NewSkinPlanActivity.this.finish();
    }

    class PlanAdapter extends BaseAdapter {
        /**
         * One factory per adapter, built on the application instance and recycled in release when
         * the activity is destroyed.
         */
        BackgroundFactory backgroundFactory = new BackgroundFactory(BaseApplication.getInstance());

        public PlanAdapter() {

        }

        @Override
        public int getCount() {
            // Uses the same null guard as the click listener, so the list is empty whenever the
            // extra or its plan list is missing.
            return skinPlanJson != null && skinPlanJson.lsPlans != null ? skinPlanJson.lsPlans.size() : 0;
        }

        @Override
        public Object getItem(int i) {
            // Rows are found by position in skinPlanJson.lsPlans instead of through getItem or
            // getItemId.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup parent) {
            ViewHolder viewHolder;
            // A new row is inflated only when no recycled view is offered; otherwise the holder
            // stored in the view's tag is reused.
            if (view == null) {
                view = View.inflate(activity, R.layout.item_new_plan, null);
                viewHolder = new ViewHolder();
                viewHolder.nameView = (TextView)view.findViewById(R.id.tv_plan_name);
                viewHolder.background = view.findViewById(R.id.bg_layout);
                viewHolder.statusLayout = view.findViewById(R.id.tv_plan_status_layout);
                view.setTag(viewHolder);
            }else{
                viewHolder = (ViewHolder) view.getTag();
            }

            // getView runs only while getCount is positive, so skinPlanJson and lsPlans are
            // non-null at this point.
            SkinPlanJsonMode.PlanUnit planUnit = skinPlanJson.lsPlans.get(i);
            if(planUnit != null){
                if(AppUtils.isNewStyle()){
                    // The drawable is looked up by a name built from the plan type, so planType 3
                    // gives "skin_plan_bg3"; getIdentifier returns 0 when no drawable has that
                    // name.
                    int resId = getResources().getIdentifier("skin_plan_bg" + planUnit.planType, "drawable",
                            getPackageName());

                    viewHolder.background.setBackground(backgroundFactory.getDrawable(resId,true));

                    viewHolder.nameView.setBackground(null);
                    viewHolder.background.setMinimumHeight(UiUtils.dp2px(100));
                    viewHolder.nameView.setTextColor(Color.parseColor("#634841"));

                    ViewGroup.MarginLayoutParams params1 = (ViewGroup.MarginLayoutParams) viewHolder.background.getLayoutParams();
                    ViewGroup.MarginLayoutParams params2 = (ViewGroup.MarginLayoutParams) viewHolder.statusLayout.getLayoutParams();

                    // Only the last row gets a bottom margin equal to its top margin. Both
                    // branches assign the margins because a recycled view may still hold the
                    // values of another row.
                    if (i == getCount() - 1) {
                        params1.bottomMargin = params1.topMargin;
                        params2.bottomMargin = params2.topMargin;
                    } else {
                        params1.bottomMargin = 0;
                        params2.bottomMargin = 0;
                    }

                    // In the new style a disabled plan is marked by showing the status layout.
                    if(planUnit.disable){
                        viewHolder.statusLayout.setVisibility(View.VISIBLE);
                    }else{
                        viewHolder.statusLayout.setVisibility(View.GONE);
                    }
                    viewHolder.nameView.setText(planUnit.typeName);
                }else{
                    // In the old style the status layout stays hidden, and a disabled plan gets
                    // the skincare_isJoin text in parentheses after its name, such as
                    // "Name(joined-text)".
                    viewHolder.statusLayout.setVisibility(View.GONE);
                    viewHolder.nameView.setText(
                            (planUnit.disable ? planUnit.typeName + "("+ getResources().getString(R.string.skincare_isJoin) + ")" : planUnit.typeName)
                    );
                }


                // Applies in both styles, so disabled rows look inactive, matching the click
                // listener that ignores them.
                viewHolder.nameView.setEnabled(!planUnit.disable);
            }

            return view;
        }

        public void release(){
            backgroundFactory.recycle();
        }

        class ViewHolder{
            public TextView nameView;
            public View background;
            public View statusLayout;
        }
    }
}
