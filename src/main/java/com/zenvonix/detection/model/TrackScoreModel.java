/*
 * Extends ScoreMode with a server id and good and bad label lists, which are filled from
 * comma-separated strings through setGoodStr and setBadStr.
 */
package com.zenvonix.detection.model;

import java.util.ArrayList;
import java.util.List;

public class TrackScoreModel extends ScoreMode {

    private long serverId;

    private List<String> labelGood = new ArrayList<>();

    private List<String> labelBad = new ArrayList<>();

    /**
     * Splits on commas without trimming; null or empty input gives an empty list, so the labels
     * are never null, and "a,,b" gives three entries with an empty middle one, while trailing
     * empty pieces are dropped by String.split.
     */
    private List<String> getList(String text) {
        if (text == null || text.length() == 0) return new ArrayList<>();
        String[] arrays = text.split(",");
        List<String> list = new ArrayList<>();
        for (String  info: arrays) {
            list.add(info);
        }
        return list;
    }

    public List<String> getLabelBad() {
        return labelBad;
    }

    public List<String> getLabelGood() {
        return labelGood;
    }

    public long getServerId() {
        return serverId;
    }

    public void setBadStr(String badStr) {
        this.labelBad = getList(badStr);
    }

    public void setGoodStr(String goodStr) {
        this.labelGood = getList(goodStr);
    }

    public void setServerId(long serverId) {
        this.serverId = serverId;
    }
}
