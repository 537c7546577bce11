package com.zenvonix.skintouch.ui.common.widget.TabView;

import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;

/**
 * A tab: its title and the dimension it shows.
 */
public class TabItem {
    public final String title;
    public final GroupDataDimension groupDimension;

    public TabItem(String title, GroupDataDimension groupDimension) {
        this.title = title;
        this.groupDimension = groupDimension;
    }
}
