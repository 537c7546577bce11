/*
 * Plain holder identifying a tested part by its type, index and sub-index, with public fields that
 * can be reassigned.
 */
package com.zenvonix.detection.record.item;

import com.zenvonix.cblib.common.enums.TestPartType;

public class PartRecord {
	
	public int partIndex;
	public int subIndex;
	
	public TestPartType partType;
	
	public PartRecord(TestPartType partType, int partIndex, int subIndex){
		this.partIndex = partIndex;
		this.partType = partType;
		this.subIndex = subIndex;
	}
	
	/**
	 * Uses -1 as the sub-index when the caller gives none.
	 */
	public PartRecord(TestPartType partType, int partIndex){
		this(partType, partIndex, -1);
	}
}
