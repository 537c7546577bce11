// Stand-in for XCL-Charts 2.x (obfuscated renderer.XEnum.DotStyle, org.xclcharts.d.e.j): how a data point is drawn.
package org.xclcharts.d.e;

public enum j {
    HIDE, RING, DOT
}
