/*
 * Shows one month of skin readings for a type, with a text summary and two chart lists built from
 * per-day records, and lets the user step between months. start passes the type, and initViews
 * sets the title and calls changeMonth. changeMonth sets year, month, monthLabel and daysInMonth
 * before loadData queries RecordDatabase. loadData shows the empty labels or a summary, then
 * buildWaterPoints and buildOilyPoints look up each day's mode 1 and mode 0 records and turn them
 * into ChartItem lists that the two adapters read. Tapping an item opens DataDayActivity for that
 * day, and the prev and next buttons call changeMonth, which reloads everything.
 */
package com.zenvonix.skintouch.fragment.second;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.appliation.InitApplication;
import com.zenvonix.skintouch.d.CompareCounter;
import com.zenvonix.skintouch.e.RecordDatabase;
import com.zenvonix.skintouch.h.ChartItem;
import com.zenvonix.skintouch.h.ChartLine;
import com.zenvonix.skintouch.h.ResultRecord;
import com.zenvonix.skintouch.k.DataUtil;
import com.zenvonix.skintouch.view.HorizontalListView;
import com.zenvonix.skintouch.view.LineView;

import java.util.ArrayList;
import java.util.List;

public class DataMonthActivity extends Activity {

    View prevButton;
    TextView dateText;
    View nextButton;
    TextView analysisText;
    TextView waterEmptyText;
    TextView oilyEmptyText;

    /**
     * year and month hold the shown month; changeMonth moves them and wraps month so it stays in
     * 1–12.
     */
    int year;
    int month;
    int daysInMonth;
    /**
     * The shown month as the year, a slash and a two-digit month. It is the queryMonth key and the
     * prefix of each day's date string.
     */
    String monthLabel;
    RecordDatabase dbHelper;

    // 左上角返回按钮
    private View backButton;

    // 中间标题
    private TextView titleText;

    private HorizontalListView waterList;

    private HorizontalListView oilyList;

    private WaterAdapter waterAdapter;

    private OilAdapter oilAdapter;

    private List<ChartItem> waterPoints = new ArrayList<ChartItem>();

    private List<ChartItem> oilyPoints = new ArrayList<ChartItem>();

    int type;
    /**
     * monthRecords holds the queryMonth result. The two day lists hold one entry per day of the
     * month, which may be null, and buildWaterPoints appends to them.
     */
    List<ResultRecord> monthRecords = new ArrayList<ResultRecord>();
    List<ResultRecord> dayWaterRecords = new ArrayList<ResultRecord>();
    List<ResultRecord> dayOilyRecords = new ArrayList<ResultRecord>();

    /**
     * One listener serves the back button and both month arrows, and tells them apart by view id.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.bbs_title_bar_left_btn) {
                DataMonthActivity.this.finish();
            } else if (id == R.id.data_time_left_btn) {
                changeMonth(true, false);
            } else if (id == R.id.data_time_right_btn) {
                changeMonth(false, true);
            }
        }
    };

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Appends the tapped item's day, taken from its "yy/MM/dd" label.
            // Both lists share this listener and hold the same days.
            String label = waterPoints.get(position).label;
            // The last three characters of the label are the slash and the two-digit day. The time
            // passed on is therefore monthLabel plus "/dd", the same yyyy/MM/dd form used to build
            // each day's date.
            String time = monthLabel + label.substring(label.length() - 3);
            DataDayActivity.start(DataMonthActivity.this, type, time);
        }
    };

    /**
     * Only the type is passed; the month starts from DataUtil's year and month in changeMonth.
     * FLAG_ACTIVITY_NEW_TASK lets callers start it from a Context that is not an Activity.
     */
    public static void start(Context ctx, int type) {
        Intent intent = new Intent(ctx, DataMonthActivity.class);
        intent.putExtra("type", type);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__month_data);
        initViews();
    }

    private void initViews() {
        backButton = findViewById(R.id.bbs_title_bar_left_btn);
        titleText = (TextView) findViewById(R.id.bbs_title_bar_center_view);

        backButton.setOnClickListener(clickListener);

        prevButton = findViewById(R.id.data_time_left_btn);
        dateText = (TextView) findViewById(R.id.data_time_center_view);
        nextButton = findViewById(R.id.data_time_right_btn);

        prevButton.setOnClickListener(clickListener);
        nextButton.setOnClickListener(clickListener);

        analysisText = (TextView) findViewById(R.id.data_analysis_txt);
        waterEmptyText = (TextView) findViewById(R.id.data_water_empty_item);
        oilyEmptyText = (TextView) findViewById(R.id.data_oily_empty_item);

        waterList = (HorizontalListView) findViewById(R.id.data_water_points_list);
        oilyList = (HorizontalListView) findViewById(R.id.data_oily_points_list);

        waterAdapter = new WaterAdapter();
        oilAdapter = new OilAdapter();

        // Both adapters are attached before changeMonth loads any data, so their lists start
        // empty.
        waterList.setListAdapter(waterAdapter);
        oilyList.setListAdapter(oilAdapter);

        // 中间item的单击事件
        waterList.setOnItemClickListener(itemClickListener);

        oilyList.setOnItemClickListener(itemClickListener);

        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        // The type must be read before changeMonth runs, since loadData queries by type.
        setTitleForType(type);
        changeMonth(false, false);
    }

    /**
     * isPrev steps back one month, isNext steps forward, and neither flag resets to DataUtil's
     * year and month. Every path rebuilds monthLabel and daysInMonth and then reloads. Going back
     * from month 1 wraps to month 12 of the previous year, and going forward from 12 wraps to
     * month 1 of the next year.
     */
    private void changeMonth(boolean isPrev, boolean isNext) {

        if (isPrev) {
            month = month - 1;
            if (month <= 0) {
                month = 12;
                year = year - 1;
            }
            // Months below 10 get a leading zero, so month 3 gives the year followed by "/03" and
            // month 11 the year followed by "/11".
            monthLabel = month < 10 ? year + "/0" + month : year + "/" + month;
        } else if (isNext) {
            month = month + 1;
            if (month >= 13) {
                month = 1;
                year = year + 1;
            }
            monthLabel = month < 10 ? year + "/0" + month : year + "/" + month;
        } else {
            year = DataUtil.getYear();
            month = DataUtil.getMonth();
            monthLabel = month < 10 ? year + "/0" + month : year + "/" + month;
        }
        dateText.setText(monthLabel); // 设置中间日期

        // daysInMonth must be set before loadData, because both build methods loop over that many
        // days.
        daysInMonth = DataUtil.getDaysInMonth(year, month);
        loadData();
    }

    /**
     * Resets every list and the summary text before the new query. The build methods only append,
     * so without these clears each change of month would stack on the previous one.
     */
    private void loadData() {
        if (dbHelper == null) {
            dbHelper = RecordDatabase.getInstance(this);
        }

        monthRecords.clear();
        dayWaterRecords.clear();
        dayOilyRecords.clear();
        waterPoints.clear();
        oilyPoints.clear();
        analysisText.setText("");
        monthRecords = dbHelper.queryMonth(monthLabel, type);
        // With no records both empty labels show and the summary stays blank. The build methods
        // still run and notify the adapters.
        if (monthRecords.size() == 0) {
            waterEmptyText.setVisibility(View.VISIBLE);
            oilyEmptyText.setVisibility(View.VISIBLE);
        } else {
            waterEmptyText.setVisibility(View.GONE);
            oilyEmptyText.setVisibility(View.GONE);
            analysisText.setText(buildAnalysisSummary());
        }
        buildWaterPoints();
        buildOilyPoints();
    }

    /**
     * Types 1 to 5 each pick a title string; any other type leaves the title as the layout set it.
     */
    private void setTitleForType(int type) {
        switch (type) {
            case 1:
                titleText.setText(R.string.data_face);
                break;

            case 2:
                titleText.setText(R.string.data_hand);
                break;
            case 3:
                titleText.setText(R.string.data_body);
                break;
            case 4:
                titleText.setText(R.string.data_forehead);
                break;
            case 5:
                titleText.setText(R.string.data_eye);
                break;

            default:
                break;
        }

    }

    /**
     * Builds a multi-line summary: a line with a day count and the month's record count, then
     * counts of good, moist and dry readings, then one closing string chosen by whether dry or
     * moist is larger.
     */
    private String buildAnalysisSummary() {
        StringBuilder builder = new StringBuilder();
        // The day count is DataUtil.getDay() when the shown year and month equal DataUtil's;
        // otherwise it is the number of days in the shown month.
        builder.append(getString(
                R.string.analysis_summary,
                (((month == DataUtil.getMonth()) && (this.year == DataUtil.getYear())) ? DataUtil
                        .getDay() : DataUtil.getDaysInMonth(this.year, month)), monthRecords.size()));
        builder.append("\n");
        // These three counters hold record counts, not ratios, and are passed to the format
        // strings as they are.
        int moistPercnetage = 0;
        int dryPercnetage = 0;
        int nicePercnetage = 0;
        int size = monthRecords.size();
        for (int i = 0; i < size; i++) {
            ResultRecord record = monthRecords.get(i);
            // Moisture from 40 through 55 inclusive counts as good, above 55 as moist and below 40
            // as dry. For example, 55 is good, 56 is moist and 39 is dry.
            if (record.moisture >= 40 && record.moisture <= 55) {
                nicePercnetage++;
            } else if (record.moisture > 55) {
                moistPercnetage++;
            } else if (record.moisture < 40) {
                dryPercnetage++;
            }
        }
        builder.append(getString(R.string.analysis_good_condition, nicePercnetage));
        builder.append(getString(R.string.analysis_moist_and_dry_percentage, moistPercnetage,
                dryPercnetage));
        builder.append("\n");
        // A tie, including zero of each, picks the moist string.
        if (dryPercnetage > moistPercnetage) {
            builder.append(getString(R.string.analysis_dry_problem));
        } else {
            builder.append(getString(R.string.analysis_moist_problem));
        }

        return builder.toString();
    }

    /**
     * For each day from 1 to daysInMonth, builds a yyyy/MM/dd date string and looks up that day's
     * mode 1 and mode 0 records in monthRecords, storing them index-aligned in the two day lists.
     * It then draws one water item for each day where both lookups returned a record.
     */
    private void buildWaterPoints() {

        for (int i = 1; i <= daysInMonth; i++) {
            String date = "";
            if (i < 10) {
                // Days below 10 get a leading zero so the string matches the padded form; day 7
                // becomes monthLabel plus "/07".
                date = monthLabel + "/" + "0" + i;
            } else {
                date = monthLabel + "/" + i;
            }

            ResultRecord recrod = CompareCounter.getInstance().findByDate(date, 1, monthRecords);
            dayWaterRecords.add(recrod);

            recrod = CompareCounter.getInstance().findByDate(date, 0, monthRecords);
            dayOilyRecords.add(recrod);

        }

        // Both day lists have daysInMonth entries, so each index stands for the same day in both.
        int size = dayWaterRecords.size();
        for (int index = 0; index < size; index++) {

            ResultRecord waterRecord = dayWaterRecords.get(index);
            ResultRecord oilRecord = dayOilyRecords.get(index);
            // A day where either lookup is null gets no chart item, so item positions in the list
            // do not match day numbers.
            if (waterRecord == null || oilRecord == null) {
                continue;
            }
            ChartLine line = null;
            ChartLine line2 = null;

            // 先画里夹有点的线
            if (waterRecord.count > 0) {
                int top = waterRecord.waterValue;
                int bottom = 0;
                // On the last day the segment ends at value 100. Otherwise it ends at the next
                // day's waterValue when that day has a mode 1 record, and at 100 when the next day
                // is null or has another mode.
                if (size == index + 1) {
                    top = waterRecord.waterValue;
                    bottom = 100;
                    // 画从这点到右下角视图的线

                } else if (size > index + 1) {
                    if (dayWaterRecords.get(index + 1) != null && dayWaterRecords.get(index + 1).mode == 1) {
                        bottom = dayWaterRecords.get(index + 1).waterValue;
                    } else {
                        bottom = 100;
                    }
                }
                // A value v maps to y = viewHeight - viewHeight * v / 100. For example, with
                // viewHeight 200 a value of 45 gives a start y of 200 - 90 = 110, and an end value
                // of 100 gives 0.
                line = new ChartLine(LineView.startX,(LineView.viewHeight - LineView.viewHeight * top / 100),
                        (LineView.endX), (LineView.viewHeight - LineView.viewHeight * bottom / 100));
            }
            // The mode 0 segment also uses waterValue, so both lines on the water chart plot water
            // readings.
            if (oilRecord.count > 0) {
                int top = oilRecord.waterValue;
                int bottom = 0;
                if (size == index + 1) {
                    top = oilRecord.waterValue;
                    bottom = 100;
                    // 画从这点到右下角视图的线

                } else if (size > index + 1) {

                    if (dayOilyRecords.get(index + 1) != null && dayOilyRecords.get(index + 1).mode == 0) {
                        bottom = dayOilyRecords.get(index + 1).waterValue;
                    } else {
                        bottom = 100;
                    }
                }

                line2 = new ChartLine(LineView.startX, LineView.viewHeight - LineView.viewHeight * top
                        / 100, LineView.endX, LineView.viewHeight - LineView.viewHeight
                        * bottom / 100);
            }

            // The label drops the first two characters, turning yyyy/MM/dd into yy/MM/dd. The item
            // click listener reads the day back from the end of this label.
            waterPoints.add(new ChartItem(line, line2, waterRecord.date.substring(2)));
        }
        waterAdapter.notifyDataSetChanged();
    }

    /**
     * Repeats the per-day lookups into local lists instead of reusing dayWaterRecords and
     * dayOilyRecords. It then builds the oily chart from oilValue, using the same skip, segment
     * and y-mapping rules as buildWaterPoints.
     */
    private void buildOilyPoints() {
        List<ResultRecord> waterRecords = new ArrayList<ResultRecord>();
        List<ResultRecord> oilyRecords = new ArrayList<ResultRecord>();

        for (int i = 1; i <= daysInMonth; i++) {
            String date = "";
            if (i < 10) {
                date = monthLabel + "/" + "0" + i;
            } else {
                date = monthLabel + "/" + i;
            }

            waterRecords.add(CompareCounter.getInstance().findByDate(date, 1, monthRecords));
            oilyRecords.add(CompareCounter.getInstance().findByDate(date, 0, monthRecords));

        }

        int size = waterRecords.size();
        for (int index = 0; index < size; index++) {

            ResultRecord waterRecord = waterRecords.get(index);
            ResultRecord oilRecord = oilyRecords.get(index);
            if (waterRecord == null || oilRecord == null) {
                continue;
            }
            ChartLine line = null;
            ChartLine line2 = null;

            // 先画里夹有点的线
            if (waterRecord.count > 0) {
                int top = waterRecord.oilValue;
                int bottom = 0;
                if (size == index + 1) {
                    top = waterRecord.oilValue;
                    bottom = 100;
                    // 画从这点到右下角视图的线

                } else if (size > index + 1) {
                    if (waterRecords.get(index + 1) != null && waterRecords.get(index + 1).mode == 1) {
                        bottom = waterRecords.get(index + 1).oilValue;
                    } else {
                        bottom = 100;
                    }
                }
                line = new ChartLine(LineView.startX,LineView.viewHeight - LineView.viewHeight * top
                        / 100, LineView.endX,
                        (LineView.viewHeight - LineView.viewHeight * bottom / 100));
            }
            if (oilRecord.count > 0) {
                int top = oilRecord.oilValue;
                int bottom = 0;
                if (size == index + 1) {
                    top = oilRecord.oilValue;
                    bottom = 100;
                    // 画从这点到右下角视图的线

                } else if (size > index + 1) {

                    if (oilyRecords.get(index + 1) != null && oilyRecords.get(index + 1).mode == 0) {
                        bottom = oilyRecords.get(index + 1).oilValue;
                    } else {
                        bottom = 100;
                    }
                }

                line2 = new ChartLine(LineView.startX, LineView.viewHeight - LineView.viewHeight * top
                        / 100, LineView.endX, LineView.viewHeight - LineView.viewHeight
                        * bottom / 100);
            }
            oilyPoints.add(new ChartItem(line, line2, waterRecord.date.substring(2)));
        }
        oilAdapter.notifyDataSetChanged();
    }

    private class WaterAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return waterPoints.size();
        }

        @Override
        public Object getItem(int position) {
            return waterPoints.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses a recycled row only when its tag holds a holder; otherwise it inflates the shared
         * chart layout with the application context. The holder is tagged after binding, so later
         * reuse finds it.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            WaterViewHolder holder;
            ChartItem point = waterPoints.get(position);
            if (convertView == null || convertView.getTag() == null) {
                convertView = LayoutInflater.from(InitApplication.getInstance()).inflate(
                        R.layout.fragment_data_chart_item, null);
                holder = new WaterViewHolder();
                holder.chart = (LineView) convertView.findViewById(R.id.data_line_item);
                holder.dateLabel = (TextView) convertView.findViewById(R.id.data_date_item);
            } else {
                holder = (WaterViewHolder) convertView.getTag();
            }

            holder.chart.setFirstLine(point.firstLine);
            holder.chart.setSecondLine(point.secondLine);
            holder.dateLabel.setText(point.label);
            // refresh follows both line setters and the label, so the chart is redrawn with this
            // item's data.
            holder.chart.refresh();
            convertView.setTag(holder);
            return convertView;
        }

        private class WaterViewHolder {
            public LineView chart;
            public TextView dateLabel;
        }
    }

    /**
     * Binds rows the same way as WaterAdapter, but over oilyPoints.
     */
    private class OilAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return oilyPoints.size();
        }

        @Override
        public Object getItem(int position) {
            return oilyPoints.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            OilViewHolder holder;
            ChartItem point = oilyPoints.get(position);
            if (convertView == null || convertView.getTag() == null) {
                convertView = LayoutInflater.from(InitApplication.getInstance()).inflate(
                        R.layout.fragment_data_chart_item, null);
                holder = new OilViewHolder();
                holder.chart = (LineView) convertView.findViewById(R.id.data_line_item);
                holder.dateLabel = (TextView) convertView.findViewById(R.id.data_date_item);
            } else {
                holder = (OilViewHolder) convertView.getTag();
            }

            holder.chart.setFirstLine(point.firstLine);
            holder.chart.setSecondLine(point.secondLine);
            holder.dateLabel.setText(point.label);
            holder.chart.refresh();
            convertView.setTag(holder);
            return convertView;
        }

        private class OilViewHolder {
            public LineView chart;
            public TextView dateLabel;
        }
    }

}
