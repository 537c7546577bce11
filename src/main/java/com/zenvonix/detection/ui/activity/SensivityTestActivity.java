/*
 * Runs a three-question yes/no questionnaire and uploads the answers as scores. initListeners
 * looks up the views and initData2 wires them, so initData2 depends on initListeners having run
 * first. Row taps record each answer, and the complete button uploads only once all three answers
 * are set. ResultCallback then shows a TestCompleteDialog whose callback is this activity, and
 * onArticleClick closes that dialog and the screen.
 */
package com.zenvonix.detection.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.widget.TitleBar.TitleBar;
import com.zenvonix.cblib.ui.base.BaseDialogFragment;
import com.zenvonix.detection.R;
import com.zenvonix.detection.data.DetectionApi;
import com.zenvonix.detection.connguide.TestCompleteDialog;

public class SensivityTestActivity extends CommonActivity implements View.OnClickListener, BaseDialogFragment.OnArticleClickListener {

    private TitleBar titleBar;
    private Button completeButton;
    RelativeLayout yesLayout1, noLayout1, yesLayout2, noLayout2, yesLayout3, noLayout3;
    Button yesButton1, noButton1, yesButton2, noButton2, yesButton3, noButton3;
    /**
     * Set by ResultCallback on a successful upload, which also registers this activity as the
     * dialog's callback; onArticleClick uses it to dismiss the dialog.
     */
    TestCompleteDialog resultFragment;
    // -1 means the question has not been answered yet
    int answer1 = -1, answer2 = -1, answer3 = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sensitivity_test;
    }

    @Override
    protected void initListeners() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        yesLayout1 = (RelativeLayout) findViewById(R.id.rl_yes1);
        noLayout1 = (RelativeLayout) findViewById(R.id.rl_no1);
        yesLayout2 = (RelativeLayout) findViewById(R.id.rl_yes2);
        noLayout2 = (RelativeLayout) findViewById(R.id.rl_no2);
        yesLayout3 = (RelativeLayout) findViewById(R.id.rl_yes3);
        noLayout3 = (RelativeLayout) findViewById(R.id.rl_no3);
        yesButton1 = (Button) findViewById(R.id.btn_yes1);
        noButton1 = (Button) findViewById(R.id.btn_no1);
        yesButton2 = (Button) findViewById(R.id.btn_yes2);
        noButton2 = (Button) findViewById(R.id.btn_no2);
        yesButton3 = (Button) findViewById(R.id.btn_yes3);
        noButton3 = (Button) findViewById(R.id.btn_no3);
        completeButton = (Button) findViewById(R.id.btn_complete);
    }

    @Override
    protected void initData2() {
        // The rows carry the click listener, not the yes/no buttons; each button only mirrors its
        // row's selected state.
        titleBar.setNavigationOnClickListener(new FinishClickListener2(this));
        yesLayout1.setOnClickListener(this);
        noLayout1.setOnClickListener(this);
        yesLayout2.setOnClickListener(this);
        noLayout2.setOnClickListener(this);
        yesLayout3.setOnClickListener(this);
        noLayout3.setOnClickListener(this);
        completeButton.setOnClickListener(this);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onArticleClick() {
        resultFragment.dismiss();
        finish();
    }

    @Override
    public void onClick(View paramView) {

        int viewId = paramView.getId();

        // Each pair of branches keeps one question's answer exclusive: yes selects the yes row and
        // button, clears the no pair, and stores 1, while no stores 0. Tapping again just
        // overwrites the answer; for example, yes then no on question 2 leaves answer2 = 0.
        if (viewId == R.id.rl_yes1) {
            yesLayout1.setSelected(true);
            noLayout1.setSelected(false);
            yesButton1.setSelected(true);
            noButton1.setSelected(false);
            answer1 = 1;
        }
        if (viewId == R.id.rl_no1) {
            yesLayout1.setSelected(false);
            noLayout1.setSelected(true);
            yesButton1.setSelected(false);
            noButton1.setSelected(true);
            answer1 = 0;
        }
        if (viewId == R.id.rl_yes2) {
            yesLayout2.setSelected(true);
            noLayout2.setSelected(false);
            yesButton2.setSelected(true);
            noButton2.setSelected(false);
            answer2 = 1;
        }
        if (viewId == R.id.rl_no2) {
            yesLayout2.setSelected(false);
            noLayout2.setSelected(true);
            yesButton2.setSelected(false);
            noButton2.setSelected(true);
            answer2 = 0;
        }
        if (viewId == R.id.rl_yes3) {
            yesLayout3.setSelected(true);
            noLayout3.setSelected(false);
            yesButton3.setSelected(true);
            noButton3.setSelected(false);
            answer3 = 1;
        }
        if (viewId == R.id.rl_no3) {
            yesLayout3.setSelected(false);
            noLayout3.setSelected(true);
            yesButton3.setSelected(false);
            noButton3.setSelected(true);
            answer3 = 0;
        }

        // Any question still at -1 blocks the upload with a toast. Each tap made with all three
        // answers set starts a new upload, and ResultCallback reuses a dialog that is already
        // added, so a repeated success does not stack another dialog.
        if (viewId == R.id.btn_complete) {
            if (answer1 == -1 || answer2 == -1 || answer3 == -1) {
                showToast(getString(R.string.please_complete_info));
            } else {
                // Answers go up in question order, as 1 for yes and 0 for no.
                DetectionApi detectionHttp = new DetectionApi();
                detectionHttp.uploadScores(answer1, answer2, answer3, new ResultCallback(this));
            }
        }
    }
}
