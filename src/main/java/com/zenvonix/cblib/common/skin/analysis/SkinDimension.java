package com.zenvonix.cblib.common.skin.analysis;

/**
 * The measures of the photo skin analysis.
 */
public enum SkinDimension {
    SkinWaterDimension,
    SkinOilDimension,
    SkinSmoothnessDimension,
    SkinAcneDimension,
    SkinSpotDimension,
    SkinWrinkleDimension,
    SkinBlackEyeDimension,
    SkinPoreDimension,
    SkinPoresizeDimension,
    SkinColorDimension
}
