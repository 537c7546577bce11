/*
 * Holds a settable grade with three named levels, GOOD through SERIOUS. The field starts at 0,
 * which matches none of the three constants.
 */
package com.zenvonix.cblib.common.model.detection;

public class ScoreGrade3 implements ScoreGrade {

    public static final int GOOD = 1;
    public static final int NORMAL = 2;
    public static final int SERIOUS = 3;

    private int grade = 0;

    @Override
    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

}
