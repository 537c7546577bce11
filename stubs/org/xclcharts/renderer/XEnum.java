// Stand-in for XCL-Charts (org.xclcharts.renderer.XEnum), not served: the styles the app's charts name.
package org.xclcharts.renderer;

public final class XEnum {
    private XEnum() {
    }

    /** Where the legend goes (top when unset). */
    public enum VerticalAlign { BOTTOM }

    public enum AxisLineStyle { DASHED }

    public enum PanMode { HORIZONTAL }

    /** How a data point is drawn. */
    public enum DotStyle { HIDE, RING, DOT }

    /** A line's dash pattern (solid when unset). */
    public enum LineStyle { DASH, DOT }

    /** A marker line from a point: down to the bottom of the plot. */
    public enum AnchorStyle { TOBOTTOM }

    /** A marker's point drawn as a ring instead of a filled dot. */
    public enum DataAreaStyle { STROKE }

    /** The tooltip drawn as a rounded box. */
    public enum DyInfoStyle { CAPRECT }
}
