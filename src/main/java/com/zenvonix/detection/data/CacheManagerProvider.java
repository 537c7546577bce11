/*
 * Lazily provides a CacheManager that is kept in a public static holder: when the holder is empty,
 * the getter calls CacheManager.registerInstance and then returns whatever the holder contains,
 * which stays null unless that call or another caller has used setInstance.
 */
package com.zenvonix.detection.data;

import com.zenvonix.detection.model.CacheManager;

public class CacheManagerProvider {

    /**
     * 延迟初始化
     */
    public static CacheManager getCacheManager() {
        if (null == CacheManagerHolder.instance) {
            CacheManager.registerInstance();
        }
        return CacheManagerHolder.instance;
    }

    public static class CacheManagerHolder {
        public static CacheManager instance;

        public static void setInstance(CacheManager manager) {
            instance = manager;
        }
    }
}
