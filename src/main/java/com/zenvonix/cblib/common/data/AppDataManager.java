package com.zenvonix.cblib.common.data;

import com.zenvonix.cblib.common.model.VersionUpdateInfo;

/**
 * What the tabbed main screen knows of the signed-in user (id -1 until the server has answered)
 * and of a newer app version.
 */
public class AppDataManager {

    public static class UserInfo {
        public long id = -1;
        public String name;
        public String avatarUrl;
    }

    private static AppDataManager instance;

    private final UserInfo userInfo = new UserInfo();
    private VersionUpdateInfo versionInfo = new VersionUpdateInfo();

    public static synchronized AppDataManager getInstance() {
        if (instance == null) {
            instance = new AppDataManager();
        }
        return instance;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public VersionUpdateInfo getVersionInfo() {
        return versionInfo;
    }

    public void setVersionInfo(VersionUpdateInfo versionInfo) {
        this.versionInfo = versionInfo;
    }
}
