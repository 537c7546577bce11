// Stand-in for XCL-Charts 2.x (obfuscated renderer.XEnum.VerticalAlign, org.xclcharts.d.e.w): where the legend goes.
package org.xclcharts.d.e;

public enum w {
    BOTTOM
}
