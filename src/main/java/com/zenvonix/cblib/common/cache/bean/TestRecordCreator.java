/*
 * Fills a new TestRecord field by field, straight from the parcel. Each read consumes the next
 * written value, so a change to the write order in TestRecord must be made here too, or every
 * later field reads the wrong data.
 */
package com.zenvonix.cblib.common.cache.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvonix.cblib.common.enums.TestDeviceType;
import com.zenvonix.cblib.common.enums.TestPartType;
import com.zenvonix.cblib.common.model.DataImageMode;
import com.zenvonix.cblib.common.model.DataRowMode;
import com.zenvonix.cblib.common.model.DataSectionMode;
import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;

import java.sql.Date;

/**
 * TestRecord.CREATOR: reads the fields in the order TestRecord.writeToParcel writes them.
 */
class TestRecordCreator implements Parcelable.Creator<TestRecord> {

    @Override
    public TestRecord createFromParcel(Parcel in) {
        TestRecord record = new TestRecord();
        record.name = in.readString();
        // The enums travel as ints and are mapped back through each type's fromValue.
        record.testType = GroupDataDimension.fromValue(in.readInt());
        record.deviceType = TestDeviceType.fromValue(in.readInt());
        record.partType = TestPartType.fromValue(in.readInt());
        record.score = in.readInt();
        record.status = in.readInt();
        // The dates come back as Serializable and are cast to java.sql.Date; a null that was
        // written reads back as null.
        record.createTime = (Date) in.readSerializable();
        record.updateTime = (Date) in.readSerializable();
        record.serverId = in.readLong();
        // The flag travels as an int: only 1 gives true.
        record.hasSections = in.readInt() == 1;
        // Each list gets its element class's loader, so the parcelled models can be rebuilt.
        record.rows = in.readArrayList(DataRowMode.class.getClassLoader());
        record.images = in.readArrayList(DataImageMode.class.getClassLoader());
        record.sections = in.readArrayList(DataSectionMode.class.getClassLoader());
        return record;
    }

    @Override
    public TestRecord[] newArray(int size) {
        return new TestRecord[size];
    }
}
