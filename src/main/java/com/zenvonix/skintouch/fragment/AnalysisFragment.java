/*
 * Shows per-part skin statistics for five areas (forehead, face, eye, body and hand), computed
 * from stored measurement records. onCreateView inflates the layout, binds the views through
 * bindViews, prepares an alpha-plus-translate animation set and then calls refreshStatistics. That
 * method asks RecordDatabase for each part's records. For a part that has any, it hides the
 * no-data text, shows the data block, and fills in a count plus the average before-care and
 * after-care values as progress bars and text. Row clicks go to one shared AnalysisClickListener
 * and the title back button to a TitleBackListener, both built with this fragment.
 */
package com.zenvonix.skintouch.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.appliation.InitApplication;
import com.zenvonix.skintouch.db.RecordDatabase;
import com.zenvonix.skintouch.model.RecordItem;
import com.zenvonix.skintouch.model.ResultRecord;
import com.zenvonix.skintouch.slidemenu.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class AnalysisFragment extends BaseFragment {

	private View titleLeftButton;
	
	private TextView titleCenterText;
	
	/**
	 * Package-private, unlike the title views, so other classes in this package can read these
	 * fields directly. Each part has the same eight views: row, no-data text, data block, count,
	 * and a bar and text for each of before care and after care.
	 */
	LinearLayout foreheadLayout;
	
	TextView foreheadNoDataText;
	
	LinearLayout foreheadDataLayout;
	
	TextView foreheadCountText;
	
	ProgressBar foreheadBeforeCareBar;
	
	TextView foreheadBeforeCareText;
	
	ProgressBar foreheadAfterCareBar;
	
	TextView foreheadAfterCareText;
	
	LinearLayout faceLayout;
	
	TextView faceNoDataText;
	
	LinearLayout faceDataLayout;
	
	TextView faceCountText;
	
	ProgressBar faceBeforeCareBar;
	
	TextView faceBeforeCareText;
	
	ProgressBar faceAfterCareBar;
	
	TextView faceAfterCareText;
	
	LinearLayout eyeLayout;
	
	TextView eyeNoDataText;
	
	LinearLayout eyeDataLayout;
	
	TextView eyeCountText;
	
	ProgressBar eyeBeforeCareBar;
	
	TextView eyeBeforeCareText;
	
	ProgressBar eyeAfterCareBar;
	
	TextView eyeAfterCareText;
	
	LinearLayout bodyLayout;
	
	TextView bodyNoDataText;
	
	LinearLayout bodyDataLayout;
	
	TextView bodyCountText;
	
	ProgressBar bodyBeforeCareBar;
	
	TextView bodyBeforeCareText;
	
	ProgressBar bodyAfterCareBar;
	
	TextView bodyAfterCareText;
	
	LinearLayout handLayout;
	
	TextView handNoDataText;
	
	LinearLayout handDataLayout;
	
	TextView handCountText;
	
	ProgressBar handBeforeCareBar;
	
	TextView handBeforeCareText;
	
	ProgressBar handAfterCareBar;
	
	TextView handAfterCareText;
	
	/**
	 * Loaded and combined afresh in onCreateView each time the view is created.
	 */
	private Animation textAlphaAnimation;
	private Animation translateAnimation;
	private AnimationSet animationSet;
	
	private List<RecordItem> records = new ArrayList<RecordItem>();
	
	/**
	 * Created on the first refreshStatistics call from the host context and reused if the view is
	 * built again.
	 */
	RecordDatabase dataManager = null;
	
	/**
	 * Created with the fragment object and shared by all five part rows.
	 */
	private View.OnClickListener clickListener = new AnalysisClickListener(this);
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Null parent, so the root's XML layout parameters are not resolved against container.
		View contentView = inflater.inflate(R.layout.fragment_analysis_main,null);
		
		bindViews(contentView);
		
		textAlphaAnimation = AnimationUtils.loadAnimation(InitApplication.getInstance(), R.anim.analysis_text_alpha_animarion);
		translateAnimation = AnimationUtils.loadAnimation(InitApplication.getInstance(), R.anim.analysis_text_translate_animation);
		// Passing true makes the set share one interpolator across both child animations.
		animationSet = new AnimationSet(true);
		animationSet.addAnimation(textAlphaAnimation);
		animationSet.addAnimation(translateAnimation);
		// Fill-after on the children and on the set keeps the final alpha and position once the
		// animation ends instead of reverting.
		textAlphaAnimation.setFillAfter(true);
		translateAnimation.setFillAfter(true);
		animationSet.setFillAfter(true);
		
		// Must follow bindViews, since it writes into the bound views and would hit null fields
		// otherwise.
		refreshStatistics();
		return contentView;
	}
	
	private void bindViews(View contentView) {
		titleLeftButton = contentView.findViewById(R.id.title_bar_left_btn);
		titleCenterText = (TextView) contentView.findViewById(R.id.title_bar_center_view);
		
		titleCenterText.setText(R.string.slide_meun_analysis);
		
		// A new TitleBackListener is created per view creation, unlike the shared row listener.
		titleLeftButton.setOnClickListener(new TitleBackListener(this));
		
		// View ids follow one naming pattern per part; a new part needs a matching block of eight
		// lookups here and its own block in refreshStatistics.
		foreheadLayout = (LinearLayout) contentView.findViewById(R.id.analysis_forehead_ly);
		foreheadNoDataText = (TextView) contentView.findViewById(R.id.analysis_forehead_no_data);
		foreheadDataLayout = (LinearLayout) contentView.findViewById(R.id.analysis_forehead_data_ly);
		foreheadCountText = (TextView) contentView.findViewById(R.id.analysis_forehead_count);
		foreheadBeforeCareBar = (ProgressBar) contentView.findViewById(R.id.analysis_forehead_before_care_pb);
		foreheadBeforeCareText = (TextView) contentView.findViewById(R.id.analysis_forehead_before_care_data);
		foreheadAfterCareBar = (ProgressBar) contentView.findViewById(R.id.analysis_forehead_after_care_pb);
		foreheadAfterCareText = (TextView) contentView.findViewById(R.id.analysis_forehead_after_care_data);
		
		faceLayout = (LinearLayout) contentView.findViewById(R.id.analysis_face_ly);
		faceNoDataText = (TextView) contentView.findViewById(R.id.analysis_face_no_data);
		faceDataLayout = (LinearLayout) contentView.findViewById(R.id.analysis_face_data_ly);
		faceCountText = (TextView) contentView.findViewById(R.id.analysis_face_count);
		faceBeforeCareBar = (ProgressBar) contentView.findViewById(R.id.analysis_face_before_care_pb);
		faceBeforeCareText = (TextView) contentView.findViewById(R.id.analysis_face_before_care_data);
		faceAfterCareBar = (ProgressBar) contentView.findViewById(R.id.analysis_face_after_care_pb);
		faceAfterCareText = (TextView) contentView.findViewById(R.id.analysis_face_after_care_data);
		
		eyeLayout = (LinearLayout) contentView.findViewById(R.id.analysis_eye_ly);
		eyeNoDataText = (TextView) contentView.findViewById(R.id.analysis_eye_no_data);
		eyeDataLayout = (LinearLayout) contentView.findViewById(R.id.analysis_eye_data_ly);
		eyeCountText = (TextView) contentView.findViewById(R.id.analysis_eye_count);
		eyeBeforeCareBar = (ProgressBar) contentView.findViewById(R.id.analysis_eye_before_care_pb);
		eyeBeforeCareText = (TextView) contentView.findViewById(R.id.analysis_eye_before_care_data);
		eyeAfterCareBar = (ProgressBar) contentView.findViewById(R.id.analysis_eye_after_care_pb);
		eyeAfterCareText = (TextView) contentView.findViewById(R.id.analysis_eye_after_care_data);
		
		bodyLayout = (LinearLayout) contentView.findViewById(R.id.analysis_body_ly);
		bodyNoDataText = (TextView) contentView.findViewById(R.id.analysis_body_no_data);
		bodyDataLayout = (LinearLayout) contentView.findViewById(R.id.analysis_body_data_ly);
		bodyCountText = (TextView) contentView.findViewById(R.id.analysis_body_count);
		bodyBeforeCareBar = (ProgressBar) contentView.findViewById(R.id.analysis_body_before_care_pb);
		bodyBeforeCareText = (TextView) contentView.findViewById(R.id.analysis_body_before_care_data);
		bodyAfterCareBar = (ProgressBar) contentView.findViewById(R.id.analysis_body_after_care_pb);
		bodyAfterCareText = (TextView) contentView.findViewById(R.id.analysis_body_after_care_data);
		
		handLayout = (LinearLayout) contentView.findViewById(R.id.analysis_hand_ly);
		handNoDataText = (TextView) contentView.findViewById(R.id.analysis_hand_no_data);
		handDataLayout = (LinearLayout) contentView.findViewById(R.id.analysis_hand_data_ly);
		handCountText = (TextView) contentView.findViewById(R.id.analysis_hand_count);
		handBeforeCareBar = (ProgressBar) contentView.findViewById(R.id.analysis_hand_before_care_pb);
		handBeforeCareText = (TextView) contentView.findViewById(R.id.analysis_hand_before_care_data);
		handAfterCareBar = (ProgressBar) contentView.findViewById(R.id.analysis_hand_after_care_pb);
		handAfterCareText = (TextView) contentView.findViewById(R.id.analysis_hand_after_care_data);
		
		foreheadLayout.setOnClickListener(clickListener);
		faceLayout.setOnClickListener(clickListener);
		eyeLayout.setOnClickListener(clickListener);
		bodyLayout.setOnClickListener(clickListener);
		handLayout.setOnClickListener(clickListener);
	}
	
	/**
	 * Fills the five part sections from the database. Each part gets a count of records and two
	 * truncated integer averages of status-1 values, split by the afterCare flag. Parts without
	 * records are not touched, so they keep the visibility the layout gives them.
	 */
	private void refreshStatistics() {
		if (dataManager == null) {
			dataManager = RecordDatabase.getInstance(getHostContext());
		}
		
		// Part codes as used by the views they feed: 4 forehead, 1 face, 5 eye, 3 body, 2 hand.
		List<ResultRecord> foreheadResultRecords = dataManager.getRecordsByPart(4);
		List<ResultRecord> faceResultRecords = dataManager.getRecordsByPart(1);
		List<ResultRecord> eyeResultRecords = dataManager.getRecordsByPart(5);
		List<ResultRecord> bodyResultRecords = dataManager.getRecordsByPart(3);
		List<ResultRecord> handResultRecords = dataManager.getRecordsByPart(2);
		// For each part, a sum and a count for after-care values and for before-care values; the
		// averages are divided from these.
		int foreheadAfterData = 0;
		int foreheadBeforeData = 0;
		int foreheadAfterCount = 0;
		int foreheadBeforeCount = 0;
		
		int faceAfterData = 0;
		int faceBeforeData = 0;
		int faceAfterCount = 0;
		int faceBeforeCount = 0;
		
		int eyeAfterData = 0;
		int eyeBeforeData = 0;
		int eyeAfterCount = 0;
		int eyeBeforeCount = 0;
		
		int handAfterData = 0;
		int handBeforeData = 0;
		int handAfterCount = 0;
		int handBeforeCount = 0;
		
		int bodyAfterData = 0;
		int bodyBeforeData = 0;
		int bodyAfterCount = 0;
		int bodyBeforeCount = 0;
		
		if (foreheadResultRecords.size() != 0) {
			foreheadNoDataText.setVisibility(View.GONE);
			foreheadDataLayout.setVisibility(View.VISIBLE);
			// Half the record total, with integer division: 7 records show 3, and 1 record shows
			// 0.
			foreheadCountText.setText("" + foreheadResultRecords.size()/2);
			for (ResultRecord r : foreheadResultRecords) {
				// Only status-1 records enter the averages; afterCare 1 counts as after care and 0
				// as before care. Any other combination is left out of both averages but is still
				// counted in the size above.
				if (r.status == 1 && r.afterCare == 1) {
					foreheadAfterCount++;
					foreheadAfterData += r.value;
				} else if (r.status == 1 && r.afterCare == 0) {
					foreheadBeforeCount++;
					foreheadBeforeData += r.value;
				}
			}
			
			// The zero check avoids division by zero; values 70, 75 and 80 give 225/3 = 75, while
			// 70 and 75 give 145/2 = 72 after truncation.
			int foreheadBeforeProgress = foreheadBeforeCount == 0 ? 0 : foreheadBeforeData/foreheadBeforeCount;
			int foreheadAfterProgress = foreheadAfterCount == 0 ? 0 : foreheadAfterData/foreheadAfterCount;
			// The bar's range comes from the layout, and ProgressBar.setProgress clamps any value
			// outside it.
			foreheadAfterCareBar.setProgress(foreheadAfterProgress);
			foreheadAfterCareText.setText(foreheadAfterProgress + "");
			
			foreheadBeforeCareBar.setProgress(foreheadBeforeProgress);
			foreheadBeforeCareText.setText(foreheadBeforeProgress + "");
		}
		// Face repeats the forehead steps with its own counters and views, as do eye, body and
		// hand; a change to the rule has to be made in all five blocks.
		if (faceResultRecords.size() != 0) {
			faceNoDataText.setVisibility(View.GONE);
			faceDataLayout.setVisibility(View.VISIBLE);
			faceCountText.setText("" + faceResultRecords.size()/2);
			for (ResultRecord r : faceResultRecords) {
				// Face is the only part that logs its records and sums, under the tag 11111.
				Log.i("11111", r.toString());
				if (r.status == 1 && r.afterCare == 1) {
					faceAfterCount++;
					faceAfterData += r.value;
				} else if (r.status == 1 && r.afterCare == 0) {
					faceBeforeCount++;
					faceBeforeData += r.value;
				}
			}
			Log.i("11111", "before is " + faceBeforeData + " ,after is " + faceAfterData);
			// Same zero-guarded, truncated average as for the forehead.
			int faceBeforeProgress = faceBeforeCount == 0 ? 0 : faceBeforeData/faceBeforeCount;
			int faceAfterProgress = faceAfterCount == 0 ? 0 : faceAfterData/faceAfterCount;
			faceAfterCareBar.setProgress(faceAfterProgress);
			faceAfterCareText.setText(faceAfterProgress + "");
			
			faceBeforeCareBar.setProgress(faceBeforeProgress);
			faceBeforeCareText.setText(faceBeforeProgress + "");
		}
		if (eyeResultRecords.size() != 0) {
			eyeNoDataText.setVisibility(View.GONE);
			eyeDataLayout.setVisibility(View.VISIBLE);
			eyeCountText.setText("" + eyeResultRecords.size()/2);
			for (ResultRecord r : eyeResultRecords) {
				if (r.status == 1 && r.afterCare == 1) {
					eyeAfterCount++;
					eyeAfterData += r.value;
				} else if (r.status == 1 && r.afterCare == 0) {
					eyeBeforeCount++;
					eyeBeforeData += r.value;
				}
			}
			
			int eyeBeforeProgress = eyeBeforeCount == 0 ? 0 : eyeBeforeData/eyeBeforeCount;
			int eyeAfterProgress = eyeAfterCount == 0 ? 0 : eyeAfterData/eyeAfterCount;
			eyeAfterCareBar.setProgress(eyeAfterProgress);
			eyeAfterCareText.setText(eyeAfterProgress + "");
			
			eyeBeforeCareBar.setProgress(eyeBeforeProgress);
			eyeBeforeCareText.setText(eyeBeforeProgress + "");
		}
		// Body uses the same per-record rule; a record with status 1 and afterCare 2 raises the
		// count but enters neither average.
		if (bodyResultRecords.size() != 0) {
			bodyNoDataText.setVisibility(View.GONE);
			bodyDataLayout.setVisibility(View.VISIBLE);
			bodyCountText.setText("" + bodyResultRecords.size()/2);
			for (ResultRecord r : bodyResultRecords) {
				if (r.status == 1 && r.afterCare == 1) {
					bodyAfterCount++;
					bodyAfterData += r.value;
				} else if (r.status == 1 && r.afterCare == 0) {
					bodyBeforeCount++;
					bodyBeforeData += r.value;
				}
			}
			// An average stays 0 for a side with no status-1 records, so that bar and text show 0
			// even when the part has data.
			int bodyBeforeProgress = bodyBeforeCount == 0 ? 0 : bodyBeforeData/bodyBeforeCount;
			int bodyAfterProgress = bodyAfterCount == 0 ? 0 : bodyAfterData/bodyAfterCount;
			bodyAfterCareBar.setProgress(bodyAfterProgress);
			bodyAfterCareText.setText(bodyAfterProgress + "");
			
			bodyBeforeCareBar.setProgress(bodyBeforeProgress);
			bodyBeforeCareText.setText(bodyBeforeProgress + "");
		}
		// The hand count text comes from the raw list size, so records skipped by the status
		// filter still raise it.
		if (handResultRecords.size() != 0) {
			handNoDataText.setVisibility(View.GONE);
			handDataLayout.setVisibility(View.VISIBLE);
			handCountText.setText("" + handResultRecords.size()/2);
			for (ResultRecord r : handResultRecords) {
				if (r.status == 1 && r.afterCare == 1) {
					handAfterCount++;
					handAfterData += r.value;
				} else if (r.status == 1 && r.afterCare == 0) {
					handBeforeCount++;
					handBeforeData += r.value;
				}
			}
			int handBeforeProgress = handBeforeCount == 0 ? 0 : handBeforeData/handBeforeCount;
			int handAfterProgress = handAfterCount == 0 ? 0 : handAfterData/handAfterCount;
			handAfterCareBar.setProgress(handAfterProgress);
			handAfterCareText.setText(handAfterProgress + "");
			
			handBeforeCareBar.setProgress(handBeforeProgress);
			handBeforeCareText.setText(handBeforeProgress + "");
		}
	
	}

	/**
	 * Only defers to the superclass; all view setup and data loading happen in onCreateView.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
	}
}
