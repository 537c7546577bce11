package com.zenvonix.skintouch;

/**
 * Styleable attribute arrays of the older screens' custom views, in the index order the views
 * read them with. Each name starts with its index, so the ids aapt gives in name order rise with
 * the index as obtainStyledAttributes needs.
 */
public final class ResourceIds {

    private ResourceIds() {
    }

    public static final class Styleable {
        private Styleable() {
        }

        /** Attribute i of HeadView is placeIndex. */
        public static final int[] HeadView = {
                R.attr.hv0_placeIndex
        };

        /** Attribute i of RoundedImageView is cornerRadius, image, shape. */
        public static final int[] RoundedImageView = {
                R.attr.riv0_cornerRadius,
                R.attr.riv1_image,
                R.attr.riv2_shape
        };

        /** Attribute i of CircleProgressView is progressColor, backgroundColor, textColor, startAngle, sweepAngle, progress, unused6, bottomText, strokeWidth, textSize. */
        public static final int[] CircleProgressView = {
                R.attr.crpv0_progressColor,
                R.attr.crpv1_backgroundColor,
                R.attr.crpv2_textColor,
                R.attr.crpv3_startAngle,
                R.attr.crpv4_sweepAngle,
                R.attr.crpv5_progress,
                R.attr.crpv6_unused6,
                R.attr.crpv7_bottomText,
                R.attr.crpv8_strokeWidth,
                R.attr.crpv9_textSize
        };

        /** Attribute i of CustomProgressView is labelOne, labelTwo, labelThree, rankOneColor, rankTwoColor, rankThreeColor, rankFourColor, lowDrawable, midDrawable, highDrawable, reachedIcon, unused11, unused12, unused13, max, progress, unreachedColor, reachedColor, reachedBarHeight, unreachedBarHeight, textSize, textColor, textGap, gapVisible, textVisibility. */
        public static final int[] CustomProgressView = {
                R.attr.cpv00_labelOne,
                R.attr.cpv01_labelTwo,
                R.attr.cpv02_labelThree,
                R.attr.cpv03_rankOneColor,
                R.attr.cpv04_rankTwoColor,
                R.attr.cpv05_rankThreeColor,
                R.attr.cpv06_rankFourColor,
                R.attr.cpv07_lowDrawable,
                R.attr.cpv08_midDrawable,
                R.attr.cpv09_highDrawable,
                R.attr.cpv10_reachedIcon,
                R.attr.cpv11_unused11,
                R.attr.cpv12_unused12,
                R.attr.cpv13_unused13,
                R.attr.cpv14_max,
                R.attr.cpv15_progress,
                R.attr.cpv16_unreachedColor,
                R.attr.cpv17_reachedColor,
                R.attr.cpv18_reachedBarHeight,
                R.attr.cpv19_unreachedBarHeight,
                R.attr.cpv20_textSize,
                R.attr.cpv21_textColor,
                R.attr.cpv22_textGap,
                R.attr.cpv23_gapVisible,
                R.attr.cpv24_textVisibility
        };

        /** Attribute i of CustomLinearLayout is weight, column. */
        public static final int[] CustomLinearLayout = {
                R.attr.cll0_weight,
                R.attr.cll1_column
        };

        /** Attribute i of CircleImageView is borderWidth, borderColor. */
        public static final int[] CircleImageView = {
                R.attr.civ0_borderWidth,
                R.attr.civ1_borderColor
        };
    }
}
