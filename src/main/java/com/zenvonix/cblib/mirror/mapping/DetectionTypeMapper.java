/*
 * Translates between detection types, report dimensions, required image types and the native
 * algorithm's bit mask of categories. toDetectionMask turns a detection code into bits, and
 * imageTypesOfMask turns those bits back into the white, polarized and UV images to capture.
 * imageTypesOf and toImageType answer the same question directly from a CBDetectionType. All
 * methods are static and keep no state, and the list- and array-returning ones build a new object
 * on each call.
 */
package com.zenvonix.cblib.mirror.mapping;

import com.zenvonix.cblib.mirror.common.enums.CBImageType;
import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.cblib.mirror.v21.enums.CBDetectionType;

import java.util.ArrayList;
import java.util.List;

public class DetectionTypeMapper {
    //根据报告维度信息GroupDataDimension获取检测类型CBDetectionType
    public static CBDetectionType toDetectionType(GroupDataDimension dimension) {
        // Any dimension without a case maps to DetectionTypeAll.
        CBDetectionType value = CBDetectionType.DetectionTypeAll;
        // Switching on a null dimension throws NullPointerException before any case is tried.
        switch (dimension) {
            case GroupDimensionClean:
                value = CBDetectionType.DetectionTypeClean;
                break;
            case GroupDimensionPigment:
                value = CBDetectionType.DetectionTypePigment;
                break;
            case GroupDimensionBlackHead:
                value = CBDetectionType.DetectionTypeBlackHead;
                break;
            case GroupDimensionSensitive:
                value = CBDetectionType.DetectionTypeSensitive;
                break;
            case GroupDimensionMoist:
                value = CBDetectionType.DetectionTypeMoist;
                break;
            case GroupDimensionSkinColor:
                value = CBDetectionType.DetectionTypeSkinColor;
                break;
            case GroupDimensionCompactness:
                value = CBDetectionType.DetectionTypeCompactness;
                break;
            case GroupDimensionSilky:
                value = CBDetectionType.DetectionTypeSilky;
                break;
            case GroupDimensionSunscreens:
                value = CBDetectionType.DetectionTypeSunscreens;
                break;
            case GroupDimensionNewBlackHead:
                value = CBDetectionType.DetectionTypeNewBlackHead;
                break;
            case GroupDimensionNewSunscreens:
                value = CBDetectionType.DetectionTypeNewSunscreens;
                break;
            case GroupDimensionMuscleAge:
                value = CBDetectionType.DetectionTypeMuscleAge;
                break;
            default:
                break;
        }

        return value;
    }

    //根据对应的检测维度获取报告维度列表
    public static GroupDataDimension[] toDimensions(CBDetectionType detectionType) {

        // The eleven single-dimension types look up their dimension with fromCode using their own
        // numeric code, while MuscleAge is mapped by name instead.
        switch (detectionType) {
            case DetectionTypeClean:
            case DetectionTypePigment:
            case DetectionTypeBlackHead:
            case DetectionTypeSensitive:
            case DetectionTypeMoist:
            case DetectionTypeSkinColor:
            case DetectionTypeCompactness:
            case DetectionTypeSilky:
            case DetectionTypeSunscreens:
            case DetectionTypeNewBlackHead:
            case DetectionTypeNewSunscreens:
                return new GroupDataDimension[]{GroupDataDimension.fromCode(detectionType.getCode())};
            case DetectionTypeMuscleAge:
                return new GroupDataDimension[]{GroupDataDimension.GroupDimensionMuscleAge};
        }
        // All other types, including DetectionTypeAll and the single-image White, Polarized and UV
        // types, get this fixed six-dimension report, which leaves out clean, blackhead, sunscreen
        // and muscle age.
        return new GroupDataDimension[]{GroupDataDimension.GroupDimensionMoist, GroupDataDimension.GroupDimensionPigment,
                GroupDataDimension.GroupDimensionSensitive, GroupDataDimension.GroupDimensionCompactness, GroupDataDimension.GroupDimensionSilky,
                GroupDataDimension.GroupDimensionSkinColor};
    }

    /**
     * 根据检测类型 获取 需要的图片类型列表
     */
    public static List<CBImageType> imageTypesOf(CBDetectionType detectionType) {
        // Images are always added in white, polarized, UV order, and a type with no case returns
        // an empty mutable list.
        List<CBImageType> theList = new ArrayList<CBImageType>();

        switch (detectionType) {
            case DetectionTypeClean: {
                theList.add(CBImageType.CBImageTypeOfWhite);
                theList.add(CBImageType.CBImageTypeOfUV);
            }
            break;

            case DetectionTypePigment:
            case DetectionTypeSkinColor: {
                theList.add(CBImageType.CBImageTypeOfWhite);
                theList.add(CBImageType.CBImageTypeOfPolarized);
            }
            break;

            // Blackhead needs polarized and UV, while NewBlackHead further down needs white and
            // UV, even though toDetectionMask gives both of them 0x04.
            case DetectionTypeBlackHead: {
                theList.add(CBImageType.CBImageTypeOfPolarized);
                theList.add(CBImageType.CBImageTypeOfUV);
            }
            break;

            // Sensitive and moist each need only the polarized image, matching imageTypesOfMask,
            // where 0x08 and 0x10 appear only in the polarized pass.
            case DetectionTypeSensitive: {
                theList.add(CBImageType.CBImageTypeOfPolarized);
            }
            break;

            case DetectionTypeMoist: {
                theList.add(CBImageType.CBImageTypeOfPolarized);
            }
            break;

            case DetectionTypeCompactness:
            case DetectionTypeSilky: {
                theList.add(CBImageType.CBImageTypeOfWhite);
            }
            break;

            // Sunscreens needs only UV here, yet its bit 0x80 adds all three images in
            // imageTypesOfMask.
            case DetectionTypeSunscreens: {
                theList.add(CBImageType.CBImageTypeOfUV);
            }
            break;

            case DetectionTypeMuscleAge: {
                theList.add(CBImageType.CBImageTypeOfWhite);
            }
            break;

            case DetectionTypeAll: {//全部类型需要三张图
                theList.add(CBImageType.CBImageTypeOfWhite);
                theList.add(CBImageType.CBImageTypeOfPolarized);
                theList.add(CBImageType.CBImageTypeOfUV);
            }
            break;

            case DetectionTypeWhite:{
                theList.add(CBImageType.CBImageTypeOfWhite);
            }
            break;

            case DetectionTypePolarized:{
                theList.add(CBImageType.CBImageTypeOfPolarized);
            }
            break;
            case DetectionTypeUV:{
                theList.add(CBImageType.CBImageTypeOfUV);
            }
            break;

            case DetectionTypeNewBlackHead: {
                theList.add(CBImageType.CBImageTypeOfWhite);
                theList.add(CBImageType.CBImageTypeOfUV);
            }
            break;
            case DetectionTypeNewSunscreens: {
                theList.add(CBImageType.CBImageTypeOfWhite);
                theList.add(CBImageType.CBImageTypeOfPolarized);
                theList.add(CBImageType.CBImageTypeOfUV);
            }
            break;
            default:{

            }break;

        }

        return theList;
    }


    /**
     * 检测类型对应图片列表
     * @return 图片类型列表 {白光图，偏光图，uv图}
     */
    public static List<CBImageType> imageTypesOfDetection(CBDetectionType detectionType) {

        // Gives the same result as imageTypesOf; the list is freshly built on each call, so
        // callers may modify it.
        return DetectionTypeMapper.imageTypesOf(detectionType);
    }

    /**
     * 类别码对应图片列表
     * @return 图片类型列表 {白光图，偏光图，uv图}
     */
    public static List<CBImageType> imageTypesOfMask(int classificationMask) {
        // Three passes scan the mask, one per image type, and each adds its image once if any bit
        // that needs it is set. For example, 0x0A (pigment 0x02 plus sensitive 0x08) gives [White,
        // Polarized], and 0 gives an empty list.
        List<CBImageType> theList = new ArrayList<CBImageType>();

        boolean isDetection = false;

        // Bits that need the white image are 0x01, 0x02, 0x04, 0x20, 0x40, 0x80 and 0x100;
        // sensitive 0x08 and moist 0x10 alone never add it.
        if((classificationMask & 0x01) > 0)
        { //clean
            isDetection = true;
        }
        if((classificationMask & 0x02) > 0){ //pigment
            isDetection = true;
        }
        if((classificationMask & 0x04) > 0){ //blackhead
            isDetection = true;
        }
        if((classificationMask & 0x20) > 0){ //skincolor
            isDetection = true;
        }
        if((classificationMask & 0x40) > 0){ //silky,muscle age
            isDetection = true;
        }
        if((classificationMask & 0x80) > 0){ //sunscreen
            isDetection = true;
        }
        if((classificationMask & 0x100) > 0){ //compactness
            isDetection = true;
        }
        if(isDetection){
            theList.add(CBImageType.CBImageTypeOfWhite);
        }

        // The flag is reset so the polarized pass ignores what the white pass found.
        isDetection = false;
        if((classificationMask & 0x02) > 0){ //pigment
            isDetection = true;
        }
        if((classificationMask & 0x20) > 0){ //skincolor
            isDetection = true;
        }
        if((classificationMask & 0x08) > 0){ //sensitive
            isDetection = true;
        }
        if((classificationMask & 0x80) > 0){ //sunscreen
            isDetection = true;
        }
        if((classificationMask & 0x10) > 0){ //moist
            isDetection = true;
        }
        if(isDetection){
            theList.add(CBImageType.CBImageTypeOfPolarized);
        }

        // Only the clean, blackhead and sunscreen bits add UV, so the DetectionTypeAll mask 0x17E
        // gets UV only through its blackhead bit.
        isDetection = false;
        if((classificationMask & 0x01) > 0){ //clean
            isDetection = true;
        }
        if((classificationMask & 0x04) > 0){ //blackhead
            isDetection = true;
        }
        if((classificationMask & 0x80) > 0){ //sunscreen
            isDetection = true;
        }
        if(isDetection){
            theList.add(CBImageType.CBImageTypeOfUV);
        }

        return theList;
    }


    /**
     * 根据检测类型映射图片类型
     */
    public static CBImageType toImageType(CBDetectionType theValue) {
        // White is the fallback, so SkinColor, Compactness, Silky, MuscleAge and All map to white,
        // even though SkinColor and All need more images in imageTypesOf.
        CBImageType entry = CBImageType.CBImageTypeOfWhite;

        switch (theValue) {
            case DetectionTypeClean:
            case DetectionTypeBlackHead:
            case DetectionTypeSunscreens:
            case DetectionTypeNewBlackHead:
            case DetectionTypeNewSunscreens:{
                //UV图
                entry = CBImageType.CBImageTypeOfUV;
            }
            break;
            case DetectionTypePigment:
            case DetectionTypeSensitive:
            case DetectionTypeMoist:{
                //偏光图
                entry = CBImageType.CBImageTypeOfPolarized;
            }
            break;

            case DetectionTypeWhite:{
                //白光
                entry = CBImageType.CBImageTypeOfWhite;
            }break;
            case DetectionTypePolarized:{ //偏光
                entry = CBImageType.CBImageTypeOfPolarized;
            }break;
            case DetectionTypeUV:{
                //uv
                entry = CBImageType.CBImageTypeOfUV;
            }break;
            default:{

            }break;
        }

        return entry;
    }


    //根据维度获取识别算法对应类别码
    public static int toDetectionMask(int code) {
        // -1 marks a type with no bit; DetectionTypeWhite, Polarized and UV have no case and
        // return it.
        int value = -1;
        switch (CBDetectionType.fromCode(code)) {
            case DetectionTypeClean: //清洁力 clean
                value = 0x01;
                break;
            case DetectionTypePigment://色素 pigment
                value = 0x02;
                break;
            case DetectionTypeBlackHead://黑头 blackHead
            // Old and new blackhead share bit 0x04, old and new sunscreen share 0x80, and silky
            // shares 0x40 with muscle age, so the mask cannot tell these pairs apart.
            case DetectionTypeNewBlackHead:
                value = 0x04;
                break;
            case DetectionTypeSensitive://敏感度
                value = 0x08;//sensitive
                break;
            case DetectionTypeMoist://含水量 moist
                value = 0x10;
                break;
            case DetectionTypeSkinColor://肤色 skinColor
                value = 0x20;
                break;

            case DetectionTypeMuscleAge:    //肌肉年龄 muscleAge
            case DetectionTypeSilky: //细腻度 silky
                value = 0x40;
                break;

            case DetectionTypeSunscreens: //防晒指数 sunScreen
            case DetectionTypeNewSunscreens:
                value = 0x80;
                break;

            case DetectionTypeCompactness: //紧致度 compactness
                value = 0x100;
                break;
            // The combined mask is 0x02|0x04|0x08|0x10|0x20|0x40|0x100 = 0x17E (382); the clean
            // bit 0x01 and sunscreen bit 0x80 are not included.
            case DetectionTypeAll:    //全部
            {
                    int mask = 0x02;//pigment
                    mask |= 0x04;//blackhead
                    mask |= 0x08;//sensitive
                    mask |= 0x10;//moist
                    mask |= 0x20;//skincolor
                    mask |= 0x40;//silky
                    mask |= 0x100;//compactness

                    value = mask;
            }break;

            default:
                break;
        }

        return value;
    }
}
