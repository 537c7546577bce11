/*
 * Collects feedback after a nursing session through a row of gear buttons, a row of scene buttons
 * and a finish button. Each choice button gets a listener that receives this activity, its
 * container and the button. initData2 creates the IplFeedback and prefills it, and resetButtons
 * clears selection and colour across a whole row. Back closes every activity instead of returning
 * to the start page.
 */
package com.zenvonix.hr.ui.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.hr.R;
import com.zenvonix.hr.mudule.IplFeedback;

public class IplNursingFinishActivity extends IplBaseNursingActivity {

    IplFeedback feedback;
    Button nextButton;
    /**
     * Initial values; these fields are package-private, so classes in the same package can reach
     * them.
     */
    boolean sceneSelected = false;
    boolean gearSelected = false;
    /**
     * Read in initListeners; resetButtons restores buttons to this colour, so it needs
     * initListeners to have run first.
     */
    private int textColor;
    ScrollView scrollView;
    String content = "";
    /**
     * Copied into feedback as its title only once, in initData2; later changes do not update
     * feedback on their own.
     */
    int gearLevel = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ipl_nursing_finish;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initListeners() {
        textColor = ContextCompat.getColor(activity, R.color.text_color);
        nextButton = (Button) findViewById(R.id.btn_next);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
    }

    @Override
    protected void initData2() {
        feedback = new IplFeedback();
        int index;
        View childView;

        LinearLayout gearContainer = (LinearLayout) findViewById(R.id.ll_container);
        if (gearContainer != null) {
            for (index = 0; index < gearContainer.getChildCount(); index += 1) {
                childView = gearContainer.getChildAt(index);
                if (childView instanceof Button) {
                    Button btn = (Button) childView;
                    // The label number is index + 1 counted over every child, so a non-button
                    // child placed earlier shifts the numbers; with buttons only, the third child
                    // reads gear 3.
                    btn.setText(String.format(getString(R.string.ipl_nursing_gear), ""+ (index + 1)));
                    btn.setOnClickListener(new NursingPartClickListener(this, gearContainer, btn, index));
                }
            }
        }

        LinearLayout sceneContainer = (LinearLayout) findViewById(R.id.ll_container_scene);
        if (sceneContainer != null) {
            for (index = 0; index < sceneContainer.getChildCount(); index += 1) {
                childView = sceneContainer.getChildAt(index);
                if (childView instanceof Button) {
                    Button btn = (Button) childView;
                    btn.setOnClickListener(new NursingFeedbackClickListener(this, sceneContainer, btn));
                }
            }
        }
        // Defaults: the current user, "Android", empty content, scene "1", and title "1" taken
        // from gearLevel.
        feedback.setUserId(GeneralUtil.getCurrentUserId());
        feedback.setOsType("Android");
        feedback.setContent(content);
        feedback.setFeedbackScene("1");
        feedback.setTitle("" + gearLevel);
        nextButton.setOnClickListener(new NursingFinishClickListener(this));
    }

    @Override
    public void onBackPressed() {
        finishToStart();
    }

    /**
     * Overridden so that leaving from here closes all activities.
     */
    @Override
    protected void finishToStart() {
        finishAllActivities();
    }

    /**
     * Deselects every Button in the container and restores its text colour; other children are
     * left untouched.
     */
    void resetButtons(LinearLayout container) {
        int index;
        View childView;

        for (index = 0; index < container.getChildCount(); index += 1) {
            childView = container.getChildAt(index);
            if (childView instanceof Button) {
                Button btn = (Button) childView;
                btn.setSelected(false);
                btn.setTextColor(textColor);
            }
        }
    }

}
