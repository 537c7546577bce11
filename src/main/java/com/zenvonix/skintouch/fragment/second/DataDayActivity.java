/*
 * Shows one day's skin readings for a given type and time as two horizontally scrolling chart
 * lists, one plotting waterValue and one plotting oilValue. start passes type and time as extras,
 * initViews reads them back, and loadData then queries RecordDatabase, fills the two average
 * labels and builds both point lists. buildWaterPoints and buildOilyPoints pair the mode 1 and
 * mode 0 records by index into ChartItem objects, which WaterAdapter and OilAdapter read from the
 * shared lists to draw each item. initViews must run before loadData, since loadData needs time,
 * type and the views that initViews looks up.
 */
package com.zenvonix.skintouch.fragment.second;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.appliation.InitApplication;
import com.zenvonix.skintouch.d.CompareCounter;
import com.zenvonix.skintouch.e.RecordDatabase;
import com.zenvonix.skintouch.h.ChartItem;
import com.zenvonix.skintouch.h.ChartLine;
import com.zenvonix.skintouch.h.ResultRecord;
import com.zenvonix.skintouch.view.HorizontalListView;
import com.zenvonix.skintouch.view.LineView;

import java.util.ArrayList;
import java.util.List;

public class DataDayActivity extends Activity {

	private View backButton;

	private TextView titleText;

	private TextView waterAverageText;

	private TextView oilyAverageText;

	private HorizontalListView waterList;

	private HorizontalListView oilyList;

	private WaterAdapter waterAdapter;

	private OilAdapter oilAdapter;

	/**
	 * Items for the water list. buildWaterPoints appends to this list and WaterAdapter reads it,
	 * so it has to be cleared before each rebuild.
	 */
	private List<ChartItem> waterPoints = new ArrayList<ChartItem>();

	private List<ChartItem> oilyPoints = new ArrayList<ChartItem>();

	/**
	 * Passed to queryDay along with time; it is 0 when the intent carries no "type" extra.
	 */
	int type;

	String time;

	RecordDatabase dbHelper;

	/**
	 * Holds the result of queryDay. loadData replaces this list, and both build methods filter it
	 * by mode.
	 */
	List<ResultRecord> dayRecords = new ArrayList<ResultRecord>();

	/**
	 * These mode 1 and mode 0 lists are set only by buildWaterPoints. buildOilyPoints filters
	 * dayRecords again into its own locals and leaves these fields alone.
	 */
	List<ResultRecord> waterRecords = new ArrayList<ResultRecord>();

	List<ResultRecord> oilyRecords = new ArrayList<ResultRecord>();

	private View.OnClickListener backListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			DataDayActivity.this.finish();
		}
	};

	/**
	 * Puts type and time as extras, which initViews reads back. FLAG_ACTIVITY_NEW_TASK lets the
	 * call work from a Context that is not an Activity, which Android requires for such starts.
	 */
	public static void start(Context ctx, int type, String time) {
		Intent intent = new Intent(ctx, DataDayActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("time", time);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ctx.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_day_data);
		initViews();
		loadData();
	}

	private void initViews() {
		backButton = findViewById(R.id.bbs_title_bar_left_btn);
		titleText = (TextView) findViewById(R.id.bbs_title_bar_center_view);

		backButton.setOnClickListener(backListener);

		waterAverageText = (TextView) findViewById(R.id.data_day_water_average);

		oilyAverageText = (TextView) findViewById(R.id.data_day_oily_average);

		waterList = (HorizontalListView) findViewById(R.id.day_data_water_points_list);
		oilyList = (HorizontalListView) findViewById(R.id.day_data_oily_points_list);

		// The adapters are attached before any data loads, so both lists start empty and fill only
		// when the build methods call notifyDataSetChanged.
		waterAdapter = new WaterAdapter();
		oilAdapter = new OilAdapter();

		waterList.setListAdapter(waterAdapter);
		oilyList.setListAdapter(oilAdapter);

		// time is null if the caller gave no "time" extra; it serves both as the title and as the
		// query key.
		Intent intent = getIntent();
		type = intent.getIntExtra("type", 0);
		time = intent.getStringExtra("time");

		Log.i("11111" ,"day is :" + time);
		titleText.setText(time);
	}

	/**
	 * Fetches the RecordDatabase instance on the first call and reuses it on later calls.
	 */
	private void loadData() {
		if (dbHelper == null) {
			dbHelper = RecordDatabase.getInstance(this);

		}

		// The build methods only append, so clearing the point lists keeps entries from an earlier
		// load out of the adapters.
		dayRecords.clear();
		waterPoints.clear();
		oilyPoints.clear();
		dayRecords = dbHelper.queryDay(time, type);

		// The two labels show the first queried record's waterValue and oilValue, turned into text
		// by concatenating an empty string.
		waterAverageText.setText(dayRecords.get(0).waterValue + "");
		oilyAverageText.setText(dayRecords.get(0).oilValue + "");
		buildWaterPoints();
		buildOilyPoints();
	}

	/**
	 * Builds the water chart. It pairs the index-th mode 1 and mode 0 records, and for each pair
	 * draws a segment from that record's waterValue to the next same-mode record's value. Pairs
	 * with a null record are skipped, and a record whose count is 0 or below leaves its line null.
	 */
	private void buildWaterPoints() {
		waterRecords = CompareCounter.getInstance().filterByMode(1, dayRecords);
		oilyRecords = CompareCounter.getInstance().filterByMode(0, dayRecords);
		// The loop length comes from the mode 1 list, and the mode 0 list is read at the same
		// indexes, so each item pairs the index-th record of both lists.
		int size = waterRecords.size();
		for (int index = 0; index < size; index++) {

			ResultRecord waterRecord = waterRecords.get(index);
			ResultRecord oilRecord = oilyRecords.get(index);
			if (waterRecord == null || oilRecord == null) {
				continue;
			}
			ChartLine line = null;
			ChartLine line2 = null;

			if (waterRecord.count > 0) {
				int top = waterRecord.waterValue;
				int bottom = 0;
				// On the last index the segment ends at value 100. Otherwise it ends at the next
				// record's value, or at 100 when that record's mode is not 1.
				if (size == index + 1) {
					top = waterRecord.waterValue;
					bottom = 100;
					// 画从这点到右下角视图的线

				} else if (size > index + 1) {
					if (waterRecords.get(index + 1).mode == 1) {
						bottom = waterRecords.get(index + 1).waterValue;
					} else {
						bottom = 100;
					}
				}
				// Maps a 0–100 value v to y = viewHeight - viewHeight * v / 100, so 0 lands at
				// viewHeight and 100 lands at 0. For example, with viewHeight 200 and top 30, the
				// start y is 200 - 60 = 140.
				line = new ChartLine(LineView.startX,(LineView.viewHeight - LineView.viewHeight * top / 100),
						(LineView.endX), (LineView.viewHeight - LineView.viewHeight * bottom / 100));
			}
			// The mode 0 segment also plots waterValue here, so both lines on the water chart show
			// water readings.
			if (oilRecord.count > 0) {
				int top = oilRecord.waterValue;
				int bottom = 0;
				if (size == index + 1) {
					top = oilRecord.waterValue;
					bottom = 100;
					// 画从这点到右下角视图的线

				} else if (size > index + 1) {

					if (oilyRecords.get(index + 1).mode == 0) {
						bottom = oilyRecords.get(index + 1).waterValue;
					} else {
						bottom = 100;
					}
				}

				line2 = new ChartLine(LineView.startX, LineView.viewHeight - LineView.viewHeight * top
						/ 100, LineView.endX, LineView.viewHeight - LineView.viewHeight
						* bottom / 100);
			}

			// firstLine comes from the mode 1 record and secondLine from the mode 0 record. Either
			// line is null when its count was not positive, and the label drops the first two
			// characters of the mode 1 record's date.
			waterPoints.add(new ChartItem(line, line2, waterRecord.date.substring(2)));

		}
		waterAdapter.notifyDataSetChanged();
	}

	/**
	 * Uses the same pairing, segment and y-mapping rules as buildWaterPoints, but with oilValue,
	 * and fills oilyPoints for the oily list.
	 */
	private void buildOilyPoints() {
		List<ResultRecord> waterRecords = new ArrayList<ResultRecord>();
		List<ResultRecord> oilyRecords = new ArrayList<ResultRecord>();

		waterRecords = CompareCounter.getInstance().filterByMode(1, dayRecords);
		oilyRecords = CompareCounter.getInstance().filterByMode(0, dayRecords);
		int size = waterRecords.size();
		for (int index = 0; index < size; index++) {

			ResultRecord waterRecord = waterRecords.get(index);
			ResultRecord oilRecord = oilyRecords.get(index);
			if (waterRecord == null || oilRecord == null) {
				continue;
			}
			ChartLine line = null;
			ChartLine line2 = null;

			if (waterRecord.count > 0) {
				int top = waterRecord.oilValue;
				int bottom = 0;
				if (size == index + 1) {
					top = waterRecord.oilValue;
					bottom = 100;
					// 画从这点到右下角视图的线

				} else if (size > index + 1) {
					if (waterRecords.get(index + 1).mode == 1) {
						bottom = waterRecords.get(index + 1).oilValue;
					} else {
						bottom = 100;
					}
				}
				line = new ChartLine(LineView.startX,(LineView.viewHeight - LineView.viewHeight * top / 100),
						(LineView.endX), (LineView.viewHeight - LineView.viewHeight * bottom / 100));
			}
			if (oilRecord.count > 0) {
				int top = oilRecord.oilValue;
				int bottom = 0;
				if (size == index + 1) {
					top = oilRecord.oilValue;
					bottom = 100;
					// 画从这点到右下角视图的线

				} else if (size > index + 1) {

					if (oilyRecords.get(index + 1).mode == 0) {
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
		 * chart item layout with the application context and no parent. The holder is tagged after
		 * binding, so the next reuse finds it.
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
			// refresh is called only after both lines and the label are set, so the LineView has
			// this position's data when it runs.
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
