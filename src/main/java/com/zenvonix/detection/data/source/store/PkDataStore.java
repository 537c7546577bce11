/*
 * Parses a JSON array of score PK tables into one PKData per test type, collects them in a map
 * keyed by test type and hands the whole map to PkDataCache in a single call.
 */
package com.zenvonix.detection.data.source.store;

import com.zenvonix.detection.data.PkDataCache;
import com.zenvonix.detection.model.PKData;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns score PK tables ([{testType, dataItems:[{score, defeatPercent}]}]) into PKData keyed by
 * test type and keeps them in the PK cache.
 */
public class PkDataStore {

    public void save(JSONArray array) {
        Map<Integer, PKData> data = new HashMap<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject table = array.optJSONObject(i);
            // A null entry, or a table without a dataItems array, is skipped rather than stored
            // with an empty list.
            JSONArray items = table == null ? null : table.optJSONArray("dataItems");
            if (items == null) {
                continue;
            }
            List<PKData.PKDataItem> dataItems = new ArrayList<>();
            for (int j = 0; j < items.length(); j++) {
                JSONObject item = items.optJSONObject(j);
                // A missing score or defeatPercent reads as 0.
                dataItems.add(new PKData.PKDataItem(item.optInt("score"), item.optInt("defeatPercent")));
            }
            // A missing testType reads as 0, and tables with the same testType overwrite one
            // another, so the last one in the array wins.
            int testType = table.optInt("testType");
            data.put(testType, new PKData(testType, dataItems));
        }
        // Reached even when every table was skipped, for example with an empty array, in which
        // case the map passed on is empty.
        PkDataCache.getInstance().cacheData(data);
    }
}
