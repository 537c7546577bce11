/*
 * Downloads the current user's test records as JSON, turns each record into a TestRecord made of
 * DetDataSectionMode sections that hold per-dimension rows and matching pictures, and pushes
 * locally stored test data and images back to the server. syncAll stores the error callback, asks
 * the server for mirror records newer than the last local test time, and starts the trend fetch.
 * The reply goes to RecordSyncCallback, and parseRecords and uploadRecords are package-visible so
 * that the parse and save steps can be reached from the same package. uploadAllData posts each
 * pending UploadData row. The uploadingClientIds map is shared with UploadCallback2, which removes
 * an id when its request ends, and uploadAllData skips any id still in the map.
 */
package com.zenvonix.skintouch.mirror;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.config.DateFormats;
import com.zenvonix.cblib.common.enums.ChildDataDimension;
import com.zenvonix.cblib.common.enums.MirrorVersionType;
import com.zenvonix.cblib.common.enums.TestDeviceType;
import com.zenvonix.cblib.common.enums.TestPartType;
import com.zenvonix.cblib.common.model.UploadData;
import com.zenvonix.cblib.common.net.http.HttpRequest;
import com.zenvonix.cblib.common.utils.ApiUrls;
import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.cblib.common.utils.JsonUtils;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.detection.dao.TestRecordDao;
import com.zenvonix.detection.data.AnalysisResultHelper;
import com.zenvonix.detection.data.TrackDataSync;
import com.zenvonix.detection.database.SqliteDao;
import com.zenvonix.detection.model.DataImageMode;
import com.zenvonix.detection.model.DataImageMode.ImageType;
import com.zenvonix.detection.model.DataRowMode;
import com.zenvonix.detection.model.DetDataSectionMode;
import com.zenvonix.detection.model.ResultScoreAnalysis;
import com.zenvonix.detection.model.TestRecord;
import com.zenvonix.rf.cache.RfCacheManager;
import com.zenvonix.rf.model.RfNursePlan;
import com.zenvonix.rf.nurse.NursePlanApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One shared instance, reached through getInstance. It keeps the error callback from the latest
 * syncAll call and the set of client ids whose upload is still waiting for a reply.
 */
public class DetectionDataSyncManager {
    /**
     * Also used as the log tag by NursePlanUploadCallback and UploadCallback2.
     */
    static final String TAG = "m";
    private static DetectionDataSyncManager instance = null;
    /**
     * Replaced on every syncAll call.
     */
    private ApiCallbacks.ErrorResultCallback listener;
    /**
     * Keys are client ids turned into strings, and only their presence matters because the value
     * is always true. uploadData adds a key just before posting, UploadCallback2 removes it on
     * both success and failure, and uploadAllData skips any key still present.
     */
    HashMap<String, Boolean> uploadingClientIds = new HashMap();

    /**
     * Orders child objects by ascending testType so that children of the same type sit next to
     * each other before parseMultiChildRecord groups them.
     */
    public class TestTypeComparator implements Comparator<JSONObject> {
        TestTypeComparator() {
        }

        @Override
        public int compare(JSONObject o1, JSONObject o2) {
            // optInt reads a missing testType as 0, and compare returns 1 only when o1's type is
            // strictly greater, otherwise -1.
            if (o1.optInt("testType") > o2.optInt("testType")) {
                return 1;
            }
            return -1;
        }
    }

    private DetectionDataSyncManager() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static DetectionDataSyncManager getInstance() {
        if (instance == null) {
            instance = new DetectionDataSyncManager();
        }
        return instance;
    }

    /**
     * Queues every stored image, passing -1 where uploadImagesFor passes a single record's client
     * id.
     */
    public void uploadPendingImages() {
        new ImageUploader(SqliteDao.getInstance().getAllUploadImageData(), -1).uploadPending(10);
    }

    public void startDetectionSync() {
        new TrackDataSync().syncUnsyncedRecords();
    }

    /**
     * Builds one TestRecord with a single section from a record that has one or two children. The
     * section's type, part, device, id, version, score, date and pictures come from the main
     * record, and its rows come from the children. Rows are keyed by dimension code in a
     * SparseArray, so a later child with the same code replaces an earlier one.
     */
    private void parseSingleSection(JSONObject mainTestRecord, JSONArray childArray, List<TestRecord> list) {
        List<DetDataSectionMode> dataSectionModeList = new ArrayList();
        // Only a mirror device takes its section type from testType. Any other device is treated
        // as moist whatever its testType, so a non-mirror record with testType 5 still becomes a
        // moist section.
        GroupDataDimension groupDimension = (TestDeviceType.fromCode(mainTestRecord.optInt("deviceType")) == TestDeviceType.TestDeviceTypeMirror ? GroupDataDimension.fromCode(mainTestRecord.optInt("testType")) : GroupDataDimension.GroupDimensionMoist);
        DetDataSectionMode dataSectionMode = new DetDataSectionMode(groupDimension);
        dataSectionMode.setDevice(TestDeviceType.fromCode(mainTestRecord.optInt("deviceType")));
        dataSectionMode.setPart(TestPartType.fromCode(mainTestRecord.optInt("organId")));
        dataSectionMode.setId(mainTestRecord.optLong("id"));
        // A generNo of 1 means the second version. Any other value, including a missing one read
        // as 0, means the first version.
        dataSectionMode.setVersionType(mainTestRecord.optInt("generNo") == 1 ? MirrorVersionType.MirrorVersionTypeSecond : MirrorVersionType.MirrorVersionTypeFirst);
        dataSectionModeList.add(dataSectionMode);
        SparseArray<DataRowMode> childDimensions = new SparseArray();
        int pigmentIndex = 0;
        for (int idx = 0; idx < childArray.length(); idx++) {
            JSONObject child = childArray.optJSONObject(idx);
            DataRowMode childDimension = new DataRowMode(groupDimension, ChildDataDimension.fromCode(child.optInt("dimensType")), child.optInt("score"));
            childDimension.setCircleResult(child.optString("algorithmResult"));
            // The first pigment row is the surface value, the second the dermis value
            if (dataSectionMode.getSectionType() != GroupDataDimension.GroupDimensionPigment || childDimension.getDataDimension() != ChildDataDimension.ChildDimensionPigment) {
                childDimensions.put(childDimension.getDataDimension().getCode(), childDimension);
            } else if (++pigmentIndex == 1) {
                childDimension.setDataDimension(ChildDataDimension.ChildDimensionSurface);
                childDimensions.put(ChildDataDimension.ChildDimensionSurface.getCode(), childDimension);
            } else if (pigmentIndex == 2) {
                childDimension.setDataDimension(ChildDataDimension.ChildDimensionDermis);
                childDimensions.put(ChildDataDimension.ChildDimensionDermis.getCode(), childDimension);
                // Called only once the dermis row is stored, because addPigmentScore reads both
                // the surface key and the dermis key.
                addPigmentScore(childDimensions);
            }
        }
        dataSectionMode.setRowModes(childDimensions);
        dataSectionMode.setScore(mainTestRecord.optInt("score"));
        // If testTime is missing or cannot be parsed, the stack trace is printed, setTestDate is
        // skipped, and the section is still added.
        try {
            dataSectionMode.setTestDate(DateFormats.dateTimeFormat.parse(mainTestRecord.optString("testTime")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A missing pictureList arrives as null, so no pictures are attached.
        attachPictures(mainTestRecord.optJSONArray("pictureList"), dataSectionMode);
        TestRecord me = new TestRecord();
        me.setRecordList(dataSectionModeList);
        Logger.info(TAG, "dataSectionModeList = " + dataSectionModeList);
        list.add(me);
    }

    /**
     * Stores the callback, issues the mirror record request, then calls fetchTrendRecords with the
     * same callback. This method waits on neither result.
     */
    public void syncAll(ApiCallbacks.ErrorResultCallback errorCallback) {
        this.listener = errorCallback;
        syncRecordData(TestDeviceType.TestDeviceTypeMirror);
        new TrackDataSync().fetchTrendRecords(errorCallback);
    }

    /**
     * Does nothing when no user is logged in (an id of 0 or below). lastSyncTime is the newest
     * local test time for the device type. If that is an empty string, the account's last date
     * from AppPrefs is used, and if both are empty the parameter is left out so the server gets no
     * lower bound.
     */
    private void syncRecordData(TestDeviceType deviceType) {
        long currentUserId = GeneralUtil.getCurrentUserId();
        Logger.info(TAG, "synchronizedRecordData");
        if (currentUserId > 0) {
            String accountLastDate = AppPrefs.getLastDate();
            String lastTestTime = TestRecordDao.getInstance().queryLastTestTime(deviceType);
            Map<String, String> params = new HashMap();
            params.put("userId", String.valueOf(GeneralUtil.getCurrentUserId()));
            params.put("deviceType", deviceType.getCode() + "");
            if (lastTestTime.length() > 0) {
                params.put("lastSyncTime", lastTestTime);
            } else if (accountLastDate != null && accountLastDate.length() > 0) {
                params.put("lastSyncTime", accountLastDate);
            }
            HttpRequest.get(ApiUrls.getTestRecordUrl(), params, new RecordSyncCallback(this));
        }
    }

    /**
     * Returns null, not an empty list, for a null or empty array. Elements with no children add
     * nothing, so three input records where one lacks children give a list of two.
     */
    List<TestRecord> parseRecords(JSONArray result) {
        if (result == null || result.length() == 0) {
            return null;
        }
        int len = result.length();
        List<TestRecord> recordList = new ArrayList(len);
        for (int idx = 0; idx < len; idx++) {
            parseRecord(result.optJSONObject(idx), recordList);
        }
        return recordList;
    }

    /**
     * Skips null or empty objects and records without children. A record with one or two children
     * becomes a single section, and a record with three or more is split by testType.
     */
    private void parseRecord(JSONObject record, List<TestRecord> list) {
        if (record != null && record.length() != 0) {
            JSONArray childArray = record.optJSONArray("children");
            if (childArray != null && childArray.length() > 0) {
                // Up to two children form a single section, more are grouped by test type
                if (childArray.length() <= 2) {
                    parseSingleSection(record, childArray, list);
                } else {
                    parseMultiChildRecord(record, childArray, list);
                }
            }
        }
    }

    /**
     * Adds a picture to the section only when its image type suits the section type. Moist and
     * sensitive sections take PL, silky, skin colour and compactness take WL, sunscreens take UV,
     * and pigment takes WL or PL. Clean takes UV, plus WL on the second version, and blackhead
     * takes UV, plus PL on the second version. Any section type not listed, such as unknown, gets
     * no pictures. For example, a WL picture in a clean section is added only when the version is
     * the second one.
     */
    public void attachPictures(JSONArray pictureList, DetDataSectionMode section) {
        if (pictureList != null) {
            for (int idx = 0; idx < pictureList.length(); idx++) {
                JSONObject pic = pictureList.optJSONObject(idx);
                DataImageMode picMode = new DataImageMode();
                picMode.setImageType(AnalysisResultHelper.parseImageType(pic.optString("pictureType")));
                picMode.setImageUrl(pic.optString("pictureUrl"));
                switch (section.getSectionType()) {
                    case GroupDimensionMoist:
                    case GroupDimensionSensitive:
                        if (picMode.getImageType() == ImageType.ImageTypePL) {
                            section.addDataImageMode(picMode);
                            break;
                        }
                        break;
                    case GroupDimensionSilky:
                    case GroupDimensionSkinColor:
                    case GroupDimensionCompactness:
                        if (picMode.getImageType() == ImageType.ImageTypeWL) {
                            section.addDataImageMode(picMode);
                            break;
                        }
                        break;
                    case GroupDimensionClean:
                        if (picMode.getImageType() == ImageType.ImageTypeUV) {
                            section.addDataImageMode(picMode);
                            break;
                        } else if (section.getVersionType() != MirrorVersionType.MirrorVersionTypeSecond) {
                            break;
                        } else if (picMode.getImageType() == ImageType.ImageTypeWL) {
                            section.addDataImageMode(picMode);
                            break;
                        }
                        break;
                    case GroupDimensionSunscreens:
                        if (picMode.getImageType() == ImageType.ImageTypeUV) {
                            section.addDataImageMode(picMode);
                            break;
                        }
                        break;
                    case GroupDimensionBlackHead:
                        if (picMode.getImageType() == ImageType.ImageTypeUV) {
                            section.addDataImageMode(picMode);
                            break;
                        } else if (section.getVersionType() != MirrorVersionType.MirrorVersionTypeSecond) {
                            break;
                        } else if (picMode.getImageType() == ImageType.ImageTypePL) {
                            section.addDataImageMode(picMode);
                            break;
                        }
                        break;
                    case GroupDimensionPigment:
                        if (picMode.getImageType() == ImageType.ImageTypeWL) {
                            section.addDataImageMode(picMode);
                            break;
                        } else if (picMode.getImageType() == ImageType.ImageTypePL) {
                            section.addDataImageMode(picMode);
                            break;
                        }
                        break;
                }
            }
        }
    }

    /**
     * Copies the elements into a list, sorts it with TestTypeComparator and builds a new
     * JSONArray, so the array that was passed in is left in its original order.
     */
    private JSONArray sortByTestType(JSONArray sourceRecords) {
        List<JSONObject> inputs = new ArrayList();
        for (int idx = 0; idx < sourceRecords.length(); idx++) {
            inputs.add(sourceRecords.optJSONObject(idx));
        }
        Collections.sort(inputs, new TestTypeComparator());
        JSONArray outputs = new JSONArray();
        for (int idx = 0; idx < inputs.size(); idx++) {
            outputs.put(inputs.get(idx));
        }
        return outputs;
    }

    /**
     * Splits a record with three or more children into one section per testType. Every section
     * copies the main record's part, device, score, version, test date and picture list, and a
     * section whose rows end up empty is dropped. Exactly one TestRecord is always added to
     * resultList, even when no section survives.
     */
    private void parseMultiChildRecord(JSONObject mainTestRecord, JSONArray sourceRecords, List<TestRecord> resultList) {
        sourceRecords = sortByTestType(sourceRecords);
        List<Integer> testTypeList = new ArrayList();
        SparseArray<List<JSONObject>> itemSection = new SparseArray();
        // testTypeList records the types already seen and itemSection maps each type to its items
        // in sorted order. Because SparseArray keeps its keys ascending, the later loop visits
        // sections by ascending testType.
        for (int idx = 0; idx < sourceRecords.length(); idx++) {
            JSONObject item = sourceRecords.optJSONObject(idx);
            int testType = item.optInt("testType");
            boolean exist = false;
            for (Integer num : testTypeList) {
                if (num.intValue() == testType) {
                    exist = true;
                }
            }
            if (exist) {
                itemSection.get(testType).add(item);
            } else {
                testTypeList.add(Integer.valueOf(testType));
                List<JSONObject> temp = new ArrayList();
                temp.add(item);
                itemSection.put(testType, temp);
            }
        }
        List<DetDataSectionMode> dataSectionModeList = new ArrayList();
        // Declared outside the section loop, so the count carries across groups, but it is only
        // raised for pigment rows inside a pigment section.
        int pigmentIndex = 0;
        for (int sec = 0; sec < itemSection.size(); sec++) {
            List<JSONObject> items = itemSection.valueAt(sec);
            SparseArray<DataRowMode> childDimensions = new SparseArray();
            // Starts as unknown and is set from each item's testType. Every item in a group shares
            // that testType, so the section ends as the group's type.
            DetDataSectionMode dataSectionMode = new DetDataSectionMode(GroupDataDimension.GroupDimensionUnknown);
            for (JSONObject item2 : items) {
                GroupDataDimension groupDimension = GroupDataDimension.fromCode(item2.optInt("testType"));
                dataSectionMode.setSectionType(groupDimension);
                DataRowMode childDimension = new DataRowMode(groupDimension, ChildDataDimension.fromCode(item2.optInt("dimensType")), item2.optInt("score"));
                childDimension.setCircleResult(item2.optString("algorithmResult"));
                if (dataSectionMode.getSectionType() == GroupDataDimension.GroupDimensionPigment && childDimension.getDataDimension() == ChildDataDimension.ChildDimensionPigment) {
                    pigmentIndex++;
                    if (pigmentIndex == 1) {
                        childDimension.setDataDimension(ChildDataDimension.ChildDimensionSurface);
                        childDimensions.put(ChildDataDimension.ChildDimensionSurface.getCode(), childDimension);
                    } else if (pigmentIndex == 2) {
                        childDimension.setDataDimension(ChildDataDimension.ChildDimensionDermis);
                        childDimensions.put(ChildDataDimension.ChildDimensionDermis.getCode(), childDimension);
                        addPigmentScore(childDimensions);
                    }
                } else if (dataSectionMode.getSectionType() != GroupDataDimension.GroupDimensionClean || childDimension.getDataDimension() != ChildDataDimension.ChildDimensionOil) {
                    childDimensions.put(childDimension.getDataDimension().getCode(), childDimension);
                } else {
                    // An oil row in a clean section is relabelled grease and stored under the
                    // grease key.
                    childDimension.setDataDimension(ChildDataDimension.ChildDimensionGrease);
                    childDimensions.put(ChildDataDimension.ChildDimensionGrease.getCode(), childDimension);
                }
            }
            dataSectionMode.setRowModes(childDimensions);
            dataSectionMode.setPart(TestPartType.fromCode(mainTestRecord.optInt("organId")));
            dataSectionMode.setDevice(TestDeviceType.fromCode(mainTestRecord.optInt("deviceType")));
            dataSectionMode.setScore(mainTestRecord.optInt("score"));
            dataSectionMode.setVersionType(mainTestRecord.optInt("generNo") == 1 ? MirrorVersionType.MirrorVersionTypeSecond : MirrorVersionType.MirrorVersionTypeFirst);
            try {
                dataSectionMode.setTestDate(DateFormats.dateTimeFormat.parse(mainTestRecord.optString("testTime")));
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            attachPictures(mainTestRecord.optJSONArray("pictureList"), dataSectionMode);
            // A section whose rows are all dropped, for example a pigment group holding only a
            // third pigment row, is left out of the list.
            if (dataSectionMode.getRowModes() != null && dataSectionMode.getRowModes().size() > 0) {
                dataSectionModeList.add(dataSectionMode);
            }
        }
        TestRecord me = new TestRecord();
        me.setRecordList(dataSectionModeList);
        resultList.add(me);
    }

    /**
     * Reads the surface and dermis scores, combines them with calculatePigmentScoreWith, and
     * stores the result as a new pigment row under the pigment code. The map then holds surface,
     * dermis and pigment rows. Both keys must already be present, which the callers ensure by
     * calling this only after storing the dermis row that follows a surface row.
     */
    private void addPigmentScore(SparseArray<DataRowMode> childDimensions) {
        DataRowMode pigmentDimension = new DataRowMode(ChildDataDimension.ChildDimensionPigment, 0);
        int surfaceScore = childDimensions.get(ChildDataDimension.ChildDimensionSurface.getCode()).getScore();
        int dermisScore = childDimensions.get(ChildDataDimension.ChildDimensionDermis.getCode()).getScore();
        ResultScoreAnalysis resultScoreAnalysis = new ResultScoreAnalysis();
        pigmentDimension.setScore(resultScoreAnalysis.calculatePigmentScoreWith(surfaceScore, dermisScore));
        childDimensions.put(pigmentDimension.getDataDimension().getCode(), pigmentDimension);
    }

    /**
     * Runs RecordSaveTask on a new thread and returns straight away. The list is handed over as it
     * is.
     */
    void uploadRecords(List<TestRecord> list) {
        new Thread(new RecordSaveTask(this, list)).start();
    }

    /**
     * Reads all pending upload rows, logs and skips null entries, and skips rows whose client id
     * already has a request waiting. uploadImages is passed through to each upload.
     */
    public void uploadAllData(boolean uploadImages) {
        Logger.debug(TAG, "uploadData start..");
        List<UploadData> list = SqliteDao.getInstance().getUploadData();
        Logger.info(TAG, "uploadData list size = " + list.size());
        for (UploadData data : list) {
            if (data == null) {
                Logger.info(TAG, "uploadData null");
            } else {
                Logger.info(TAG, "uploadData clientId:." + data.clientId + ",data.data:" + data.data);
                if (!this.uploadingClientIds.containsKey(String.valueOf(data.clientId))) {
                    uploadData(data, uploadImages);
                }
            }
        }
    }

    /**
     * Turns the stored JSON string into request parameters and posts them. An empty string, a JSON
     * parse failure or an empty parameter map returns early without marking the client id as in
     * flight.
     */
    public void uploadData(UploadData data, boolean uploadImages) {
        if (TextUtils.isEmpty(data.data)) {
            Logger.info(TAG, "uploadData empty,  data.data ");
            return;
        }
        Map<String, String> params = null;
        try {
            params = JsonUtils.toMap(new JSONObject(data.data));
        } catch (JSONException e1) {
            e1.printStackTrace();
            Logger.error(TAG, "uploadData 上传失败，" + e1.getMessage());
        }
        if (params == null || params.size() == 0) {
            Logger.error(TAG, "uploadData cancel，params  empty");
            return;
        }
        // Marked before the post, so an uploadAllData pass that runs before the reply arrives
        // skips this record.
        this.uploadingClientIds.put(String.valueOf(data.clientId), Boolean.valueOf(true));
        // The stored data carries the version under the key --versionType--, and it is sent as
        // generNo, the same field name that parseSingleSection reads back. userId is always set to
        // the current user, replacing any stored value.
        params.put("generNo", params.get("--versionType--"));
        params.put("userId", String.valueOf(GeneralUtil.getCurrentUserId()));
        HttpRequest.post(ApiUrls.getSaveTestRecordsUrl(), params, new UploadCallback2(this, data, uploadImages));
    }

    /**
     * Same as uploadPendingImages but limited to the images stored for one client id.
     */
    public void uploadImagesFor(long clientId) {
        new ImageUploader(SqliteDao.getInstance().getUploadImageDataByClientId(clientId), clientId).uploadPending(10);
    }

    /**
     * Reads the nurse plan cached on file. If there is none, nothing is sent. Otherwise the plan
     * is submitted with NursePlanUploadCallback handling the reply.
     */
    public void uploadNursePlan(Context context) {
        RfNursePlan nursePlan = (RfNursePlan) RfCacheManager.getInstance().readPlanFromFile(context);
        if (nursePlan != null) {
            new NursePlanApi().submitNursePlan(false, nursePlan, new NursePlanUploadCallback(this));
        }
    }
}
