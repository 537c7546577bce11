/*
 * Receives a score series from the local model, filters it to the requested part and gives it to
 * the view. It then loads the records, for all sync statuses, on the date of the last score left
 * after filtering. The fields keep the original query so that this follow-up load uses the same
 * check type, dimension, device, part and version. With no attached view, or a null list, nothing
 * happens, including the follow-up load.
 */
package com.zenvonix.detection.data;

import com.zenvonix.cblib.common.enums.DataSyncStatus;
import com.zenvonix.cblib.common.enums.MirrorVersionType;
import com.zenvonix.cblib.common.enums.TestDeviceType;
import com.zenvonix.cblib.common.enums.TestPartType;
import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.cblib.callback.ApiCallbacks.ErrorResultCallback;
import com.zenvonix.detection.enums.MirrorCheckType;
import com.zenvonix.detection.model.ScoreMode;

import java.util.List;

class ScoreLoadCallback implements ErrorResultCallback<List<ScoreMode>> {

    /**
     * Kept only so that the follow-up can call back into the presenter. The view and filtering are
     * read from the presenter when the scores arrive.
     */
    final DetectionPresenter presenter;
    final TestPartType partType;
    final MirrorCheckType checkType;
    final GroupDataDimension dimension;
    final TestDeviceType deviceType;
    final MirrorVersionType versionType;

    ScoreLoadCallback(final DetectionPresenter presenter,
                      final TestPartType partType,
                      final MirrorCheckType checkType,
                      final GroupDataDimension dimension,
                      final TestDeviceType deviceType,
                      final MirrorVersionType versionType) {
        this.presenter = presenter;
        this.partType = partType;
        this.checkType = checkType;
        this.dimension = dimension;
        this.deviceType = deviceType;
        this.versionType = versionType;
    }

    @Override
    public void onSuccess(List<ScoreMode> list) {
        if (presenter.view == null) {
            return;
        }
        if(list == null) {
            return;
        }
        List<ScoreMode> data = presenter.filterScoresByPart(partType, list);
        // The view gets the filtered scores before the record load starts, so finishScore always
        // comes before the matching finishRecord.
        presenter.view.finishScore(data);
        // An empty filtered list still goes to the view but starts no record load.
        if(data.size() > 0) {
            // The last entry in list order picks the date. With scores for the 1st, 2nd and 3rd in
            // that order, the records from the 3rd are loaded.
            final ScoreMode mode = data.get(data.size() - 1);
            presenter.loadRecordsForDate(DataSyncStatus.SyncStatusAll.getCode(), checkType, dimension, deviceType, partType, versionType, mode.getDate());
        }
    }

    @Override
    public void onFailure(Throwable e, boolean isNetworkError) {

    }

}
