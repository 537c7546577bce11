/*
 * Keeps one static table from dimension values to display names and looks names up in it; until
 * setDimensionNames installs a table, the initial one is empty, so every lookup returns "".
 */
package com.zenvonix.detection.util;

import android.text.TextUtils;
import android.util.SparseArray;

import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;

public class DimensionNames {
    private static SparseArray<String> dimensionNames = new SparseArray<>(20);

    /**
     * A missing entry, an empty entry and the literal text "null" in any case all return "", so
     * callers never get null; only the first two are logged. dimension must be non-null, since
     * getValue is called on it.
     */
    public static String getDimensionString(GroupDataDimension dimension) {
        int key = dimension.getValue();
        String value = dimensionNames.get(key);

        if (TextUtils.isEmpty(value)) {
            Logger.error("TestDataUtils", "convertDimensionStr null ,check mDimensionData");
            value = "";
        }
        return "null".equalsIgnoreCase(value) ? "" : value;
    }

    /**
     * Stores the given table by reference, so later changes to names are seen by lookups.
     */
    public static void setDimensionNames(SparseArray<String> names) {
        dimensionNames = names;
    }
}
