package com.zenvonix.cblib.mirror.common.enums;

public enum GroupDataDimension{
	GroupDimensionUnknown(-1),
	GroupDimensionClean(0),
	GroupDimensionPigment(1),
	GroupDimensionBlackHead(2),
	GroupDimensionSensitive(3),
	GroupDimensionMoist(4),
	GroupDimensionSkinColor(5),
	GroupDimensionAll(6),
	GroupDimensionCompactness(7),
	GroupDimensionSilky(8),
	GroupDimensionSunscreens(9),
	GroupDimensionLeftFace(1000),
	GroupDimensionRightFace(1001),
	GroupDimensionWhite(110),
	GroupDimensionPolarized(111),
    GroupDimensionUV(112),
	GroupDimensionCapacitance(113),
	GroupDimensionMuscleAge(12),
	GroupDimensionNewSunscreens(13),
	GroupDimensionNewBlackHead(14),
	GroupDimensionSkinColorV2(15);
	
	// Dimension code and the value it is mapped to
	private int code =0;
	private int mappedValue=0;
	
	/**
	 * code must be set before computeMappedValue runs, because the mapping reads it.
	 */
	private GroupDataDimension(int code){
		this.code=code;
		computeMappedValue();
	}
	
    /**
     * Each declared code resolves to its constant. All others, and -1, give GroupDimensionUnknown.
     */
    public static GroupDataDimension fromCode(int code){
    	GroupDataDimension dimension=GroupDimensionUnknown;
    	switch (code) {
		case 0:{
			dimension=GroupDimensionClean;
			break;
		}
		case 1:{
			dimension=GroupDimensionPigment;
			break;
		}
		case 2:{
			dimension=GroupDimensionBlackHead;
			break;
		}
		case 3:{
			dimension=GroupDimensionSensitive;
			break;
		}
		case 4:{
			dimension=GroupDimensionMoist;
			break;
		}
		case 5:{
			dimension=GroupDimensionSkinColor;
			break;
		}
		case 6:{
			dimension=GroupDimensionAll;
			break;
		}
		case 7:{
			dimension=GroupDimensionCompactness;
			break;
		}
		case 8:{
			dimension=GroupDimensionSilky;
			break;
		}
		case 9:{
			dimension=GroupDimensionSunscreens;
			break;
		}
		case 12:{
			dimension=GroupDimensionMuscleAge;
			break;
		}
		case 13:{
			dimension=GroupDimensionNewSunscreens;
			break;
		}
		case 14:{
			dimension=GroupDimensionNewBlackHead;
			break;
		}
		case 15:{
			dimension=GroupDimensionSkinColorV2;
			break;
		}
		case 110:{
			dimension=GroupDimensionWhite;
			break;
		}
		case 111:{
			dimension=GroupDimensionPolarized;
			break;
		}
		case 112:{
			dimension=GroupDimensionUV;
			break;
		}
		case 113:{
			dimension=GroupDimensionCapacitance;
			break;
		}
		case 1000:{
			dimension=GroupDimensionLeftFace;
			break;
		}
		case 1001:{
			dimension=GroupDimensionRightFace;
			break;
		}
		default:
			break;
		}
    	return dimension;
	}
    
    	/**
    	 * 将维度值映射为对应的数据
    	 */
    	private void computeMappedValue(){
    		// Only codes 0–9 get a mapping, for example BlackHead (2) maps to 8. Every other code
    		// maps to 100.
    		switch (code){
			case 0: {
				mappedValue=7;
				break;
			}
			case 1: {
				mappedValue=4;
				break;
			}
			case 2: {
				mappedValue=8;
				break;
			}
			case 3: {
				mappedValue=5;
				break;
			}
			case 4: {
				mappedValue=3;
				break;
			}
			case 5: {
				mappedValue=6;
				break;
			}
			case 6: {
				mappedValue=0;
				break;
			}
			case 7: {
				mappedValue=1;
				break;
			}
			case 8: {
				mappedValue=2;
				break;
			}
			case 9: {
				mappedValue=9;
				break;
			}
			default: {
				mappedValue=100;
			break;
			}
    		}
    	}
		public int getCode() {
			return code;
		}
		public int getMappedValue() {
			return mappedValue;
		}

		/** Same as fromCode: the older callers name the code "value". */
		public static GroupDataDimension fromValue(int value) {
			return fromCode(value);
		}

		/** The dimension whose testType (its code) is the given one; Unknown if none. */
		public static GroupDataDimension fromTestType(int testType) {
			return fromCode(testType);
		}

		public int getValue() {
			return code;
		}

		public int value() {
			return code;
		}

		/** The code a detection screen is started with ("detectionType" extra). */
		public int getType() {
			return code;
		}

		/** The code of the CBDetectionType that tests this dimension (both share their codes). */
		public int getDetectionCode() {
			return code;
		}

		/**
		 * The testType that reports carry for this dimension: its code, as the records' sync
		 * (fromCode) and the score PK tables (looked up by getValue) read it back.
		 */
		public int getTestType() {
			return code;
		}

		/** Sections are listed by their mapped value: All first, then the single dimensions. */
		public int getOrder() {
			return mappedValue;
		}
}
