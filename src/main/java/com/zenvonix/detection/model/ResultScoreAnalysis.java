/*
 * Turns raw readings and per-area scores into 0–100 style skin scores using piecewise linear
 * curves, weighted averages and a log curve. Most methods are independent pure functions; only
 * getWaterResult uses the instance's Random, for very low readings. getWaterResult maps a raw
 * reading through linear bands and then through getSecondWater. getWaterTime and getWaterSpary
 * both read the same banded table in calculateTime. The two-value arrays from getMoistOilForScore
 * and getMoistWaterForScore have the same shape as the section arrays that the private section
 * scorers take.
 */
package com.zenvonix.detection.model;

import com.zenvonix.cblib.common.enums.MirrorVersionType;
import com.zenvonix.cblib.common.enums.TestDeviceType;
import com.zenvonix.cblib.common.enums.TestPartType;
import com.zenvonix.cblib.common.utils.GeneralUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ResultScoreAnalysis {
	/**
	 * Only read in getWaterResult, where it supplies the small random value for readings of 12 or
	 * less.
	 */
	private Random mRandom;

	public ResultScoreAnalysis() {
		mRandom = new Random();
	}
	private static final float FOREHEAD_PROPORTION = 0.2f;
	private static final float LEFT_CHEEK_PROPORTION =  0.2f;
	private static final float RIGHT_CHEEK_PROPORTION =  0.2f;
	private static final float CHIN_PROPORTION = 0.2f;
	private static final float NOSE_PROPORTION = 0.1f;
	private static final float LEFT_EYE_PROPORTION = 0.05f;
	private static final float RIGHT_EYE_PROPORTION = 0.05f;

	/**
	 * Weights forehead 80% and nose 20%, for example 50 and 30 give 40 + 6 = 46.
	 */
	public int calculateBlackHeadScoreWith(float forehead, float nose) {
	    return Math.round(forehead * 0.8f + nose * 0.2f);
    }
	
	/**
	 * Rises linearly to 60 at 18, to 100 at 25, falls back to 60 at 33 and reaches 0 at 101. For
	 * example, 20 gives 60 + 2 × 40/7 ≈ 71.4, and the int cast truncates that to 71.
	 */
	public static int getOilForScore(float blackHeadScore) {
        float oilScore;
        if (blackHeadScore < 18.0f) {
            oilScore = 100 / 30.0f * blackHeadScore;
        } else if (blackHeadScore >= 18.0f && blackHeadScore < 25.0f) {
            oilScore = 60 + (blackHeadScore - 18.0f) * (40 / 7.0f);
        } else if (blackHeadScore >= 25.0f && blackHeadScore < 33.0f) {
            oilScore = 100 - (blackHeadScore - 25.0f) * (40 / 8.0f);
        } else {
            oilScore = 60 - (blackHeadScore - 33.0f) * (60 / 68.0f);
        }
        return (int) oilScore;
    }
	
	/**
	 * Doubles the input below 30, rises from 60 to 100 between 30 and 50, and stays at 100 from
	 * there; 40 gives 80.
	 */
	public int getWaterForScore(float blackHeadScore){
        float WaterScore;
        if (blackHeadScore < 30.0f) {
            WaterScore = 100 / 50.0f * blackHeadScore;
        } else if (blackHeadScore >= 30.0f && blackHeadScore < 50.0f) {
            WaterScore = 60 + (blackHeadScore - 30.0f) * (40 / 20.0f);
        } else {
            WaterScore = 100;
        }
        return (int) WaterScore;
    }

	/**
	 * Returns a two-value threshold pair chosen by body part. Devices other than the mirror always
	 * get the default 18/32. On the mirror, only a logged-in second-version unit uses partType, so
	 * partType must be non-null there, because switching on null throws.
	 */
	public static float[] getMoistOilForScore(TestDeviceType deviceType, TestPartType partType, MirrorVersionType versionType){
        float[] scoreArr = new float[2];
        TestPartType testPartType;
        if (deviceType == TestDeviceType.TestDeviceTypeMirror) {
            if (!GeneralUtil.isLoggedIn() || versionType != MirrorVersionType.MirrorVersionTypeSecond) {
                testPartType = TestPartType.TestPartTypeCheek;
            } else {
                testPartType = partType;
            }
        } else {
            testPartType = TestPartType.TestPartTypeUnknown;
        }
        switch (testPartType) {
            case TestPartTypeCheekLeft:
            case TestPartTypeCheekRight:
            case TestPartTypeCheek:
                scoreArr[0] = 12f;
                scoreArr[1] = 22f;
                
                break;
            case TestPartTypeForeHead:
                scoreArr[0] = 12f;
                scoreArr[1] = 22f;
                break;
            case TestPartTypeNose:
                scoreArr[0] = 12f;
                scoreArr[1] = 22f;
                break;
            case TestPartTypeChin:
                scoreArr[0] = 16f;
                scoreArr[1] = 27f;
            case TestPartTypeEye:
                scoreArr[0] = 16f;
                scoreArr[1] = 27f;
                break;
            default:
                scoreArr[0] = 18f;
                scoreArr[1] = 32f;
                break;
        }
        return scoreArr;
    }
	/**
	 * Chooses the part the same way as getMoistOilForScore, but the upper bound is 50 in every
	 * case and only the lower bound varies by part.
	 */
	public static float[] getMoistWaterForScore(TestDeviceType deviceType, TestPartType partType, MirrorVersionType versionType){
    	float[] scoreArr = new float[2];
        TestPartType testPartType;
        if (deviceType == TestDeviceType.TestDeviceTypeMirror) {
            if (!GeneralUtil.isLoggedIn() || versionType != MirrorVersionType.MirrorVersionTypeSecond) {
                testPartType = TestPartType.TestPartTypeCheek;
            } else {
                testPartType = partType;
            }
        } else {
            testPartType = TestPartType.TestPartTypeUnknown;
        }
        switch (testPartType) {
            case TestPartTypeCheekLeft:
            case TestPartTypeCheekRight:
            case TestPartTypeCheek:
                scoreArr[0] = 24.0f;
                scoreArr[1] = 50f;
                break;
            case TestPartTypeForeHead:
            	scoreArr[0] = 24.0f;
                scoreArr[1] = 50f;
                break;
            case TestPartTypeChin:
            	scoreArr[0] = 28.0f;
                scoreArr[1] = 50f;
                break;
            case TestPartTypeNose:
            	scoreArr[0] = 24.0f;
                scoreArr[1] = 50f;
                ;
                break;
            case TestPartTypeEye:
            	scoreArr[0] = 28.0f;
                scoreArr[1] = 50f;
                break;
            default:
            	scoreArr[0] = 30.0f;
                scoreArr[1] = 50f;
                break;
        }
        return scoreArr;
	}

	// Piecewise score: rising to 100 at the middle of the section, falling afterwards
	private static int getOilForSection(int value, float[] section) {
		float middle = (section[1] + section[0]) / 2.0f;
		float score;
		if (value < section[0]) {
			score = 60.0f / section[0] * value;
		} else if (value >= section[0] && value < middle) {
			score = 60.0f + (value - section[0]) * (40.0f / (middle - section[0]));
		} else if (value >= middle && value < section[1]) {
			score = 100.0f - (value - middle) * (40.0f / (section[1] - middle));
		} else {
			score = 60.0f - (value - section[1]) * (60.0f / (100.0f - section[1]));
		}
		return (int) score;
	}

	private static int getWaterForSection(int value, float[] section) {
		// A missing or short section scores 0 rather than throwing on the index.
		if (section == null || section.length < 2) {
			return 0;
		}
		float score;
		// For the section [24, 50], a value of 37 gives 13 × 40/26 + 60 = 80, and anything at or
		// above 50 gives 100.
		if (value < section[0]) {
			score = value * (60.0f / section[0]);
		} else if (value >= section[0] && value < section[1]) {
			score = (value - section[0]) * (40.0f / (section[1] - section[0])) + 60.0f;
		} else {
			score = 100.0f;
		}
		return (int) score;
	}

	/**
	 * Scores 100 below 18 and falls linearly to 60 at 33. For example, 25 gives 100 − 7 × 40/15 ≈
	 * 81.3, which rounds to 81.
	 */
	public static int getCleanOilForScore(float blackHeadScore){
        if(blackHeadScore < 18.0)
        {
            return 100;
        }else if(blackHeadScore >= 18.0f && blackHeadScore < 33.0f) {
            return Math.round(100 - (blackHeadScore - 18.0f) *  (40 / 15.0f));
        }

        return Math.round(60 - (blackHeadScore - 32.0f) *  (60 / 68.0f));
    }

	/**
	 * Takes the lower score plus a quarter of the gap, so 40 and 80 give 50.
	 */
	public int calculateCleanScoreWith(float forehead, float cheek) {
	    float min_score = Math.min(forehead, cheek);
	    return Math.round(min_score + (Math.max(forehead, cheek) - min_score) / 4);
    }

	/**
	 * Non-positive scores count as missing, and their equal share is removed from the total
	 * weight, so the remaining scores are renormalised. For example, {80, 0, 60} gives shares of
	 * 1/2 each and 40 + 30 = 70. The compound assignment into an int truncates after each
	 * addition. An empty or all-missing input returns 0 because nothing is added.
	 */
	public int calculateFullScoreWith(float ... scores) {
	    float common_weight = 1.0f / scores.length;
        float[] weightArr = new float[scores.length];
        for (int i = 0; i < scores.length; ++i) {
            weightArr[i] = common_weight;
        }
        //如果有值为0，则重新计算权重
        float sum_weight = 1.0f;
        for (int i = 0; i < scores.length; ++i) {
            if (scores[i] <= 0) {
                sum_weight -= weightArr[i];
            }
        }
        int fullScore = 0;
        for (int i = 0; i < scores.length; ++i) {
            if (scores[i] > 0) {
                fullScore += scores[i] * (weightArr[i] / sum_weight);
            }
        }
        return fullScore;
    }

	public int compreWeight(float first, float second, float third, float fourth, float fifth) {
		float[] scores = new float[5];
		scores[0] = first;
		scores[1] = second;
		scores[2] = third;
		scores[3] = fourth;
		scores[4] = fifth;
		// The five weights add up to 1; the third score carries the largest share.
		float[] weightArr = {0.2f, 0.1f, 0.4f, 0.1f, 0.2f};
		// Drop the weight of every missing score
		float sum_weight = 1.0f;
		for (int i = 0; i < scores.length; ++i) {
			if (scores[i] <= 0) {
				sum_weight -= weightArr[i];
			}
		}
		// For example, with only the third score missing the remaining weight is 0.6, so four
		// scores of 50 still give 50.
		float fullScore = 0f;
		for (int i = 0; i < scores.length; ++i) {
			if (scores[i] > 0) {
				fullScore += scores[i] * (weightArr[i] / sum_weight);
			}
		}
		return Math.round(fullScore);
	}

	/**
	 * Scales by band: 20 gives 30, 40 gives 27, and 60 gives 20.
	 */
	public int getOilyResult(int resultData) {
		long result;
		if (resultData < 30) {
			result = Math.round(resultData * 1.5);
		} else if (resultData < 50) {
			result = Math.round(resultData * 0.667);
		} else {
			result = Math.round(resultData * 0.334);
		}
		return (int) result;
	}

	/**
	 * Like the other single-value calculators below, this one only rounds the input to the nearest
	 * int.
	 */
	public int calculateSunscreenScoreWith(float score) {
        return Math.round(score);
    }

	public int calculateSensitiveScoreWith(float score) {
        return Math.round(score);
    }

    public int calculatePoreStateScoreWith(float score) {
        return Math.round(score);
    }

    public int calculateTextureScoreWith(float score) {
        return Math.round(score);
    }

    public int calculateMoistScoreWith(float water, float oil) {
        return calculateWaterOilScoreWith(water, oil);
    }

    public int calculatePigmentScoreWith(float first, float second) {
        float min_score = Math.min(first, second);
        return Math.round(min_score + (Math.max(first, second) - min_score) / 4);
    }

    /**
     * Unlike the other single-value calculators, this one truncates instead of rounding.
     */
    public int calculatePigmentScoreWith(float score) {
        return (int)(score);
    }

    public int calculateMuscleAgeScoreWith(float skinAge, float actualAge) {
        // A plain average of skin age and actual age.
        return Math.round(skinAge * 0.5f + actualAge * 0.5f);
    }
    
    public int calculateWaterOilScoreWith(float water, float oil) {
        // Weights oil 60% and water 40%; calculateMoistScoreWith returns the same result.
        return Math.round(water * 0.4f + oil * 0.6f);
    }
    
    public int calculateSkinColorScoreWith(float skinColor) {
        return Math.round(skinColor);
    }
    
    
    /**
     * Maps the raw reading through linear bands to an intermediate value, then applies the
     * device's log curve. Readings of 12 or less get a random 5–7, so their result is not
     * repeatable. For example, 96 gives 96 × 40/210 + 5.714 ≈ 24.0, then ln 24 × 12 ≈ 38.1, which
     * rounds to 38.
     */
    public int getWaterResult(TestDeviceType deviceType, int resultData) {
    	Double x = 0d;
    	if(resultData <= 12) {
    		x = 5.0+mRandom.nextInt(3);
    	} else if (resultData<=96) {
    		x = resultData *(40.0/210)+ 5.714285714285714;
    	} else if (resultData<=640) {
       		x = resultData *0.07352941176470588 + 16.941176470588236;
    	} else if (resultData<=3600) {
    		x = resultData *(40.0/3700.0) + 57.08108108108108;
    	} else if (resultData<=9600){
    		x = resultData *(30.0/64000.0) + 94.3125;
    	} else {
	    	x = 99.0;
	    }
	   return (int) getSecondWater(deviceType, x.floatValue());
	}

    public int calculateRoundScore(int score) {
        // Below 60, the score rounds down to a multiple of 5; otherwise it rounds down to a
        // multiple of 2. So 58 gives 55 and 77 gives 76.
        return (score < 60 ? score/5*5 : score/2*2);
    }
    
    public float getSecondWater(TestDeviceType deviceType, float waterCount) {
       	// A non-positive count is replaced by 2 so that the logarithm stays defined.
       	if (waterCount <= 0) {
    		waterCount = 2;
    	}
    	float coefficient = 12;
    	if (deviceType == TestDeviceType.TestDeviceTypeMizi) {
    		coefficient = 9f;
    	}
    	// For example, a count of 24 gives ln 24 × 12 ≈ 38.1, or ≈ 28.6 with the Mizi coefficient
    	// of 9.
    	float secondWater = (float)(Math.log(waterCount)*coefficient);
    	
    	// Caps the value at 99 before rounding, so the float returned is always a whole number.
    	return Math.round(secondWater < 99.0f ? secondWater : 99.0f);
   }
    
	   public void getDayOfWeekForRF(){
	   }
	   
	   private int calculateTime(int resultData){
		   // Maps five-wide bands of the reading to a time. For example, 23 gives 37. Zero,
		   // negative values and anything from 76 up give 14.
		   if(resultData>=1 && resultData<6){
			   return 60;
		   }else if(resultData>=6 && resultData<11){
			   return 55;
		   }else if(resultData>=11 && resultData<16){
			   return 50;
		   }else if(resultData>=16 && resultData<21){
			   return 40;
		   }else if(resultData>=21 && resultData<26){
			   return 37;
		   }else if(resultData>=26 && resultData<31){
			   return 35;
		   }else if(resultData>=31 && resultData<36){
			   return 30;
		   }else if(resultData>=36 && resultData<41){
			   return 29;
		   }else if(resultData>=41 && resultData<46){
			   return 27;
		   }else if(resultData>=46 && resultData<51){
			   return 25;
		   }else if(resultData>=51 && resultData<56){
			   return 22;
		   }else if(resultData>=56 && resultData<61){
			   return 20;
		   }else if(resultData>=61 && resultData<66){
			   return 18;
		   }else if(resultData>=66 && resultData<71){
			   return 16;
		   }else if(resultData>=71 && resultData<76){
			   return 14;
		   }else if(resultData>=76 && resultData<81){
			   return 14;
		   }else{
			  return 14;
		   }
	   }
	   
	   
	   public int getWaterTime(int resultData){
		   return calculateTime(resultData);
	   }
	   
	   public float getWaterSpary(int resultData){
		   // For example, a time of 60 gives about 1.2.
		   return (float)calculateTime(resultData) * 0.020000001f;
	   }
	   
	   /**
	    * Does the same renormalising average as the varargs version, but sums in a float and
	    * rounds once at the end. An empty list returns 0. A null element throws when it is
	    * unboxed.
	    */
	   public int calculateFullScoreWith(List<Integer> scoreList) {
		    float common_weight = 1.0f / scoreList.size();
	        float[] weightArr = new float[scoreList.size()];
	        for (int i = 0; i < scoreList.size(); ++i) {
	            weightArr[i] = common_weight;
	        }
	        //如果有值为0，则重新计算权重
	        float sum_weight = 1.0f;
	        for (int i = 0; i < scoreList.size(); ++i) {
	            if (scoreList.get(i) <= 0) {
	                sum_weight -= weightArr[i];
	            }
	        }
	        float fullScore = 0f;
	        for (int i = 0; i < scoreList.size(); ++i) {
	            if (scoreList.get(i) > 0) {
	                fullScore += scoreList.get(i) * (weightArr[i] / sum_weight);
	            }
	        }
	        return Math.round(fullScore);
	    }
}
