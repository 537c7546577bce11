/*
 * Holds one selectable history-record dimension: an int icon, a display name, a GroupDataDimension
 * and a selection flag, all changeable through setters. The selection flag starts false and
 * changes only through setSelected.
 */
package com.zenvonix.detection.model;

import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;

/**
 * 历史记录维度
 */
public class TraceDimension {

    private int icon;
    private String dimensionName;
    private boolean isSelected;
    private GroupDataDimension mDataDimension;

    public TraceDimension(int icon, String dimensionName) {
        this.icon = icon;
        this.dimensionName = dimensionName;
    }

    /**
     * Only this constructor sets the data dimension; the two-argument one leaves it null until
     * setmDataDimension is called, so getmDataDimension can return null.
     */
    public TraceDimension(int icon, String dimensionName, GroupDataDimension dataDimension) {
        this.icon = icon;
        this.dimensionName = dimensionName;
        this.mDataDimension = dataDimension;
    }

    public String getDimensionName() {
        return dimensionName;
    }

    public int getIcon() {
        return icon;
    }

    public GroupDataDimension getmDataDimension() {
        return mDataDimension;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setDimensionName(String dimensionName) {
        this.dimensionName = dimensionName;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setmDataDimension(GroupDataDimension mDataDimension) {
        this.mDataDimension = mDataDimension;
    }

}
