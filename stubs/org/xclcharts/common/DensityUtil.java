// Stand-in for XCL-Charts 2.x (common.DensityUtil, obfuscated as org.xclcharts.b.b): dp to pixels.
package org.xclcharts.common;

import android.content.Context;

import chart.common.util.DisplayUnits;

public final class DensityUtil {
    private DensityUtil() {
    }

    public static int dip2px(Context context, float dp) {
        return DisplayUnits.dpToPx(context, dp);
    }
}
