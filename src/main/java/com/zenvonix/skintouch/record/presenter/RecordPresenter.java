/*
 * Filters the records held by RecordCache and passes results to a RecordView. start reports which
 * face parts appear under each test dimension. The loadRecords overloads and getLastScore all go
 * through query, and deleteRecord removes one record from the cache. Dimensions, parts and devices
 * are matched by enum constant name across separate enum types, so the record's own enums must use
 * the same constant names.
 */
package com.zenvonix.skintouch.record.presenter;

import android.content.Context;
import android.util.SparseArray;

import com.zenvonix.cblib.common.cache.RecordCache;
import com.zenvonix.cblib.common.cache.bean.SkinScore;
import com.zenvonix.cblib.common.cache.bean.TestRecord;
import com.zenvonix.cblib.common.enums.TestDeviceType;
import com.zenvonix.cblib.common.enums.TestPartType;
import com.zenvonix.cblib.common.format.DateFormats;
import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.skintouch.record.view.RecordView;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the test records of the older screens (RecordCache) for a records screen: by device and
 * age in days, and by dimension and face part, with one chart score per record. The all
 * dimension matches every record, as does an unknown part.
 */
public class RecordPresenter {
    /**
     * Held as a long so that days * DAY_MS is computed in long arithmetic; 30 days is
     * 2,592,000,000 ms, which is more than an int can hold.
     */
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    final Context context;
    final RecordView view;

    public RecordPresenter(Context context, RecordView view) {
        this.context = context;
        this.view = view;
    }

    /** Tells the screen which face parts were tested for each dimension. */
    public void start() {
        SparseArray<List<TestPartType>> parts = new SparseArray<>();
        for (TestRecord record : RecordCache.getAll()) {
            // Records without a test type or part type are skipped. Enum.valueOf throws
            // IllegalArgumentException if a name has no matching constant in the dimension or part
            // enum.
            if (record.getTestType() == null || record.getPartType() == null) {
                continue;
            }
            GroupDataDimension dimension = GroupDataDimension.valueOf(record.getTestType().name());
            TestPartType part = TestPartType.valueOf(record.getPartType().name());
            // Each part is added under its own dimension and also under the all dimension, so the
            // all key lists every part tested.
            add(parts, dimension.getCode(), part);
            add(parts, GroupDataDimension.GroupDimensionAll.getCode(), part);
        }
        if (view != null) {
            view.finishPartList(parts);
        }
    }

    /**
     * Creates each key's list on first use. The contains check keeps each part only once per key.
     */
    private static void add(SparseArray<List<TestPartType>> parts, int key, TestPartType part) {
        List<TestPartType> list = parts.get(key);
        if (list == null) {
            list = new ArrayList<>();
            parts.put(key, list);
        }
        if (!list.contains(part)) {
            list.add(part);
        }
    }

    /** Records of a device from the last days (any sync status), newest first. */
    public List<TestRecord> loadRecords(int syncStatus, TestDeviceType device, int days) {
        // Only device and age filter here, because the all dimension and the unknown part both
        // match every record.
        return query(GroupDataDimension.GroupDimensionAll, device, TestPartType.TestPartTypeUnknown, days);
    }

    public void loadRecords(long serverId, GroupDataDimension dimension, TestDeviceType device, int days) {
        loadRecords(serverId, dimension, device, TestPartType.TestPartTypeUnknown, days, true);
    }

    /** Tells the screen the matching records and, with scores, one chart point per record. */
    public void loadRecords(long serverId, GroupDataDimension dimension, TestDeviceType device, TestPartType part,
                            int days, boolean scores) {
        // The query runs even when there is no view; its result is then dropped.
        List<TestRecord> records = query(dimension, device, part, days);
        if (view == null) {
            return;
        }
        if (scores) {
            List<SkinScore> points = new ArrayList<>();
            // Walks the result backwards, so the chart points come out in cache order, the reverse
            // of the record list. A record with no create time gets an empty label.
            for (int i = records.size() - 1; i >= 0; i--) {
                TestRecord record = records.get(i);
                SkinScore score = new SkinScore();
                score.setLabel(record.getCreateTime() == null ? "" : DateFormats.dateFormat.format(record.getCreateTime()));
                score.setValue(record.getScore());
                points.add(score);
            }
            view.finishScore(points);
        }
        view.finishRecord(records);
    }

    /** The score of the latest record of a dimension, or 0 when there is none. */
    public int getLastScore(GroupDataDimension dimension) {
        // Integer.MAX_VALUE days means no age limit, and a null device matches any device. Element
        // 0 is the last matching record in the cache's order.
        List<TestRecord> records = query(dimension, null, TestPartType.TestPartTypeUnknown, Integer.MAX_VALUE);
        return records.isEmpty() ? 0 : records.get(0).getScore();
    }

    public void deleteRecord(TestRecord record) {
        // The view is told only when the cache reports a removal. Operation 0 means the id is a
        // record id.
        if (RecordCache.remove(record.getRecordId()) && view != null) {
            view.finishDeleteRecord((byte) 0, record.getRecordId());
        }
    }

    List<TestRecord> query(GroupDataDimension dimension, TestDeviceType device, TestPartType part, int days) {
        // Integer.MAX_VALUE is the no-limit case and sets the cutoff to Long.MIN_VALUE. Otherwise,
        // 7 days gives a cutoff of now minus 604,800,000 ms.
        long since = days == Integer.MAX_VALUE ? Long.MIN_VALUE : System.currentTimeMillis() - days * DAY_MS;
        List<TestRecord> result = new ArrayList<>();
        for (TestRecord record : RecordCache.getAll()) {
            // Records with no create time always pass the age filter.
            if (record.getCreateTime() != null && record.getCreateTime().getTime() < since) {
                continue;
            }
            // A null device skips this filter; a record with no device type fails whenever a
            // device is given.
            if (device != null && (record.getDeviceType() == null || !record.getDeviceType().name().equals(device.name()))) {
                continue;
            }
            if (dimension != GroupDataDimension.GroupDimensionAll
                    && (record.getTestType() == null || !record.getTestType().name().equals(dimension.name()))) {
                continue;
            }
            if (part != TestPartType.TestPartTypeUnknown
                    && (record.getPartType() == null || !record.getPartType().name().equals(part.name()))) {
                continue;
            }
            // Inserting at the front reverses the cache's order in the result.
            result.add(0, record);
        }
        return result;
    }
}
