/*
 * Starts hair-removal planning by body part: it lists the parts that already have a nursed plan,
 * sorted by NextDayCountComparator, and fills the list up to five rows with parts that have none.
 * loadData rebuilds selectedNursingData and unselectedNursingData from HairRemoveManager's nursed
 * plans and the per-part objects in nursingDataMap, which initListeners must fill first.
 * handlePartSelected either opens a part's existing plan or starts a new one at the skin color
 * step. The header row opens the add-part page, and the next button asks for camera permission
 * before the photo flow starts. An RxBus event with value 502 and a result for request 2001 both
 * update the list.
 */
package com.zenvonix.hr.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.zenvonix.cblib.dialog.TwoButtonDialog;
import com.zenvonix.cblib.common.utils.Analytics;
import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.event.rxbus2.RxBus;
import com.zenvonix.cblib.event.rxbus2.Subscribe;
import com.zenvonix.cblib.event.rxbus2.ThreadMode;
import com.zenvonix.cblib.model.IntValue;
import com.zenvonix.hr.R;
import com.zenvonix.hr.api.NursingConfig;
import com.zenvonix.hr.api2.HairRemoveManager;
import com.zenvonix.hr.enums.IplPartType;
import com.zenvonix.hr.mudule.IplHairRemovePlan;
import com.zenvonix.hr.mudule.IplNursingData;
import com.zenvonix.hr.ui.adapter.NursingPartAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class IplSetStartActivity extends IplBaseActivity
        implements EasyPermissions.PermissionCallbacks {

    /**
     * Carries request code 122, the same code passed to requestPermissions, so EasyPermissions
     * calls this method again once the camera permission is granted, and startTakePhoto then runs.
     */
    @AfterPermissionGranted(122)
    final void checkCameraStatusTask() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            startTakePhoto();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_camera),
                    122, new String[]{Manifest.permission.CAMERA});
        }
    }

    private void startTakePhoto() {
        ArrayList<IplHairRemovePlan> allPlans = HairRemoveManager.getInstance().getSoonestPlans();
        // With no upcoming plans a notice dialog is shown and no screen is started.
        if (allPlans == null || allPlans.size() == 0) {
            TwoButtonDialog dialog = new TwoButtonDialog(activity);
            dialog.showTexts(getString(R.string.common_tips), getString(R.string.ipl_set_no_plan_warn), getString(R.string.common_ok));
            return;
        }
        ArrayList<IplNursingData> newList = new ArrayList<>();
        boolean findSelectedPlan;
        // Keeps only the listed parts that have a plan among the soonest plans; a non-null
        // findPlan result counts as a match.
        for (IplNursingData nursingData : selectedNursingData) {
            IplHairRemovePlan returnPlan = findPlan(allPlans, nursingData.getPartId());
            findSelectedPlan = returnPlan != null;
            if (findSelectedPlan) {
                newList.add(nursingData);
            }
        }
        Bundle bundle = new Bundle();
        // key_nursing_all is saved as true here and as false in handlePartSelected, so the stored
        // value shows which of the two paths ran last.
        AppPrefs.saveBoolean("key_nursing_all", true);
        HairRemoveManager.getInstance().setNursingDataList(newList);
        // The bundle is empty; the filtered parts are passed on through HairRemoveManager instead.
        AppUtils.startActivityWithBundle(activity, IplTakePhotoActivity.class, bundle);
    }

    /**
     * Puts the part ids of the unselected and selected lists into the bundle as two integer lists
     * under separate keys.
     */
    final void openAddPartPage() {
        Analytics.trackEventByRegion(activity, "IPLDeviceService_AddTo_click");
        Bundle bundle = new Bundle();
        ArrayList<Integer> unSelectedParts = new ArrayList<>();
        for (IplNursingData item : unselectedNursingData) {
            unSelectedParts.add(item.getPartId());
        }
        ArrayList<Integer> selectedParts = new ArrayList<>();
        for (IplNursingData item : selectedNursingData) {
            selectedParts.add(item.getPartId());
        }
        bundle.putIntegerArrayList("key_nursing_parts_un_selected", unSelectedParts);
        bundle.putIntegerArrayList("key_nursing_parts_selected", selectedParts);
        AppUtils.startActivityWithBundle(activity, IplAddNursingPartActivity.class, bundle);
    }


    private ListView listView;
    private Button nextButton;
    private NursingPartAdapter adapter;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(IntValue event) { // 更新定制了护理部位
        // Only the value 502 reloads the list; any other IntValue event on the bus is ignored
        // here.
        if (event.value == 502) {
            loadData();
        }
    }


    /**
     * Nursed plans from the latest loadData; this may be null, which loadData and
     * handlePartSelected both check.
     */
    ArrayList<IplHairRemovePlan> plans;
    /**
     * Parts with no nursed plan that were not moved into the shown list.
     */
    ArrayList<IplNursingData> unselectedNursingData;
    /**
     * Backs the adapter and is cleared and refilled by each loadData.
     */
    private List<IplNursingData> selectedNursingData = new ArrayList<>();
    /**
     * Per-part data keyed by part id, set in initListeners; both lists hold these same objects, so
     * the setters in loadData change what later lookups return.
     */
    private SparseArray<IplNursingData> nursingDataMap;
    /**
     * The five parts this screen offers; each one with no nursed plan goes into
     * unselectedNursingData.
     */
    private IplPartType[] partTypes = new IplPartType[]{IplPartType.HrPartOxter,
            IplPartType.HrPartArm, IplPartType.HrPartShank,
            IplPartType.HrPartBjl, IplPartType.HrPartLip};

    @Override
    protected void loadData() {
        // 把护理中的分成两部分，一部分显示在列表中，另一部分显示在可添加列表中
        plans = HairRemoveManager.getInstance().loadNursedPlans();
        selectedNursingData.clear();
        // 填充已经选中的护理数据，根据护理部位来填充
        if (plans != null) {
            // Sorting before the loop makes the shown list follow the comparator's order.
            Collections.sort(plans, new NextDayCountComparator(this));
            for (IplHairRemovePlan plan : plans) {
                int partId = plan.getPartId();
                // Plans whose part has no entry in nursingDataMap are skipped.
                IplNursingData data = nursingDataMap.get(partId);
                if (data != null) {
                    data.setNextDayCount(plan.getNextDayCount());
                    data.setNextNursingDay(plan.getNextHairRemoveDate());
                    data.setPlanId(plan.getId());
                    selectedNursingData.add(data);
                }
            }
        }
        unselectedNursingData = new ArrayList<>();
        for (IplPartType partType : partTypes) {
            int partId = partType.getValue();
            boolean isFound = false;
            // 找到当前护理信息
            if (plans != null) {
                IplHairRemovePlan plan = findPlan(plans, partId);
                isFound = plan != null;
            }
            if (!isFound) {
                IplNursingData data = nursingDataMap.get(partId);
                // A part with no plan has its next nursing day blanked, because a previous load
                // may have set it on this shared object.
                data.setNextNursingDay("");
                unselectedNursingData.add(data);
            }
        }
        // Fills the shown list to five rows from the front of unselectedNursingData. Example: 2
        // nursed parts leave 3 unselected, all 3 are moved and the unselected list ends empty;
        // with 5 or more nursed parts nothing moves.
        if (selectedNursingData.size() < 5) {
            int needAddLen = 5 - selectedNursingData.size();
            for (int i = 0; i < needAddLen; i++) {
                if (unselectedNursingData.size() > 0) {
                    IplNursingData nursingData = unselectedNursingData.get(0);
                    selectedNursingData.add(nursingData);
                    unselectedNursingData.remove(nursingData);
                }
            }
        }
        // A new adapter is made on every load; onActivityResult later calls notifyDataSetChanged
        // on whichever adapter was made last.
        adapter = new NursingPartAdapter(activity, selectedNursingData);
        listView.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the part picked on the page started with request code 2001; if the extra is
        // missing, part value 1 is used.
        if (requestCode == 2001 && resultCode == RESULT_OK) {
            int type = data.getIntExtra("key_nursing_part", 1);

            IplPartType partType = IplPartType.fromValue(type);
            // 点中的护理放到列表第一条位置
            IplNursingData newNursingData = nursingDataMap.get(partType.getValue());
            // The picked part goes to the top of the shown list and is then passed to
            // handlePartSelected.
            selectedNursingData.add(0, newNursingData);
            adapter.notifyDataSetChanged();
            handlePartSelected(partType.getValue());
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check keeps this activity from being registered on the bus twice;
        // onDestroy unregisters it under the same check.
        if (!RxBus.getDefault().isRegistered(this)) {
            RxBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (RxBus.getDefault().isRegistered(this)) {
            RxBus.getDefault().unregister(this);
        }
    }


    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Logger.debug(TAG, "onPermissionsDenied:" + requestCode + ":" + perms.size());
        // A denial only shows a toast, and the photo flow does not start.
        showToast(R.string.permission_reject_text);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        Logger.debug(TAG, "onPermissionsGranted:" + requestCode + ":" + perms.size());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions call onPermissionsGranted or onPermissionsDenied and run
        // checkCameraStatusTask again through request code 122.
        EasyPermissions.onRequestPermissionsResult(requestCode,
                permissions, grantResults,
                IplSetStartActivity.this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (titleBar != null) {
            // The menu view gets a new HistoryClickListener on every start; the null check covers
            // a missing title bar.
            titleBar.getMenuView().setOnClickListener(new HistoryClickListener(this));
        }
    }

    @Override
    protected void initListeners() {
        Analytics.trackEventByRegion(activity, "IPLDeviceService_TailorMadeEntrance_click");
        listView = (ListView) findViewById(R.id.list);
        nextButton = (Button) findViewById(R.id.btn_next);
        View addView = LayoutInflater.from(activity).inflate(R.layout.layout_my_plan_add, null);
        addView.setOnClickListener(new SetStartClickListener(this));
        listView.addHeaderView(addView);
        if (selectedNursingData.size() == 10) {
            listView.removeHeaderView(addView);
        }
        // Must be set before loadData runs, since loadData reads this map without a null check.
        nursingDataMap = NursingConfig.getInstance().getNursingDataByPart();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ipl_set_start;
    }

    @Override
    protected void initData2() {
        nextButton.setOnClickListener(new CameraStatusClickListener(this));
        listView.setOnItemClickListener(new SetStartItemClickListener(this));
    }

    /**
     * Chooses between two paths for a part id. If a nursed plan exists for it, that plan becomes
     * the current plan and IplMyPartPlanActivity opens with key_type 1. Otherwise the editing plan
     * gets the part id and IplSetSkinColorActivity opens, and that screen later writes the skin
     * color into the same editing plan.
     */
    final void handlePartSelected(int partId) {
        boolean hasNursed = false;
        AppPrefs.saveBoolean("key_nursing_all", false);
        IplHairRemovePlan currentPlan = null;
        // When plans is null, the part is treated as not nursed.
        if (plans != null) {
            for (IplHairRemovePlan plan : plans) {
                if (partId == plan.getPartId()) {
                    hasNursed = true;
                    currentPlan = plan;
                    break;
                }
            }
        }
        if (hasNursed) { // 已定制护理部位
            HairRemoveManager.getInstance().setCurrentPlan(currentPlan);
            Bundle bundle = new Bundle();
            bundle.putInt("key_type", 1);
            AppUtils.startActivityWithBundle(activity, IplMyPartPlanActivity.class, bundle);

        } else { // 未定制护理部位
            ArrayList<IplNursingData> nursingDataList = new ArrayList<>();
            // The part's data is sent on its own in a one-item parcelable list.
            IplNursingData nursingData = nursingDataMap.get(partId);
            nursingDataList.add(nursingData);
            HairRemoveManager.getInstance().getEditingPlan().setPartId(partId);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("key_nursing_parts_list", nursingDataList);
            AppUtils.startActivityWithBundle(activity, IplSetSkinColorActivity.class, bundle);
        }
    }

}
