/*
 * Routes the section list's events on MirrorRecordResultActivity to the screen that each one
 * opens. An image click shows an ImagePreviewDialog for that image and its float and point lists.
 * The care path click starts DetMirrorResultPathActivity with the activity's pathMode. The expert
 * and user group clicks ask Router for an intent by URI and start it only when one comes back.
 */
package com.zenvonix.detection.ui.activity;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;

import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.detection.model.DataImageMode;
import com.zenvonix.detection.result.adapter.SectionListAdapter;
import com.zenvonix.detection.ui.widget.ImagePreviewDialog;

import java.util.ArrayList;

import org.loader.router.Router;

class MirrorRecordResultCallback implements SectionListAdapter.SectionEventListener {

    final MirrorRecordResultActivity activity;

    MirrorRecordResultCallback(MirrorRecordResultActivity activity){
        this.activity=activity;
    }

    @Override
    public void onImageClick(DataImageMode mode, ArrayList<Float> arrayList, ArrayList<Point> pointArrayList) {
        new ImagePreviewDialog(activity.activity, mode, arrayList, pointArrayList).showPreview();
    }

    @Override
    public void onCarePathClick() {
        Bundle bundle = new Bundle();
        // The key must stay pathMode, because DetMirrorResultPathActivity reads the extra under
        // that name.
        bundle.putParcelable("pathMode", activity.pathMode);
        AppUtils.startActivityWithBundle(activity.activity, DetMirrorResultPathActivity.class, bundle);
    }

    @Override
    public void onExpertClick() {
        Intent intent = (Intent) Router.invoke(activity.activity, "activity://consult_expert_activity");
        if (null != intent) {
            activity.startActivity(intent);
        }
    }

    @Override
    public void onUserGroupClick() {
        Intent intent = (Intent) Router.invoke(activity.activity, "activity://dsc_consult_group_activity");
        if (null != intent) {
            activity.startActivity(intent);
        }
    }
}
