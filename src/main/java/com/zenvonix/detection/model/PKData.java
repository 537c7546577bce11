/*
 * Serializable holder for the data shown after a PK: a test type plus a list of items, each
 * pairing a score with a defeat percentage.
 */
package com.zenvonix.detection.model;

import java.io.Serializable;
import java.util.List;

/**
 * PK 后显示的测试数据
 */
public class PKData implements Serializable {
    /**
     * A fixed serialVersionUID keeps earlier serialized streams readable as long as the fields
     * stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private int testType;
    /**
     * Serializing a PKData also serializes this list, so the List implementation passed in must
     * itself be Serializable or writing fails.
     */
    private List<PKDataItem> dataItems;         //PK的结果数据

    public PKData(int testType, List<PKDataItem> dataItems) {
        this.testType = testType;
        this.dataItems = dataItems;
    }

    public List<PKDataItem> getDataItems() {
        return dataItems;
    }

    public int getTestType() {
        return testType;
    }

    public void setDataItems(List<PKDataItem> dataItems) {
        this.dataItems = dataItems;
    }

    public void setTestType(int testType) {
        this.testType = testType;
    }

    public static class PKDataItem implements Serializable {
        private static final long serialVersionUID = 1L;

        private int score;
        private int defeatPercent;

        public PKDataItem(int score, int defeatPercent) {
            this.score = score;
            this.defeatPercent = defeatPercent;
        }

        public int getDefeatPercent() {
            return defeatPercent;
        }

        public int getScore() {
            return score;
        }

        public void setDefeatPercent(int defeatPercent) {
            this.defeatPercent = defeatPercent;
        }

        public void setScore(int score) {
            this.score = score;
        }
    }
}
