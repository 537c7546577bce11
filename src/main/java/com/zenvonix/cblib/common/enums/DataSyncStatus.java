/*
 * Holds sync states as int codes; SyncStatusUnknown and SyncStatusNot share code 0, so the code
 * alone cannot tell them apart.
 */
package com.zenvonix.cblib.common.enums;

public enum DataSyncStatus {
    SyncStatusUnknown(0),
    SyncStatusNot(0),
    SyncStatusFinish(1),//同步完成
    SyncStatusAll(100);//索引已清除

    private int code = 0;

    private DataSyncStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
