/*
 * Draws a six-axis radar chart inside a View. init builds five concentric hexagon rings and a
 * LinkedHashMap of six labelled scores. onDraw copies that map in insertion order into the values
 * and labels arrays before drawing anything. drawAxes traces each ring through calcX and calcY,
 * which place axis i at i*60 degrees clockwise from the top around the point (outerRadius,
 * outerRadius), and the outermost ring also gets labels and values. The score polygon is then
 * filled over the grid using radii from valueToRadius, and a title with the overall score is drawn
 * at the centre; setData updates the map and score and requests a redraw.
 */
package com.zenvonix.detection.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.detection.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 雷达图
 */
public class RadoView extends View {
    /**
     * Sizes values and labels and bounds the drawAxes loop; 360/COUNT = 60 degrees, which matches
     * step in onDraw.
     */
    private final int COUNT = 6;    //多边形个数
    /**
     * Equals the largest ring radius and also serves as the chart centre's x and y on the
     * translated canvas, so the grid fits a square of side 2*outerRadius starting at the origin.
     */
    private int outerRadius;    //最外面圆的半径
    /**
     * Shared scratch state: drawAxes stores each vertex in prevX/prevY so the next vertex can draw
     * its edge, and onDraw overwrites them too.
     */
    private double curX, curY;  //坐标点x,y
    private double prevX, prevY;    //前一个点
    private int[] values;   //各个点的值
    private String[] labels;    //项目名称
    /**
     * Insertion order fixes which axis each entry gets: the first entry is the top vertex, then
     * clockwise.
     */
    private LinkedHashMap<String, Integer> vertexMap = new LinkedHashMap<>();       //项目名称与对应的值
    private int centerX = AppUtils.getScreenWidth() / 2;      //屏幕宽度除2
    private int score = 75;
    private Context context;

    int baseColor;          //主色，用于名称、点和区域
    /**
     * Pixels per dp, truncated by integer division, e.g. 275 px per 100 dp gives 2; ring radii and
     * text offsets scale with it.
     */
    private int unit = AppUtils.dpToPx(100) / 100;
    private Paint gridPaint, areaPaint, pointPaint, valuePaint, labelPaint, scorePaint;//画笔
    double step, labelX, labelY, valueX, valueY;
    /**
     * Ring i has radius unit*(54+18*i), giving 54, 72, 90, 108 and 126 units for the five rings.
     */
    int ringBase = 54, ringStep = 18;
    private int[] ringRadii;

    public RadoView(Context context) {
        super(context);
        // context must be set before init, which reads it for every color.
        this.context=context;
        init();
    }

    public int measureTextWidth(Paint paint, String text) {
        // Sums each character's advance width rounded up, so the result can slightly exceed the
        // true string width; null or empty text gives 0.
        int width = 0;
        if (text != null && text.length() > 0) {
            int len = text.length();
            float[] widths = new float[len];
            paint.getTextWidths(text, widths);
            for (int j = 0; j < len; j++) {
                width += (int) Math.ceil(widths[j]);
            }
        }
        return width;
    }

    public LinkedHashMap<String, Integer> getVertexMap() {
        return vertexMap;
    }

    public void setVertexMap(LinkedHashMap<String, Integer> vertexMap) {
        this.vertexMap = vertexMap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The chart centre sits 126 units from the origin, so shifting by 125 units left of
        // mid-screen roughly centres it horizontally, 40 dp down.
        canvas.translate(AppUtils.getScreenWidth() / 2 - (unit * 125), AppUtils.dpToPx(40));
        step = 60.0;        //夹角角度
        int count = 0;
        // Runs before drawAxes because the outer ring prints labels[i] and values[i]; index i
        // matches axis i here and in the value polygon.
        for (Map.Entry<String, Integer> entry : vertexMap.entrySet()) {
            String title = entry.getKey();
            values[count] = entry.getValue();
            labels[count++] = title;
        }
        // Rings are drawn innermost first; only the last, whose radius equals outerRadius, gets
        // labels.
        for (int i = 0; i < ringRadii.length; i++) {
            drawAxes(canvas, step, ringRadii[i]);        //画出坐标系
        }
        Path valuePath = new Path();    //计算值的path
        valuePath.reset();
        // Each value becomes a vertex on its axis at angle i*60; the first vertex starts the path
        // and the rest extend it.
        for (int i = 0; i < values.length; i++) {
            double valueCount = valueToRadius(values[i]);
            curX = calcX(i * step, valueCount);
            curY = calcY(i * step, valueCount);
            canvas.drawCircle((float) curX, (float) curY, 10, pointPaint); //画点
            if (i == 0) {
                valuePath.moveTo((float) curX, (float) curY);
            } else {
                valuePath.lineTo((float) curX, (float) curY);
            }
            prevX = curX;
            prevY = curY;
        }
        // Filling treats the open path as closed, so the last vertex joins the first without an
        // explicit close.
        canvas.drawPath(valuePath, areaPaint);
        String scoreStr = "" + score;
        int scoreTextWidth = measureTextWidth(scorePaint, scoreStr);
        int scoreTextHeight = measureTextHeight(scorePaint, scoreStr);
        String titleStr = "肌肤评分";
        int titleTextWidth = measureTextWidth(labelPaint, titleStr);
        int titleTextHeight = measureTextHeight(labelPaint, titleStr);
        // Both strings are centred on the chart centre by subtracting half their width; baselines
        // sit 25 units above and below it.
        canvas.drawText(titleStr, outerRadius - titleTextWidth / 2, outerRadius - 25 * unit, labelPaint);
        canvas.drawText(scoreStr, outerRadius - scoreTextWidth / 2, outerRadius + 25 * unit, scorePaint);
    }

    private double calcY(double angle, double radius) {
        // The sine of the angle to the horizontal gives vertical distance; quadrants 1 and 4 go
        // up, 2 and 3 go down. For angle 60, toQuadrantAngle gives 30 and sin 30 = 0.5, so y =
        // outerRadius - 0.5*radius.
        double offset = Math.sin(toQuadrantAngle(angle) / 180 * Math.PI) * radius;
        double y = 0;
        // Angles outside 0 to 360 give quadrant 0, which matches no case, so 0 is returned.
        switch (getQuadrant(angle)) {
            case 1:
                y = outerRadius - offset;
                break;
            case 2:
                y = outerRadius + offset;
                break;
            case 3:
                y = outerRadius + offset;
                break;
            case 4:
                y = outerRadius - offset;
                break;
        }
        return y;
    }

    public RadoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        init();
    }

    public RadoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context=context;
        init();
    }

    private void init() {
        // Five rings; the last radius becomes outerRadius.
        ringRadii = new int[5];
        for (int i = 0; i < ringRadii.length; i++) {
            ringRadii[i] = unit * (ringBase + ringStep * i);
        }
        outerRadius = ringRadii[ringRadii.length - 1];
        // This put order is the clockwise axis order from the top; setData keeps it because
        // putting an existing key into a LinkedHashMap does not move it.
        vertexMap.put("紧致度", 97);
        vertexMap.put("细滑度", 98);
        vertexMap.put("滋润度", 82);
        vertexMap.put("色沉度", 60);
        vertexMap.put("敏感度", 74);
        vertexMap.put("白皙度", 40);
        values = new int[COUNT];
        labels = new String[COUNT];
        baseColor = ContextCompat.getColor(context, R.color.base_color);

        gridPaint = new Paint();    //多边形边框，中轴线
        gridPaint.setAntiAlias(true);
        gridPaint.setColor(ContextCompat.getColor(context, R.color.list_line));
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(3);

        valuePaint = new Paint();   //依附点的值
        valuePaint.setAntiAlias(true);
        valuePaint.setColor(ContextCompat.getColor(context, R.color.text_color));
        valuePaint.setTextSize(AppUtils.dpToPx(12));

        labelPaint = new Paint();   //名称
        labelPaint.setAntiAlias(true);
        labelPaint.setColor(baseColor);
        labelPaint.setTextSize(AppUtils.dpToPx(14));

        scorePaint = new Paint();   //肌肤评分
        scorePaint.setAntiAlias(true);
        scorePaint.setColor(ContextCompat.getColor(context, R.color.text__score_color));
        scorePaint.setTextSize(AppUtils.dpToPx(60));

        pointPaint = new Paint();    //点
        pointPaint.setAntiAlias(true);
        pointPaint.setColor(baseColor);
        pointPaint.setStyle(Paint.Style.FILL);

        areaPaint = new Paint();    //区域
        areaPaint.setAntiAlias(true);
        areaPaint.setColor(baseColor);
        areaPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // setAlpha after setColor overrides the color's alpha, making the value area translucent
        // over the grid.
        areaPaint.setAlpha(60);
    }

    //    设置标签位置
    public void setLabelPositions(double x, double y, int index) {
        // Offsets move text off each vertex by position: index 0 (top) above it, 1 and 2 (right
        // side) rightward, 3 (bottom) below, 4 and 5 (left side) 50 dp left. Other indexes leave
        // the previous positions.
        switch (index) {
            case 0:
                labelX = x - AppUtils.dpToPx(20);
                labelY = y - AppUtils.dpToPx(26);
                valueX = x - AppUtils.dpToPx(10);
                valueY = y - AppUtils.dpToPx(10);
                break;
            case 1:
                labelX = x + AppUtils.dpToPx(10);
                labelY = y - AppUtils.dpToPx(10);
                valueX = x + AppUtils.dpToPx(20);
                valueY = y + AppUtils.dpToPx(10);
                break;
            case 2:
                labelX = x + AppUtils.dpToPx(10);
                labelY = y + AppUtils.dpToPx(15);
                valueX = x + AppUtils.dpToPx(20);
                valueY = y + AppUtils.dpToPx(35);
                break;
            case 3:
                labelX = x - AppUtils.dpToPx(20);
                labelY = y + AppUtils.dpToPx(25);
                valueX = x - AppUtils.dpToPx(10);
                valueY = y + AppUtils.dpToPx(45);
                break;
            case 4:
                labelX = x - AppUtils.dpToPx(50);
                labelY = y + AppUtils.dpToPx(15);
                valueX = x - AppUtils.dpToPx(40);
                valueY = y + AppUtils.dpToPx(35);
                break;
            case 5:
                labelX = x - AppUtils.dpToPx(50);
                labelY = y - AppUtils.dpToPx(10);
                valueX = x - AppUtils.dpToPx(40);
                valueY = y + AppUtils.dpToPx(10);
                break;
        }
    }

    public static int measureTextHeight(Paint paint, String text) {
        // Full line height from the font metrics; text does not affect it.
        return (int) (paint.getFontMetrics().bottom - paint.getFontMetrics().top);
    }

    //    值转化为半径数值
    public double valueToRadius(int value) {
        // The two pieces meet at 20 (2.7*20 = 0.9*60 = 54 units, the innermost ring), and 100 maps
        // to 0.9*140 = 126 units, the outer ring; e.g. 60 maps to 90 units, the third ring. Values
        // of 101 or more collapse to the centre.
        if (value < 20) {
            return unit * 2.7 * value;
        }
        else if(value>=101){
            return 0;
        }
        else return unit * 0.9 * (value + 40);
    }

    //    绘制折线坐标图
    private void drawAxes(Canvas canvas, double step, double radius) {
        // Each vertex draws its spoke from the centre, then an edge from the previous vertex; the
        // last vertex also closes the hexagon back to angle 0.
        for (int i = 0; i < COUNT; i++) {
            Paint linerPaint = new Paint();
            linerPaint.setColor(getResources().getColor(R.color.text_color));
            linerPaint.setStyle(Paint.Style.FILL);

            curX = calcX(i * step, radius);
            curY = calcY(i * step, radius);
            canvas.drawPoint((float) curX, (float) curY, linerPaint);   //画点

            // Spokes are redrawn for every ring, each time out to that ring's radius.
            canvas.drawLine(outerRadius, outerRadius, (float) curX, (float) curY, gridPaint);   //画中轴线
            if (i > 0) {
                canvas.drawLine((float) prevX, (float) prevY, (float) curX, (float) curY, gridPaint);
            }
            if (i == COUNT - 1) {
                canvas.drawLine((float) curX, (float) curY, (float) calcX(0, radius), (float) calcY(0, radius), gridPaint);
            }
            prevX = curX;
            prevY = curY;
            // Exact double comparison holds because outerRadius was copied from the last ring
            // radius passed in.
            if (radius == outerRadius) {
                setLabelPositions(prevX, prevY, i);
                canvas.drawText(labels[i], (float) labelX, (float) labelY, labelPaint);
                canvas.drawText((String.valueOf(values[i]) + "分"), (float) valueX, (float) valueY, valuePaint);
            }
        }
    }

    //    计算x坐标
    private double calcX(double angle, double radius) {
        // The cosine of the angle to the horizontal gives horizontal distance; quadrants 1 and 2
        // go right, 3 and 4 go left. Angle 0 converts to 90 and cos 90 = 0, so the first vertex is
        // straight above the centre.
        double offset = Math.cos(toQuadrantAngle(angle) / 180 * Math.PI) * radius;
        double x = 0;
        switch (getQuadrant(angle)) {
            case 1:
                x = outerRadius + offset;
                break;
            case 2:
                x = outerRadius + offset;
                break;
            case 3:
                x = outerRadius - offset;
                break;
            case 4:
                x = outerRadius - offset;
                break;
        }
        return x;
    }

    //     获取正六边形的顶点数
    public int getCOUNT() {
        // Literal kept equal to COUNT.
        return 6;
    }

    //设置各项数值和总分
    public void setData(ArrayList<Integer> datas, int score) {
        // Fewer than six items leave the map unchanged, but the score is still set and the view
        // redrawn. Item 0 goes to 滋润度, which is the third axis in the map built by init.
        if (datas != null && datas.size() >= 6) {
            vertexMap.put("滋润度", datas.get(0));
            vertexMap.put("色沉度", datas.get(1));
            vertexMap.put("敏感度", datas.get(2));
            vertexMap.put("紧致度", datas.get(3));
            vertexMap.put("细滑度", datas.get(4));
            vertexMap.put("白皙度", datas.get(5));
        }
        this.score = score;
        // Schedules onDraw, which re-reads vertexMap into values and labels.
        invalidate();
    }

    private double toQuadrantAngle(double angle) {
        // Turns a clockwise angle from the top into the angle from the horizontal within its
        // quadrant, e.g. 60 and 120 both give 30, while 0 and 180 give 90; angles outside 0 to 360
        // pass through unchanged.
        double des = angle;
        if (angle >= 0 && angle <= 90) {
            des = 90 - angle;
        } else if (angle > 90 && angle <= 180) {
            des = angle - 90;
        } else if (angle > 180 && angle <= 270) {
            des = 270 - angle;
        } else if (angle > 270 && angle <= 360) {
            des = angle - 270;
        }
        return des;
    }

    private int getQuadrant(double angle) {
        int quadrant = 0;
        // Boundary angles 90, 180, 270 and 360 fall in the lower-numbered quadrant; with step 60,
        // vertices 0 and 60 land in 1, 120 and 180 in 2, 240 in 3, and 300 in 4.
        if (angle >= 0 && angle <= 90) {
            quadrant = 1;
        } else if (angle > 90 && angle <= 180) {
            quadrant = 2;
        } else if (angle > 180 && angle <= 270) {
            quadrant = 3;
        } else if (angle > 270 && angle <= 360) {
            quadrant = 4;
        }
        return quadrant;
    }

}
