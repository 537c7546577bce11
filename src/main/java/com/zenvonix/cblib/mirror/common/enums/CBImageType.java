/*
 * Lists four image types with codes 1 to 4; toString joins code and suffix, so CBImageTypeOfUV
 * prints "3_UV".
 */
package com.zenvonix.cblib.mirror.common.enums;

public enum CBImageType {
	CBImageTypeOfWhite(0x01),CBImageTypeOfPolarized(0x02),CBImageTypeOfUV(0x03),CBImageTypeOff(0x04);
	
	
	private int imageType=1;
	
	private CBImageType(int imageType){
		this.imageType=imageType;
	}

	@Override
	public String toString() {
		switch (imageType) {
		case 1:{
			return imageType+"_White";
		}
		case 2:{
			return imageType+"_Polarized";
		}
		case 3:{
			return imageType+"_UV";
		}
		case 4:{
			return imageType+"_OFF";
		}
		// Not reached by any declared constant, since every code is 1 to 4.
		default:
			return imageType+"_unknown";
		}
	}
}
