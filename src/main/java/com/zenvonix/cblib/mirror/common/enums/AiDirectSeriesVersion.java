/*
 * Lists three versions whose int codes 0, 1 and 2 are returned by getValue and getCode, and by
 * toString as decimal text.
 */
package com.zenvonix.cblib.mirror.common.enums;

public enum AiDirectSeriesVersion {
	AiDirectVersionOfFirst(0),AiDirectVersionOfSecond(1),AiDirectVersionOfThird(2);
	
	private int value=0;
	
	private AiDirectSeriesVersion(int value)
	{
		this.value=value;
	}
	
	public int getValue()
	{
		return this.value;
	}

	@Override
	public String toString() {
		return value+"";
	}

	public int getCode()
	{
		return this.value;
	}
}
