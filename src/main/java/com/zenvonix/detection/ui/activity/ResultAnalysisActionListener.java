/*
 * Handles the actions raised by the result analysis section list: an image preview dialog,
 * care-path navigation, and opening expert or user-group consultation screens through router URIs,
 * each navigation also logging a regional analytics event.
 */
package com.zenvonix.detection.ui.activity;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;

import com.zenvonix.cblib.common.utils.Analytics;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.detection.R;
import com.zenvonix.detection.enums.AnalysisResultLevel;
import com.zenvonix.detection.model.DataImageMode;
import com.zenvonix.detection.model.DetDataSectionMode;
import com.zenvonix.detection.result.adapter.SectionListAdapter;
import com.zenvonix.detection.ui.widget.ImagePreviewDialog;

import java.util.ArrayList;

import org.loader.router.Router;

class ResultAnalysisActionListener implements SectionListAdapter.SectionEventListener {
    final DetectionResultAnalysisActivity activity;
    ResultAnalysisActionListener(DetectionResultAnalysisActivity activity){
        this.activity=activity;
    }
    @Override
    public void onImageClick(DataImageMode selectedRow, ArrayList<Float> data, ArrayList<Point> selPoint) {
        // The preview gets the tapped image row together with its data values and selected points.
        new ImagePreviewDialog(activity.activity, selectedRow, data, selPoint).showPreview();

    }

    @Override
    public void onCarePathClick() {
        // The title is only adjusted when sections exist; with a null or empty list pathMode keeps
        // its previous title and is still sent.
        if (activity.sectionList != null && activity.sectionList.size() > 0) {
            DetDataSectionMode sectionMode = activity.sectionList.get(0);
            // Only the first section decides: the good level gives the good-path title, any other
            // level the general care-path title.
            if (sectionMode.getSortLevel() == AnalysisResultLevel.AnalysisResultGoodLevel.getValue()) {
                activity.pathMode.setTitle(activity.getString(R.string.det_care_path_good));
            } else {
                activity.pathMode.setTitle(activity.getString(R.string.title_care_path));
            }
            // 如果是防晒剂，则修改成防晒的护理方案
            if (sectionMode.getSectionType() == GroupDataDimension.GroupDimensionNewSunscreens
                    || sectionMode.getSectionType() == GroupDataDimension.GroupDimensionSunscreens) {
                // Sunscreen sections override the level-based title, so this check must stay after
                // the level check.
                activity.pathMode.setTitle(activity.getString(R.string.det_care_path_sun));
            }
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("pathMode", activity.pathMode);
        // pathMode travels as a Parcelable under the key "pathMode".
        AppUtils.startActivityWithBundle(activity.activity, DetMirrorResultPathActivity.class, bundle);
        // 护理方案
        Analytics.trackEventByRegion(activity.activity, "AfterNormalTest_program_click");
    }

    @Override
    public void onExpertClick() {
        Intent intent = (Intent) Router.invoke(activity.activity, "activity://consult_expert_activity");
        // A null intent skips navigation, but the analytics event below is still tracked.
        if(intent != null) {
            activity.startActivity(intent);
        }

        // 咨询专家
        Analytics.trackEventByRegion(activity.activity, "AfterNormalTest_AskTheExpert_click");
    }

    @Override
    public void onUserGroupClick() {
        Intent intent = (Intent) Router.invoke(activity.activity, "activity://dsc_consult_group_activity");
        // Same pattern as onExpertClick, using the group consult route.
        if(intent != null) {
            activity.startActivity(intent);
        }

        // 咨询达人
        Analytics.trackEventByRegion(activity.activity, "AfterNormalTest_AskTalent_click");
    }
}
