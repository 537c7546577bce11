/*
 * Plain holder pairing a skin-data dimension with an integer score and a text label; all three
 * fields are public and can be reassigned.
 */
package com.zenvonix.detection.record.item;

import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;

public class DimensionRecord {
	
	public GroupDataDimension dimension;
	public int score;
	public String label;
	
	public DimensionRecord(GroupDataDimension dimension, int score, String label){
		this.dimension = dimension;
		this.score = score;
		this.label = label;
	}
	
	public GroupDataDimension getDimension(){
		return dimension;
	}
}
