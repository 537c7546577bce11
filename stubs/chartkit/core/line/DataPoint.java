// Stand-in for the chart kit (chartkit.core.line.DataPoint), not to be had: one point of a line.
package chartkit.core.line;

public class DataPoint {
    public final double x;
    public final double y;

    public DataPoint(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
