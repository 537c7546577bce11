package com.zenvonix.cblib.common.cache;

import com.zenvonix.cblib.common.cache.bean.TestRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * The test records of the older screens taken since the app started, newest last, each under the
 * client id it was queued for upload with.
 */
public final class RecordCache {
    private static final List<TestRecord> records = new ArrayList<>();

    private RecordCache() {
    }

    public static synchronized void add(TestRecord record) {
        records.add(record);
    }

    public static synchronized List<TestRecord> getAll() {
        return new ArrayList<>(records);
    }

    /** Removes the record with that id; true when there was one. */
    public static synchronized boolean remove(long recordId) {
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).getRecordId() == recordId) {
                records.remove(i);
                return true;
            }
        }
        return false;
    }
}
