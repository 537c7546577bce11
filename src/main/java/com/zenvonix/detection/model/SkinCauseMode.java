/*
 * Pairs a cause text with an int type and a selection flag, all of them changeable through
 * setters. The two-argument constructor leaves isSelected at its default of false.
 */
package com.zenvonix.detection.model;

public class SkinCauseMode {
	
	public SkinCauseMode(String cause,  int type){
		this.cause = cause;
		this.type = type;
	}
	public SkinCauseMode(String cause,  int type, boolean isSelected){
		this.cause = cause;
		this.type = type;
		this.isSelected = isSelected;
	}
	String cause;
	int type;
	boolean isSelected;
	
	public String getCause() {
		return cause;
	}

	public int getType() {
		return type;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setCause(String cause) {
		this.cause = cause;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}
	

	public void setType(int type) {
		this.type = type;
	}
	


}
