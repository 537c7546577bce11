/*
 * Converts between image types and their string keys "white", "uv" and "polarized", turns test
 * parts into localized part names, and picks indexed coordinate lists out of an AnalysisResult.
 * For the three known image types, getImageTypeKey and parseImageType are inverses. Parsing
 * ignores case and falls back to ImageTypeUnknown.
 */
package com.zenvonix.detection.data;

import android.graphics.Point;

import com.zenvonix.cblib.common.enums.TestPartType;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.mirror.common.model.AnalysisResult;
import com.zenvonix.detection.R;
import com.zenvonix.detection.model.DataImageMode.ImageType;

import java.util.ArrayList;

public class AnalysisResultHelper {
    /**
     * Any other type, such as ImageTypeUnknown, yields an empty string; a null imageType throws
     * NullPointerException in the switch.
     */
    public static String getImageTypeKey(ImageType imageType) {
        switch(imageType) {
            case ImageTypeWL:
                return "white";
            case ImageTypeUV:
                return "uv";
            case ImageTypePL:
                return "polarized";
            default:
                return "";
        }
    }

    /**
     * Returns the stored inner list at index, or null when no lists exist or index is past the
     * end; for example, with two lists, index 2 gives null. A negative index passes the size check
     * and makes ArrayList.get throw.
     */
    public static ArrayList<Float> getFloatList(AnalysisResult result, int index) {
        ArrayList<Float> pointList = null;

        ArrayList<ArrayList<Float>> list = result.getCoordinate().getFloatLists();
        if(list != null && list.size() > index) {
            pointList = list.get(index);
        }

        return pointList;
    }

    /**
     * A null or unrecognised key matches none of the equalsIgnoreCase tests and returns
     * ImageTypeUnknown; "UV" and "uv" both give ImageTypeUV.
     */
    public static ImageType parseImageType(String imageKey) {
        ImageType imageType = ImageType.ImageTypeUnknown;
        if ("white".equalsIgnoreCase(imageKey)) {
            imageType = ImageType.ImageTypeWL;
        } else if ("uv".equalsIgnoreCase(imageKey)) {
            imageType = ImageType.ImageTypeUV;
        } else if ("polarized".equalsIgnoreCase(imageKey)) {
            imageType = ImageType.ImageTypePL;
        }

        return imageType;
    }

    public static String getPartName(TestPartType partType) {
        // The unknown label is the result for any part that the switch does not name.
        String partName = AppUtils.getString2(R.string.common_unknown);
        switch(partType) {
            // Left, right and whole cheek all share the single face label.
            case TestPartTypeCheekLeft:
            case TestPartTypeCheekRight:
            case TestPartTypeCheek:
                partName = AppUtils.getString2(R.string.common_face);
                break;
            case TestPartTypeChin:
                partName = AppUtils.getString2(R.string.common_chin);
                break;
            case TestPartTypeNose:
                partName = AppUtils.getString2(R.string.common_nose);
                break;
            case TestPartTypeEye:
                partName = AppUtils.getString2(R.string.common_eyes);
                break;
            case TestPartTypeForeHead:
                partName = AppUtils.getString2(R.string.common_forehead);
                break;
            default:
                break;
        }

        return partName;
    }

    /**
     * Same bounds rule as getFloatList, but reads the point lists: null when absent or out of
     * range.
     */
    public static ArrayList<Point> getPointList(AnalysisResult result, int index) {
        ArrayList<Point> pointList = null;

        ArrayList<ArrayList<Point>> list = result.getCoordinate().getPointLists();
        if(list != null && list.size() > index) {
            pointList = list.get(index);
        }

        return pointList;
    }
}
