package com.zenvonix.skintouch.record.view;

import android.util.SparseArray;

import com.zenvonix.cblib.common.cache.bean.SkinScore;
import com.zenvonix.cblib.common.cache.bean.TestRecord;
import com.zenvonix.cblib.common.enums.TestPartType;

import java.util.List;

/**
 * A records screen, told what the record presenter loaded: scores for the chart, the records, the
 * face parts tested per dimension (keyed by the dimension's value), and a record deleted
 * (operation 1 by server id, else by record id).
 */
public interface RecordView {
    void finishScore(List<SkinScore> scores);

    void finishRecord(List<TestRecord> records);

    void finishPartList(SparseArray<List<TestPartType>> partList);

    void finishDeleteRecord(byte operation, long id);
}
