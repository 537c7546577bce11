// Stand-in for XCL-Charts 2.x (obfuscated renderer.XEnum.PanMode, org.xclcharts.d.e.s): how the chart pans.
package org.xclcharts.d.e;

public enum s {
    HORIZONTAL, FREE
}
