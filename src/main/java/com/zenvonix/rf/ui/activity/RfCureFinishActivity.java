/*
 * Shows how far each treated face part got in a care session and reports the result to the server.
 * initListeners reads a list of part codes ("partList") and a nurse plan ("NursePlanData") from
 * the launching intent, then fills a GridView through CureProgressAdapter, one progress ring per
 * part code. The adapter reads the activity's colors and text size and calls finishStatus or
 * notFinishStatus to style each cell's option label. A click on the finish button sends a
 * plan-wide finished flag and the four parts' nurse times through NursePlanApi, with a
 * CureFinishCallback bound to this activity. showRetryDialog reuses one SignInFailedDialog that
 * offers continue and exit choices.
 */
package com.zenvonix.rf.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.zenvonix.cblib.common.enums.RFNursingPart;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.rf.R;
import com.zenvonix.rf.careplan.RfCalendarDialogFragment;
import com.zenvonix.rf.model.RfNursePlan;
import com.zenvonix.rf.nurse.NursePlanApi;
import com.zenvonix.rf.ui.widget.progress.CircleProgressBar;
import com.zenvonix.rf.ui.widget.signin.SignInFailedDialog;

import java.util.ArrayList;
import java.util.Locale;

public class RfCureFinishActivity extends RfBaseActivity implements View.OnClickListener {

    final String TAG = RfCureFinishActivity.class.getSimpleName();

    ArrayList<Integer> partIds;
    RfNursePlan nursePlan;
    /**
     * Set once in initView from 20sp converted to pixels, before the adapter is attached, and
     * applied by the adapter to every progress ring.
     */
    private float progressTextSize;
    /**
     * Used as the description color of every cell, whether finished or not; finishedColor paints
     * both ends of the ring of finished parts only.
     */
    private final int unfinishedColor = Color.parseColor("#dedede");
    private final int finishedColor = Color.parseColor("#5ce700");

    RfCalendarDialogFragment calendarDialog = null;
    SignInFailedDialog retryDialog;

    @Override
    protected int getLayoutId() { return R.layout.activity_rf_cure_finish_2; }

    @Override
    protected void loadData() {}

    private void initData(){
        partIds = getIntent().getIntegerArrayListExtra("partList");
        nursePlan = getIntent().getParcelableExtra("NursePlanData");
    }

    @Override
    protected void initListeners() {
        // initData must run first because the adapter built in initView takes partIds and
        // nursePlan as they stand at that moment.
        initData();
        initView();
    }

    protected void initView() {
        progressTextSize = AppUtils.dimensionToPx(TypedValue.COMPLEX_UNIT_SP, 20);
        GridView gridView = findViewById(R.id.gv_cure);
        CureProgressAdapter adapter = new CureProgressAdapter(this,nursePlan,partIds);
        gridView.setAdapter(adapter);
    }

    @Override
    protected void initData2() {
        addListener();
    }

    protected void addListener() {
        findViewById(R.id.btn_care_finish).setOnClickListener(this);
    }

    /**
     * Applied by the adapter to parts whose checkFinish() is true: shows the care_complete text
     * with the rf_nurse_not_finish color pair. A null view is ignored.
     */
    public void finishStatus(TextView textView)
    {
        if(textView != null)
        {
            textView.setTextColor(ContextCompat.getColor(activity,R.color.rf_nurse_not_finish));
            textView.setBackgroundColor(ContextCompat.getColor(activity,R.color.rf_nurse_not_finish_bg));
            textView.setText(R.string.care_complete);
        }
    }

    /**
     * Applied by the adapter to unfinished parts: shows the care_retry text in white on
     * rf_nurse_finish_bg, after which the adapter attaches a PartDetailClickListener to the same
     * label.
     */
    public void notFinishStatus(TextView textView)
    {
        if(textView != null)
        {
            textView.setTextColor(ContextCompat.getColor(activity,R.color.white));
            textView.setBackgroundColor(ContextCompat.getColor(activity,R.color.rf_nurse_finish_bg));
            textView.setText(R.string.care_retry);
        }
    }

    /**
     * True only when the plan and list exist, the list is non-empty and every listed part has a
     * detail with checkFinish() true. The first missing or unfinished part sets false and stops
     * the loop. For parts [forehead, cheek] where only forehead is finished, the flag goes true
     * and then false. An empty or null list gives false.
     */
    private boolean isAllFinished() {
        boolean isFinished = false;
        if(nursePlan != null && partIds != null && partIds.size() > 0) {
            for (int partId: partIds) {
                RfNursePlan.PartNurseDetail partNurseDetail = nursePlan.getPartNurseDetail(RFNursingPart.fromCode(partId));
                if(partNurseDetail != null && partNurseDetail.checkFinish()) {
                    isFinished = true;
                } else {
                    isFinished = false;
                    break;
                }
            }
        }
        return isFinished;
    }

    private void submitNursePlan() {
        // The flag covers only the parts in partIds, but the call below reads nurse times for all
        // four fixed parts by dereferencing each getPartNurseDetail result. It therefore expects
        // the plan to hold a detail for every one of them.
        boolean isFinished = isAllFinished();
        NursePlanApi nursePlanApi = new NursePlanApi();
        nursePlanApi.reportNurseProgress(nursePlan.getNursePlanId(),isFinished,
                nursePlan.getPartNurseDetail(RFNursingPart.RFNursingCheekPart).getNurseTime(),
                nursePlan.getPartNurseDetail(RFNursingPart.RFNursingForeheadPart).getNurseTime(),
                nursePlan.getPartNurseDetail(RFNursingPart.RFNursingEyesPart).getNurseTime(),
                nursePlan.getPartNurseDetail(RFNursingPart.RFNursingNeckPart).getNurseTime(),
                new CureFinishCallback(this));
    }

    @Override
    public void onClick(View v) {
        // This check runs before the view id is tested, so while the plan is empty every click is
        // logged and dropped. It also keeps submitNursePlan from running without a plan.
        if(RfNursePlan.isNurseEmpty(nursePlan)){
            Logger.error(TAG,"rfNursePlan is null !");
            return ;
        }
        if (v.getId() == R.id.btn_care_finish) {
            if (isNetworkAvailable()) {
                submitNursePlan();
            } else {
                showNetworkErrorToast();
            }
        }
    }

    /**
     * Maps each grid position to the entry of partIds at the same index. getItem turns the code
     * into an RFNursingPart and looks up that part's detail in the plan.
     */
    class CureProgressAdapter extends BaseAdapter {

        private Context context;
        final RfCureFinishActivity activity = RfCureFinishActivity.this;
        private RfNursePlan nursePlan;
        private ArrayList<Integer> partIds;

        CureProgressAdapter(Context context,RfNursePlan nursePlan,ArrayList<Integer> partIds) {
            this.context = context;
            this.nursePlan = nursePlan;
            this.partIds = partIds;
        }

        class ProgressViewHolder {
            CircleProgressBar progressBar;
            TextView optionText;
            TextView partNameText;
        }

        @Override
        public int getCount() {
            // Dereferences partIds directly, so the intent must carry the "partList" extra for the
            // grid to render.
            return partIds.size();
        }

        @Override
        public Object getItem(int position) {
            return nursePlan.getPartNurseDetail(RFNursingPart.fromCode(partIds.get(position)));
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ProgressViewHolder holder;

            // Holder pattern: the three child views are looked up once per inflated cell and
            // cached in its tag, so recycled cells skip findViewById.
            if (null == convertView) {
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(R.layout.item_rf_cure_finish, parent, false);
                holder = new ProgressViewHolder();
                holder.progressBar = convertView.findViewById(R.id.circleProgressBarForehead);
                holder.optionText = convertView.findViewById(R.id.tv_cure_option);
                holder.partNameText = convertView.findViewById(R.id.tv_part_name);
                convertView.setTag(holder);
            } else {
                holder = (ProgressViewHolder) convertView.getTag();
            }
            RfNursePlan.PartNurseDetail partNurseDetail = (RfNursePlan.PartNurseDetail)getItem(position);
            // A part code with no detail in the plan returns the cell without binding any of its
            // views.
            if (null == partNurseDetail) {
                return convertView;
            }

            // The fraction is scaled by 100 and truncated by the cast, so 0.756 becomes 75.
            int nurseProgress = (int) (partNurseDetail.getNurseProgress() * 100);
            holder.progressBar.setProgress(nurseProgress);
            holder.progressBar.setProgressDescription(unfinishedColor, formatMinutes(partNurseDetail.getNurseTime()));
            // Finished parts get a solid finishedColor ring. Unfinished parts get a retry label
            // whose click listener is built from this adapter and the part's detail.
            if(partNurseDetail.checkFinish()) {
                finishStatus(holder.optionText);
                holder.progressBar.setProgressStartColor(finishedColor);
                holder.progressBar.setProgressEndColor(finishedColor);
            } else {
                notFinishStatus(holder.optionText);
                holder.optionText.setOnClickListener(new PartDetailClickListener(this, partNurseDetail));
            }
            holder.progressBar.setProgressTextSize(progressTextSize);
            // The label is chosen from the detail's own partId, not from the partIds entry. A part
            // outside these four cases leaves the text as the view already had it.
            RFNursingPart part = RFNursingPart.fromCode(partNurseDetail.getPartId());
            switch (part) {
                case RFNursingForeheadPart:
                    holder.partNameText.setText(R.string.part_care_forehead);
                    break;
                case RFNursingCheekPart:
                    holder.partNameText.setText(R.string.part_care_cheek);
                    break;
                case RFNursingEyesPart:
                    holder.partNameText.setText(R.string.part_care_eye);
                    break;
                case RFNursingNeckPart:
                    holder.partNameText.setText(R.string.part_care_neck);
                    break;
                default:
                    break;
            }
            return convertView;
        }
    }

    /**
     * A single dialog is created lazily and kept. If it is already showing it is dismissed first,
     * then reconfigured with the failure message, the continue and exit buttons and a
     * CureFinishChoiceListener before being shown.
     */
    final void showRetryDialog() {
        if (retryDialog == null) {
            retryDialog = new SignInFailedDialog(this);
        } else if (retryDialog.isShowing()) {
            retryDialog.dismiss();
        }
        retryDialog.show(getString(R.string.rf_sign_in_failed_desc), R.string.care_continue,  R.string.care_exit, new CureFinishChoiceListener(this));

        retryDialog.show();
    }

    final void onReset() {
    }

    /**
     * Splits the argument by 60 into two zero-padded fields joined by a colon, so 125 gives
     * "02:05". The fixed Locale.CHINA makes the digits independent of the device locale.
     */
    private String formatMinutes(int minutes) {
        Locale locale = Locale.CHINA;
        String minString = "%02d";
        String secString = "%02d";
        StringBuilder builder = new StringBuilder();
        builder.append(minString);
        builder.append(":");
        builder.append(secString);
        String formatString = builder.toString();
        // %02d only pads and never truncates, so 6000 gives "100:00".
        return String.format(locale, formatString, minutes / 60, minutes % 60);
    }

}
