/*
 * Holds one process-wide map of PKData by integer key, kept in memory and mirrored to a local
 * "PKData" object file. cacheData replaces the map and writes it out. getPkData reloads from that
 * file when memory is empty, then looks the key up with a fixed fallback key. The singleton uses
 * double-checked locking on a volatile field.
 */
package com.zenvonix.detection.data;

import com.zenvonix.cblib.common.utils.FileUtils;
import com.zenvonix.detection.model.PKData;

import java.util.HashMap;
import java.util.Map;

// P-K 数据单例缓存与本地持久化
public class PkDataCache {

    /**
     * volatile so that a thread seeing a non-null instance also sees its finished construction.
     */
    private static volatile PkDataCache instance;
    private Map<Integer, PKData> pkDataMap;

    private PkDataCache() {
        this.pkDataMap = new HashMap<>();
    }

    public static PkDataCache getInstance() {
        if (instance == null) {
            synchronized (PkDataCache.class) {
                if (instance == null) {
                    instance = new PkDataCache();
                }
            }
        }
        return instance;
    }

    // 缓存 P-K 数据至内存并持久化到本地
    public void cacheData(Map<Integer, PKData> data) {
        // A null or empty map is ignored, so it never clears an earlier non-empty cache.
        if (data != null && data.size() > 0) {
            pkDataMap = data;
            // Callers must pass a HashMap; any other Map type throws ClassCastException at this
            // cast, after the memory map has already been replaced.
            FileUtils.writeObject("PKData", (HashMap) data);
        }
    }

    // 按键获取，缺失时回退到对应的默认键
    public PKData getPkData(int key) {
        // Memory starts empty after construction, so the first lookup in a process reads the file;
        // if that read yields null, the lookup returns null.
        if (pkDataMap == null || pkDataMap.size() == 0) {
            pkDataMap = (HashMap<Integer, PKData>) FileUtils.readObject("PKData");
        }
        PKData pkData = null;
        if (pkDataMap != null) {
            pkData = pkDataMap.get(key);
            if (pkData == null) {
                // Fallback pairs are 12 to 5, 13 to 9 and 14 to 2, and any other missing key uses
                // 0; for example, getPkData(13) with no entry 13 returns entry 9, or null if 9 is
                // missing too.
                int targetKey = 0;
                if (key == 12) {
                    targetKey = 5;
                } else if (key == 13) {
                    targetKey = 9;
                } else if (key == 14) {
                    targetKey = 2;
                }
                pkData = pkDataMap.get(targetKey);
            }
        }
        return pkData;
    }

}
