/*
 * Handles the parsed trend list from fetchTrendRecords. It stores the day after the last record's
 * creation date as the saved last date, saves every record through TrackRecordDao, then reports
 * true to the owner's listener. It is bound to its TrackDataSync through api.super().
 */
package com.zenvonix.detection.data;

import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.cblib.common.utils.DateUtils;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.config.DateFormats;
import com.zenvonix.detection.dao.TrackRecordDao;
import com.zenvonix.detection.model.DetTrackTestRecord;

import java.util.Date;
import java.util.List;

import okhttp3.Call;

class TrackRecordSyncCallback extends TrackDataSync.TrackRecordCallback {

    final TrackDataSync owner;

    TrackRecordSyncCallback(TrackDataSync api) {
        api.super();
        owner = api;
    }

    @Override
    public void onResponse(List<DetTrackTestRecord> response, int id) {
        if (response != null && response.size() > 0) {
            // The last list element decides the date: a last record created on the 10th stores the
            // 11th, which fetchTrendRecords uses as beginDay when the DAO returns no latest time.
            Date lastRecordDate = response.get(response.size() - 1).getCreateTime();
            Date lastDate = DateUtils.addDaysFromStart(lastRecordDate, 1);
            AppPrefs.updateLastDate(DateFormats.dateFormat.format(lastDate));
            for (DetTrackTestRecord record : response) {
                TrackRecordDao.getInstance().saveRecord(record);
            }
            // An empty reply neither updates the date nor calls the listener.
            if (owner.listener != null) {
                owner.listener.onSuccess(true);
            }
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Errors are only logged with the request id, and the listener is not told.
        Logger.info(owner.tag, "getTrendRecord error:" + id);
    }
}
