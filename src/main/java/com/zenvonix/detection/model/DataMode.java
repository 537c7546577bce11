/*
 * Base holder for analysis results: identifiers, name and description, a result level, a score, a
 * test date with its formatted string, and a range array. setTestDate keeps the Date and its
 * dateTimeFormat text in step, and setScore clamps the score into 0 to 100.
 */
package com.zenvonix.detection.model;

import com.zenvonix.cblib.config.DateFormats;
import com.zenvonix.detection.enums.AnalysisResultLevel;

import java.util.Date;

/**
 * 数据模型父类
 */
public class DataMode {

    protected long id;                                                                  // #序列id
    protected int parentId;                                                             // #上级编号
    protected String name;                                                              // 项目名称
    protected String desc;                                                              // 项目描述
    protected AnalysisResultLevel level = AnalysisResultLevel.AnalysisResultMiddleLevel;    // 结果等级
    protected int rangeImageRes = 0;
    protected Date testDate = new Date(System.currentTimeMillis());                     // 分析时间
    /**
     * Stays null until setTestDate gets a non-null date, even though testDate already has a
     * default, so getTestDateString can return null.
     */
    protected String testDateString = null;                                   // 分析时间（字符串）
    protected boolean open = true;                                                      // 标记是否展开
    protected int score = 0;                                                            // 得分
    protected int intLevel;                                                             // 等级
    /**
     * Public and returned as-is by getRange, so callers share and can change the same array.
     */
    public float[] range;                                                           // 范围值

    public String getTestDateString() {
        return testDateString;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public AnalysisResultLevel getLevel() {
        return level;
    }

    public int getRangeImageRes() {
        return rangeImageRes;
    }

    public Date getTestDate() {
        return testDate;
    }

    /**
     * Milliseconds since the epoch for testDate.
     */
    public long getCurrentTestTime() {
        return testDate.getTime();
    }

    public int getScore() {
        return score;
    }

    public int getIntLevel() {
        return intLevel;
    }

    public float[] getRange() {
        return range;
    }

    public int getParentId() { return parentId;}

    public void setTestDate(Date testDate) {
        // A null date is ignored, leaving both the Date and its string unchanged.
        if (null != testDate) {
            this.testDateString = DateFormats.dateTimeFormat.format(testDate);
            this.testDate = testDate;
        }
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * 设置得分，限制在 0~100 之间
     */
    public void setScore(int score) {
        // Out-of-range values are clamped rather than rejected: 150 stores 100, -5 stores 0, and
        // 42 stores 42.
        if (score > 100) {
            this.score = 100;
        } else if (score < 0) {
            this.score = 0;
        } else {
            this.score = score;
        }
    }

    public void setIntLevel(int intLevel) {
        this.intLevel = intLevel;
    }

    public void setParentId(int parentId){ this.parentId = parentId; }
}
