/*
 * Maps skin-analysis scores and AnalysisResultLevel values to display resources: an opaque color
 * int, a background or progress-rank drawable id, a localized string, or a level. The score-based
 * methods compare a float or int with a two-element {low, high} threshold array kept in a public
 * static field. Some do this with their own if-chains and others through classify, which gives bad
 * below low, middle below high and good otherwise. The level-based methods take a level, such as
 * one returned by the classify-based methods, and pick a resource for it. The threshold arrays are
 * static and not final, so changing them changes the results of every instance and every method
 * that reads them.
 */
package com.zenvonix.detection.analysis;

import android.graphics.Color;

import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.detection.R;
import com.zenvonix.detection.enums.AnalysisResultLevel;

public class AnalysisResultMapper2 {
    /**
     * Opaque colors built with Color.argb; every *Color method returns one of these three.
     */
    public static final int goodColor = Color.argb(255, 82, 227, 3);
    public static final int middleColor = Color.argb(255, 249, 173, 3);
    public static final int badColor = Color.argb(255, 255, 91, 91);

    /**
     * Progress-rank drawable ids. Most score-based *RankBg methods return progressRank3Bg for the
     * lowest band, progressRank2Bg for the middle band and progressRank1Bg for the top band.
     */
    public static final int progressRank1Bg = R.drawable.progress_rank1_bg;
    public static final int progressRank2Bg = R.drawable.progress_rank2_bg;
    public static final int progressRank3Bg = R.drawable.progress_rank3_bg;

    /**
     * badBg points at the low drawable and goodBg at the high one. Several *Bg methods return
     * goodBg for the lowest score band, so sunscreenBg(10) gives goodBg.
     */
    public static final int badBg = R.drawable.analysis_low_bg;
    public static final int middleBg = R.drawable.analysis_middle_bg;
    public static final int goodBg = R.drawable.analysis_high_bg;

    /**
     * Each pair is {low, high}. Index 0 is the first cut and index 1 the second, and both classify
     * and the if-chains below read them this way. Editing an element or reassigning a field
     * changes results everywhere, because the fields are shared statics.
     */
    public static float[] firmness = {30.0F, 50.0F};
    public static float[] oil = {18.0F, 33.0F};
    /**
     * Both bounds are 33, so no value can fall in the middle band. invertedLevel therefore returns
     * only good or bad.
     */
    public static float[] clean = {33.0F, 33.0F};

    /**
     * Low equals high, so scores split into two bands at 80.
     */
    public static float[] residue = {80.0F, 80.0F};

    public static float[] moisture = {50.0F, 80.0F};

    public static float[] pore = {50.0F, 80.0F};

    public static float[] blackChild = {50.0F, 80.0F};

    public static float[] wrinkle = {50.0F, 75.0F};

    public static float[] pigment = {50.0F, 85.0F};

    public static float[] sensitivity = {55.0F, 69.0F};

    public static float[] clarity = {50.0F, 80.0F};

    public static float[] brightness = {60.0F, 80.0F};

    /**
     * Unlike the pairs, this is a descending list of 16 band edges, read only by gradientIndex.
     * Edges i and i+1 bound the half-open band (edge i+1, edge i], which gives 15 bands numbered 0
     * to 14. The compactness* score methods read compactness2, not this table.
     */
    public static float[] compactness = new float[]{
            100,89,87,85,82,78,75,70,64,58,50,42,32,22,10,0
    };

    public static float[] sunscreen = {20.0F, 90.0F};

    public static float[] compactness2 = {50.0F, 80.0F};

    public static float[] silkiness = {50.0F, 80.0F};

    public static float[] acnes = {26.0F, 36.0F};

    public static float[] tone = {50.0F, 80.0F};

    /**
     * Resolves a string resource through AppUtils.getString2. Callers pass an R.string id.
     */
    private String resourceText(int index) {
        return AppUtils.getString2(index);
    }

    // Below firmMin is bad, below firmMax is middle, otherwise good; inverted swaps bad and good.
    private AnalysisResultLevel classifyWithFlag(float value, float firmMin, float firmMax, boolean inverted) {
        // Strict less-than puts a value that equals a bound into the higher band. With oil {18,
        // 33}, 17.9 is bad, 18 is middle and 33 is good.
        if (value < firmMin) {
            return inverted ? AnalysisResultLevel.AnalysisResultGoodLevel
                    : AnalysisResultLevel.AnalysisResultBadLevel;
        }
        if (value < firmMax) {
            return AnalysisResultLevel.AnalysisResultMiddleLevel;
        }
        // When firmMin equals firmMax the middle return can't be reached, so only the two outer
        // levels come back.
        return inverted ? AnalysisResultLevel.AnalysisResultBadLevel
                : AnalysisResultLevel.AnalysisResultGoodLevel;
    }

    /**
     * Non-inverted classification, delegated to by most of the score-to-level methods below. The
     * array must have at least two elements, or indexing throws ArrayIndexOutOfBoundsException.
     */
    public AnalysisResultLevel classify(float value, float[] thresholds) {
        return classifyWithFlag(value, thresholds, false);
    }

    /**
     * Reads only elements 0 and 1 and ignores any further elements.
     */
    private AnalysisResultLevel classifyWithFlag(float value, float[] thresholds, boolean inverted) {
        return classifyWithFlag(value, thresholds[0], thresholds[1], inverted);
    }

    // Index of the band of compactness that holds value; 0 falls into the last band.
    public int gradientIndex(int value) {
        // Walks adjacent edge pairs from the top. A value of 89 fails band 0 because 89 > 89 is
        // false, then matches band 1 because 89 <= 89 and 89 > 87. A value of 100 lands in band 0.
        for (int i = 0; i < compactness.length - 1; i++) {
            float f = compactness[i];
            float f2 = compactness[i+1];
            // Zero equals the last edge, and the test value > f2 excludes that edge, so zero is
            // mapped here to band 14. The check sits inside the loop but returns on the first
            // pass.
            if (value == 0) return compactness.length - 2;
            if (value <= f && value > f2) {
                return i;
            }
        }
        // Reached for values above 100 or below 0, for example 101 or -5.
        return -1;
    }

    /**
     * With sunscreen {20, 90}: below 20 gives the _1 string, 20 up to but not including 90 gives
     * _2, and 90 or more gives _3.
     */
    public String sunscreenText(float value) {
        float low = sunscreen[0];
        float high = sunscreen[1];
        if (value < low) {
            return resourceText(R.string.analysis_sunscreen_1);
        } else if (value >= low && value < high) {
            return resourceText(R.string.analysis_sunscreen_2);
        } else {
            return resourceText(R.string.analysis_sunscreen_3);
        }
    }

    /**
     * Same bands as sunscreenText, but the backgrounds run from good to bad. A score of 10 gives
     * goodBg here while sunscreenColor gives badColor.
     */
    public int sunscreenBg(float value) {
        float low = sunscreen[0];
        float high = sunscreen[1];
        if (value < low) {
            return goodBg;
        } else if (value >= low && value < high) {
            return middleBg;
        } else {
            return badBg;
        }
    }

    /**
     * Gives the same result as sunscreenLevel, because both delegate to classify with the
     * sunscreen pair.
     */
    public AnalysisResultLevel sunscreenScoreLevel(float value) {
        return classify(value, sunscreen);
    }

    public AnalysisResultLevel sunscreenLevel(float value) {
        return classify(value, sunscreen);
    }

    /**
     * Low scores get progressRank3Bg, 20 to under 90 gets progressRank2Bg, and 90 or more gets
     * progressRank1Bg.
     */
    public int sunscreenRankBg(float value) {
        float low = sunscreen[0];
        float high = sunscreen[1];
        if (value < low) {
            return progressRank3Bg;
        } else if (value >= low && value < high) {
            return progressRank2Bg;
        } else {
            return progressRank1Bg;
        }
    }

    /**
     * The int score is widened to float before comparison, so 89 is middleColor and 90 is
     * goodColor.
     */
    public int sunscreenColor(int value) {
        float low = sunscreen[0];
        float high = sunscreen[1];
        if (value < low) {
            return badColor;
        } else if (value >= low && value < high) {
            return middleColor;
        } else {
            return goodColor;
        }
    }

    /**
     * Uses silkiness {50, 80}: below 50 gives _1, 50 to under 80 gives _2, and 80 or more gives
     * _3.
     */
    public String silkinessText(float value) {
        float low = silkiness[0];
        float high = silkiness[1];
        if (value < low) {
            return resourceText(R.string.analysis_silky_1);
        } else if (value >= low && value < high) {
            return resourceText(R.string.analysis_silky_2);
        } else {
            return resourceText(R.string.analysis_silky_3);
        }
    }

    /**
     * The int score is widened to float. Below 50 gives badColor, so color and silkinessBg run in
     * opposite directions.
     */
    public int silkinessColor(int value) {
        float low = silkiness[0];
        float high = silkiness[1];
        if (value < low) {
            return badColor;
        } else if (value >= low && value < high) {
            return middleColor;
        } else {
            return goodColor;
        }
    }

    /**
     * Reversed like sunscreenBg: below 50 gives goodBg and 80 or more gives badBg.
     */
    public int silkinessBg(float value) {
        float low = silkiness[0];
        float high = silkiness[1];
        if (value < low) {
            return goodBg;
        } else if (value >= low && value < high) {
            return middleBg;
        } else {
            return badBg;
        }
    }

    public AnalysisResultLevel silkinessLevel(float value) {
        return classify(value, silkiness);
    }

    /**
     * Same result as silkinessLevel; both classify against silkiness.
     */
    public AnalysisResultLevel silkinessScoreLevel(float value) {
        return classify(value, silkiness);
    }

    public int silkinessRankBg(float value) {
        float low = silkiness[0];
        float high = silkiness[1];
        if (value < low) {
            return progressRank3Bg;
        } else if (value >= low && value < high) {
            return progressRank2Bg;
        } else {
            return progressRank1Bg;
        }
    }

    /**
     * Picks text directly from the score. blackChildText returns the same string when given
     * blackChildLevel's result for the same score, because both use the blackChild bands: 49 gives
     * the low text, 50 the normal text and 80 the high text.
     */
    public String blackChildScoreText(float value) {
        float low = blackChild[0];
        float high = blackChild[1];
        if (value < low) {
            return resourceText(R.string.common_black_child_low);
        } else if (value < high) {
            return resourceText(R.string.common_black_child_normal);
        } else {
            return resourceText(R.string.common_black_child_high);
        }
    }

    public int residueColor(float value) {
        float low = residue[0];
        float high = residue[1];
        if (value < low) {
            return badColor;
        } else if (value < high) {
            return badColor;
        } else {
            return goodColor;
        }
    }

    public String residueText(float value) {
        float low = residue[0];
        float high = residue[1];
        if (value < low) {
            return resourceText(R.string.analysis_residue_low);
        } else if (value < high) {
            return resourceText(R.string.analysis_residue_normal);
        } else {
            return resourceText(R.string.analysis_residue_high);
        }
    }

    /**
     * Compares with a literal 80 rather than residue, so it agrees with residue only while those
     * bounds stay at 80. There is no middle level: below 80 is bad and everything else is good.
     */
    public AnalysisResultLevel residueLevel(float value) {
        if (value < 80.f) {
            return AnalysisResultLevel.AnalysisResultBadLevel;
        } else {
            return AnalysisResultLevel.AnalysisResultGoodLevel;
        }
    }

    public int residueRankBg(float value) {
        float low = residue[0];
        float high = residue[1];
        if (value < low) {
            return progressRank3Bg;
        } else if (value < high) {
            return progressRank3Bg;
        } else {
            return progressRank1Bg;
        }
    }

    /**
     * The int score is widened to float. With sensitivity {55, 69}: below 55 gives goodBg, 55 to
     * under 69 gives middleBg, and 69 or more gives badBg.
     */
    public int sensitivityBgForScore(int value) {
        float low = sensitivity[0];
        float high = sensitivity[1];
        if (value < low) {
            return goodBg;
        } else if (value >= low && value < high) {
            return middleBg;
        } else {
            return badBg;
        }
    }

    /**
     * Same bands as sensitivityBgForScore, but low scores get badColor, so the color and the
     * background point in opposite directions.
     */
    public int sensitivityColor(float value) {
        float low = sensitivity[0];
        float high = sensitivity[1];
        if (value < low) {
            return badColor;
        } else if (value < high) {
            return middleColor;
        } else {
            return goodColor;
        }
    }

    /**
     * 54 gives the low text, 55 the normal text and 69 the high text.
     */
    public String sensitivityText(float value) {
        float low = sensitivity[0];
        float high = sensitivity[1];
        if (value < low) {
            return resourceText(R.string.analysis_sensitive_low);
        } else if (value < high) {
            return resourceText(R.string.analysis_sensitive_normal);
        } else {
            return resourceText(R.string.analysis_sensitive_high);
        }
    }

    /**
     * 55 is middle and 69 is good, since classify uses strict less-than on both bounds.
     */
    public AnalysisResultLevel sensitivityLevel(float value) {
        return classify(value, sensitivity);
    }

    /**
     * Rank follows the sensitivity bands: Rank3 below 55, Rank2 below 69, and Rank1 otherwise.
     */
    public int sensitivityRankBg(float value) {
        float low = sensitivity[0];
        float high = sensitivity[1];
        if (value < low) {
            return progressRank3Bg;
        } else if (value < high) {
            return progressRank2Bg;
        } else {
            return progressRank1Bg;
        }
    }

    /**
     * The int score is widened to float and compared with blackChild {50, 80}.
     */
    public int blackChildColor(int value) {
        float low = blackChild[0];
        float high = blackChild[1];
        if (value < low) {
            return badColor;
        } else if (value < high) {
            return middleColor;
        } else {
            return goodColor;
        }
    }

    /**
     * wrinkle is {50, 75}, so 75 already gets goodColor, unlike the 80 cut used by most other
     * pairs.
     */
    public int wrinkleColor(float value) {
        float low = wrinkle[0];
        float high = wrinkle[1];
        if (value < low) {
            return badColor;
        } else if (value < high) {
            return middleColor;
        } else {
            return goodColor;
        }
    }

    /**
     * Gives the same result as wrinkleGradeLevel and wrinkleBandLevel; all three classify against
     * wrinkle.
     */
    public AnalysisResultLevel wrinkleLevel(float value) {
        return classify(value, wrinkle);
    }

    public int wrinkleRankBg(float value) {
        float low = wrinkle[0];
        float high = wrinkle[1];
        if (value < low) {
            return progressRank3Bg;
        } else if (value < high) {
            return progressRank2Bg;
        } else {
            return progressRank1Bg;
        }
    }

    /**
     * pigment is {50, 85}: 84.9 is middleColor and 85 is goodColor.
     */
    public int pigmentColor(float value) {
        float low = pigment[0];
        float high = pigment[1];
        if (value < low) {
            return badColor;
        } else if (value < high) {
            return middleColor;
        } else {
            return goodColor;
        }
    }

    public String pigmentText(float value) {
        float low = pigment[0];
        float high = pigment[1];
        if (value < low) {
            return resourceText(R.string.analysis_pigment_low);
        } else if (value < high) {
            return resourceText(R.string.analysis_pigment_normal);
        } else {
            return resourceText(R.string.analysis_pigment_high);
        }
    }

    /**
     * Gives the same result as pigmentGradeLevel, pigmentScoreLevel and pigmentScoreLevelB.
     */
    public AnalysisResultLevel pigmentLevel(float value) {
        return classify(value, pigment);
    }

    public int pigmentRankBg(float value) {
        float low = pigment[0];
        float high = pigment[1];
        if (value < low) {
            return progressRank3Bg;
        } else if (value < high) {
            return progressRank2Bg;
        } else {
            return progressRank1Bg;
        }
    }

    /**
     * Uses pore {50, 80}; the bands match poreText, poreLevel and poreRankBg.
     */
    public int poreColor(float value) {
        float low = pore[0];
        float high = pore[1];
        if (value < low) {
            return badColor;
        } else if (value < high) {
            return middleColor;
        } else {
            return goodColor;
        }
    }

    public String poreText(float value) {
        float low = pore[0];
        float high = pore[1];
        if (value < low) {
            return resourceText(R.string.analysis_pore_low);
        } else if (value < high) {
            return resourceText(R.string.analysis_pore_normal);
        } else {
            return resourceText(R.string.analysis_pore_high);
        }
    }

    public AnalysisResultLevel poreLevel(float value) {
        return classify(value, pore);
    }

    public int poreRankBg(float value) {
        float low = pore[0];
        float high = pore[1];
        if (value < low) {
            return progressRank3Bg;
        } else if (value < high) {
            return progressRank2Bg;
        } else {
            return progressRank1Bg;
        }
    }

    /**
     * Reads the compactness2 pair, not the 16-edge compactness table used by gradientIndex.
     */
    public int compactnessColor(float value) {
        float low = compactness2[0];
        float high = compactness2[1];
        if (value < low) {
            return badColor;
        } else if (value >= low && value < high) {
            return middleColor;
        } else {
            return goodColor;
        }
    }

    public String compactnessText(float value) {
        float low = compactness2[0];
        float high = compactness2[1];
        if (value < low) {
            return resourceText(R.string.analysis_compactness_1);
        } else if (value >= low && value < high) {
            return resourceText(R.string.analysis_compactness_2);
        } else {
            return resourceText(R.string.analysis_compactness_3);
        }
    }

    /**
     * Reversed like the other *Bg methods: below 50 gives goodBg and 80 or more gives badBg.
     */
    public int compactnessBg(float value) {
        float low = compactness2[0];
        float high = compactness2[1];
        if (value < low) {
            return goodBg;
        } else if (value >= low && value < high) {
            return middleBg;
        } else {
            return badBg;
        }
    }

    public AnalysisResultLevel compactnessLevel(float value) {
        return classify(value, compactness2);
    }

    /**
     * Rank3 below 50, Rank2 below 80, Rank1 otherwise, in the same bands as compactnessLevel.
     */
    public int compactnessRankBg(float value) {
        float low = compactness2[0];
        float high = compactness2[1];
        if (value < low) {
            return progressRank3Bg;
        } else if (value >= low && value < high) {
            return progressRank2Bg;
        } else {
            return progressRank1Bg;
        }
    }

    /**
     * Indices 0 to 4 select the five skin-color strings. Any other index, including a negative
     * one, returns an empty string.
     */
    public String skinColorText(int index) {
        switch (index) {
            case 0:
                return resourceText(R.string.analysis_skin_color_1);
            case 1:
                return resourceText(R.string.analysis_skin_color_2);
            case 2:
                return resourceText(R.string.analysis_skin_color_3);
            case 3:
                return resourceText(R.string.analysis_skin_color_4);
            case 4:
                return resourceText(R.string.analysis_skin_color_5);
        }
        return "";
    }

    /**
     * Oil counts only when it is bad; then water picks moist_1, _2 or _3. Otherwise water alone
     * picks _4, _5 or _6. For example, oil middle with water bad gives moist_4. A null water falls
     * through every branch and returns the empty string.
     */
    public String moistureText(AnalysisResultLevel oil, AnalysisResultLevel water) {
        String text = "";
        if (oil == AnalysisResultLevel.AnalysisResultBadLevel &&
                water == AnalysisResultLevel.AnalysisResultBadLevel) {
            text = resourceText(R.string.analysis_moist_1);
        } else if (oil == AnalysisResultLevel.AnalysisResultBadLevel &&
                water == AnalysisResultLevel.AnalysisResultMiddleLevel) {
            text = resourceText(R.string.analysis_moist_2);
        } else if (oil == AnalysisResultLevel.AnalysisResultBadLevel &&
                water == AnalysisResultLevel.AnalysisResultGoodLevel) {
            text = resourceText(R.string.analysis_moist_3);
        } else if (water == AnalysisResultLevel.AnalysisResultBadLevel) {
            text = resourceText(R.string.analysis_moist_4);
        } else if (water == AnalysisResultLevel.AnalysisResultMiddleLevel) {
            text = resourceText(R.string.analysis_moist_5);
        } else if (water == AnalysisResultLevel.AnalysisResultGoodLevel) {
            text = resourceText(R.string.analysis_moist_6);
        }
        return text;
    }

    /**
     * Same branch order as moistureText. Every oil-bad case, and water bad, gives goodBg; water
     * middle gives badBg; water good gives middleBg. The starting badBg is returned when water is
     * null.
     */
    public int combinedBg(AnalysisResultLevel oil, AnalysisResultLevel water) {
        int index = badBg;
        if (oil == AnalysisResultLevel.AnalysisResultBadLevel &&
                water == AnalysisResultLevel.AnalysisResultBadLevel) {
            index = goodBg;
        } else if (oil == AnalysisResultLevel.AnalysisResultBadLevel &&
                water == AnalysisResultLevel.AnalysisResultMiddleLevel) {
            index = goodBg;
        } else if (oil == AnalysisResultLevel.AnalysisResultBadLevel &&
                water == AnalysisResultLevel.AnalysisResultGoodLevel) {
            index = goodBg;
        } else if (water == AnalysisResultLevel.AnalysisResultBadLevel){
            index = goodBg;
        } else if (water == AnalysisResultLevel.AnalysisResultMiddleLevel) {
            index = badBg;
        } else if (water == AnalysisResultLevel.AnalysisResultGoodLevel) {
            index = middleBg;
        }
        return index;
    }

    /**
     * firmness is {30, 50}: 29 is bad, 30 is middle and 50 is good.
     */
    public AnalysisResultLevel firmnessLevel(float value) {
        return classify(value, firmness);
    }

    public AnalysisResultLevel blackChildLevel(float value) {
        return classify(value, blackChild);
    }

    /**
     * Same result as blackChildLevel.
     */
    public AnalysisResultLevel blackChildScoreLevel(float value) {
        return classify(value, blackChild);
    }

    /**
     * brightness is {60, 80}, so 60 is middle rather than bad.
     */
    public AnalysisResultLevel brightnessLevel(float value) {
        return classify(value, brightness);
    }

    public AnalysisResultLevel clarityLevel(float value) {
        return classify(value, clarity);
    }

    /**
     * Rank3 below 50, Rank2 below 80, Rank1 otherwise, consistent with blackChildLevel.
     */
    public int blackChildRankBg(float value) {
        float low = blackChild[0];
        float high = blackChild[1];
        if (value < low) {
            return progressRank3Bg;
        } else if (value >= low && value < high) {
            return progressRank2Bg;
        } else {
            return progressRank1Bg;
        }
    }

    public AnalysisResultLevel wrinkleGradeLevel(float value) {
        return classify(value, wrinkle);
    }

    public AnalysisResultLevel pigmentGradeLevel(float value) {
        return classify(value, pigment);
    }

    public AnalysisResultLevel pigmentScoreLevel(float value) {
        return classify(value, pigment);
    }

    public AnalysisResultLevel pigmentScoreLevelB(float value) {
        return classify(value, pigment);
    }

    public AnalysisResultLevel sensitivityScoreLevel(float value) {
        return classify(value, sensitivity);
    }

    public AnalysisResultLevel compactnessScoreLevel(float value) {
        return classify(value, compactness2);
    }

    /**
     * acnes is {26, 36}: 30 is middle and 36 is good.
     */
    public AnalysisResultLevel acnesScoreLevel(float value) {
        return classify(value, acnes);
    }

    public AnalysisResultLevel wrinkleBandLevel(float value) {
        return classify(value, wrinkle);
    }

    /**
     * The result can be passed to oilText, oilColor, commonOilText and oilRankBg, which take a
     * level instead of a score.
     */
    public AnalysisResultLevel oilLevel(float value) {
        return classify(value, oil);
    }

    /**
     * Uses literal 50 and 80, equal to several pairs today but independent of them. Editing those
     * arrays does not move these cuts.
     */
    public AnalysisResultLevel threeBandLevel(float value) {
        if (value < 50.f) {
            return AnalysisResultLevel.AnalysisResultBadLevel;
        } else if (value < 80.f) {
            return AnalysisResultLevel.AnalysisResultMiddleLevel;
        } else {
            return AnalysisResultLevel.AnalysisResultGoodLevel;
        }
    }

    /**
     * An if-chain, so a null level falls to the last branch and gives goodColor. levelColor, which
     * uses a switch, throws NullPointerException on null.
     */
    public int levelColorForFlag(AnalysisResultLevel level) {
        if (level == AnalysisResultLevel.AnalysisResultBadLevel) {
            return badColor;
        } else if (level == AnalysisResultLevel.AnalysisResultMiddleLevel) {
            return middleColor;
        } else {
            return goodColor;
        }
    }

    /**
     * Null, like good, reaches the final branch and returns the high text.
     */
    public String cleanText(AnalysisResultLevel level) {
        if (level == AnalysisResultLevel.AnalysisResultBadLevel) {
            return resourceText(R.string.common_clean_low);
        } else if (level == AnalysisResultLevel.AnalysisResultMiddleLevel) {
            return resourceText(R.string.common_clean_normal);
        } else {
            return resourceText(R.string.common_clean_high);
        }
    }

    /**
     * Same order as blackChildScoreText, so bad maps to the low text and good to the high text.
     */
    public String blackChildText(AnalysisResultLevel level) {
        if (level == AnalysisResultLevel.AnalysisResultBadLevel) {
            return resourceText(R.string.common_black_child_low);
        } else if (level == AnalysisResultLevel.AnalysisResultMiddleLevel) {
            return resourceText(R.string.common_black_child_normal);
        } else {
            return resourceText(R.string.common_black_child_high);
        }
    }

    /**
     * Null takes the final branch and returns the high text.
     */
    public String blackHeadText(AnalysisResultLevel level) {
        if (level == AnalysisResultLevel.AnalysisResultBadLevel) {
            return resourceText(R.string.analysis_black_head_low);
        } else if (level == AnalysisResultLevel.AnalysisResultMiddleLevel) {
            return resourceText(R.string.analysis_black_head_normal);
        } else {
            return resourceText(R.string.analysis_black_head_high);
        }
    }

    /**
     * Classifies against clean with inverted set, and both bounds are 33: 20 gives good, and 33 or
     * more gives bad, never middle.
     */
    public AnalysisResultLevel invertedLevel(float value) {
        return classifyWithFlag(value, clean, true);
    }

    /**
     * A switch on an enum throws NullPointerException for a null level. The default branch handles
     * any other constant of the enum.
     */
    public String greaseText(AnalysisResultLevel level) {
        switch (level) {
            case AnalysisResultGoodLevel:
                return resourceText(R.string.analysis_grease_high);
            case AnalysisResultMiddleLevel:
                return resourceText(R.string.analysis_grease_normal);
            case AnalysisResultBadLevel:
                return resourceText(R.string.analysis_grease_low);
            default:
                return "";
        }
    }

    /**
     * Good, middle and bad map to their matching colors; the default branch returns badColor for
     * any other constant.
     */
    public int levelColor(AnalysisResultLevel level) {
        switch (level) {
            case AnalysisResultGoodLevel:
                return goodColor;
            case AnalysisResultMiddleLevel:
                return middleColor;
            case AnalysisResultBadLevel:
                return badColor;
            default:
                return badColor;
        }
    }

    /**
     * Bad and middle both give goodColor, while good and null give badColor. This matches
     * oilRankBg, which splits the same way into Rank1 and Rank3.
     */
    public int oilColor(AnalysisResultLevel level) {
        if (level == AnalysisResultLevel.AnalysisResultBadLevel) {
            return goodColor;
        } else if (level == AnalysisResultLevel.AnalysisResultMiddleLevel) {
            return goodColor;
        } else {
            return badColor;
        }
    }

    /**
     * Null takes the final branch and returns the high2 text.
     */
    public String commonOilText(AnalysisResultLevel level) {
        if (level == AnalysisResultLevel.AnalysisResultBadLevel) {
            return resourceText(R.string.common_oil_low2);
        } else if (level == AnalysisResultLevel.AnalysisResultMiddleLevel) {
            return resourceText(R.string.common_oil_normal2);
        } else {
            return resourceText(R.string.common_oil_high2);
        }
    }

    /**
     * Only a good level, or null, gives progressRank3Bg.
     */
    public int oilRankBg(AnalysisResultLevel level) {
        if (level == AnalysisResultLevel.AnalysisResultBadLevel) {
            return progressRank1Bg;
        } else if (level == AnalysisResultLevel.AnalysisResultMiddleLevel) {
            return progressRank1Bg;
        } else {
            return progressRank3Bg;
        }
    }

    /**
     * Swaps the ends: good gives badBg and bad gives goodBg, the same direction sunscreenBg uses
     * for scores. Null throws NullPointerException at the switch.
     */
    public int levelBg(AnalysisResultLevel level) {
        switch (level) {
            case AnalysisResultGoodLevel:
                return badBg;
            case AnalysisResultMiddleLevel:
                return middleBg;
            case AnalysisResultBadLevel:
                return goodBg;
            default:
                return goodBg;
        }
    }

    /**
     * An if-chain, so null gives progressRank1Bg. levelRankDrawable gives the same ids for
     * non-null levels but throws on null.
     */
    public int levelRankBg(AnalysisResultLevel level) {
        if (level == AnalysisResultLevel.AnalysisResultBadLevel) {
            return progressRank3Bg;
        } else if (level == AnalysisResultLevel.AnalysisResultMiddleLevel) {
            return progressRank2Bg;
        } else {
            return progressRank1Bg;
        }
    }

    /**
     * Any constant other than good or middle falls to progressRank3Bg.
     */
    public int levelRankDrawable(AnalysisResultLevel level) {
        switch (level) {
            case AnalysisResultGoodLevel:
                return progressRank1Bg;
            case AnalysisResultMiddleLevel:
                return progressRank2Bg;
            default:
                return progressRank3Bg;
        }
    }

    public int defaultBg(int score) {
        return badBg;
    }

    /**
     * Only middle gets goodColor; both outer levels and null get badColor. sebumRankBg splits the
     * same way, with progressRank1Bg for middle.
     */
    public int sebumColor(AnalysisResultLevel level) {
        if (level == AnalysisResultLevel.AnalysisResultBadLevel) {
            return badColor;
        } else if (level == AnalysisResultLevel.AnalysisResultMiddleLevel) {
            return goodColor;
        } else {
            return badColor;
        }
    }

    public int sebumRankBg(AnalysisResultLevel level) {
        if (level == AnalysisResultLevel.AnalysisResultBadLevel) {
            return progressRank3Bg;
        } else if (level == AnalysisResultLevel.AnalysisResultMiddleLevel) {
            return progressRank1Bg;
        } else {
            return progressRank3Bg;
        }
    }

    /**
     * The result depends only on the level passed in; that level can come from oilLevel.
     */
    public String oilText(AnalysisResultLevel level) {
        float low = oil[0];
        float high = oil[1];
        if (level == AnalysisResultLevel.AnalysisResultBadLevel) {
            return resourceText(R.string.analysis_oil_low);
        } else if (level == AnalysisResultLevel.AnalysisResultMiddleLevel) {
            return resourceText(R.string.analysis_oil_normal);
        } else {
            return resourceText(R.string.analysis_oil_high);
        }
    }

    /**
     * Only bad gives badColor; middle, good and null give goodColor.
     */
    public int waterColor(AnalysisResultLevel level) {
        if (level == AnalysisResultLevel.AnalysisResultBadLevel) {
            return badColor;
        } else if (level == AnalysisResultLevel.AnalysisResultMiddleLevel) {
            return goodColor;
        } else {
            return goodColor;
        }
    }

    /**
     * Null takes the final branch and returns the high text.
     */
    public String waterText(AnalysisResultLevel level) {
        if (level == AnalysisResultLevel.AnalysisResultBadLevel) {
            return resourceText(R.string.analysis_water_low);
        } else if (level == AnalysisResultLevel.AnalysisResultMiddleLevel) {
            return resourceText(R.string.analysis_water_normal);
        } else {
            return resourceText(R.string.analysis_water_high);
        }
    }

    /**
     * Splits like waterColor: bad gives progressRank3Bg, and everything else gives
     * progressRank1Bg.
     */
    public int waterRankBg(AnalysisResultLevel level) {
        if (level == AnalysisResultLevel.AnalysisResultBadLevel) {
            return progressRank3Bg;
        } else if (level == AnalysisResultLevel.AnalysisResultMiddleLevel) {
            return progressRank1Bg;
        } else {
            return progressRank1Bg;
        }
    }
}
