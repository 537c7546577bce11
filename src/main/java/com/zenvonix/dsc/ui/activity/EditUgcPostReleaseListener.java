/*
 * Publishes a new group post when the release button is tapped. It checks the input and the
 * network, gathers a file path for each selected media item, shows progress and hands everything
 * to PostApi. ReleasePostCallback then hides the progress and either opens the new post or reports
 * the error.
 */
package com.zenvonix.dsc.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.zenvonix.cblib.common.utils.Analytics;
import com.zenvonix.skintouch.dsc.R;
import com.luck.picture.lib.entity.LocalMedia;

import app.http.PostApi;

import java.util.ArrayList;
import java.util.List;

class EditUgcPostReleaseListener implements View.OnClickListener {

    final EditUgcPostActivity activity;

    EditUgcPostReleaseListener(EditUgcPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The event is tracked before validation, so taps that fail the checks are counted too.
        Analytics.trackEventByRegion(activity.activity, "Discover_group_edit_release");
        if (!activity.isInputValid()) {
            return;
        }
        if (!activity.isNetworkAvailable()) {
            activity.showToast(R.string.network_no_available);
            return;
        }
        List<String> mediaPaths = new ArrayList<>();
        for (LocalMedia mediaFile : activity.selectedMedia) {
            // The cropped file is preferred. When it is empty, the original path is sent instead,
            // so each media item adds exactly one path.
            String path = mediaFile.getCutPath();
            if (TextUtils.isEmpty(path)) {
                path = mediaFile.getPath();
            }
            mediaPaths.add(path);
        }
        // Progress is shown only after both checks pass. ReleasePostCallback is what hides it on
        // success and on error.
        activity.showProgress();
        PostApi postApi = new PostApi();
        // The group id and the membership flag are sent as strings, for example 12 becomes "12"
        // and true becomes "true".
        postApi.publishGroupPost(String.valueOf(activity.groupId),
                String.valueOf(activity.inGroup),
                activity.titleEdit.getText().toString(),
                activity.contentEdit.getText().toString(),
                mediaPaths, new ReleasePostCallback(this));
    }
}
