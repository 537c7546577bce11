/*
 * Gson TypeToken subclass that captures ArrayList<IplHrRecord> for RecordListCallback's parse.
 */
package com.zenvonix.hr.api2;

import com.zenvonix.hr.mudule.IplHrRecord;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class RecordListType extends TypeToken<ArrayList<IplHrRecord>> {
    final RecordListCallback owner;

    RecordListType(RecordListCallback owner) {
        this.owner = owner;
    }

}
