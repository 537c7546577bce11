/*
 * Shows a dialog for the gelatin step. It draws a small head diagram with one part highlighted, a
 * tip for that part, and a circular progress bar. setSelectedPart should be called before the
 * dialog resumes, because onResume reads the part to set the highlight and tip text. onResume also
 * sizes the window and posts the countdown runnable to a static handler shared by all instances.
 * onDestroy clears every callback from that handler. Taps on the progress bar go to
 * DismissClickListener.
 */
package com.zenvonix.rf.careplan;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.zenvonix.cblib.common.enums.RFNursingPart;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.rf.R;
import com.zenvonix.rf.ui.widget.headview.HeadPartsView;
import com.zenvonix.rf.ui.widget.progress.CircleProgressBar;

public class RfPrepareGuideDialog extends DialogFragment {
    private View rootView;
    /**
     * The handler is static, so all instances of this dialog share it.
     * removeCallbacksAndMessages(null) in onDestroy removes everything posted to it, not just this
     * dialog's runnable.
     */
    static Handler uiHandler = new Handler(new EmptyHandlerCallback());

    private HeadPartsView headPartsView;
    private RFNursingPart selectedPart = RFNursingPart.RFNursingForeheadPart;
    CircleProgressBar progressBar;
    private TextView tipsText;
    private final int totalSeconds = 60;
    int remainingSeconds = 60;
    /**
     * The runnable is built with a reference to this dialog and is posted again on every onResume.
     */
    private Runnable countdownRunnable = new CountdownRunnable(this);

    private void initViews() {
        headPartsView = (HeadPartsView) rootView.findViewById(R.id.headPartsView);
        headPartsView.setSmallModel(true);
        progressBar = (CircleProgressBar) rootView.findViewById(R.id.circleProgressBar);
        tipsText = (TextView) rootView.findViewById(R.id.tv_paint_gelatin_tips);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.GuideDialogFragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_rf_prefare_care, container, false);
        // The no-title feature is requested while the view is created, so the dialog window shows
        // no title bar.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getDialog().getWindow() != null) {
            // A transparent window background lets the layout's own shape show without the default
            // dialog frame.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        this.initViews();
        setupProgressClick();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        uiHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getDialog().getWindow() != null) {
            // The window takes five sixths of the screen width and four fifths of its height. For
            // example, a 1080x1920 screen gives a 900x1536 window.
            getDialog().getWindow().setLayout(AppUtils.getScreenWidth() * 5 / 6, AppUtils.getScreenHeight() * 4 / 5);
        }
        headPartsView.setPartSelected(selectedPart);
        this.updateTipsText();
        // This is posted on every resume, including a return from the background.
        uiHandler.post(countdownRunnable);
    }

    private void setupProgressClick() {
        progressBar.setOnClickListener(new DismissClickListener(this));
    }

    /**
     * It picks the gelatin tip for the selected part. A part outside the four cases keeps the
     * layout's text.
     */
    private void updateTipsText() {
        switch (this.selectedPart) {
            case RFNursingForeheadPart:
                tipsText.setText(R.string.paint_gelatin_tips_forehead);
                break;
            case RFNursingEyesPart:
                tipsText.setText(R.string.paint_gelatin_tips_eye);
                break;
            case RFNursingCheekPart:
                tipsText.setText(R.string.paint_gelatin_tips_cheek);
                break;
            case RFNursingNeckPart:
                tipsText.setText(R.string.paint_gelatin_tips_neck);
                break;
        }
    }

    /**
     * The value is only read in onResume, so a change takes effect the next time the dialog
     * resumes.
     */
    public void setSelectedPart(RFNursingPart selectedPart) {
        this.selectedPart = selectedPart;
    }
}
