// Stand-in for XCL-Charts 2.x (obfuscated renderer.XEnum.AxisLineStyle, org.xclcharts.d.e.b): an axis line's style.
package org.xclcharts.d.e;

public enum b {
    DASHED
}
