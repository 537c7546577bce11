package com.zenvonix.rf.config;

import com.zenvonix.cblib.common.utils.ApiUrls;
import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.cblib.common.utils.LocaleManager;

public class RfUrlConfig {

    /**
     * This is read once when the class is initialized. The URLs below read ApiUrls.baseUrl on
     * every call instead.
     */
    private static String apiHost = ApiUrls.baseUrl;

    /**
     * 获取主媒体包名
     * @return 媒体包名
     */
    public static String getMediaPackName() {
        // Chinese is checked before Japanese, and every other locale gets English. The same name
        // is used for the media directory and the zip.
        if (LocaleManager.getInstance().isChinese()) {
            return "rf_media_zh";
        } else if (LocaleManager.getInstance().isJapanese()) {
            return "rf_media_ja";
        } else {
            return "rf_media_en";
        }
    }

    /**
     * 获取完成护理url.
     * @return url
     */
    public static String getNurseFinishUrl() {
        return ApiUrls.baseUrl + "api/RF/userNurseFinish";
    }

    /**
     * 获取删除方案url.
     * @return url
     */
    public static String getNursePlanDeleteUrl() {
        return ApiUrls.baseUrl + "api/RF/userNursePlan/delete";
    }

    /**
     * 获取保存方案url.
     * @return url
     */
    public static String getNursePlanSaveUrl() {
        return ApiUrls.baseUrl + "api/RF/userNursePlan/save";
    }

    /**
     * 获取记录上传url.
     * @return url
     */
    public static String getRecordUploadUrl() {
        return ApiUrls.baseUrl + "api/RF/userNurseRecord/upload";
    }

    /**
     * 获取媒体下载url.
     * @return url
     */
    public static String getZipDownloadUrl() {
        // The zip file name matches the directory name used by getMediaDir. A base URL set through
        // the key_base_url setting serves the zip in place of the media host.
        String host = AppPrefs.getPrefs().getString("key_base_url", "http://rf-media.example");
        return host.replaceAll("/+$", "") + "/" + getMediaPackName() + ".zip";
    }

    /**
     * 获取列表pgc url.
     * @return url
     */
    public static String getPgcListUrl() {
        return ApiUrls.baseUrl + "api/post/rfOrIplPgc/list";
    }

    /**
     * 获取列表ugc url.
     * @return url
     */
    public static String getUgcListUrl() {
        return ApiUrls.baseUrl + "api/post/rfOrIplUgc/list";
    }
}
