// Stand-in for XCL-Charts 2.x (obfuscated renderer.XEnum.DataAreaStyle, org.xclcharts.d.e.h): how a marker's point is filled.
package org.xclcharts.d.e;

public enum h {
    STROKE
}
