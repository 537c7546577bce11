/*
 * Base screen for one step of a multi-step setup flow, built on the activity_hr_set layout.
 * initListeners looks up the title bar, container and previous/next buttons, starts Next disabled,
 * and puts the view from createContainerView into the container. initData2 then attaches the step
 * click listeners, so it needs initListeners to have assigned the buttons first. Subclasses supply
 * the step content through createContainerView, onNext and initOther. Both back press and
 * confirmQuit show the same leave dialog instead of closing the screen.
 */
package com.zenvonix.hr.ui.activity;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zenvonix.cblib.common.widget.TitleBar.TitleBar;
import com.zenvonix.cblib.common.widget.TitleText;
import com.zenvonix.cblib.dialog.TwoButtonDialog;
import com.zenvonix.hr.R;
import com.zenvonix.hr.enums.IplQuestionType;

public class IplBaseSetActivity extends IplBaseActivity {

    /**
     * Defaults to the hair-density question; it is protected so a subclass can set its own
     * question type.
     */
    protected IplQuestionType questionType = IplQuestionType.QuestionTypeHairDensity;

    protected TitleBar titleBar;
    protected LinearLayout container;
    protected Button previousStepButton;
    protected Button nextStepButton;
    protected LayoutInflater inflater;
    protected RelativeLayout titleLayout;
    protected TitleText titleText;
    /**
     * The callback is given this activity, so messages sent to mHandler are handled by
     * BaseSetHandlerCallback.
     */
    protected Handler mHandler = new Handler(new BaseSetHandlerCallback(this));

    @Override
    protected void loadData() {

    }

    @Override
    protected void initData2() {
        // Both listeners wrap this activity, so the click handling lives in the listener classes.
        previousStepButton.setOnClickListener(new BaseSetPageClickListener(this));
        nextStepButton.setOnClickListener(new BaseSetSecondClickListener(this));
    }

    @Override
    protected void initListeners() {
        inflater = LayoutInflater.from(activity);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        container = (LinearLayout) findViewById(R.id.ll_container);
        titleText = (TitleText) findViewById(R.id.titleText);
        previousStepButton = (Button) findViewById(R.id.btn_previous_step);
        nextStepButton = (Button) findViewById(R.id.btn_next_step);
        // Next starts disabled whenever the button exists in the layout.
        if (nextStepButton != null) {
            nextStepButton.setEnabled(false);
        }
        titleLayout = (RelativeLayout) findViewById(R.id.rl_title);
        // The step content is added after every view lookup, so an override of createContainerView
        // can use inflater and the other fields.
        View contentView = createContainerView();
        container.addView(contentView);
    }

    protected void initOther() {

    }

    protected void onNext() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hr_set;
    }

    /**
     * The default returns a blank View, so the container always receives a child even when a
     * subclass does not override this.
     */
    protected View createContainerView() {
        return new View(activity);
    }

    @Override
    protected void showLeaveDialog() {
        // The dialog has an empty title, the unfinished-setup tip, and quit and cancel buttons.
        // BaseSetDialogListener handles the choice.
        TwoButtonDialog dialog = new TwoButtonDialog(activity);
        dialog.showByResIdsWithButtons(R.string.empty_str, R.string.ipl_not_finish_set_tips, R.string.ipl_quit, R.string.ipl_set_cancel);
        dialog.setCallback(new BaseSetDialogListener(this));
    }

    @Override
    public void onBackPressed() {
        // Back never finishes the screen directly; it always goes through the leave dialog.
        showLeaveDialog();
    }

    protected void confirmQuit() {
        showLeaveDialog();
    }
}
