/*
 * Maps each CBImageType to an integer code and back: polarized is 1, white is 2, UV is 0 and off
 * is 4.
 */
package com.zenvonix.cblib.mirror.util;

import com.zenvonix.cblib.mirror.common.enums.CBImageType;

public class ImageTypeConverter {

    public static int toCode(CBImageType imageType) {
        switch (imageType) {
            case CBImageTypeOfPolarized:
                return 1;
            case CBImageTypeOfWhite:
                return 2;
            case CBImageTypeOfUV:
                return 0;
            case CBImageTypeOff:
            default:
                return 4;
        }
    }

    public static CBImageType fromCode(int imageTypeCode){
        switch (imageTypeCode){
            case 1:
                return CBImageType.CBImageTypeOfPolarized;
            case 2:
                return CBImageType.CBImageTypeOfWhite;
            case 0:
                return CBImageType.CBImageTypeOfUV;
        }
        // Any other code, such as 3 or 4, maps to CBImageTypeOff, so all four values survive a
        // round trip.
        return CBImageType.CBImageTypeOff;
    }
}
