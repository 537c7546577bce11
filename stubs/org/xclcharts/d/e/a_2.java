// Stand-in for XCL-Charts 2.x (obfuscated renderer.XEnum.AnchorStyle, org.xclcharts.d.e.a in the code as a_2): how a marker line is anchored.
package org.xclcharts.d.e;

public enum a_2 {
    TOBOTTOM
}
