// Stand-in for XCL-Charts 2.x (obfuscated renderer.XEnum.LineStyle, org.xclcharts.d.e.q): a line's dash pattern.
package org.xclcharts.d.e;

public enum q {
    DASH, DOT
}
