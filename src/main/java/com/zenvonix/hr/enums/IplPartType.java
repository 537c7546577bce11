/*
 * Maps body-part codes 1 to 10 to enum constants and back. Each constant carries its code,
 * getValue returns it, and fromValue turns a stored code into a constant, defaulting to
 * HrPartOxter.
 */
package com.zenvonix.hr.enums;

public enum IplPartType {
    HrPartOxter(1),     //腋下
    HrPartArm(2),       //手臂
    HrPartShank(3),     //小腿
    HrPartBjl(4),       //比基尼
    HrPartLip(5),       //嘴唇
    HrPartHrm(6),       //人中
    HrPartBelly(7),     //肚子
    HrPartChest(8),     //胸部
    HrPartNotum(9),     //背部
    HrPartCheek(10);    //脸颊、脖子

    private int value = 0;

    private IplPartType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * A code outside 1 to 10, such as 0 or 11, matches no case and keeps the HrPartOxter default,
     * so an unknown part ID never yields null.
     */
    public static IplPartType fromValue(int value) {
        IplPartType partType = HrPartOxter;
        switch (value) {
            case 1:
                partType = HrPartOxter;
                break;
            case 2:
                partType = HrPartArm;
                break;
            case 3:
                partType = HrPartShank;
                break;
            case 4:
                partType = HrPartBjl;
                break;
            case 5:
                partType = HrPartLip;
                break;
            case 6:
                partType = HrPartHrm;
                break;
            case 7:
                partType = HrPartBelly;
                break;
            case 8:
                partType = HrPartChest;
                break;
            case 9:
                partType = HrPartNotum;
                break;
            case 10:
                partType = HrPartCheek;
                break;
        }
        return partType;
    }
}
