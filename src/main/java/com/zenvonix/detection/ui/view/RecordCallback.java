/*
 * Receives three kinds of results: a list of TestRecord, a list of ScoreMode, and the details type
 * and id of a deleted record.
 */
package com.zenvonix.detection.ui.view;

import com.zenvonix.detection.model.ScoreMode;
import com.zenvonix.detection.model.TestRecord;

import java.util.List;

public interface RecordCallback {
    void finishRecord(List<TestRecord> result);
    void finishScore(List<ScoreMode> result);
    void finishDeleteRecord(byte detailsType, long mId);
}
