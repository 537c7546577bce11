/*
 * Holds one history entry of test results: an oil number, a water number and a date string that is
 * stored exactly as given.
 */
package com.zenvonix.cblib.common.model;

/**
 * 应用给大众的检测数据model
 * 
 */

public class TestDataHistory {

	private int oilNum;
	private int waterNum;
	private String date;
	
	public String getDate() {
		return date;
	}
	public int getOilNum() {
		return oilNum;
	}
	public int getWaterNum() {
		return waterNum;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public void setOilNum(int oilNum) {
		this.oilNum = oilNum;
	}
	public void setWaterNum(int waterNum) {
		this.waterNum = waterNum;
	}
	
}
