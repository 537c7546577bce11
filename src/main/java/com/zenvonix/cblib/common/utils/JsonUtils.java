/*
 * Converts between org.json objects and flat string maps. toMap keeps each value as text through
 * optString, and toJson builds an object from a map.
 */
package com.zenvonix.cblib.common.utils;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class JsonUtils {

    static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd",
            Locale.getDefault());

    public static HashMap<String, String> toMap(JSONObject object) {
        Iterator<String> keysItr = object.keys();
        HashMap<String, String> map = new HashMap<>();

        while (keysItr.hasNext()) {
            String key = keysItr.next();
            // Non-string values, such as numbers or nested objects, are stored in their text form.
            String value = object.optString(key);

            map.put(key, value);
        }
        return map;
    }

    public static JSONObject toJson(Map<String, String> values) {
        return new JSONObject(values);
    }

}
