/*
 * Turns per-dimension score histories into trend figures. summarize looks up each dimension's
 * score list in a SparseArray keyed by the dimension value and fits it through the native
 * TrendAnalysis.lineFit. It keeps elements 0 and 4 of the result, truncated to int, as a
 * DimensionScore's first and second score. The overall dimension goes into ScoreResult.overall and
 * six others go into items, which ScoreResult can then sort in place by either score with the two
 * descending comparators.
 */
package com.zenvonix.detection.util;

import android.util.SparseArray;

import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.detection.model.ScoreMode;
import com.zenvonix.detection.model.TrackScoreModel;
import com.zenvonix.nativelib.skin.TrendAnalysis;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TrendAnalyzer {
	
	/**
	 * Scores are used in list order, so the list must already be ordered as the trend should read;
	 * for example, scores 60, 70, 85 become the points (0,60), (1,70), (2,85). An empty list
	 * passes two empty arrays to lineFit.
	 */
	private float[] computeTrend(List<TrackScoreModel> scoreSection){
		//每一项是x序列，一项是拟合值y的序列
		float[][] scoreSequence = new float[2][];
		scoreSequence[0] = new float[scoreSection.size()];
		scoreSequence[1] = new float[scoreSequence[0].length];
		for(int i = 0 ; i < scoreSection.size() ; i++){
			ScoreMode score = scoreSection.get(i);
			scoreSequence[0][i] = i;//在这里横坐标就按照0，1，2，3，...，从左到右排列
			scoreSequence[1][i] = score.getScore();
		}
		
		return TrendAnalysis.lineFit(scoreSequence[0], scoreSequence[1]);
	}
	
	/**
	 * A dimension with no list returns a zero-filled array of length 5, so reading indices 0 and 4
	 * in summarize gives 0 for both scores instead of failing; a list that is present but empty
	 * still goes to lineFit.
	 */
	private float[] computeTrendForDimension(SparseArray<List<TrackScoreModel>> scoreSections, GroupDataDimension dimension){
		List<TrackScoreModel> scoreSection = scoreSections.get(dimension.getValue());
		if(scoreSection != null){
			return computeTrend(scoreSection);
		}else{
			return new float[5];
		}
	}
	
	/**
	 * Each call builds a new result. Entries in scoreSections for any other dimension are ignored,
	 * and items always holds exactly six scores in the order silky, sensitive, moist, pigment,
	 * compactness, skin color until it is sorted.
	 */
	public ScoreResult summarize(SparseArray<List<TrackScoreModel>> scoreSections){
		float[] coefficient;
		//准备总分
		coefficient = computeTrendForDimension(scoreSections, GroupDataDimension.GroupDimensionAll);
		DimensionScore summary = new DimensionScore(GroupDataDimension.GroupDimensionAll, coefficient[0], coefficient[4]);
		
		//准备6个维度的数据
		coefficient = computeTrendForDimension(scoreSections, GroupDataDimension.GroupDimensionSilky);//光滑
		DimensionScore silky = new DimensionScore(GroupDataDimension.GroupDimensionSilky, coefficient[0], coefficient[4]);
		
		coefficient = computeTrendForDimension(scoreSections, GroupDataDimension.GroupDimensionSensitive);
		DimensionScore sensitive = new DimensionScore(GroupDataDimension.GroupDimensionSensitive, coefficient[0], coefficient[4]);
		
		coefficient = computeTrendForDimension(scoreSections, GroupDataDimension.GroupDimensionMoist);
		DimensionScore moist = new DimensionScore(GroupDataDimension.GroupDimensionMoist, coefficient[0], coefficient[4]);
		
		coefficient = computeTrendForDimension(scoreSections, GroupDataDimension.GroupDimensionPigment);
		DimensionScore pigment = new DimensionScore(GroupDataDimension.GroupDimensionPigment, coefficient[0], coefficient[4]);
		
		coefficient = computeTrendForDimension(scoreSections, GroupDataDimension.GroupDimensionCompactness);
		DimensionScore compactness = new DimensionScore(GroupDataDimension.GroupDimensionCompactness, coefficient[0], coefficient[4]);
		
		coefficient = computeTrendForDimension(scoreSections, GroupDataDimension.GroupDimensionSkinColor);
		DimensionScore skincolor = new DimensionScore(GroupDataDimension.GroupDimensionSkinColor, coefficient[0], coefficient[4]);
		
		
		List<DimensionScore> scores = new ArrayList<>();
		scores.add(silky);
		scores.add(sensitive);
		scores.add(moist);
		scores.add(pigment);
		scores.add(compactness);
		scores.add(skincolor);

		return new ScoreResult(summary, scores);
	}

	/**
	 * Orders by firstScore, highest first; for example, 80, 65, 72 sorts to 80, 72, 65. Equal
	 * scores compare as 0, so Collections.sort, being stable, keeps their existing order.
	 */
	public static class FirstScoreComparator implements Comparator<DimensionScore> {
		@Override
		public int compare(DimensionScore o1, DimensionScore o2) {
			int score1 = o1.firstScore;
			int score2 = o2.firstScore;

			if(score1 > score2){
				return -1;
			}
			else if(score1 < score2){
				return 1;
			}
			else{
				return 0;
			}
		}
	}

	/**
	 * Same highest-first ordering as above, keyed on secondScore.
	 */
	public static class SecondScoreComparator implements Comparator<DimensionScore> {
		@Override
		public int compare(DimensionScore o1, DimensionScore o2) {
			int score1 = o1.secondScore;
			int score2 = o2.secondScore;

			if(score1 > score2){
				return -1;
			}
			else if(score1 < score2){
				return 1;
			}
			else{
				return 0;
			}
		}
	}
	
	public static class ScoreResult{
		public DimensionScore overall;
		public List<DimensionScore> items;
		
		public ScoreResult(DimensionScore overall, List<DimensionScore> items){
			this.overall = overall;
			this.items = items;
		}

		/**
		 * Sorts items in place and returns this for chaining; the constructor keeps the caller's
		 * list rather than a copy, so that list is reordered too.
		 */
		public ScoreResult sortBySecondScore(){
			Collections.sort(this.items, new SecondScoreComparator());
			return this;
		}

		public ScoreResult sortByFirstScore(){
			Collections.sort(this.items, new FirstScoreComparator());
			return this;
		}
	}
	
	public static class DimensionScore{
		public int firstScore;
		public int secondScore;
		public GroupDataDimension dimension; 
		
		/**
		 * The casts truncate toward zero, so 72.9 becomes 72 and -1.6 becomes -1.
		 */
		public DimensionScore(GroupDataDimension dimension, float firstScore, float secondScore){
			this.dimension = dimension;
			this.firstScore = (int) firstScore;
			this.secondScore = (int) secondScore;
		}
	}
	
}
