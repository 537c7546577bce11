/*
 * Declares one accessor that returns an integer grade; ScoreGrade3 implements it.
 */
package com.zenvonix.cblib.common.model.detection;

public interface ScoreGrade {
    int getGrade();
}
