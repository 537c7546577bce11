/*
 * Carries the result of a version check: the isVersionUpgrade and isCancelUpgrade flags, both
 * false by default, plus the upgrade text and apkUrl. The full constructor takes the two flags
 * before the two strings.
 */
package com.zenvonix.cblib.common.model;

public class VersionUpdateInfo {
	public String upgradeContent;
	public boolean isVersionUpgrade = false;
	public boolean isCancelUpgrade = false;
	public String apkUrl;
	
	public VersionUpdateInfo() {
	}

    public VersionUpdateInfo(boolean isVersionUpgrade, boolean isCancelUpgrade, String upgradeContent, String apkUrl) {
        this.upgradeContent = upgradeContent;
        this.isVersionUpgrade = isVersionUpgrade;
        this.isCancelUpgrade = isCancelUpgrade;
        this.apkUrl = apkUrl;
    }
}
