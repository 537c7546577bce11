/*
 * Turns raw skin readings and questionnaire answers into scores and levels. Each wrinkle region
 * and the pore reading is banded by a pair of thresholds, and a reading at or above the upper
 * bound counts as the best band. totalScore adds these band scores to a converted answer.
 * evaluateOverallLevel turns that sum and a sensitivity answer into a level from 1 to 3, which the
 * per-part methods combine with a viewed answer. The eye, forehead and neck thresholds are static
 * and not final, so a change is seen by every instance and is not part of the serialized state.
 */
package com.zenvonix.rf.util;

import com.zenvonix.cblib.common.enums.RFNursingPart;
import com.zenvonix.cblib.common.enums.RFQuestionType;
import com.zenvonix.cblib.common.utils.AppPrefs;

import java.io.Serializable;
import java.util.Map;

/**
 * 此类负责各个答案的分数和等级计算
 */
public class RFResultLevelAnalysis implements Serializable {

    //眼部区域结果数据
    public static float[] wrinkleEyesThresholds = {53.f, 71.f};
    //前额区域结果数据
    public static float[] wrinkleForeheadThresholds = {41.f, 74.f};
    //颈部区域结果数据
    public static float[] wrinkleNeckThresholds = {57.f, 77.f};

    //面部皱纹分数统计
    public final int[] wrinkleScores={0,5,8};
    //面部皱纹结果数据
    public final float[] wrinkleFaceThresholds = {57.f, 77.f};

    /**
     * Pore bands: a reading of 76 or more is level 0, 38 up to below 76 is level 1, and anything
     * lower is level 2.
     */
    public final float[] poreThresholds = {38.f, 76.f};

    /**
     * Indexed from the best band to the worst; unlike the wrinkle scores, these add at most 2 to
     * totalScore.
     */
    public final int[] poreLevels = { 0, 1, 2 };

    /**
     * 毛孔等级转换
     * @param inScore 毛孔检测结果
     * @return level 0/1/2
     */
    public int poreLevel(final float inScore)
    {
        // The -1 start is overwritten in every branch, so the result is always 0, 1 or 2.
        int outLevel = -1;

        // The top band is tested first and both bounds are inclusive: 76 gives 0, 50 gives 1 and
        // 20 gives 2, while NaN fails both comparisons and lands in level 2.
        if (inScore >= poreThresholds[1]) {
            outLevel = poreLevels[0];
        } else if (inScore >= poreThresholds[0]) {
            outLevel = poreLevels[1];
        } else {
            outLevel = poreLevels[2];
        }
        return outLevel;
    }

    /**
     * 皱纹分数统计(眼部)
     * @param inScore : 眼部皱纹检测结果
     * @return 一个整数分数(0/5/8)
     */
    public int scoreWrinkleEyes(final float inScore) {
        // Eye bands: 71 or more scores 0, 53 up to below 71 scores 5, and below 53 scores 8, so
        // weaker readings weigh more in the total.
        float[] refScores = wrinkleEyesThresholds;
        int score = 0;

        // Example: 60 fails this test and passes the next one, giving 5.
        if (inScore >= refScores[1]) {
            score = wrinkleScores[0];
        } else if (inScore >= refScores[0]) {
            score = wrinkleScores[1];
        } else {
            score = wrinkleScores[2];
        }
        return score;
    }

    /**
     * 皱纹分数统计(面部)
     * @param inScore : 面部皱纹检测结果
     * @return 一个整数分数(0/5/8)
     */
    public int scoreWrinkleFace(float inScore) {
        // Face bands: 77 or more gives 0, 57 up to below 77 gives 5, and lower gives 8; this array
        // is a final instance field, but its contents can still be changed.
        float[] refScores = wrinkleFaceThresholds;
        int score = 0;

        if (inScore >= refScores[1]) {
            score = wrinkleScores[0];
        } else if (inScore >= refScores[0]) {
            score = wrinkleScores[1];
        } else
            score = wrinkleScores[2];

        return score;
    }

    /**
     * 皱纹分数统计(前额)
     * @param inScore : 前额皱纹检测结果
     * @return 一个整数分数(0/5/8)
     */
    public int scoreWrinkleForehead(float inScore) {
        // Forehead has the widest middle band: 74 or more gives 0, 41 up to below 74 gives 5, and
        // below 41 gives 8, so 50 gives 5.
        float[] refScores = wrinkleForeheadThresholds;
        int score = 0;

        if (inScore >= refScores[1]) {
            score = wrinkleScores[0];
        } else if (inScore >= refScores[0]) {
            score = wrinkleScores[1];
        } else {
            score = wrinkleScores[2];
        }
        return score;
    }

    /**
     * 皱纹分数统计(颈部)
     * @param inScore : 颈部皱纹检测结果
     * @return 一个整数分数(0/5/8)
     */
    public int scoreWrinkleNeck(float inScore) {
        // Neck uses the same bounds as the face, 57 and 77, but reads them from the shared static
        // array.
        float[] refScores = wrinkleNeckThresholds;
        int score = 0;

        if (inScore >= refScores[1]) {
            score = wrinkleScores[0];
        } else if (inScore >= refScores[0]) {
            score = wrinkleScores[1];
        } else {
            score = wrinkleScores[2];
        }
        return score;
    }

    /**
     * @param map <QuestionIndex, answer>
     * @return 总分
     */
    public int totalScore(Map<Integer,Integer> map) {
        // Stays 0 for a null or empty map, so no answers yields the lowest total.
        int score = 0;

        // A non-empty map must hold all six question codes, because each looked-up Integer is
        // unboxed and a missing entry throws NullPointerException.
        if (map != null && map.size() > 0) {
            // The stored answers are ints, widened to float for the threshold comparisons; the
            // silky answer stays an int for toScore.
            float faceScore = map.get(RFQuestionType.QuestionTypeWrinkleFace.getCode());
            float eyesScore = map.get(RFQuestionType.QuestionTypeWrinkleEyes.getCode());
            float foreheadScore = map.get(RFQuestionType.QuestionTypeWrinkleForehead.getCode());
            float neckScore = map.get(RFQuestionType.QuestionTypeWrinkleNeck.getCode());
            float poreScore = map.get(RFQuestionType.QuestionTypePore.getCode());
            int silkyScore = map.get(RFQuestionType.QuestionTypeSilky.getCode());

            // Four wrinkle scores (0/5/8 each), the pore level (0 to 2) and the converted answer
            // (0/1/5/8) give at most 42. Example: face 80 gives 0, eyes 60 gives 5, forehead 30
            // gives 8, neck 78 gives 0, pore 50 gives 1 and silky 2 gives 5, for a total of 19.
            score = scoreWrinkleFace(faceScore)
                    + scoreWrinkleEyes(eyesScore)
                    + scoreWrinkleForehead(foreheadScore)
                    + scoreWrinkleNeck(neckScore)
                    + poreLevel(poreScore)
                    + toScore(silkyScore);
        }
        return score;
    }

    /**
     * 根据总分和过敏体质计算整体等级
     *
     * @param isEye
     * @param type
     * @param answerMap
     * @return level 为1/2/3
     */
    public int evaluateOverallLevel(boolean isEye, final int type, Map<Integer,Integer> answerMap) {
        // 可以是1/2/3
        int level = 1;

        // No answers gives the default level 1 without looking up any code.
        if (answerMap == null || answerMap.size() == 0) {
            return level;
        }

        // Any value other than 0 or 1 matches no branch below and leaves level 1; the map must
        // also hold this code for the unboxing.
        int isThin = answerMap.get(RFQuestionType.QuestionTypeSensitive.getCode());
        int score = totalScore(answerMap);

        // The non-eye path raises the level only for type 0 and only at a total of 9 or more;
        // every other type stays at 1.
        if (!isEye) {
            if (type == 0) {
                if (score >= 9 && isThin == 0) {
                    level = 3;
                } else if (score >= 9 && isThin == 1) {
                    level = 2;
                }
            }
        } else {
            // A total of 9 or more with sensitivity 1 skips the first branch and reaches the
            // third, giving 2. Example: a total of 7 with 0 gives 2 on this path but 1 on the
            // non-eye path.
            if (score >= 9 && isThin == 0) {
                level = 3;
            } else if (score >= 5 && isThin == 0) {
                level = 2;
            } else if (score >= 5 && isThin == 1) {
                level = 2;
            }

        }

        return level;

    }

    /**
     * 计算各部位的等级，结果为1/2/3
     *
     * @param part
     * @param isViewed
     * @param level
     * @return
     */
    public int levelForPart(RFNursingPart part, int isViewed, int level) {
        // The default of 3 is returned for any part the switch does not list.
        int levelForPart = 3;

        switch (part) {
            case RFNursingForeheadPart:
                levelForPart = foreheadLevel(isViewed, level);
                break;
            case RFNursingCheekPart:
                levelForPart = cheekLevel(isViewed, level);
                break;
            case RFNursingEyesPart:
                levelForPart = eyesLevel(isViewed, level);
                break;
            case RFNursingNeckPart:
                levelForPart = neckLevel(isViewed, level);
                break;
            default:
                break;
        }

        return levelForPart;
    }

    /**
     * Input levels 3 and 2 both give part level 1; levels 1 and 0 give 2 for a viewed answer of 0
     * or 5 and 3 otherwise; a level outside 0 to 3 keeps 3.
     */
    public int foreheadLevel(int isViewed, int level) {
        int levelForPart = 3;
        switch (level) {
            case 3:
                levelForPart = 1;
                break;
            case 2:
                levelForPart = 1;
                break;
            case 1:
                if (isViewed == 0 || isViewed == 5) {
                    levelForPart = 2;
                } else {
                    levelForPart = 3;
                }
                break;
            case 0:
                if (isViewed == 0 || isViewed == 5) {
                    levelForPart = 2;
                } else {
                    levelForPart = 3;
                }
                break;
        }
        return levelForPart;
    }

    /**
     * At level 3 a cheek gives 1 for answers 0 or 5, but at levels 2 and 1 only answer 0 gives 1,
     * so 5 gives 2 there; level 0 gives 2 or 3.
     */
    public int cheekLevel(int isViewed, int level) {
        int levelForPart = 3;

        switch (level) {
            case 3:
                if (isViewed == 0 || isViewed == 5) {
                    levelForPart = 1;
                } else {
                    levelForPart = 2;
                }
                break;
            case 2:
                if (isViewed == 0) {
                    levelForPart = 1;
                } else {
                    levelForPart = 2;
                }
                break;
            case 1:
                if (isViewed == 0) {
                    levelForPart = 1;
                } else {
                    levelForPart = 2;
                }
                break;
            case 0:
                if (isViewed == 0 || isViewed == 5) {
                    levelForPart = 2;
                } else {
                    levelForPart = 3;
                }
                break;
        }

        return levelForPart;
    }

    /**
     * For eyes, level 3 always gives 1 whatever the answer, and levels 2 and 1 give 1 only for
     * answer 0.
     */
    public int eyesLevel(int isViewed, int level) {
        int levelForPart = 3;

        switch (level) {
            case 3:
                levelForPart = 1;
                break;
            case 2:
                if (isViewed == 0) {
                    levelForPart = 1;
                } else {
                    levelForPart = 2;
                }
                break;
            case 1:
                if (isViewed == 0) {
                    levelForPart = 1;
                } else {
                    levelForPart = 2;
                }
                break;
            case 0:
                if (isViewed == 0 || isViewed == 5) {
                    levelForPart = 2;
                } else {
                    levelForPart = 3;
                }
                break;
        }

        return levelForPart;
    }

    /**
     * Neck splits between levels 2 and 1: levels 3 and 2 give 1 or 2, levels 1 and 0 give 2 or 3,
     * and 5 counts like 0 except at level 2.
     */
    public int neckLevel(int isViewed, int level) {
        int levelForPart = 3;

        switch (level) {
            case 3:
                if (isViewed == 0 || isViewed == 5) {
                    levelForPart = 1;
                } else {
                    levelForPart = 2;
                }
                break;
            case 2:
                if (isViewed == 0) {
                    levelForPart = 1;
                } else {
                    levelForPart = 2;
                }
                break;
            case 1:
                if (isViewed == 0 || isViewed == 5) {
                    levelForPart = 2;
                } else {
                    levelForPart = 3;
                }
                break;
            case 0:
                if (isViewed == 0 || isViewed == 5) {
                    levelForPart = 2;
                } else {
                    levelForPart = 3;
                }
                break;
        }

        return levelForPart;
    }

    // 将0~3的答案转换为分数
    public int toScore(int score) {
        // Answers outside 1 to 3, including 0 and negatives, keep 0; the step is uneven: 1 gives
        // 1, 2 gives 5 and 3 gives 8.
        int newScore = 0;
        switch (score) {
            case 3:
                newScore = 8;
                break;
            case 2:
                newScore = 5;
                break;
            case 1:
                newScore = 1;
                break;
        }
        return newScore;
    }

    public boolean invert(boolean flag) {
        return !flag;
    }

    /**
     * 判断当前分数是否满足条件
     *
     * @param isFaceInfoValid
     * @param overallScore
     * @return 1 满足，0 不满足
     */
    public int isEligible(boolean isFaceInfoValid, int overallScore) {
        // Returns 1 only when the face info is valid, the score is at most 9, a last score exists
        // and the score does not exceed it; all other cases give 0.
        int eligible = 0;

        // Example: a score of 10 returns 0 before the saved score is read.
        if (invert(isFaceInfoValid) || overallScore > 9) {
            return eligible;
        }

        int lastScore = AppPrefs.getLastScore();

        // -1 counts as no previous score, so a first measurement is never eligible.
        if (lastScore == -1) {
            return eligible;
        }

        // Example: 7 against a last score of 9 gives 1, and equal scores also give 1.
        if (overallScore <= lastScore) {
            eligible = 1;
        }

        return eligible;
    }


}
