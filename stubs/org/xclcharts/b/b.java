// Stand-in for XCL-Charts 2.x (obfuscated common.DensityUtil, org.xclcharts.b.b): dp to pixels.
package org.xclcharts.b;

import android.content.Context;

import chart.common.util.DisplayUnits;

public final class b {
    private b() {
    }

    /** dip2px */
    public static int a(Context context, float dp) {
        return DisplayUnits.dpToPx(context, dp);
    }
}
