// Stand-in for XCL-Charts 2.x (obfuscated renderer.XEnum.DyInfoStyle, org.xclcharts.d.e.k): how a tooltip is drawn.
package org.xclcharts.d.e;

public enum k {
    CAPRECT
}
