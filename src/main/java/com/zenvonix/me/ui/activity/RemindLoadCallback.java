package com.zenvonix.me.ui.activity;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.me.model.HairModel;
import com.zenvonix.me.model.MeCourseModel;
import com.zenvonix.me.model.RFModel;
import com.zenvonix.me.model.RemindBean;
import com.zenvonix.me.model.ShowRemindBean;
import com.zenvonix.me.model.UserRemind;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONObject;

class RemindLoadCallback implements ApiCallbacks.ResultCallback<JSONObject> {

    final MyRemindActivity activity;

    RemindLoadCallback(MyRemindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        Gson gson=new Gson();
        // The TypeToken subclass supplies RemindBean as the parse target.
        RemindBean remindBean = gson.fromJson(jsonObject.toString(), (new RemindTypeToken(this)).getType());
        // A null parse result leaves the list, the count and the views untouched.
        if(remindBean!=null){
            RFModel rf=remindBean.getRf();
            List<HairModel> hairList=remindBean.getHairList();
            List<MeCourseModel> courceList=remindBean.getCourceList();
            UserRemind userRemind=remindBean.getMirror();
            // At most one RF row, added first, so the row order is RF, then hair, then course,
            // then mirror.
            if(rf!=null){
                ShowRemindBean showRemindBean=new ShowRemindBean();
                showRemindBean.setId(rf.getId());
                showRemindBean.setUserId(rf.getUserId());
                showRemindBean.setUserSkinAssessId(rf.getUserSkinAssessId());
                showRemindBean.setNurseType(rf.getNurseType());
                showRemindBean.setBeginDate(rf.getBeginDate());
                showRemindBean.setEndDate(rf.getEndDate());
                showRemindBean.setNurseDayOfWeekArray(rf.getNurseDayOfWeekArray());
                showRemindBean.setIsRemind(rf.getIsRemind());
                showRemindBean.setRemindTime(rf.getRemindTime());
                showRemindBean.setIsEffect(rf.getIsEffect());
                showRemindBean.setLastestFinishedNurseDay(rf.getLastestFinishedNurseDay());
                showRemindBean.setUserSkinAssess(rf.getUserSkinAssess());
                showRemindBean.setType(ShowRemindBean.Type.RF);
                activity.reminds.add(showRemindBean);
            }
            // Each hair entry becomes its own row, carrying hair fields such as part, skin color,
            // gear, stage and next removal date.
            if(hairList!=null&&hairList.size()>0){
                for (int i=0;i<hairList.size();i++){
                    HairModel hairModel=hairList.get(i);
                    ShowRemindBean showRemindBean=new ShowRemindBean();
                    showRemindBean.setId(hairModel.getId());
                    showRemindBean.setUserId(hairModel.getUserId());
                    showRemindBean.setPartId(hairModel.getPartId());
                    showRemindBean.setSkinColor(hairModel.getSkinColor());
                    showRemindBean.setHairStateId(hairModel.getHairStateId());
                    showRemindBean.setMaxGear(hairModel.getMaxGear());
                    showRemindBean.setBeginDate(hairModel.getBeginDate());
                    showRemindBean.setIsRemind(hairModel.getIsRemind());
                    showRemindBean.setNextHairRemoveDate(hairModel.getNextHairRemoveDate());
                    showRemindBean.setRemindTime(hairModel.getRemindTime());
                    showRemindBean.setStage(hairModel.getStage());
                    showRemindBean.setType(ShowRemindBean.Type.Hair);
                    activity.reminds.add(showRemindBean);
                }
            }
            // Each course entry becomes a row with its remind type, title and source id.
            if(courceList!=null&&courceList.size()>0){
                for (int i=0;i<courceList.size();i++){
                    MeCourseModel meCourseModel=courceList.get(i);
                    ShowRemindBean showRemindBean=new ShowRemindBean();
                    showRemindBean.setId(meCourseModel.getId());
                    showRemindBean.setUserId(meCourseModel.getUserId());
                    showRemindBean.setRemindType(meCourseModel.getRemindType());
                    showRemindBean.setIsRemind(meCourseModel.getIsRemind());
                    showRemindBean.setRemindTime(meCourseModel.getRemindTime());
                    showRemindBean.setTitle(meCourseModel.getTitle());
                    showRemindBean.setSourceId(meCourseModel.getSourceId());
                    showRemindBean.setType(ShowRemindBean.Type.Course);
                    activity.reminds.add(showRemindBean);
                }
            }
            // The mirror reminder adds at most one row and is the only kind that carries
            // remindDayOfWeek.
            if(userRemind!=null){
                ShowRemindBean showRemindBean=new ShowRemindBean();
                showRemindBean.setId(userRemind.getId());
                showRemindBean.setUserId(userRemind.getUserId());
                showRemindBean.setRemindType(userRemind.getRemindType());
                showRemindBean.setIsRemind(userRemind.getIsRemind());
                showRemindBean.setRemindDayOfWeek(userRemind.getRemindDayOfWeek());
                showRemindBean.setRemindTime(userRemind.getRemindTime());
                showRemindBean.setType(ShowRemindBean.Type.UserRemind);

                activity.reminds.add(showRemindBean);
            }
            // Rows are appended without clearing, so the count includes any rows already in the
            // list; for example, one RF and two hair entries into an empty list, with no course or
            // mirror entries, give 3 and show the content.
            activity.remindCount=activity.reminds.size();
            activity.remindAdapter.notifyDataSetChanged();
            activity.toggleEmptyView(activity.remindCount);
        }
    }

    @Override
    public void onError(int errno) {
        // Any error code shows the empty view, even if rows from an earlier load are still in the
        // list.
        activity.toggleEmptyView(0);
    }
}
