/*
 * Draws the same score series on two line charts, LineChartView and LineChartView2. onCreate
 * builds eight fixed SkinScore entries and splits them into a label array and a value array with
 * extractLabels and extractValues. Both arrays are index-aligned with the list and are passed
 * together to each chart's setData.
 */
package com.zenvonix.skintouch.ui.record;

import android.os.Bundle;

import com.zenvonix.cblib.common.cache.bean.SkinScore;
import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.ui.base.BaseActivity;
import com.zenvonix.skintouch.ui.common.widget.Chart.LineChartView;
import com.zenvonix.skintouch.ui.common.widget.Chart.LineChartView2;

import java.util.ArrayList;
import java.util.List;

public class ChartActivity extends BaseActivity{

    LineChartView lineChart;
    LineChartView2 lineChart2;

    /**
     * labels[i] is the label of the i-th score, matching values[i] from extractValues; an empty
     * list yields an empty array.
     */
    String[] extractLabels(List<SkinScore> skinScores){
        String[] labels=new String[skinScores.size()];
        for (int i=0;i<labels.length;i++){
            labels[i]=skinScores.get(i).getLabel();
        }
        return labels;
    }

    /**
     * Scores are copied out in list order, so the value at index i pairs with the label at the
     * same index.
     */
    float[] extractValues(List<SkinScore> skinScores){
        float[] values=new float[skinScores.size()];
        for (int i=0;i<values.length;i++){
            values[i]=skinScores.get(i).getValue();
        }
        return values;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charts);
        lineChart=(LineChartView)findViewById(R.id.chart_view);
        lineChart2=(LineChartView2)findViewById(R.id.chart_view2);
        // The points are set in code: for example, the first entry puts value 74 at label "03-20".
        // The order of add calls is the order drawn.
        List<SkinScore> scores=new ArrayList<SkinScore>();
        SkinScore s01=new SkinScore();
        s01.setValue(74);
        s01.setLabel("03-20");
        scores.add(s01);
        SkinScore s02=new SkinScore();
        s02.setValue(78);
        s02.setLabel("04-21");
        scores.add(s02);
        SkinScore s03=new SkinScore();
        s03.setValue(66);
        s03.setLabel("05-20");
        scores.add(s03);
        SkinScore s04=new SkinScore();
        s04.setValue(25);
        s04.setLabel("05-21");
        scores.add(s04);
        SkinScore s05=new SkinScore();
        s05.setValue(25);
        s05.setLabel("05-23");
        scores.add(s05);
        SkinScore s06=new SkinScore();
        s06.setValue(78);
        s06.setLabel("05-25");
        scores.add(s06);
        SkinScore s07=new SkinScore();
        s07.setValue(80);
        s07.setLabel("05-26");
        scores.add(s07);
        SkinScore s08=new SkinScore();
        s08.setValue(45);
        s08.setLabel("05-27");
        scores.add(s08);
        // Each extract call builds new arrays, so the two charts receive separate array instances
        // with equal contents.
        lineChart.setData(extractLabels(scores), extractValues(scores));
        lineChart2.setData(extractLabels(scores), extractValues(scores));
    }
}
