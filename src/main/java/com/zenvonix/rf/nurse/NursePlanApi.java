/*
 * Wraps the server calls of a nurse plan feature. Each public method gathers request fields into a
 * string map or query and hands it to an HTTP helper, along with a callback object built around
 * this instance, so results arrive asynchronously. Plan submission flattens an RfNursePlan into
 * comma-joined strings and stores those fields in the private preferences file device_rf_plan;
 * without network it resends the last stored set instead. parseNursePlan turns a server JSON plan
 * back into an RfNursePlan. Media checks look for fixed files under the cache manager's media
 * directory, and downloads run on a separate thread whose tagged calls cancelDownloads can stop.
 */
package com.zenvonix.rf.nurse;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zenvonix.cblib.callback.ApiCallbacks.ErrorResultCallback;
import com.zenvonix.cblib.callback.ApiCallbacks.ProgressResultCallback;
import com.zenvonix.cblib.config.DateFormats;
import com.zenvonix.cblib.common.net.request.HttpRequests;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.DateUtils;
import com.zenvonix.cblib.common.utils.FileUtils;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.common.utils.StringUtils;
import com.zenvonix.rf.cache.RfCacheManager;
import com.zenvonix.rf.config.RfUrlConfig;
import com.zenvonix.rf.model.PgcPostBean;
import com.zenvonix.rf.model.RfNursePlan;
import com.zenvonix.rf.model.UgcPostBean;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONObject;

public class NursePlanApi {

	static final String TAG = "m";
	/**
	 * Holds the thread started by the latest downloadResources call; each call replaces it.
	 */
	Thread downloadThread;
	/**
	 * Client whose dispatcher cancelDownloads scans; while it is null, cancelDownloads does
	 * nothing.
	 */
	OkHttpClient httpClient;
	/**
	 * Tag compared with equals against each request's tag to choose which calls cancelDownloads
	 * stops.
	 */
	String downloadTag = "mDownloadThread";

	/**
	 * Removes every entry in device_rf_plan, including paramKey, so a later offline
	 * submitNursePlan finds no params and sends nothing; commit writes synchronously.
	 */
	final void clearDevicePlanCache() {
		AppUtils.getContext().getSharedPreferences("device_rf_plan", Context.MODE_PRIVATE)
				.edit()
				.clear()
				.commit();
	}

	/**
	 * Rebuilds the map written by cacheParams: paramKey lists the field names, and each name has
	 * its own string entry. Returns null when no key set was stored, which submitNursePlan treats
	 * as a reason to skip the request; a listed name with no value comes back as "".
	 */
	private Map<String,String> loadCachedParams() {
		SharedPreferences pref = AppUtils.getContext().getSharedPreferences("device_rf_plan", Context.MODE_PRIVATE);
		Set<String> keySet = pref.getStringSet("paramKey", null);
		if (keySet != null) {
			Map<String,String> params = new HashMap<>();
			for (String key : keySet) {
				params.put(key, pref.getString(key, ""));
			}
			return params;
		}
		return null;
	}

	/**
	 * Queued calls are scanned first, then running ones, so both waiting and in-flight requests
	 * with the download tag get cancelled.
	 */
	public void cancelDownloads() {
		if (httpClient != null) {
			for (Call call : httpClient.dispatcher().queuedCalls()) {
				if (call.request().tag().equals(downloadTag)) {
					call.cancel();
				}
			}

			for (Call call : httpClient.dispatcher().runningCalls()) {
				if (call.request().tag().equals(downloadTag)) {
					call.cancel();
				}
			}
		}
	}

	/**
	 * Writes the key set under paramKey and each value under its own key so loadCachedParams can
	 * restore the same map. Values from earlier calls whose keys are absent from the new set stay
	 * in the file but are no longer listed, so they are never read back.
	 */
	private void cacheParams(Map<String,String> params) {
		SharedPreferences pref = AppUtils.getContext().getSharedPreferences("device_rf_plan", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putStringSet("paramKey", params.keySet());
		for (Map.Entry<String,String> entry : params.entrySet()) {
			editor.putString(entry.getKey(), entry.getValue());
		}
		editor.commit();
	}

	/**
	 * postId is sent as the type parameter and pageSize as pgcTotal.
	 */
	public void fetchPgcPosts(int postId, int pageSize, final ErrorResultCallback<List<PgcPostBean>> callback) {
		String url = RfUrlConfig.getPgcListUrl();
		OkHttpUtils.get().url(url).addParams("type", String.valueOf(postId))
				.addParams("pgcTotal", String.valueOf(pageSize)).build().execute(new PgcPostListCallback(this, callback));
	}

	/**
	 * Online, the plan is flattened into string fields and cached; offline, the cached fields are
	 * reused. When params exist, the plan is saved locally and then submitted. Offline with
	 * nothing cached, no request is made and the callback is never called.
	 */
	public void submitNursePlan(boolean hasNet, RfNursePlan plan, final ErrorResultCallback<RfNursePlan> callback) {
		Map<String,String> params = null;
		if (hasNet) {
			params = new HashMap<>();
			Map<Integer,Integer> skinAssessResult = plan.getAssessAnswerSparse();
			StringBuilder skinAssessResultBuf = new StringBuilder();
			// Each answer becomes key:value in the map's iteration order, e.g. {1:100, 2:50} gives
			// "1:100,2:50,", and the trailing comma is dropped below.
			for(Map.Entry<Integer,Integer> assess : skinAssessResult.entrySet()) {
				skinAssessResultBuf.append(assess.getKey()).append(":").append(assess.getValue()).append(",");
			}
			if (skinAssessResultBuf.length() > 0) {
				skinAssessResultBuf.deleteCharAt(skinAssessResultBuf.length() - 1);
			}
			// With no answers, a fixed default answer string is sent instead of an empty field.
			if (TextUtils.isEmpty(skinAssessResultBuf.toString())) {
				skinAssessResultBuf.append("8:2,9:2,5:100,3:100,4:5,1:100,7:0,6:1,2:100");
			}
			
			Map<Integer,RfNursePlan.PartNurseDetail> partsList = plan.getPartNurseDetailList();
			StringBuilder partDetailStrBuf = new StringBuilder();
			StringBuilder partKeyIdStrBuf = new StringBuilder();
			// A part with id 3 and gear 2 adds "3:2,". Key point parts also add their id to a
			// second list, so parts 3 and 5 marked key give "3,5".
			for(Map.Entry<Integer,RfNursePlan.PartNurseDetail> part : partsList.entrySet()) {
				RfNursePlan.PartNurseDetail partDetail = part.getValue();
				partDetailStrBuf.append(partDetail.getPartId()).append(":").append(partDetail.getGear()).append(",");
				if (partDetail.isKeyPointPart()) {
					partKeyIdStrBuf.append(partDetail.getPartId()).append(",");
				}
			}
			if (partDetailStrBuf.length() > 0) {
				partDetailStrBuf.deleteCharAt(partDetailStrBuf.length() - 1);
			}
			if (partKeyIdStrBuf.length() > 0) {
				partKeyIdStrBuf.deleteCharAt(partKeyIdStrBuf.length() - 1);
			}
			
			List<Integer> nurseDaysList = plan.getNurseDayOfWeekList();
			StringBuilder nurseDaysStrBuf = new StringBuilder();
			// Days are joined in list order, e.g. [1, 3, 5] becomes "1,3,5".
			for(Integer day : nurseDaysList) {
				nurseDaysStrBuf.append(day.intValue()).append(",");
			}
			if (nurseDaysStrBuf.length() > 0) {
				nurseDaysStrBuf.deleteCharAt(nurseDaysStrBuf.length() - 1);
			}

			params.put("totalScore", "" + plan.getTotalScore());
			params.put("nurseType", "" + plan.getNurseType());
			params.put("nurseDayOfWeekArray", nurseDaysStrBuf.toString());
			params.put("assessAnswerListStr", skinAssessResultBuf.toString());
			params.put("partNurseDetailListStr", partDetailStrBuf.toString());
			params.put("partIsKeyListStr", partKeyIdStrBuf.toString());
			// The boolean is sent as 1 or 0, matching the == 1 check in parseNursePlan.
			params.put("isRemind", "" + (plan.isRemind() ? 1 : 0));
			params.put("userId", String.valueOf(GeneralUtil.getCurrentUserId()));
			// Optional times and dates are added only when set. They use the same shared formats
			// that parseNursePlan parses with.
			if (plan.getRemindTime() != null) {
				params.put("remindTime", DateFormats.timeFormat.format(plan.getRemindTime()));
			}
			if (plan.getBeginDate() != null) {
				params.put("beginDate", DateFormats.dateFormat.format(plan.getBeginDate()));
			}
			if (plan.getEndDate() != null) {
				params.put("endDate", DateFormats.dateFormat.format(plan.getEndDate()));
			}

			// Caching happens only on the online path, so an offline call replays the fields from
			// the last online submission rather than the current plan.
			cacheParams(params);
		} else {
			params = loadCachedParams();
		}

		if (params != null) {
			// The plan is stored in the local cache before the request is sent, so it is kept even
			// if the upload fails.
			RfCacheManager.getInstance().saveNursePlan(plan);
			String url = RfUrlConfig.getNursePlanSaveUrl();
			HttpRequests.submit(url, params, new NursePlanCallback(this, plan, callback));
		}
	}

	public void fetchUgcPosts(int pageNo, final ErrorResultCallback<List<UgcPostBean>> callback) {
		String url = RfUrlConfig.getUgcListUrl();
		// Page size is fixed at 10 and type at 1 for this list.
		int pageSize = 10;
		OkHttpUtils.get().url(url).addParams("type", String.valueOf(1)).addParams("page", String.valueOf(pageNo)).
				addParams("page_size", String.valueOf(pageSize)).build().execute(new UgcPostListCallback(this, callback));
	}
	
	/**
	 * Sends the date range and current user id to the completion URL through the fetch helper;
	 * CalendarCallback turns the reply into a map of string lists.
	 */
	public void fetchPlanStats(String startDate, String endDate, boolean isNurseRecord, final ErrorResultCallback<Map<String,List<String>>> callback) {
		Map<String, String> params = new HashMap<>();
		params.put("beginDate", startDate);
		params.put("endDate", endDate);
		params.put("userId", String.valueOf(GeneralUtil.getCurrentUserId()));
		Logger.info(TAG, "params = " + params);
		String url = RfUrlConfig.getNurseFinishUrl();
		HttpRequests.fetch(url, params, new CalendarCallback(this, callback));

	}

	/**
	 * 获取一个月份的护理计划数据统计
	 * @param year
	 * @param month
	 * @param callback
     */
	public void fetchMonthStats(int year, int month, final ErrorResultCallback<Map<String,List<String>>> callback) {
		// Passes the first and last day of the given month as the range, formatted with the shared
		// date format.
		Date startDate = DateUtils.getFirstDayOfMonth(year, month);
		Date endDate =DateUtils.getLastDayOfMonth(year, month);
		fetchPlanStats(DateFormats.dateFormat.format(startDate), DateFormats.dateFormat.format(endDate), true, callback);
	}

	/**
	 * Only the id -1 is rejected, with onFailure(..., false) and no request. nurseDay is the
	 * device's current date at call time, and each length is sent as given.
	 */
	public void reportNurseProgress(int planId, boolean isNurseFinished, int faceNurseLen, int foreheadNurseLen, int eyeNurseLen, int neckNurseLen, final ErrorResultCallback callback) {
		if (planId == -1) {
			if (callback != null) {
				callback.onFailure(new IllegalArgumentException("nursePlanId == -1"), false);
			}
			return;
		}
		Map<String,String> params = new HashMap<>();
		params.put("isFinished", "" + (isNurseFinished ? 1 : 0));
		params.put("nurseDay", DateFormats.dateFormat.format(new Date()));
		params.put("userNursePlanId", "" + planId);
		params.put("faceNurseLength", "" + faceNurseLen);
		params.put("eyeNurseLength", "" + eyeNurseLen);
		params.put("foreheadNurseLength", "" + foreheadNurseLen);
		params.put("neckNurseLength", "" + neckNurseLen);
		params.put("osType", "Android");
		params.put("userId", String.valueOf(GeneralUtil.getCurrentUserId()));
		Logger.info(TAG, "params = " + params);
		String url = RfUrlConfig.getRecordUploadUrl();
		HttpRequests.submit(url, params, new NursePlanFinishCallback(this, callback, isNurseFinished));
	}

	/**
	 * 删除一个护理计划
	 * @param planId 护理计划id
	 * @param callback 回调
     */
	public void deleteNursePlan(int planId, final ErrorResultCallback callback) {
		// Any negative id is rejected before a request is built; callback may be null, and then
		// the call simply returns.
		if (planId < 0) {
			if (callback != null) {
				callback.onFailure(new IllegalArgumentException("nursePlanId <0 "), false);
			}
			return;
		}

		// The id goes in the query string of an HTTP DELETE rather than in a body.
		String url = RfUrlConfig.getNursePlanDeleteUrl() + "?userNursePlanId=" + String.valueOf(planId);
		OkHttpUtils.delete().url(url).build().execute(new DeleteNursePlanCallback(this, callback));
	}

	/**
	 * When localePlan is given, its type, reminder, days and dates are kept, and only the id,
	 * assessments and parts are overwritten from the JSON. Otherwise a new plan is built from all
	 * fields. The returned object is localePlan itself when one is passed.
	 */
	RfNursePlan parseNursePlan(JSONObject planObj, RfNursePlan localePlan) {
		RfNursePlan plan = localePlan;
		if (plan == null) {
			plan = new RfNursePlan();
			plan.setNurseType(planObj.optInt("nurseType"));
			plan.setRemind(planObj.optInt("isRemind") == 1);
			String dayOfWeekText = planObj.optString("nurseDayOfWeekArray");
			if (!StringUtils.isBlank(dayOfWeekText)) {
				// "1,3,5" becomes [1, 3, 5]; a non-numeric item makes Integer.parseInt throw out
				// of this method, and a blank field leaves the day list unset.
				String[] weeks = dayOfWeekText.split(",");
				if (weeks != null && weeks.length > 0) {
					ArrayList<Integer> dayOfWeekList = new ArrayList<>();
					for (String week : weeks) {
						dayOfWeekList.add(Integer.parseInt(week));
					}
					plan.setNurseDayOfWeekList(dayOfWeekList);
				}
			}

			// A missing or badly formatted value is logged and left unset, and parsing of the
			// remaining fields continues.
			try {plan.setBeginDate(DateFormats.dateFormat.parse(planObj.optString("beginDate")));} catch (ParseException e) {e.printStackTrace();}
			try {plan.setEndDate(DateFormats.dateFormat.parse(planObj.optString("endDate")));} catch (ParseException e) {e.printStackTrace();}
			try {plan.setRemindTime(DateFormats.timeFormat.parse(planObj.optString("remindTime")));} catch (ParseException e) {e.printStackTrace();}
		}
		
		// optInt yields 0 when id is absent.
		plan.setNursePlanId(planObj.optInt("id"));
		JSONObject assessObj = planObj.optJSONObject("userSkinAssess");
		if (assessObj != null) {
			JSONArray assesses = assessObj.optJSONArray("assessAnswerList");
			if (assesses != null && assesses.length() > 0) {
				// Answers are keyed by questionId, so a repeated question keeps the last answer in
				// the array; an empty or missing array leaves the plan's existing assessments
				// untouched.
				Map<Integer,RfNursePlan.SkinAssess> assessList = new HashMap<>();
				for (int i=0; i<assesses.length(); i++) {
					JSONObject answerObj = assesses.optJSONObject(i);
					RfNursePlan.SkinAssess assess = new RfNursePlan.SkinAssess();
					assess.setUserSkinAssessId(answerObj.optInt("userSkinAssessId"));
					assess.setQuestionId(answerObj.optInt("questionId"));
					assess.setAnswer(answerObj.optString("answer"));
					assess.setValue(answerObj.optInt("score"));
					assessList.put(assess.getQuestionId(), assess);
				}
				plan.setSkinAssessList(assessList);
			}
		}
		
		JSONArray parts = planObj.optJSONArray("partNurseDetailList");
		if (parts != null && parts.length() > 0) {
			Map<Integer,RfNursePlan.PartNurseDetail> partList = new HashMap<>();
			for (int i=0; i<parts.length(); i++) {
				JSONObject partObj = parts.optJSONObject(i);
				// Parts are keyed by partId, so later duplicates replace earlier ones; isKeyPart
				// equal to 1 marks a key point part.
				RfNursePlan.PartNurseDetail part = new RfNursePlan.PartNurseDetail(
						partObj.optInt("partId"), partObj.optInt("gear"));
				part.setNurseHead(partObj.optString("nurseHead"));
				part.setKeyPointPart(partObj.optInt("isKeyPart") == 1);
				partList.put(part.getPartId(), part);
			}
			plan.setPartNurseDetailList(partList);
		}
		return plan;
	}

	/**
	 * 检测美疗所需要的资源是否准备好
	 * @param context
	 * @return
	 */
	public boolean isResourceReady(Context context) {
		// Ready only when the background music, a power-on prompt and one sample video all exist.
		// The prompt is looked up in the current language folder first and then in audio_en.
		String cacheRootPath = RfCacheManager.getInstance().getMediaDir(context);
		String languageAudioPath = cacheRootPath + "audio_" + GeneralUtil.getLanguage() + "/";
		String videoPath = cacheRootPath + "video";
		boolean isBgMusicReady = FileUtils.isFileExists(cacheRootPath + "rf_music.mp3");
		boolean isPowerOnReady = FileUtils.isFileExists(languageAudioPath + "/turn_on.mp3");
		if (!isPowerOnReady) {
			//Try using English
			languageAudioPath = cacheRootPath + "audio_en/";
			isPowerOnReady = FileUtils.isFileExists(languageAudioPath + "/turn_on.mp3");
		}
		boolean isVideoReady = FileUtils.isFileExists(videoPath + "/forehead_massage_l.m4v");
		return isBgMusicReady && isPowerOnReady && isVideoReady;
	}

	/**
	 * 通过网络获取美疗数据资源
	 * @param context
	 * @param callback
	 */
	public void downloadResources(Context context,
			final ProgressResultCallback<File> callback) {
		// Files go to the cache manager's cache directory. The method returns at once; progress
		// and the result reach callback from MediaDownloadTask on the new thread.
		final String destPath = RfCacheManager.getInstance().getCacheDir(context);
		downloadThread = new Thread(new MediaDownloadTask(this, callback, destPath));
		downloadThread.start();
	}

}
