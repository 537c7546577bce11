/*
 * Activity that shows a user's skin-test scores for today next to the scores of one chosen earlier
 * test date. onCreate binds the views, fills todayDate, loads any cached today scores from
 * preferences, builds the calendar popup and asks the server for the user's scores. refreshData,
 * getTodayData and getRecordData issue per-date requests through getData. update then turns the
 * two SparseArrays todayScores and recordScores, keyed 1–8 by skin dimension, into bar progress,
 * visibility and rank text. recordDate, todayDate, availableDates and the request counters are
 * fields shared with the callback, listener and handler objects that receive this activity.
 */
package com.zenvonix.skintouch.ui.record;

import android.graphics.Color;
import com.umeng.analytics.MobclickAgent;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenvonix.cblib.common.http.HttpRequester;
import com.zenvonix.cblib.common.model.User;
import com.zenvonix.cblib.common.skin.analysis.ComplexScoreCalculator;
import com.zenvonix.cblib.common.skin.analysis.SkinChangeLevel;
import com.zenvonix.cblib.common.skin.analysis.SkinDimension;
import com.zenvonix.cblib.common.skin.analysis.SkinLevelEvaluator;
import com.zenvonix.cblib.common.utils.ApiUrls;
import com.zenvonix.cblib.common.utils.AppPrefsUtil;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.ui.base.BaseActivity;
import com.zenvonix.skintouch.ui.common.BaseApplication;
import com.zenvonix.skintouch.ui.common.widget.Calendar.CalendarDateUtil;
import com.zenvonix.skintouch.ui.common.widget.Calendar.CalendarView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class RecordActivity extends BaseActivity {

	/**
	 * Log tag passed to every Logger.debug call here.
	 */
	static final String TAG= RecordActivity.class.getSimpleName();

	View topLayout;
	private View dataLayout;
	TextView emptyText;

	ImageView btnPreCalendar;
	ImageView btnNextCalendar;
	private TextView currentDateText;

	private View complexionLayout;
	private View complexionProgressView;
	private TextView complexionRankText;

	private View oilLayout;
	private ProgressBar oilProgressView;
	private ProgressBar oilProgressViewSecond;
	private TextView oilRankText;

	private View moistureLayout;
	private ProgressBar moistureProgressView;
	private ProgressBar moistureProgressViewSecond;
	private TextView moistureRankText;

	private View poreSizeLayout;
	private ProgressBar poreSizeProgressView;
	private ProgressBar poreSizeProgressViewSecond;
	private TextView poreSizeRankText;

	private View cloggedPoresLayout;
	private ProgressBar cloggedPoresProgressView;
	private ProgressBar cloggedPoresProgressViewSecond;
	private TextView cloggedPoresRankText;

	private View smoothnessLayout;
	private ProgressBar smoothnessProgressView;
	private ProgressBar smoothnessProgressViewSecond;
	private TextView smoothnessRankText;

	private View stainLayout;
	private ProgressBar stainProgressView;
	private ProgressBar stainProgressViewSecond;
	private TextView stainRankText;
	private View acneLayout;
	private ProgressBar acneProgressView;
	private ProgressBar acneProgressViewSecond;
	private TextView acneRankText;
	PopupWindow calendarPopup;
	CalendarView calendarView;
	private User user;
	/**
	 * Complexion swatch colours; update indexes this with complexionToday - 1, so score 1 maps to
	 * index 0 and score 10 to index 9.
	 */
	int[] scoreColors = new int[]{
			Color.argb(255, 172, 93, 41),
			Color.argb(255, 172, 93, 41),
			Color.argb(255, 215, 127, 69),
			Color.argb(255, 224, 148, 81),
			Color.argb(255, 234, 167, 106),
			Color.argb(255, 239, 177, 122),
			Color.argb(255, 247, 191, 136),
			Color.argb(255, 253, 205, 152),
			Color.argb(255, 255, 217, 167),
			Color.argb(255, 255, 225, 185),
			Color.argb(255, 255, 235, 196) };
	/**
	 * Text colours for the change verdict in setDimensionText: good, no change and bad.
	 */
	int goodColor = Color.argb(0xff, 0x52, 0xe3, 0x03);
	int normalColor = Color.argb(0xff, 0xf9, 0xad, 0x03);
	int badColor = Color.argb(0xff, 0xff, 0x5b, 0x5b);

	/**
	 * DATA_TODAY (binary 1010) and DATA_RECORD (bit 29) share no bits, so OR-ing them in
	 * updateDataState gives 0x2000000A without losing either flag; update only tests for
	 * DATA_NULL.
	 */
	public static final int DATA_NULL = 0;
	public static final int DATA_TODAY = 10;
	public static final int DATA_RECORD = 0x20000000;

	/**
	 * Recomputed by updateDataState at the start of each update, so this initial value is replaced
	 * before it is read there.
	 */
	int dataState = DATA_TODAY;
	private boolean isLoggedIn;
	/**
	 * refreshData resets both counters to 0; getTodayData and getRecordData each add one to
	 * pendingRequests per request issued.
	 */
	int completedRequests;
	int pendingRequests;
	/**
	 * Cleared by initTodayDate when cached today scores exist; refreshData then skips the network
	 * request for today.
	 */
	private boolean needsTodayData = true;

	/**
	 * Keys as read in update: 1 moisture, 2 oil, 3 acne, 4 stain, 5 pore size, 6 clogged pores, 7
	 * smoothness, 8 complexion; a missing key reads as 0.
	 */
	SparseArray<Integer> recordScores = new SparseArray<Integer>();
	SparseArray<Integer> todayScores = new SparseArray<Integer>();

	/**
	 * Date strings split on "-" by selectDate and parsed with dateFormat by the arrow checks; the
	 * first entry bounds the left arrow and the last bounds the right. Starts empty, so both arrow
	 * checks return false.
	 */
	String[] availableDates = new String[0];
	/**
	 * {year, month, day} filled from a chosen date string, with a 1-based month (canClickLeftDay
	 * subtracts 1 for GregorianCalendar). Any slot still 0 makes update title the screen with
	 * todayDate instead.
	 */
	int[] recordDate = new int[3];
	int[] todayDate = new int[3];
	int selectedDateIndex;

	/**
	 * selectDate posts what=3 messages here, carrying a Boolean as obj.
	 */
	Handler handler= new Handler(new RecordHandlerCallback(this));

	/**
	 * Parses entries of availableDates; it matches the "-" split used in selectDate.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// setContentView has to run before bindViews, since every findViewById there reads this
		// layout.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_record);

		isLoggedIn = AppPrefsUtil.isLoggedIn(BaseApplication.getInstance());
		// requestScores calls user.getUserID(), so findUser must return a user at this point or
		// onCreate throws.
		user = BaseApplication.getInstance().findUser();

		bindViews();
		// Runs after bindViews because it writes currentDateText.
		initTodayDate();
		initPopWindow();
		requestScores(user.getUserID());
	}

	//初始化今天的日期
	private void initTodayDate() {
		// Filled once per creation, so todayDate stays fixed while the activity lives.
		todayDate[0] = CalendarDateUtil.getYear();
		todayDate[1] = CalendarDateUtil.getMonth();
		todayDate[2] = CalendarDateUtil.getDay();
		// The first title has no space between date and label, while update inserts " " between
		// them.
		currentDateText.setText(
				formatDate(getString(R.string.record_date_format), todayDate)
				+ getString(R.string.record_test_score));

		// Cached scores from preferences; any non-empty array, even one holding only zeros, turns
		// off the network fetch for today.
		SparseArray<Integer> sparseArray = AppPrefsUtil.getTodayScores(BaseApplication.getInstance());
		Logger.debug(TAG, "sparseArray = " + sparseArray);

		if (sparseArray != null && sparseArray.size() > 0) {
			needsTodayData = false;
			todayScores = sparseArray;
		}
	}

	/**
	 * Returns 0 for a missing key, so 0 doubles as "no data"; update hides a dimension only when
	 * both of its sources read 0 or less.
	 */
	private int getScore(SparseArray<Integer> source, int j) {
		Integer tempInteger = source.get(j);
		if (tempInteger != null)
			return tempInteger.intValue();
		return 0;
	}

	/**
	 * Puts the month where the format has "#" and the day where it has "$", replacing every
	 * occurrence; the year is ignored. Example: format "M#D$" with {y, 3, 7} gives "M3D7".
	 */
	private String formatDate(String dateFormat, int[] dateValue) {
		return dateFormat.replace("#", ("" + dateValue[1]))
				.replace("$", ("" + dateValue[2]));
	}

	/**
	 * Every cast here relies on the view types in activity_record.
	 */
	private void bindViews() {
		topLayout = findViewById(R.id.record_top_layout);
		dataLayout = findViewById(R.id.record_data_layout);
		emptyText = (TextView) findViewById(R.id.record_empty);

		btnPreCalendar = (ImageView) findViewById(R.id.btn_pre_calendar);
		btnPreCalendar.setOnClickListener(new LeftArrowClickListener(this));

		btnNextCalendar = (ImageView) findViewById(R.id.btn_next_calendar);
		btnNextCalendar.setOnClickListener(new RightArrowClickListener(this));

		// Both arrows start disabled, with tag false, until updateArrowButtons runs with known
		// dates.
		setLeftArrowState(btnPreCalendar, false);
		setRightArrowState(btnNextCalendar, false);

		currentDateText = (TextView) findViewById(R.id.tv_current_date);
		currentDateText.setOnClickListener(new DateTitleClickListener(this));

		complexionLayout = findViewById(R.id.complexion_layout);
		complexionProgressView = (View) findViewById(R.id.complexion_progress_view);
		complexionRankText = ((TextView) findViewById(R.id.tv_complexion_rank));

		moistureLayout = findViewById(R.id.moisture_layout);
		moistureProgressView = (ProgressBar) findViewById(R.id.moisture_progress_view);
		moistureProgressViewSecond = (ProgressBar) findViewById(R.id.moisture_progress_view_2);
		moistureRankText = ((TextView) findViewById(R.id.tv_moisture_rank));

		oilLayout = findViewById(R.id.oil_layout);
		oilProgressView = (ProgressBar) findViewById(R.id.oil_progress_view);
		oilProgressViewSecond = (ProgressBar) findViewById(R.id.oil_progress_view_2);
		oilRankText = ((TextView) findViewById(R.id.tv_oil_rank));

		poreSizeLayout = findViewById(R.id.pore_size_layout);
		poreSizeProgressView = (ProgressBar) findViewById(R.id.pore_size_progress_view);
		poreSizeProgressViewSecond = (ProgressBar) findViewById(R.id.pore_size_progress_view_2);
		poreSizeRankText = ((TextView) findViewById(R.id.tv_pore_size_rank));

		cloggedPoresLayout = findViewById(R.id.clogged_pores_layout);
		cloggedPoresProgressView = (ProgressBar) findViewById(R.id.clogged_pores_progress_view);
		cloggedPoresProgressViewSecond = (ProgressBar) findViewById(R.id.clogged_pores_progress_view_2);
		cloggedPoresRankText = ((TextView) findViewById(R.id.tv_clogged_pores_rank));

		smoothnessLayout = findViewById(R.id.smoothness_layout);
		smoothnessProgressView = (ProgressBar) findViewById(R.id.smoothness_progress_view);
		smoothnessProgressViewSecond = (ProgressBar) findViewById(R.id.smoothness_progress_view_2);
		smoothnessRankText = ((TextView) findViewById(R.id.tv_smoothness_rank));

		stainLayout = findViewById(R.id.stain_layout);
		stainProgressView = (ProgressBar) findViewById(R.id.stain_progress_view);
		stainProgressViewSecond = ((ProgressBar) findViewById(R.id.stain_progress_view_2));
		stainRankText = ((TextView) findViewById(R.id.tv_stain_rank));

		acneLayout = findViewById(R.id.acne_layout);
		acneProgressView = (ProgressBar) findViewById(R.id.acne_progress_view);
		acneProgressViewSecond = (ProgressBar) findViewById(R.id.acne_progress_view_2);
		acneRankText = (TextView) findViewById(R.id.tv_acne_rank);
	}

	/**
	 * Redraws the whole screen from todayScores, recordScores, todayDate and recordDate; it reads
	 * only fields, so callers must store new scores before calling it.
	 */
	public void update() {

		int moistureToday, oilToday, cloggedPoresToday, poreSizeToday, smoothnessToday, acneToday, stainToday, complexionToday;
		int moistureRecord, oilRecord, cloggedPoresRecord, poreSizeRecord, smoothnessRecord, acneRecord, stainRecord;

		Logger.debug(TAG, "TodayHashMap = " + todayScores);
		Logger.debug(TAG, "RecordHashMap = " + recordScores);


		// Must run before the reads below: when recordDate equals today it clears recordScores, so
		// every record value then reads 0 and only today's bars remain.
		updateDataState();

		if (recordDate[0] == 0 || recordDate[1] == 0 || recordDate[2]  == 0) {
			currentDateText.setText(
					formatDate(getString(R.string.record_date_format), todayDate)
							+ " "
							+ getString(R.string.record_test_score));
		} else {
			currentDateText.setText(
					formatDate(getString(R.string.record_date_format), recordDate)
							+ " "
							+ getString(R.string.record_test_score));
		}

		// Both sources empty: show only the message, whose wording depends on the login state read
		// in onCreate.
		if (dataState == DATA_NULL) {
			if (isLoggedIn)
				emptyText.setText(R.string.record_empty_1);
			else
				emptyText.setText(R.string.record_empty_2);
			emptyText.setVisibility(View.VISIBLE);
			dataLayout.setVisibility(View.GONE);
		} else {
			dataLayout.setVisibility(View.VISIBLE);
			emptyText.setVisibility(View.GONE);

			getScore(recordScores, 8);

			moistureRecord = getScore(recordScores, 1);
			oilRecord = getScore(recordScores, 2);
			poreSizeRecord = getScore(recordScores, 5);
			cloggedPoresRecord = getScore(recordScores, 6);
			smoothnessRecord = getScore(recordScores, 7);
			acneRecord = getScore(recordScores, 3);
			stainRecord = getScore(recordScores, 4);

			// Like the record values, a key missing from todayScores reads as 0.
			complexionToday = getScore(todayScores, 8);
			moistureToday = getScore(todayScores, 1);
			oilToday = getScore(todayScores, 2);
			poreSizeToday = getScore(todayScores, 5);
			cloggedPoresToday = getScore(todayScores, 6);
			smoothnessToday = getScore(todayScores, 7);
			acneToday = getScore(todayScores, 3);
			stainToday = getScore(todayScores, 4);

			// Complexion uses only today's value. The layout shows for any positive score, but
			// colour and text are set only for 1–10. Example: score 4 paints scoreColors[3].
			if (complexionToday <= 0) {
				complexionLayout.setVisibility(View.GONE);
			} else {
				complexionLayout.setVisibility(View.VISIBLE);
				if (complexionToday> 0 && complexionToday <= 10) {
					int color = scoreColors[complexionToday - 1];
					complexionProgressView.setBackgroundColor(color);
					setDimensionText(SkinDimension.SkinColorDimension, complexionRankText, complexionToday, complexionToday, false);
				}
			}

			// A row hides only when both values are 0 or less. The change verdict needs both
			// values; otherwise setDimensionText describes whichever single value exists.
			if ((moistureToday <= 0) && (moistureRecord <= 0)) {
				moistureLayout.setVisibility(View.GONE);
			} else {
				moistureLayout.setVisibility(View.VISIBLE);
				// Moisture and oil pass true, so their raw score becomes the progress; the other
				// dimensions below pass false and are scaled by 10.
				setBarProgress(true, moistureProgressView, moistureToday);
				setBarProgress(true, moistureProgressViewSecond, moistureRecord);
				if ((moistureToday > 0) && (moistureRecord > 0))
					setDimensionText(SkinDimension.SkinWaterDimension, moistureRankText, moistureToday, moistureRecord, true);
				else
					setDimensionText(SkinDimension.SkinWaterDimension, moistureRankText, moistureToday, moistureRecord, false);
			}

			if ((oilToday <= 0) && (oilRecord <= 0)) {
				oilLayout.setVisibility(View.GONE);
			} else {
				oilLayout.setVisibility(View.VISIBLE);
				setBarProgress(true, oilProgressView, oilToday);
				setBarProgress(true, oilProgressViewSecond, oilRecord);
				if ((oilToday > 0) && (oilRecord > 0))
					setDimensionText(SkinDimension.SkinOilDimension, oilRankText, oilToday, oilRecord, true);
				else
					setDimensionText(SkinDimension.SkinOilDimension, oilRankText, oilToday, oilRecord, false);
			}

			if ((poreSizeToday <= 0) && (poreSizeRecord <= 0)) {
				poreSizeLayout.setVisibility(View.GONE);
			} else {
				poreSizeLayout.setVisibility(View.VISIBLE);
				// Scaled by 10 in setBarProgress, e.g. pore size 6 becomes progress 60.
				setBarProgress(false, poreSizeProgressView, poreSizeToday);
				setBarProgress(false, poreSizeProgressViewSecond, poreSizeRecord);
				if ((poreSizeToday > 0) && (poreSizeRecord > 0))
					setDimensionText(SkinDimension.SkinPoresizeDimension, poreSizeRankText, poreSizeToday, poreSizeRecord, true);
				else
					setDimensionText(SkinDimension.SkinPoresizeDimension, poreSizeRankText, poreSizeToday, poreSizeRecord, false);
			}

			if ((cloggedPoresToday <= 0) && (cloggedPoresRecord <= 0)) {
				cloggedPoresLayout.setVisibility(View.GONE);
			} else {
				cloggedPoresLayout.setVisibility(View.VISIBLE);
				setBarProgress(false, cloggedPoresProgressView, cloggedPoresToday);
				setBarProgress(false, cloggedPoresProgressViewSecond, cloggedPoresRecord);
				if ((cloggedPoresToday > 0) && (cloggedPoresRecord > 0))
					setDimensionText(SkinDimension.SkinPoreDimension, cloggedPoresRankText, cloggedPoresToday, cloggedPoresRecord, true);
				else
					setDimensionText(SkinDimension.SkinPoreDimension, cloggedPoresRankText, cloggedPoresToday, cloggedPoresRecord, false);
			}

			if ((smoothnessToday <= 0) && (smoothnessRecord <= 0)) {
				smoothnessLayout.setVisibility(View.GONE);
			} else {
				smoothnessLayout.setVisibility(View.VISIBLE);
				setBarProgress(false, smoothnessProgressView, smoothnessToday);
				setBarProgress(false, smoothnessProgressViewSecond, smoothnessRecord);
				if ((smoothnessToday > 0) && (smoothnessRecord > 0))
					setDimensionText(SkinDimension.SkinSmoothnessDimension, smoothnessRankText, smoothnessToday, smoothnessRecord, true);
				else
					setDimensionText(SkinDimension.SkinSmoothnessDimension, smoothnessRankText, smoothnessToday, smoothnessRecord, false);
			}

			if ((acneToday <= 0) && (acneRecord <= 0)) {
				acneLayout.setVisibility(View.GONE);
			} else {
				acneLayout.setVisibility(View.VISIBLE);
				setBarProgress(false, acneProgressView, acneToday);
				setBarProgress(false, acneProgressViewSecond, acneRecord);
				if ((acneToday > 0) && (acneRecord > 0))
					setDimensionText(SkinDimension.SkinAcneDimension, acneRankText, acneToday, acneRecord, true);
				else
					setDimensionText(SkinDimension.SkinAcneDimension, acneRankText, acneToday, acneRecord, false);
			}

			if ((stainToday <= 0) && (stainRecord <= 0)) {
				stainLayout.setVisibility(View.GONE);
			} else {
				stainLayout.setVisibility(View.VISIBLE);
				setBarProgress(false, stainProgressView, stainToday);
				setBarProgress(false, stainProgressViewSecond, stainRecord);
				if ((stainToday > 0) && (stainRecord > 0))
					setDimensionText(SkinDimension.SkinSpotDimension, stainRankText, stainToday, stainRecord, true);
				else
					setDimensionText(SkinDimension.SkinSpotDimension, stainRankText, stainToday, stainRecord, false);
			}
		}
	}

	/**
	 * A score of 0 or less makes the bar INVISIBLE, which keeps its space in the row. A true flag
	 * sets the score as is; false sets 10 * score.
	 */
	private void setBarProgress(boolean setValueEvenZero, ProgressBar record, int score) {
		if (score <= 0) {
			record.setVisibility(View.INVISIBLE);
		} else {
			record.setVisibility(View.VISIBLE);
			if (setValueEvenZero)
				record.setProgress(score);
			else
				record.setProgress(10 * score);
		}
	}

	/**
	 * Changes only the text; it leaves the visibility of emptyText and dataLayout unchanged.
	 */
	final void showLoadFailed() {
		emptyText.setText(R.string.record_get_record_failed);
	}

	/**
	 * With calcChange it compares score (today) and record and shows bad, good or no change.
	 * Without it, it describes the larger of the two values with the evaluator's wording and
	 * colour.
	 */
	private void setDimensionText(SkinDimension dimension, TextView tv, int score, int record, boolean calcChange) {
		SkinLevelEvaluator evaluator = new SkinLevelEvaluator();

		if (calcChange) {
			float earlierScore = 0.0f;
			float laterScore = 0.0f;
			switch (dimension) {
			case SkinWaterDimension:
                // Water and oil pass through ComplexScoreCalculator and are divided by 10 before
                // evaluation, e.g. a converted 45 is evaluated as 4.5. The other listed dimensions
                // are evaluated raw.
                int waterLevel_1 = ComplexScoreCalculator.getInstance().toWaterScore(score);
                int waterLevel_2 = ComplexScoreCalculator.getInstance().toWaterScore(record);
				earlierScore = waterLevel_1 / 10.0f;
				laterScore = waterLevel_2 / 10.0f;
				break;
			case SkinOilDimension:
                int oilLevel_1 = ComplexScoreCalculator.getInstance().toOilScore(score);
                int oilLevel_2 = ComplexScoreCalculator.getInstance().toOilScore(record);
				earlierScore = oilLevel_1 / 10.0f;
				laterScore = oilLevel_2 / 10.0f;
				break;
			case SkinAcneDimension:
			case SkinSpotDimension:
			case SkinPoresizeDimension:
			case SkinPoreDimension:
			case SkinSmoothnessDimension:
				// SkinColorDimension has no case here, so both values would stay 0.0f if it were
				// passed with calcChange; update never does this.
				earlierScore = (1.0f * score);
				laterScore = (1.0f * record);
				break;
			}

			// Today's value goes in as the earlier score and the record value as the later one.
			// Any level other than bad or good shows as no change.
			SkinChangeLevel level = evaluator.evaluate(earlierScore, laterScore);
			if (level == SkinChangeLevel.SkinChangeBadLevel) {
				tv.setText(R.string.common_base_bad);
				tv.setTextColor(badColor);
			} else if (level == SkinChangeLevel.SkinChangeGoodLevel) {
				tv.setText(R.string.common_base_good);
				tv.setTextColor(goodColor);
			} else {
				tv.setText(R.string.common_base_nochange);
				tv.setTextColor(normalColor);
			}
		} else {
			// update reaches this branch when one value is 0, or for complexion with the same
			// value twice. Example: today 0 and record 7 describes 7.
			float max = Math.max(score, record);
			Logger.debug(TAG, dimension + " = " + max);
			String description = "";
			int textColor = 0;
			switch (dimension) {
			case SkinWaterDimension:
				description = evaluator.describeWater(max);
				textColor = evaluator.waterColor(max);
				break;
			case SkinOilDimension:
				description = evaluator.describeOil(max);
				textColor = evaluator.oilColor(max);
				break;
			case SkinAcneDimension:
				description = evaluator.describeAcne(max);
				textColor = evaluator.acneColor(max);
				break;
			case SkinSpotDimension:
				description = evaluator.describeSpot(max);
				textColor = evaluator.spotColor(max);
				break;
			case SkinPoresizeDimension:
				description = evaluator.describePoreSize(max);
				textColor = evaluator.poreSizeColor(max);
				break;
			case SkinPoreDimension:
				description = evaluator.describePore(max);
				textColor = evaluator.poreSizeColor(max);
				break;
			case SkinSmoothnessDimension:
				description = evaluator.describeSmoothness(max);
				textColor = evaluator.smoothnessColor(max);
				break;
			case SkinColorDimension:
				description = evaluator.describeComplexion(max);
				textColor = evaluator.complexionColor(max);
				break;
			}
			// A colour of 0 leaves the view's current text colour in place while the description
			// still changes.
			if (textColor != 0)
				tv.setTextColor(textColor);
			tv.setText(description);
		}
	}

	/**
	 * Shows the waiting indicator, then sends a GET with the user id as query parameter;
	 * ScoreRequestCallback receives the response with this activity.
	 */
	private void requestScores(int id) {
		showWaiting(R.string.loading_default_text);
		HttpRequester.HttpRequest.get(ApiUrls.userScoresUrl() + "?userId=" + id,
                new ScoreRequestCallback(this));
	}

	/**
	 * The date has no zero padding: month 3 and day 7 give "year-3-7". No waiting indicator is
	 * shown here, unlike requestScores.
	 */
	public void getData(int userId, int year, int month, int day, boolean isTodayData) {
		StringBuilder builder = new StringBuilder();
		StringBuilder testDate = builder.append(year).append("-").append(month).append("-").append(day);
			HttpRequester.HttpRequest.get(
                    ApiUrls.recordScoresUrl()
                    + "?userId=" + userId
                    + "&testDate=" + testDate.toString(),
                    new RecordDataCallback(this, isTodayData));
	}

	/**
	 * Issues zero, one or two requests. Today is fetched only while needsTodayData is set, and the
	 * record date only when data is true. pendingRequests ends equal to the number sent.
	 */
	private void refreshData(boolean data) {
		completedRequests= 0;
		pendingRequests= 0;

        if (needsTodayData) {
			getTodayData();
		}

		if (data) {
			getRecordData();
		}
	}

	public void getRecordData() {
		// The count is raised before the request is sent, so a callback that reads it already sees
		// this request counted.
		pendingRequests++;
		getData(user.getUserID(),
                        recordDate[0], recordDate[1], recordDate[2], false);
	}

	public void getTodayData() {
		pendingRequests++;
		// Uses the same endpoint as the record request; only the date and the true flag passed to
		// the callback differ.
		getData(user.getUserID(),
                        todayDate[0], todayDate[1], todayDate[2], true);
	}

	public void initPopWindow() {
		// Inflated with no parent, so the popup's MATCH_PARENT size sets the calendar's bounds.
		calendarView= (CalendarView) getLayoutInflater().inflate(R.layout.view_calendar, null);
		calendarView.setCalendarListener(new CalendarSelectListener(this));

		// Full-screen and focusable; the Back key is intercepted in onKeyUp while it shows.
		calendarPopup= new PopupWindow(calendarView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		calendarPopup.setFocusable(true);
		calendarPopup.setBackgroundDrawable(new PaintDrawable(getResources().getColor(R.color.bg_color)));
		calendarPopup.setTouchable(true);
		calendarPopup.setOutsideTouchable(true);
		calendarPopup.update();
		calendarPopup.setAnimationStyle(R.style.Calendar_PopupWindow);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean result= false;
		// Back closes a showing calendar first and consumes the key; otherwise the base class
		// handles it.
		if (keyCode == KeyEvent.KEYCODE_BACK && calendarPopup != null && calendarPopup.isShowing()) {
			calendarPopup.dismiss();

			result= true;
		} else {
			result= super.onKeyUp(keyCode, event);
		}

		return result;
	}

	// true only when the selected date is today
	private boolean selectDate(String[] strArray, int index) {
		boolean result=true;

		if (index >= 0 && index < strArray.length) {
			selectedDateIndex= index;
			String visitDate = strArray[selectedDateIndex];
			String[] visitDateArray = visitDate.split("-");
			// A string without exactly two "-" separators leaves recordDate unchanged but still
			// posts false.
			if (visitDateArray.length == 3) {
				recordDate[0] = Integer.parseInt(visitDateArray[0]);
				recordDate[1] = Integer.parseInt(visitDateArray[1]);
				recordDate[2] = Integer.parseInt(visitDateArray[2]);
				if ((todayDate[0] == recordDate[0])
						&& (todayDate[1] == recordDate[1]) && (todayDate[2] == recordDate[2])) {
					handler
							.obtainMessage(3, 0, 0,
									Boolean.valueOf(false)).sendToTarget();
					return result;
				}
				handler
						.obtainMessage(3, 0, 0,
								Boolean.valueOf(true)).sendToTarget();
			} else {
				handler
						.obtainMessage(3, 0, 0,
								Boolean.valueOf(false)).sendToTarget();
			}
		}

		return false;
	}

	/**
	 * Order matters. Both empty gives DATA_NULL, even when recordDate is today. recordDate equal
	 * to today gives DATA_TODAY and drops the record scores. After that, both present gives the
	 * combined flags, and otherwise the flag of the side that is present.
	 */
	private void updateDataState() {
		boolean isToday = isTodayEmpty();
		boolean isRecord = isRecordEmpty();
		if (isToday && isRecord) {
			dataState = DATA_NULL;
		} else if (((todayDate[0] == recordDate[0]) && (todayDate[1] == recordDate[1]) && (todayDate[2] == recordDate[2]))) {
			dataState = DATA_TODAY;
			recordScores.clear();
		} else if ((!isToday) && (!isRecord)) {
			dataState = DATA_TODAY | DATA_RECORD;
		} else if (isToday) {
			dataState = DATA_TODAY;
		} else {
			dataState = DATA_RECORD;
		}
	}

	private void setLeftArrowState(ImageView imageView, boolean state) {
		if (imageView != null) {
			if (state) {
				imageView.setImageResource(R.drawable.icon_left_enable);
			} else {
				imageView.setImageResource(R.drawable.icon_left_disable);
			}
			// Stores the state on the view as a Boolean so it can be read back from the view
			// itself.
			imageView.setTag(state);
		}
	}

	private void setRightArrowState(ImageView imageView, boolean state) {
		if (imageView != null) {
			if (state) {
				imageView.setImageResource(R.drawable.icon_right_enable);
			} else {
				imageView.setImageResource(R.drawable.icon_right_disable);
			}
			imageView.setTag(state);
		}
	}

	/**
	 * Call after availableDates or recordDate change; both checks return false while
	 * availableDates is empty.
	 */
	final void updateArrowButtons() {
		boolean canClick = canClickLeftDay();
		setLeftArrowState(btnPreCalendar, canClick);
		canClick = canClickRightDay();
		setRightArrowState(btnNextCalendar, canClick);
	}

	/**
	 * True when recordDate is a later day than availableDates[0]. Returns false when no dates are
	 * known or the entry fails to parse.
	 */
	public boolean canClickLeftDay() {
		boolean compareDate = false;
		if ((availableDates != null) && (availableDates.length > 0)) {
			try {
				GregorianCalendar calendar = new GregorianCalendar(recordDate[0], recordDate[1] - 1, recordDate[2]);
				Date time = calendar.getTime();
				Date date = dateFormat.parse(availableDates[0]);

				Logger.debug(TAG, "time = " + time + "," + date + ","
						+ time.getTime() + "," + date.getTime());
				compareDate = isAfterDay(time, date);
				Logger.debug(TAG, "compareDate = " + compareDate);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return compareDate;
	}

	/**
	 * True when the last entry of availableDates is a later day than recordDate, with the
	 * arguments of isAfterDay reversed compared with canClickLeftDay.
	 */
	public boolean canClickRightDay() {
		boolean compareDate = false;
		if ((availableDates != null) && (availableDates.length > 0)) {
			try {
				Date date;
				GregorianCalendar calendar = new GregorianCalendar(recordDate[0], recordDate[1] - 1, recordDate[2]);
				Date time = calendar.getTime();
				date = dateFormat.parse(availableDates[availableDates.length - 1]);
				Logger.debug(TAG, "time = " + time + "," + date + ","
						+ time.getTime() + "," + date.getTime());
				compareDate = isAfterDay(date, time);
				Logger.debug(TAG, "compareDate = " + compareDate);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return compareDate;
	}

	/**
	 * @return 如果source > target 返回 true 其他返回false
	 */
	private boolean isAfterDay(Date source, Date target) {
		boolean flag= true;
		int i = source.getYear();
		int j = target.getYear();
		if (source.getYear() != target.getYear()) {
			if (i <= j) {
				flag= false;
			}
		} else {
			i = source.getMonth();
			j = target.getMonth();
			if (i != j) {
				flag= i > j;
			} else {
				i = source.getDate();
				j = target.getDate();
				if (i != j) {
					flag= i > j;
				} else {
					flag= false;
				}
			}
		}

		return flag;
	}

	/**
	 * The same field-by-field check that selectDate and updateDataState write out inline.
	 */
	private boolean isSameDate(int[] dateA, int[] dateB) {
		return (dateA[0] == dateB[0] && dateA[1] == dateB[1] && dateA[2] == dateB[2]);
	}

	/**
	 * A record with only zero or negative values counts as empty, matching how update hides rows.
	 */
	private boolean isRecordEmpty() {
		return allScoresZero(recordScores);
	}

	private boolean isTodayEmpty() {
		return allScoresZero(todayScores);
	}

	/**
	 * Null or empty input returns true, and the first positive value returns false. Values are
	 * unboxed, so a null stored value would throw NullPointerException.
	 */
	private boolean allScoresZero(SparseArray<Integer> scores) {

		if (scores != null) {
			int i = 0;
			while (i < scores.size()) {
				if (scores.valueAt(i) <= 0) {
					i++;
					continue;
				} else {
					return false;
				}

			}
		}

		return true;
	}

	/**
	 * True only when neither source has a positive score, the same condition that makes
	 * updateDataState choose DATA_NULL.
	 */
	public boolean isEmpty() {
		return isRecordEmpty() && isTodayEmpty();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Umeng analytics needs onResume and onPause paired per activity to time the session.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
