package com.zenvonix.detection.dao;

/**
 * A local store of one kind of test record.
 */
public interface DetectionCallback<T> {

    long saveRecord(T record);
}
