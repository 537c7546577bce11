/*
 * Turns a measured oil or firmness reading into a result level and an integer score. For the
 * mirror device, each public method first picks a test part: the caller's part if the user is
 * logged in and the mirror is the second version, otherwise the cheek. It then uses that part's
 * thresholds, with oil scored by curveScore and firmness by interpolateScore. Other devices get
 * their levels from the AnalysisResultMapper2 field and their scores from fixed ranges. No method
 * changes any state, and the thresholds are written twice, once in the level method and once in
 * the score method, so the two must be kept in step.
 */
package com.zenvonix.detection.analysis;

import com.zenvonix.cblib.common.enums.MirrorVersionType;
import com.zenvonix.cblib.common.enums.TestDeviceType;
import com.zenvonix.cblib.common.enums.TestPartType;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.detection.enums.AnalysisResultLevel;

public class LevelEvaluator {
    /**
     * One instance per evaluator, read only in the non-mirror branches of evaluateLevel and
     * evaluateBasicLevel; the score methods never use it.
     */
    AnalysisResultMapper2 fallbackEvaluator = new AnalysisResultMapper2();

    /**
     * Gives a three-way oil level for the mirror device. Forehead, nose and cheek parts are bad
     * below 12, middle from 12 to 22 and good above 22; chin and eye use 16 and 26 instead. For
     * example, oil 20 on the forehead is middle, while on the chin it is still above 16 and also
     * middle.
     */
    public AnalysisResultLevel evaluateLevel(int oil, TestDeviceType deviceType, TestPartType myTestPart, MirrorVersionType type){
        if(deviceType == TestDeviceType.TestDeviceTypeMirror) {

            TestPartType testPart;
            // The same part choice appears in all four public methods, so a change to it must be
            // repeated in each.
            if(!GeneralUtil.isLoggedIn() || type != MirrorVersionType.MirrorVersionTypeSecond){
                testPart = TestPartType.TestPartTypeCheek;
            }else{
                testPart = myTestPart;
            }

            switch (testPart){
                case TestPartTypeForeHead:
                    if(oil < 12){
                        return AnalysisResultLevel.AnalysisResultBadLevel;
                    }else if(oil >= 12 && oil <= 22){
                        return AnalysisResultLevel.AnalysisResultMiddleLevel;
                    }else{
                        return AnalysisResultLevel.AnalysisResultGoodLevel;
                    }

                case TestPartTypeNose:
                    if(oil < 12){
                        return AnalysisResultLevel.AnalysisResultBadLevel;
                    }else if(oil >= 12 && oil <= 22){
                        return AnalysisResultLevel.AnalysisResultMiddleLevel;
                    }else{
                        return AnalysisResultLevel.AnalysisResultGoodLevel;
                    }

                case TestPartTypeChin:
                    if(oil < 16){
                        return AnalysisResultLevel.AnalysisResultBadLevel;
                    }else if(oil >= 16 && oil <= 26){
                        return AnalysisResultLevel.AnalysisResultMiddleLevel;
                    }else{
                        return AnalysisResultLevel.AnalysisResultGoodLevel;
                    }

                case TestPartTypeEye:
                    if(oil < 16){
                        return AnalysisResultLevel.AnalysisResultBadLevel;
                    }else if(oil >= 16 && oil <= 26){
                        return AnalysisResultLevel.AnalysisResultMiddleLevel;
                    }else{
                        return AnalysisResultLevel.AnalysisResultGoodLevel;
                    }

                case TestPartTypeCheek:
                case TestPartTypeCheekLeft:
                case TestPartTypeCheekRight:{
                    if(oil < 12){
                        return AnalysisResultLevel.AnalysisResultBadLevel;
                    }else if(oil >= 12 && oil <= 22){
                        return AnalysisResultLevel.AnalysisResultMiddleLevel;
                    }else{
                        return AnalysisResultLevel.AnalysisResultGoodLevel;
                    }
                }

                // Parts without their own thresholds get the middle level whatever the oil reading
                // is.
                default:
                    return AnalysisResultLevel.AnalysisResultMiddleLevel;
            }

        }else{

            // The non-mirror result depends only on the oil value; the part and version arguments
            // are ignored.
            return fallbackEvaluator.oilLevel(oil);

        }
    }

    /**
     * The second range value is one above the last middle-level oil value in evaluateLevel,
     * because curveScore subtracts 1 from it. This way a score of 60 or more lines up with the
     * middle level: forehead oil 22 scores 60 and oil 23 scores 59.
     */
    public int evaluateScore(int oil, TestDeviceType deviceType, TestPartType myTestPart, MirrorVersionType type) {
        if (deviceType == TestDeviceType.TestDeviceTypeMirror) {
            TestPartType testPart;
            if(!GeneralUtil.isLoggedIn() || type != MirrorVersionType.MirrorVersionTypeSecond){
                testPart = TestPartType.TestPartTypeCheek;
            }else{
                testPart = myTestPart;
            }

            float[] levelRange;

            switch (testPart){
                case TestPartTypeForeHead:
                    levelRange = new float[]{12, 23};
                    break;

                case TestPartTypeNose:
                    levelRange = new float[]{12, 23};
                    break;

                case TestPartTypeChin:
                    levelRange = new float[]{16, 27};
                    break;

                case TestPartTypeEye:
                    levelRange = new float[]{16, 27};
                    break;

                case TestPartTypeCheek:
                case TestPartTypeCheekLeft:
                case TestPartTypeCheekRight:{
                    levelRange = new float[]{12, 23};
                    break;
                }


                default:
                    // Used for parts without their own range; it matches the non-mirror range
                    // below.
                    levelRange = new float[]{18, 33};
                    break;
            }

            // 分段线性评分算法：
            return curveScore(oil, levelRange);

        } else {
            return curveScore(oil, new float[]{18, 33});
        }
    }

    /**
     * For the mirror device, firmness is only ever bad or middle, never good. The cut-off is 24
     * for forehead, nose and cheek and 28 for chin and eye, the same lower bounds that
     * evaluateBasicScore passes to interpolateScore.
     */
    public AnalysisResultLevel evaluateBasicLevel(int firmness,TestDeviceType deviceType, TestPartType myTestPart, MirrorVersionType type){
        if(deviceType == TestDeviceType.TestDeviceTypeMirror) {
            TestPartType testPart;
            if(!GeneralUtil.isLoggedIn() || type != MirrorVersionType.MirrorVersionTypeSecond){
                testPart = TestPartType.TestPartTypeCheek;
            }else{
                testPart = myTestPart;
            }

            switch (testPart){
                case TestPartTypeForeHead:{
                    if(firmness < 24){
                        return AnalysisResultLevel.AnalysisResultBadLevel;
                    }else{
                        return AnalysisResultLevel.AnalysisResultMiddleLevel;
                    }
                }

                case TestPartTypeNose:{
                    if(firmness < 24){
                        return AnalysisResultLevel.AnalysisResultBadLevel;
                    }else{
                        return AnalysisResultLevel.AnalysisResultMiddleLevel;
                    }
                }

                case TestPartTypeChin:{
                    if(firmness < 28){
                        return AnalysisResultLevel.AnalysisResultBadLevel;
                    }else{
                        return AnalysisResultLevel.AnalysisResultMiddleLevel;
                    }
                }

                case TestPartTypeEye:{
                    if(firmness < 28){
                        return AnalysisResultLevel.AnalysisResultBadLevel;
                    }else{
                        return AnalysisResultLevel.AnalysisResultMiddleLevel;
                    }
                }

                case TestPartTypeCheek:
                case TestPartTypeCheekLeft:
                case TestPartTypeCheekRight:{
                    if(firmness < 24){
                        return AnalysisResultLevel.AnalysisResultBadLevel;
                    }else{
                        return AnalysisResultLevel.AnalysisResultMiddleLevel;
                    }
                }

                default:
                    return AnalysisResultLevel.AnalysisResultMiddleLevel;
            }
        }else{

            // As in evaluateLevel, only the value decides the non-mirror level.
            return fallbackEvaluator.firmnessLevel(firmness);

        }
    }

    /**
     * The lower bound of each range matches evaluateBasicLevel, so a firmness reading scores 60 or
     * more exactly when it is not bad.
     */
    public int evaluateBasicScore(int firmness,TestDeviceType deviceType, TestPartType myTestPart, MirrorVersionType versionType) {
        if (deviceType == TestDeviceType.TestDeviceTypeMirror) {
            TestPartType testPart;
            if(!GeneralUtil.isLoggedIn() || versionType != MirrorVersionType.MirrorVersionTypeSecond){
                testPart = TestPartType.TestPartTypeCheek;
            }else{
                testPart = myTestPart;
            }

            float[] levelRange;
            switch (testPart){
                case TestPartTypeForeHead:
                    levelRange = new float[]{24, 50};
                    break;

                case TestPartTypeNose:
                    levelRange = new float[]{24, 50};
                    break;

                case TestPartTypeChin:
                    levelRange = new float[]{28, 50};
                    break;

                case TestPartTypeEye:
                    levelRange = new float[]{28, 50};
                    break;

                case TestPartTypeCheek:
                case TestPartTypeCheekLeft:
                case TestPartTypeCheekRight:{
                    levelRange = new float[]{24, 50};
                    break;
                }

                default:
                    levelRange = new float[]{30, 50};
                    break;
            }

            // Rises with firmness and stays at 100 from the upper bound on.
            return interpolateScore(firmness, levelRange);

        } else {
            return interpolateScore(firmness, new float[]{28, 50});
        }
    }

    // 插值算法，以levelRange最小值为指标，如果数值小于最小值则得分60分以下；不小于最小值且小于最大值，得分在60～100分，不小于最大值得分100分
    private static int interpolateScore(int value, float[] levelRange) {
        // A missing or short range scores 0 rather than throwing.
        if (levelRange == null || levelRange.length < 2) {
            return 0;
        }

        float score1;

        // Below the lower bound the score is a straight line from 0, so with range {24, 50}
        // firmness 12 scores 30.
        if (value < levelRange[0]) {
            // 线性递增
            score1 = ((float)value) * (60.f / levelRange[0]);
        } else if (value >= levelRange[0] && value < levelRange[1]){
            // 在levelRange[0]～levelRange[1]之间直线递增
            float scoreFactor = 40.f / (levelRange[1] - levelRange[0]);
            // Between the bounds the score rises from 60 toward 100: with {24, 50}, firmness 37
            // gives 60 + 13 × 40/26 = 80.
            score1 = 60.f + ((float) value - levelRange[0]) * scoreFactor;
        } else {
            // Any value at or above the upper bound scores exactly 100, with no further rise.
            score1 = 100.f;
        }

        // The score is rounded half up to the nearest whole number.
        int score = Math.round(score1);

        return score;
    }

    // 曲线评分算法
    private static int curveScore(int value, float[] range) {
        // Scores a rise to a peak of 100 at the midpoint, then a fall. With range {12, 23}: low is
        // 12, high is 22 and mid is 17.
        float low = range[0];  // 下界
        // Because of the minus one, the second range value itself already falls in the last
        // segment.
        float high = range[1] - 1f;  // 上界
        // The midpoint can be fractional; with {18, 33} it is 25.
        float mid = (low + high) / 2; // 中间值

        float score;

        // Tracing {12, 23}: oil 5 gives 25, 12 gives 60, 17 gives 100 and 20 gives 100 − 3 × 8 =
        // 76. Oil 22 drops to the last segment and gives 60, and 30 gives 60 − 8 × 60/78, about
        // 54. Because the segments meet at the same values, the score has no jumps at low, mid or
        // high.
        if (value < low) {
            // 第一段: 一次函数，斜率 = 60/low，截距 = 0
            score = value * (60f / low);
        } else if (value >= low && value <= mid) {
            // 第二段: 一次函数，斜率 = 40/((high - low)/2)，截距 = 60
            score = 60f + (value - low) * (40f / ((high - low) / 2f));
        } else if (value >= mid && value < high) {
            // 第三段: 一次函数，斜率 = -40/((high - low)/2)，截距 = 100
            score = 100f - (value - mid) * (40f / ((high - low) / 2f));
        } else {
            // 第四段: 一次函数，斜率 = -60/(100 - high)，截距 = 60
            score = 60f - (value - high) * (60f / (100f - high));
        }

        // Values that sit exactly on the midpoint are caught by the second segment first.
        return Math.round(score);
    }
}
