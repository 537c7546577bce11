// Stand-in for the chart kit (chartkit.core.line.LineSeries), not to be had: a named line through its points.
package chartkit.core.line;

import java.util.List;

public class LineSeries extends ChartSeries {
    final List<DataPoint> points;

    public LineSeries(String key, List<DataPoint> points, int color) {
        super(key, color);
        this.points = points;
    }

    /** the points */
    public List<DataPoint> j() {
        return points;
    }
}
