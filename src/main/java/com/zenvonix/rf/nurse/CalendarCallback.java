/*
 * Turns a calendar HTTP response into four date lists and hands them to the listener as one map.
 * The listener is reached only when the response is non-null, its status is 200, a body exists and
 * userNurseCalendar holds at least one entry. Every other outcome, including onFailure, delivers
 * nothing to the listener.
 */
package com.zenvonix.rf.nurse;

import com.zenvonix.cblib.callback.ApiCallbacks.ErrorResultCallback;
import com.zenvonix.cblib.common.net.HttpError;
import com.zenvonix.cblib.common.net.callback.HttpCallback;
import com.zenvonix.cblib.common.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class CalendarCallback implements HttpCallback<JSONObject> {
    final NursePlanApi repository;
    final ErrorResultCallback callback;
    CalendarCallback(NursePlanApi nursePlanApi, ErrorResultCallback listener) {
        repository = nursePlanApi;
        callback = listener;
    }

    @Override
    public void onSuccess(JSONObject response) {
        if (response == null) return;

        int status = response.optInt("status");
        if(status == 200){
            JSONObject body = response.optJSONObject("body");
            if(body != null){
                JSONArray array = body.optJSONArray("userNurseCalendar");
                if(array != null && array.length() > 0){
                    List<String> finishList = new ArrayList<String>();
                    List<String> nurseDayList = new ArrayList<String>();
                    List<String> maintenancePeriodList = new ArrayList<String>();
                    List<String> nursingPeriodList = new ArrayList<String>();
                    JSONObject calendar;
                    String date;
                    int isNeedNurse;
                    int isFinished;
                    int nurseType;
                    for(int i = 0 ; i < array.length() ; i++){
                        calendar = array.optJSONObject(i);
                        isNeedNurse = calendar.optInt("isNeedNurse");
                        isFinished  = calendar.optInt("isFinished");
                        // nurseType is sorted apart from the status flags. A value of 0 goes to
                        // nursingPeriodList, 1 goes to maintenancePeriodList, and any other value
                        // goes to neither. optInt gives 0 when the key is absent, so a record
                        // without nurseType counts as a nursing period.
                        nurseType = calendar.optInt("nurseType");
                        date = calendar.optString("date");
                        // Finished takes priority. A record with isFinished 1 and isNeedNurse 1
                        // lands only in finishList, so one record never appears in both finishList
                        // and nurseDayList.
                        if (isFinished == 1) {
                            finishList.add(date);
                        } else if (isNeedNurse == 1) {
                            nurseDayList.add(date);
                        }

                        //护理或保养期
                        if (nurseType == 0) {
                            nursingPeriodList.add(date);
                        } else if (nurseType == 1) {
                            maintenancePeriodList.add(date);
                        }
                    }
                    if(callback != null){
                        // The listener looks entries up by these fixed keys. All four lists are
                        // always present even when empty; for example, if every record is
                        // finished, nurseDayList is empty.
                        HashMap<String, List<String>> map = new HashMap<>();

                        map.put("finishList",finishList);

                        map.put("nurseDayList",nurseDayList);

                        map.put("maintenancePeriodList",maintenancePeriodList);

                        map.put("nursingPeriodList",nursingPeriodList);

                        callback.onSuccess(map);
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(HttpError error) {
        // This only logs, and the listener is not called on a transport failure.
        Logger.error(NursePlanApi.TAG, error.getMessage());
    }
}
