package com.zenvonix.detection.ui.presenter;

import android.app.Activity;

import com.zenvonix.cblib.ui.view.BaseView;
import com.zenvonix.cblib.ui.view.ListView2;
import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.detection.model.TrackScoreModel;

import java.util.List;

public class TrackScorePresenter implements BaseView<Integer> {

    ListView2<List<TrackScoreModel>> callback;
    Activity activity;
    /**
     * Stays 0 until load sets it. While a result is handed to the view, it is the dimension that
     * result was loaded for.
     */
    Integer dimension = 0;

    public TrackScorePresenter(ListView2<List<TrackScoreModel>> listView2, Activity activity) {
        callback = listView2;
        this.activity = activity;
    }

    @Override
    public void load(Integer i) {
        // Stored before the thread starts because LoadTrackRunnable reads it from the presenter.
        dimension = i;
        new Thread(new LoadTrackRunnable(this)).start();
    }

    public Integer getDimension() {
        return dimension;
    }

    public void verifyTrackId(String key, ApiCallbacks.ErrorResultCallback<Boolean> callback) {
        // Each call starts its own thread, so results of overlapping calls may arrive in any
        // order.
        new Thread(new VerifyRunnable(this, key, callback)).start();
    }
}
