/*
 * Shows one RF care plan as part buttons, part tags and a per-part description, and starts care
 * from it. initView takes the plan from the arguments, or from RfCacheManager when that is empty,
 * and caches the four part details. initViews then finds the views, and refreshPartViews labels
 * the buttons, adds a tag for each present part to the key-point or normal row, and selects the
 * cheek. startCare checks the nursing day with dialogs. startCareFlow picks a care activity by
 * device version and resource state, downloading first on Wi-Fi and asking first on 4G. navigateTo
 * passes the plan and the tagged part codes on, and onPause cancels any download.
 */
package com.zenvonix.rf.careplan;

import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.NetworkUtils;
import com.zenvonix.cblib.config.DateFormats;
import com.zenvonix.cblib.dialog.TwoButtonDialog;
import com.zenvonix.cblib.ui.base.BaseFragment;
import com.zenvonix.cblib.common.bar.DownloadProgressButton;
import com.zenvonix.cblib.common.enums.RFNursingPart;
import com.zenvonix.cblib.common.utils.Analytics;
import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.rf.R;
import com.zenvonix.rf.cache.RfCacheManager;
import com.zenvonix.rf.model.RfNursePlan;
import com.zenvonix.rf.nurse.NursePlanApi;
import com.zenvonix.rf.ui.activity.Rf2BaseCareActivity;
import com.zenvonix.rf.ui.activity.RfBaseCareActivity;
import com.zenvonix.rf.ui.activity.RfBaseCareVideoActivity;
import com.zenvonix.rf.ui.widget.headview.BrokenLineRelativeLayout;
import com.zenvonix.rf.ui.widget.headview.HeadPartsView;
import com.zenvonix.rf.util.RFUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

public class NursePlanFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Created on the first startDownload and reused after that. onPause cancels its downloads, and
     * it stays null if no download was started.
     */
    NursePlanApi downloader;
    /**
     * Read under the key NursePlanData in initView and sent on under the same key by navigateTo;
     * startCare does nothing while it is null.
     */
    RfNursePlan nursePlan;

    /**
     * Per-part details taken from a non-empty plan in initView; they stay null otherwise. Every
     * use checks for null, so a null part gets neither a button label nor a tag.
     */
    private RfNursePlan.PartNurseDetail foreheadDetail;
    private RfNursePlan.PartNurseDetail cheekDetail;
    private RfNursePlan.PartNurseDetail eyeDetail;
    private RfNursePlan.PartNurseDetail neckDetail;

    private TextView solutionDescView;
    private ViewGroup normalPartLayout;
    private ViewGroup keyPointPartLayout;
    private HeadPartsView headPartsView;
    BrokenLineRelativeLayout brokenLineLayout;
    private TextView foreheadButton;
    private TextView eyeButton;
    private TextView cheekButton;
    private TextView neckButton;
    private Button startTestButton;
    DownloadProgressButton downloadButton;

    /**
     * Codes of the parts placed in the key-point row by addPartView; being a HashSet, it keeps
     * each code once. navigateTo reads it together with selectedNormalPartIds.
     */
    private Set<Integer> selectedKeyPartIds = new HashSet<>();
    /**
     * Same as above, for the tags placed in the normal row.
     */
    Set<Integer> selectedNormalPartIds = new HashSet<>();
    boolean isNursingDay = false;
    /**
     * Both strings start empty and are loaded from resources on the first startDownload.
     */
    String downloadingText = "";
    String startCareText = "";
    int selectionCount = 0;
    int downloadState = 0;

    /**
     * Sets the button's progress scale to 0..100 and disables it before the download begins, so it
     * cannot be pressed again meanwhile; in this class only resetDownloadButton(0) enables it
     * again. Results go to a DownloadCallback that holds this fragment.
     */
    final void startDownload() {
        Analytics.trackEventByRegion(context, "RFDeviceService_TailorMade_download_click");
        if (TextUtils.isEmpty(this.downloadingText)) {
            this.downloadingText = getString(R.string.rf_downloading);
        }
        if (TextUtils.isEmpty(this.startCareText)) {
            this.startCareText = getString(R.string.start_care);
        }
        this.downloadButton.setMaxProgress(100);
        this.downloadButton.setEnabled(false);
        if (this.downloader == null) {
            this.downloader = new NursePlanApi();
        }
        this.downloader.downloadResources(getActivity(), new DownloadCallback(this));
    }

    /**
     * Fills the UI from the cached part details. Version 2 labels a button with the gear only; any
     * other version also fills in the nurse head. setTextWithImage gets the key-point flag and
     * label, and addPartView adds tags in the order cheek, forehead, eye, neck. The button text is
     * set to start_care even when the plan is empty.
     */
    private void refreshPartViews() {
        if (!RfNursePlan.isNurseEmpty(this.nursePlan)) {
            int titleColor = ContextCompat.getColor(context, R.color.title_color);
            String keyPointLabel = getString(R.string.rf_key_point);
            if (RfCacheManager.getInstance().getRfVersion() == 2) {
                if (this.cheekDetail != null) {
                    RFUtils.setTextWithImage(this.context, String.format(getString(R.string.cure2_solutions_face), "" + this.cheekDetail.getGear()), this.cheekButton, this.cheekDetail.isKeyPointPart(), keyPointLabel, titleColor);
                    addPartView(RFNursingPart.RFNursingCheekPart, this.cheekDetail.isKeyPointPart());
                }
                if (this.foreheadDetail != null) {
                    RFUtils.setTextWithImage(this.context, String.format(getString(R.string.cure2_solutions_forehead), "" + this.foreheadDetail.getGear()), this.foreheadButton, this.foreheadDetail.isKeyPointPart(), keyPointLabel, titleColor);
                    addPartView(RFNursingPart.RFNursingForeheadPart, this.foreheadDetail.isKeyPointPart());
                }
                if (this.eyeDetail != null) {
                    RFUtils.setTextWithImage(this.context, String.format(getString(R.string.cure2_solutions_eye), "" + this.eyeDetail.getGear()), this.eyeButton, this.eyeDetail.isKeyPointPart(), keyPointLabel, titleColor);
                    addPartView(RFNursingPart.RFNursingEyesPart, this.eyeDetail.isKeyPointPart());
                }
                if (this.neckDetail != null) {
                    RFUtils.setTextWithImage(this.context, String.format(getString(R.string.cure2_solutions_neck), "" + this.neckDetail.getGear()), this.neckButton, this.neckDetail.isKeyPointPart(), keyPointLabel, titleColor);
                    addPartView(RFNursingPart.RFNursingNeckPart, this.neckDetail.isKeyPointPart());
                }
            } else {
                if (this.cheekDetail != null) {
                    RFUtils.setTextWithImage(this.context, String.format(getString(R.string.cure_solutions_face), cheekDetail.getNurseHead(), ("" + this.cheekDetail.getGear())), this.cheekButton, this.cheekDetail.isKeyPointPart(), keyPointLabel, titleColor);
                    addPartView(RFNursingPart.RFNursingCheekPart, this.cheekDetail.isKeyPointPart());
                }
                if (this.foreheadDetail != null) {
                    RFUtils.setTextWithImage(this.context, String.format(getString(R.string.cure_solutions_forehead), this.foreheadDetail.getNurseHead(), ("" + this.foreheadDetail.getGear())), this.foreheadButton, this.foreheadDetail.isKeyPointPart(), keyPointLabel, titleColor);
                    addPartView(RFNursingPart.RFNursingForeheadPart, this.foreheadDetail.isKeyPointPart());
                }
                if (this.eyeDetail != null) {
                    RFUtils.setTextWithImage(this.context, String.format(getString(R.string.cure_solutions_eye), this.eyeDetail.getNurseHead(), ("" + this.eyeDetail.getGear())), this.eyeButton, this.eyeDetail.isKeyPointPart(), keyPointLabel, titleColor);
                    addPartView(RFNursingPart.RFNursingEyesPart, this.eyeDetail.isKeyPointPart());
                }
                if (this.neckDetail != null) {
                    RFUtils.setTextWithImage(this.context, String.format(getString(R.string.cure_solutions_neck), this.neckDetail.getNurseHead(), ("" + this.neckDetail.getGear())), this.neckButton, this.neckDetail.isKeyPointPart(), keyPointLabel, titleColor);
                    addPartView(RFNursingPart.RFNursingNeckPart, this.neckDetail.isKeyPointPart());
                }
            }
            // A row is hidden when no part of the plan falls into it.
            if (hasAnyKeyPointPart()) {
                keyPointPartLayout.setVisibility(View.VISIBLE);
            } else {
                keyPointPartLayout.setVisibility(View.GONE);
            }
            if (hasAnyNormalPart()) {
                normalPartLayout.setVisibility(View.VISIBLE);
            } else {
                normalPartLayout.setVisibility(View.GONE);
            }
            // Going through onClick selects both the cheek button and the head view by default; if
            // cheekDetail is null, selectPart leaves the description text as it was.
            onClick(this.cheekButton);
        }

        downloadButton.setCurrentText(getString(R.string.start_care));
    }

    /**
     * Counts selected tags over both rows and returns true for two or more. addPartView creates
     * every tag selected, so a plan with a key-point cheek and a normal neck counts 2, which gives
     * true while both tags keep that state. A row that has not been found yet counts as zero.
     */
    final boolean isMultiplePartSelected() {
        int partNum = 0;
        if (this.keyPointPartLayout != null) {
            for (int i = 0; i < this.keyPointPartLayout.getChildCount(); i++) {
                if (this.keyPointPartLayout.getChildAt(i).isSelected()) {
                    partNum++;
                }
            }
        }
        if (this.normalPartLayout != null) {
            for (int i = 0; i < this.normalPartLayout.getChildCount(); i++) {
                if (this.normalPartLayout.getChildAt(i).isSelected()) {
                    partNum++;
                }
            }
        }

        return partNum > 1;
    }

    /**
     * Chooses what happens before care. Today is formatted with DateFormats.dateFormat and
     * compared by string equality with the stored nurse date, so both must use that format to
     * match. On a nursing day already recorded today, a rest/continue dialog is shown. On a
     * nursing day not yet recorded, care starts at once. On any other day, a continue/cancel
     * dialog is shown, and the two dialogs get different callbacks.
     */
    final void startCare() {
        if (nursePlan == null) {
            return;
        }
        String dayOfNursing = AppPrefs.getCurrentNurseDate();
        String curDay = DateFormats.dateFormat.format(Calendar.getInstance().getTime());
        boolean isToday = curDay.equals(dayOfNursing);
        isNursingDay = nursePlan.isNursingDay();
        TwoButtonDialog dialog = new TwoButtonDialog(this.context);
        if (isNursingDay) {
            if (isToday) {
                dialog.showByResIdsWithButtons(R.string.common_tips, R.string.rf_today_finish_toast, R.string.care_rest, R.string.care_continue);
                dialog.setCallback(new CarePlanDialogCallbackA(this));
            } else {
                startCareFlow(this.nursePlan);
            }
        } else {
            dialog.showByResIdsWithButtons(R.string.common_tips, R.string.rf_no_nursing_day_toast, R.string.care_continue, R.string.common_cancel);
            dialog.setCallback(new CarePlanDialogCallbackB(this));
        }
    }

    /**
     * Called from the 4G branch of startCareFlow to ask before downloading. The size shown is the
     * fixed text 10MB, and NotDownloadDialogListener handles both buttons.
     */
    private void showDownloadDialog() {
        TwoButtonDialog dialog = new TwoButtonDialog(this.context);
        dialog.showDialog(getString(R.string.common_tips), String.format(getString(R.string.rf_download_msg), "10MB"), getString(R.string.rf_download_cancel), getString(R.string.rf_download_confirm));
        dialog.setCallback(new NotDownloadDialogListener(this));
    }

    /**
     * Runs from onStart, so each restart attaches new listener objects that replace the old ones.
     * The four part buttons share this fragment's onClick, and only the neck button also gets a
     * long-click listener.
     */
    public void setListeners() {
        this.headPartsView.setPartsClickListener(new HeadPartsSelectListener(this));
        this.downloadButton.setOnClickListener(new CarePlanClickListener(this));
        this.foreheadButton.setOnClickListener(this);
        this.cheekButton.setOnClickListener(this);
        this.eyeButton.setOnClickListener(this);
        this.neckButton.setOnClickListener(this);
        this.neckButton.setOnLongClickListener(new CarePlanLongClickListener(this));
    }

    /**
     * True when any non-null detail is a key-point part; a null detail counts for neither row.
     * Example: with only a key-point forehead present, this returns true and hasAnyNormalPart
     * returns false, so refreshPartViews hides the normal row.
     */
    public boolean hasAnyKeyPointPart() {
        if (this.foreheadDetail != null && this.foreheadDetail.isKeyPointPart()) {
            return true;
        }
        if (this.eyeDetail != null && this.eyeDetail.isKeyPointPart()) {
            return true;
        }
        if (this.cheekDetail != null && this.cheekDetail.isKeyPointPart()) {
            return true;
        }
        if (this.neckDetail != null && this.neckDetail.isKeyPointPart()) {
            return true;
        }

        return false;
    }

    /**
     * Mirror of hasAnyKeyPointPart for parts that are present but not key-point.
     */
    public boolean hasAnyNormalPart() {
        if (this.foreheadDetail != null &&
                !this.foreheadDetail.isKeyPointPart()) {
            return true;
        }
        if (this.eyeDetail != null &&
                !this.eyeDetail.isKeyPointPart()) {
            return true;
        }
        if (this.cheekDetail != null &&
                !this.cheekDetail.isKeyPointPart()) {
            return true;
        }
        if (this.neckDetail != null &&
                !this.neckDetail.isKeyPointPart()) {
            return true;
        }

        return false;
    }

    /**
     * Looks up every view in the inflated layout and puts the head view in small mode.
     * refreshPartViews reads these fields, so it must stay the last step.
     */
    public void initViews() {
        this.normalPartLayout = (ViewGroup) this.findView(R.id.normal_part_layout);
        this.keyPointPartLayout = (ViewGroup) this.findView(R.id.key_point_part_layout);
        this.headPartsView = (HeadPartsView) this.findView(R.id.headPartsView);
        this.headPartsView.setSmallModel(true);
        this.brokenLineLayout = (BrokenLineRelativeLayout) this.findView(R.id.brokenLineRelativeLayout);
        this.solutionDescView = (TextView) this.findView(R.id.tv_head_desc);
        this.foreheadButton = (TextView) this.findView(R.id.head_btn_forehead);
        this.eyeButton = (TextView) this.findView(R.id.head_btn_eye);
        this.cheekButton = (TextView) this.findView(R.id.head_btn_cheek);
        this.neckButton = (TextView) this.findView(R.id.head_btn_neck);
        this.startTestButton = (Button) this.findView(R.id.btn_start_test);
        this.downloadButton = (DownloadProgressButton) this.findView(R.id.btn_download);

        refreshPartViews();
    }

    /**
     * Maps a part button's id to its part and ignores any other id. Forehead updates the head view
     * before selectPart and the others after it; the neck uses resetToNeck instead of a select
     * call.
     */
    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.head_btn_forehead) {
            this.headPartsView.selectForehead();
            selectPart(RFNursingPart.RFNursingForeheadPart);
        } else if (id == R.id.head_btn_cheek) {
            selectPart(RFNursingPart.RFNursingCheekPart);
            this.headPartsView.selectCheek();
        } else if (id == R.id.head_btn_eye) {
            selectPart(RFNursingPart.RFNursingEyesPart);
            this.headPartsView.selectEyes();
        } else if (id == R.id.head_btn_neck) {
            selectPart(RFNursingPart.RFNursingNeckPart);
            this.headPartsView.resetToNeck();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (downloader != null) {
            downloader.cancelDownloads();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        setListeners();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {

    }

    /**
     * The plan comes from the arguments first, then from the RfCacheManager copy when that is
     * empty. Part details are read only from a non-empty plan, and initViews must come after
     * because refreshPartViews reads them.
     */
    @Override
    protected void initView() {

        Bundle args = this.getArguments();
        if (args != null) {
            nursePlan = args.getParcelable("NursePlanData");
        }
        if (RfNursePlan.isNurseEmpty(nursePlan)) {
            nursePlan = RfCacheManager.getInstance().getNursePlan();
        }
        if (!RfNursePlan.isNurseEmpty(nursePlan)) {
            this.foreheadDetail = this.nursePlan.getPartNurseDetail(RFNursingPart.RFNursingForeheadPart);
            this.cheekDetail = this.nursePlan.getPartNurseDetail(RFNursingPart.RFNursingCheekPart);
            this.eyeDetail = this.nursePlan.getPartNurseDetail(RFNursingPart.RFNursingEyesPart);
            this.neckDetail = this.nursePlan.getPartNurseDetail(RFNursingPart.RFNursingNeckPart);
        }
        initViews();
    }

    /**
     * Inflates the layout without a parent and keeps it in the inherited rootView field.
     */
    @Override
    protected View createContentView() {
        rootView = View.inflate(getActivity(), R.layout.fm_my_rf_plan, null);
        return rootView;
    }

    /**
     * On version 1, ready resources open the video care activity and log the event; otherwise
     * Wi-Fi downloads at once and 4G asks first. With no connection and a download already above
     * zero progress, only a toast is shown. Any other case, for example a 3G connection, shows the
     * same toast and opens RfBaseCareActivity. Any version other than 1 opens Rf2BaseCareActivity.
     */
    void startCareFlow(RfNursePlan plan) {
        if (RfCacheManager.getInstance().getRfVersion() == 1) {
            NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
            if (new NursePlanApi().isResourceReady(context)) {
                navigateTo(RfBaseCareVideoActivity.class);
                Analytics.trackEventByRegion(this.context, "RFDeviceService_Program_BeginOperating_click");
            } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
                startDownload();
            } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
                showDownloadDialog();
            } else if (!isNetworkConnected() && this.downloadButton.getProgress() > 0.0f) {
                AppUtils.showToastByResId(R.string.network_no_available);
            } else {
                AppUtils.showToastByResId(R.string.network_no_available);
                navigateTo(RfBaseCareActivity.class);
            }
        } else {
            navigateTo(Rf2BaseCareActivity.class);
        }
    }

    /**
     * Restores the start-care text and state 0 and enables the button again; any status other than
     * 0 leaves the button untouched.
     */
    final void resetDownloadButton(int status) {
        if (status == 0) {
            this.downloadButton.setEnabled(true);
            this.downloadButton.setCurrentText(getString(R.string.start_care));
            this.downloadButton.setState(0);
        }
    }

    /**
     * Marks exactly one of the four buttons selected and shows that part's description: gear and
     * nurse length on version 2, and head, gear and nurse length otherwise. A null detail leaves
     * the old description in place. The broken-line layout is then told the part and redrawn with
     * invalidate.
     */
    public void selectPart(RFNursingPart part) {
        boolean isVersion2 = true;
        if (RfCacheManager.getInstance().getRfVersion() != 2) {
            isVersion2 = false;
        }
        switch (part) {
            case RFNursingForeheadPart:
                this.foreheadButton.setSelected(true);
                this.eyeButton.setSelected(false);
                this.cheekButton.setSelected(false);
                this.neckButton.setSelected(false);
                if (this.foreheadDetail != null) {
                    if (isVersion2) {
                        this.solutionDescView.setText(String.format(getString(R.string.cure2_solutions_forehead_desc), "" + this.foreheadDetail.getGear(), "" + this.foreheadDetail.getNurseLength()));
                        break;
                    } else {
                        this.solutionDescView.setText(String.format(getString(R.string.cure_solutions_forehead_desc), this.foreheadDetail.getNurseHead(), ("" + this.foreheadDetail.getGear()), ("" + this.foreheadDetail.getNurseLength())));
                        break;
                    }
                }
                break;
            case RFNursingEyesPart:
                this.foreheadButton.setSelected(false);
                this.eyeButton.setSelected(true);
                this.cheekButton.setSelected(false);
                this.neckButton.setSelected(false);
                if (this.eyeDetail != null) {
                    if (isVersion2) {
                        this.solutionDescView.setText(String.format(getString(R.string.cure2_solutions_eye_desc), "" + this.eyeDetail.getGear(), "" + this.eyeDetail.getNurseLength()));
                        break;
                    } else {
                        this.solutionDescView.setText(String.format(getString(R.string.cure_solutions_eye_desc), this.eyeDetail.getNurseHead(), ("" + this.eyeDetail.getGear()), ("" + this.eyeDetail.getNurseLength())));
                        break;
                    }
                }
                break;
            case RFNursingCheekPart:
                this.foreheadButton.setSelected(false);
                this.eyeButton.setSelected(false);
                this.cheekButton.setSelected(true);
                this.neckButton.setSelected(false);
                if (this.cheekDetail != null) {
                    if (isVersion2) {
                        this.solutionDescView.setText(String.format(getString(R.string.cure2_solutions_face_desc), "" + this.cheekDetail.getGear(), "" + this.cheekDetail.getNurseLength()));
                        break;
                    } else {
                        this.solutionDescView.setText(String.format(getString(R.string.cure_solutions_face_desc), this.cheekDetail.getNurseHead(), ("" + this.cheekDetail.getGear()), ("" + this.cheekDetail.getNurseLength())));
                        break;
                    }
                }
                break;
            case RFNursingNeckPart:
                this.foreheadButton.setSelected(false);
                this.eyeButton.setSelected(false);
                this.cheekButton.setSelected(false);
                this.neckButton.setSelected(true);
                if (this.neckDetail != null) {
                    if (isVersion2) {
                        this.solutionDescView.setText(String.format(getString(R.string.cure2_solutions_neck_desc), "" + this.neckDetail.getGear(), "" + this.neckDetail.getNurseLength()));
                        break;
                    } else {
                        this.solutionDescView.setText(String.format(getString(R.string.cure_solutions_neck_desc), this.neckDetail.getNurseHead(), ("" + this.neckDetail.getGear()), ("" + this.neckDetail.getNurseLength())));
                        break;
                    }
                }
                break;
        }
        this.brokenLineLayout.setPartSelected(part);
        this.brokenLineLayout.invalidate();
    }

    /**
     * Builds one tag for a part, puts it in the key-point or normal row, and records its code in
     * the matching set. The tag starts selected and carries the part code as its tag. Only
     * normal-row tags get a click listener, so nothing in this class clears a key-point tag's
     * selected state.
     */
    public void addPartView(RFNursingPart part, boolean isKeyPoint) {

        TextView partTextView = new TextView(getActivity());
        switch (part) {
            case RFNursingForeheadPart:
                partTextView.setText(R.string.part_forehead);
                break;
            case RFNursingEyesPart:
                partTextView.setText(R.string.part_eye);
                break;
            case RFNursingCheekPart:
                partTextView.setText(R.string.part_cheek);
                break;
            case RFNursingNeckPart:
                partTextView.setText(R.string.part_neck);
                break;
        }
        // The checked or normal icon is picked by the view's selected state.
        StateListDrawable stateDrawable = new StateListDrawable();
        stateDrawable.addState(new int[]{android.R.attr.state_selected}, ContextCompat.getDrawable(context, R.drawable.rf_part_checked));
        stateDrawable.addState(new int[]{-android.R.attr.state_selected}, ContextCompat.getDrawable(context, R.drawable.rf_part_normal));
        // setCompoundDrawables uses the drawable's bounds as given, so they are set here, shifted
        // left by the padding. For example, 3dp at 2x density is 6 px, giving bounds (-6, 0,
        // width-6, height), and the text gets the same 6 px of left padding.
        int padding = AppUtils.dpToPx(3.0f);
        stateDrawable.setBounds(-padding, 0, stateDrawable.getIntrinsicWidth() - padding, stateDrawable.getIntrinsicHeight());

        partTextView.setCompoundDrawables(stateDrawable, null, null, null);
        partTextView.setGravity(Gravity.CENTER);
        partTextView.setSelected(true);
        partTextView.setPadding(padding, 0, 0, 0);
        partTextView.setTextSize(13.0f);
        partTextView.setTextColor(ContextCompat.getColor(context, R.color.text_color));
        partTextView.setTypeface(GeneralUtil.getDefaultTypeface());
        partTextView.setTag(part.getCode());
        // Each tag fills the row's height and has a 20dp gap on its left.
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        p.leftMargin = AppUtils.dpToPx(20.0f);
        if (isKeyPoint) {
            keyPointPartLayout.addView(partTextView, p);
            selectedKeyPartIds.add(part.getCode());
        } else {
            partTextView.setOnClickListener(new TagSelectionClickListener(this));
            normalPartLayout.addView(partTextView, p);
            selectedNormalPartIds.add(part.getCode());
        }
    }

    /**
     * Sends the plan and the codes of parts found in either set to the target activity; a null
     * target does nothing. Codes follow the fixed order cheek, forehead, eye, neck, whatever order
     * they were added in: a key-point neck and a normal cheek give [cheek, neck].
     */
    void navigateTo(Class target) {
        if (target == null)
            return;
        ArrayList<Integer> partIdList = new ArrayList<>();
        int[] partCodes = new int[]{RFNursingPart.RFNursingCheekPart.getCode(), RFNursingPart.RFNursingForeheadPart.getCode(), RFNursingPart.RFNursingEyesPart.getCode(), RFNursingPart.RFNursingNeckPart.getCode()};
        for (int partCode : partCodes) {
            if (selectedKeyPartIds.contains(partCode) || selectedNormalPartIds.contains(partCode)) {
                partIdList.add(partCode);
            }
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("NursePlanData", nursePlan);
        bundle.putIntegerArrayList("partList", partIdList);
        AppUtils.startActivityWithBundle(getActivity(), target, bundle);
    }
}
