// Stand-in for the chart kit's display helper (chart.common.util.DisplayUnits), not to be had: dp to pixels.
package chart.common.util;

import android.content.Context;

public final class DisplayUnits {
    private DisplayUnits() {
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
