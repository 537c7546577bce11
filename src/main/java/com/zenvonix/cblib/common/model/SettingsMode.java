package com.zenvonix.cblib.common.model;

import android.view.View;

/** One entry of the Me menu: its title and icon, the screen it opens, and its red dot. */
public class SettingsMode {
    private String title;
    private int iconRes;
    private Class<?> clsName;
    private int type;
    private transient View ivPoint;

    public SettingsMode(String title, int iconRes, Class<?> clsName, Integer type) {
        this.title = title;
        this.iconRes = iconRes;
        this.clsName = clsName;
        this.type = type == null ? 0 : type;
    }

    public String getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }

    /** The activity the entry opens. */
    public Class<?> getClsName() {
        return clsName;
    }

    /** The red dot that marks something new behind the entry. */
    public View getIvPoint() {
        return ivPoint;
    }

    public void setIvPoint(View ivPoint) {
        this.ivPoint = ivPoint;
    }
}
