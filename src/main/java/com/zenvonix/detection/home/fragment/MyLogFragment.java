/*
 * Shows the user's tracked skin scores as a chart and links to the trend and follow-up screens.
 * loadScores starts ScoreLoadRunnable, which reads summaries on a worker thread into trackScores.
 * It then posts TraceLoadRunnable to the UI thread, which calls bindScores. Both click listeners
 * gate on ensureLoggedIn and start activities with requestCode. When one returns RESULT_OK,
 * onActivityResult loads the scores again.
 */
package com.zenvonix.detection.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zenvonix.cblib.ui.base.BaseFragment;
import com.zenvonix.detection.R;
import com.zenvonix.detection.model.ScoreMode;
import com.zenvonix.detection.model.TrackScoreModel;
import com.zenvonix.detection.ui.record.PointData;
import com.zenvonix.detection.ui.view.DetLogStitchesView;
import com.zenvonix.user.callback.LoginCallback;
import com.zenvonix.user.session.SessionManager;

import java.util.List;

public class MyLogFragment extends BaseFragment {
    View myLogLayout;
    View traceLayout;
    DetLogStitchesView logStitchesView;
    List<TrackScoreModel> trackScores;

    /**
     * Shared by TrendTraceClickListener and FollowPreviewClickListener, so a result from either
     * screen triggers a reload.
     */
    final int requestCode = 1003;

    LoginCallback loginCallback = new MyLogLoginCallback(this);

    public static MyLogFragment newInstance() {
        Bundle args = new Bundle();
        MyLogFragment fragment = new MyLogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns true when a session exists; otherwise it opens the login dialog and returns false.
     */
    final boolean ensureLoggedIn() {
        if (SessionManager.getInstance().isLoggedIn(context)) {
            return true;
        } else {
            requestLogin();
            return false;
        }
    }

    @Override
    protected void initEvents() { loadScores(); }

    /**
     * Loads the tracked scores on a background thread and shows them in the log view.
     */
    public void loadScores() {
        // When no user is logged in, nothing is loaded and the chart keeps whatever it last
        // showed.
        if (!SessionManager.getInstance().isLoggedIn(getContext())) {
            return;
        }
        new Thread(new ScoreLoadRunnable(this)).start();
    }

    protected void requestLogin() {
        SessionManager.getInstance().openLoginDialog(getActivity(), loginCallback);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled or failed return leaves the chart unchanged.
        if (requestCode == this.requestCode && resultCode == -1){
            loadScores();
        }
    }

    @Override
    protected void initView() {
        myLogLayout = findView(R.id.ll_my_log);
        traceLayout = findView(R.id.ll_detection_trace);
        logStitchesView = (DetLogStitchesView) findView(R.id.view_log);
    }

    @Override
    protected View createContentView() {
        rootView = View.inflate(context, R.layout.fm_my_skincare_log, null);
        return rootView;
    }

    @Override
    protected void initData() {
        logStitchesView.setOnClickListener(new TrendTraceClickListener(this));

        traceLayout.setOnClickListener(new FollowPreviewClickListener(this));
    }

    /**
     * Converts scores into chart points. When the fragment is detached or scores is null, it
     * passes null to setData instead of an array.
     */
    void bindScores(List<TrackScoreModel> scores) {
        PointData[] points = null;
        if (isAdded() && scores != null) {
            points = new PointData[scores.size()];
            for (int i = 0; i < scores.size(); i++) {
                ScoreMode scoreMode = scores.get(i);
                // Both coordinates start at zero and are then overwritten with the date label and
                // the score.
                PointData pointData = new PointData(0.0F, 0.0F);
                String date = scoreMode.getDate();
                if (!TextUtils.isEmpty(date)) {
                    int index = date.indexOf("-");
                    // Everything up to the first dash is dropped and the remaining dashes become
                    // slashes, so "x-y-z" becomes "y/z". Without a dash, indexOf returns -1, the
                    // substring starts at 0 and the text is unchanged. A trailing dash, as in
                    // "ab-", fails the length check and only the replace applies, giving "ab/".
                    if (index + 1 >= 0 && index + 1 < date.length())
                        date = date.substring(index + 1);
                    date = date.replace("-", "/");
                }
                pointData.xVal = date;
                pointData.yVal = scoreMode.getScore();
                points[i] = pointData;
            }
        }
        logStitchesView.setData(points);
    }
}
