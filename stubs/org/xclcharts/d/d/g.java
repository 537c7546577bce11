// Stand-in for XCL-Charts 2.x (obfuscated plot grid, org.xclcharts.d.d.g): switches of the lines under the plot.
package org.xclcharts.d.d;

import chartkit.core.line.LineChartRender;

public class g {
    private final LineChartRender chart;

    public g(LineChartRender chart) {
        this.chart = chart;
    }

    /** hides the category tick marks */
    public void b() {
        chart.p().g();
    }

    /** hides the category axis line */
    public void d() {
        chart.p().h();
    }
}
