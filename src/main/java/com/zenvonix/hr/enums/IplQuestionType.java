/*
 * Question kinds, each holding an integer code, with -1 marking the unknown kind.
 */
package com.zenvonix.hr.enums;

public enum IplQuestionType  {
    QuestionTypeUnknown(-1),
    QuestionTypeHairDensity(1);

    private int value = 0;

    private IplQuestionType(int value) {
        this.value = value;
    }
}
