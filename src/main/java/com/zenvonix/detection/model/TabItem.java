/*
 * Pairs a tab's title text with the group data dimension it shows, both public fields set once by
 * the constructor.
 */
package com.zenvonix.detection.model;

import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;

public class TabItem {
    public GroupDataDimension section;
    public String titleText;

    public TabItem(String titleText, GroupDataDimension section) {
        this.titleText = titleText;
        this.section = section;
    }
}
