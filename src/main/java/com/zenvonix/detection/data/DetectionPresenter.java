/*
 * Connects a records view to two record models: a local one built from the Context, and a remote
 * HTTP one. Loads always go to the local model. Each load passes a callback object that filters
 * the results by body part where needed and hands them to the view. A score load then chains into
 * a record load for the date of its last score. A server deletion goes to the remote model first,
 * then DeleteServerCallback has the local model drop the server id, and DeleteLocalCallback
 * deletes the image files and notifies the view. The callbacks read the package-private view and
 * localModel fields and skip view updates when view is null.
 */
package com.zenvonix.detection.data;

import android.content.Context;
import android.util.SparseArray;

import com.zenvonix.cblib.common.enums.MirrorVersionType;
import com.zenvonix.cblib.common.enums.TestDeviceType;
import com.zenvonix.cblib.common.enums.TestPartType;
import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.cblib.callback.ApiCallbacks.ErrorResultCallback;
import com.zenvonix.detection.enums.MirrorCheckType;
import com.zenvonix.detection.model.DetLocalRecordModel;
import com.zenvonix.detection.model.HttpRecordModel;
import com.zenvonix.detection.model.IRecordModel;
import com.zenvonix.detection.model.ScoreMode;
import com.zenvonix.detection.model.TestRecord;
import com.zenvonix.detection.ui.view.RecordCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DetectionPresenter {

    protected SparseArray<SparseArray<HashMap<String, List<TestRecord>>>> recordCache = new SparseArray<>();
    protected SparseArray<SparseArray<List<ScoreMode>>> scoreCache = new SparseArray<>();

    /**
     * Package-private so that callbacks in this package can chain further local calls.
     * deleteImageFiles casts it to DetLocalRecordModel, so it must stay that type.
     */
    IRecordModel localModel;
    private IRecordModel remoteModel;
    /**
     * Callbacks null-check this before every view call, so setting it to null stops view updates
     * from loads still in flight.
     */
    RecordCallback view;

    public DetectionPresenter(Context context, RecordCallback view) {
        this.view = view;
        this.remoteModel = new HttpRecordModel();
        this.localModel = new DetLocalRecordModel(context);
    }

    /**
     * Keeps scores whose part code equals partType's; an unknown part keeps them all. A null list
     * gives an empty list.
     */
    final List<ScoreMode> filterScoresByPart(TestPartType partType, List<ScoreMode> list) {
        final List<ScoreMode> data = new ArrayList<>();
        if (list != null) {
            for (ScoreMode m : list) {
                // Compares the score's part value with the part's code. A null partType throws
                // only when the list is non-empty.
                if(m.getPart() == partType.getCode() || partType.getCode() == TestPartType.TestPartTypeUnknown.getCode()) {
                    data.add(m);
                }
            }
        }
        return data;
    }

    public int getLastFullScore() {
        // Returns -1 when no full score has been stored yet.
        return AppPrefs.getPrefs().getInt("key_mirror_last_full_score", -1);
    }

    public void loadScores(MirrorCheckType checkType,
                           MirrorVersionType versionType,
                           GroupDataDimension dimension,
                           TestDeviceType deviceType,
                           TestPartType partType,
                           int days, boolean isCacheFirst) {

        // The callback keeps every filter so that, after the scores arrive, it can run the
        // follow-up record load with the same query.
        final ScoreLoadCallback callback = new ScoreLoadCallback(
                this, partType, checkType, dimension, deviceType, versionType);
        localModel.loadScoreForDays(checkType, dimension, deviceType, partType, versionType, days, callback);
    }

    public void loadRecordsForDate(int syncStatus, MirrorCheckType checkType, GroupDataDimension dimension,
                                   TestDeviceType deviceType, TestPartType partType,
                                   MirrorVersionType versionType, String date) {
        // Only the part is kept, because the records are filtered by part after loading.
        final RecordLoadCallback callback = new RecordLoadCallback(this, partType);
        localModel.loadRecordForDate(syncStatus, checkType, dimension, deviceType, partType, versionType, date, callback);
    }

    /** 部位为未知时保留全部记录 */
    List<TestRecord> filterRecordsByPart(TestPartType partType, List<TestRecord> list) {
        final List<TestRecord> data = new ArrayList<>();
        if (list != null) {
            for (TestRecord m : list) {
                // The record check compares enum identity, while the unknown check compares codes,
                // the same way filterScoresByPart does.
                if (m.getPartType() == partType || partType.getCode() == TestPartType.TestPartTypeUnknown.getCode()) {
                    data.add(m);
                }
            }
        }
        return data;
    }


    public void loadRecords(int syncStatusType, MirrorVersionType versionType, GroupDataDimension dimension,
                            TestDeviceType deviceType, int days, int limit, int offset) {
        Logger.debug("11111111", "status = " + syncStatusType + ", dimension = " + dimension + ", deviceType = " + deviceType + ", versionType = " + versionType +
                ", days = " + days + ", pageSize = " + limit+ ", pageIndex = " + offset);
        // The results reach the view unfiltered through RecordListCallback. No part filtering
        // applies on this path.
        localModel.loadRecord(syncStatusType, dimension, deviceType, versionType, days, limit, offset, new RecordListCallback(this));
    }


    public void deleteServerRecord(final long id, final long localId, final List<String> records) {
        // A server id of 0 or less does nothing at all, and the view gets no callback.
        if (id > 0) {
            // The chain is built inside out, because the server callback must hold the local
            // callback it forwards to.
            final ErrorResultCallback deleteLocalCallback = new DeleteLocalCallback(this, records, id);
            final ErrorResultCallback deleteServerCallback = new DeleteServerCallback(this, localId, id, deleteLocalCallback);
            remoteModel.deleteServerId(id, deleteServerCallback);
        }
    }

    public void deleteLocalRecord(long localId, final List<String> records) {
        // No remote call is made here. Only the local row and its image files are removed.
        final ErrorResultCallback callback = new DeleteRecordCallback(this, records, localId);
        localModel.delete(localId, callback);
    }

    public void deleteImageFiles(final List<String> listFilePath) {
        // Throws ClassCastException if localModel is ever set to another IRecordModel type.
        final DetLocalRecordModel model = (DetLocalRecordModel)localModel;
        model.deleteImageFile(listFilePath);
    }

}
