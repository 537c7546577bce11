/*
 * Keeps one shared in-memory store of app data and loads its parts on first use. registerInstance
 * creates the single instance and passes it to CacheManagerProvider.CacheManagerHolder. Path modes
 * per dimension, questions per type code and settings lists are parsed from JSON assets with Gson
 * when a getter finds no entry, and stay cached until replaced or cleared. It also holds session
 * values set from outside (client id, user, active entity, update info, answers) and a
 * score-to-percent table read from a serialized file in app storage. The maps are plain HashMaps
 * with no locking of their own.
 */
package com.zenvonix.detection.model;

import android.content.Context;
import android.util.Log;

import com.zenvonix.cblib.common.model.QuestionMode;
import com.zenvonix.cblib.common.model.SettingsMode;
import com.zenvonix.cblib.common.model.User;
import com.zenvonix.cblib.common.model.VersionUpdateInfo;
import com.zenvonix.cblib.common.utils.FileUtils;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.detection.data.CacheManagerProvider;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

public class CacheManager {

    private static final String TAG = "CacheManager";
    private static CacheManager cacheManager;
    /**
     * Lock for the one-time creation in registerInstance.
     */
    private static Object object = new Object();
    private String clientId;
    private User user;
    private ActiveEntity activeEntity = new ActiveEntity();
    /**
     * Keyed by dimension, then by the keys of that dimension's JSON file; filled one dimension at
     * a time by loadPathModeData.
     */
    private Map<GroupDataDimension, Map<String, PathMode>> cachePathMode = new HashMap();
    private Map<String, QuestionMode> rfQuestionCache = new HashMap<>();
    /**
     * Answers keyed by int, filled by putQuestion and emptied by clearQuestion.
     */
    private Map<Integer, Integer> answerResult = new HashMap<>();
    private Map<String, List<List<SettingsMode>>> cacheSettingData = new HashMap<>();
    private VersionUpdateInfo updateInfo = new VersionUpdateInfo();
    /**
     * Score type to a map of score to percent; empty until getScorePercent first loads it.
     */
    private HashMap<Integer, HashMap<Integer, Integer>> scoreData = new HashMap<>();

    private CacheManager() {
    }

    /**
     * Reads the object serialized in the app's private file name_userId, so each user id has its
     * own file. Returns null when the file is missing or reading fails; an object that is not a
     * HashMap raises a ClassCastException, which is not caught here.
     */
    public static Serializable readPKData(String name) {
        Serializable object = null;
        FileInputStream fis = null;
        try {
            String PK_FILE_NAME = name + "_" + AppUtils.getUserId();
            if (FileUtils.fileExists(AppUtils.getContext(), PK_FILE_NAME)) {
                fis = AppUtils.getContext().openFileInput(PK_FILE_NAME);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (fis != null) {
            ObjectInputStream ois = null;
            try {
                ois = new ObjectInputStream(fis);
                object = (HashMap) ois.readObject();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } finally {
                if (ois != null) {
                    try {
                        ois.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return object;
    }

    /**
     * Can be called more than once: the instance is created only once, and the holder receives
     * that same instance on every call.
     */
    public static void registerInstance() {
        if (cacheManager == null) {
            synchronized (object) {
                if (cacheManager == null) {
                    cacheManager = new CacheManager();
                }
            }
        }
        CacheManagerProvider.CacheManagerHolder.setInstance(cacheManager);
    }

    public void cleanCacheQuestion() {
        rfQuestionCache.clear();
    }

    public void clearQuestion() {
        answerResult.clear();
    }

    public ActiveEntity getActiveEntity() {
        return this.activeEntity;
    }

    public Map<GroupDataDimension, Map<String, PathMode>> getCachePathMode() {
        return cachePathMode;
    }

    /**
     * On a miss the question set is parsed from the language asset; if the key is absent or
     * parsing fails, null is returned and the next call tries again.
     */
    public QuestionMode getCacheQuestion(Context context, String typeCode) {
        if (rfQuestionCache == null || !rfQuestionCache.containsKey(typeCode) || rfQuestionCache.get(typeCode) == null) {
            loadQuestionData(context, typeCode);
        }
        return rfQuestionCache.get(typeCode);
    }

    public String getClientId() {
        return clientId;
    }

    /**
     * If loading fails nothing is stored, so null comes back and each later call reads the asset
     * again.
     */
    public Map<String, PathMode> getPathModeForTestType(GroupDataDimension groupDataDimension) {
        if (cachePathMode == null || !cachePathMode.containsKey(groupDataDimension) || cachePathMode.get(groupDataDimension) == null) {
            loadPathModeData(groupDataDimension);
        }
        return cachePathMode.get(groupDataDimension);
    }

    public Map<Integer, Integer> getQuestionResult() {
        return answerResult;
    }

    /**
     * Looks up the type, then the score, in the table; the table is reloaded from the PKData file
     * whenever it is null or empty, so with no file every call checks storage again.
     */
    public int getScorePercent(int type, int score) {
        if ((scoreData == null) || (scoreData.size() == 0)) {
            scoreData = (HashMap) readPKData("PKData");
        }
        if (scoreData != null) {
            HashMap<Integer, Integer> data = scoreData.get(type);
            if (data != null) {
                Integer percent = data.get(score);
                if (percent != null) {
                    return percent;
                }
            }
        }
        // Without a table or an entry for the score, the result is randomised because nextInt(10) adds 0 to 9. For example,
        // 40 gives 20 to 29 and 80 gives 80 to 89.
        if (score < 60) {
            // Integer division halves first, so 59 becomes 29 and then 29 to 38.
            score = score / 2 + new Random().nextInt(10);

        } else {
            score = score + new Random().nextInt(10);

        }
        return score;
    }

    /**
     * Loads while the map is null or empty. Returns null for an unknown settingType as well as
     * after a failed load.
     */
    public List<List<SettingsMode>> getSettingDataList(String settingType) {
        if (cacheSettingData == null || cacheSettingData.isEmpty()) {
            loadSettingsData();
        }
        if (cacheSettingData != null) {
            return cacheSettingData.get(settingType);
        }
        // Reached only when parsing produced null; if parsing threw, the earlier map is kept and
        // null is returned above without this log.
        Logger.error(TAG, "cacheSettingData null ,load error !");
        return null;
    }

    public User getUser() {
        return user;
    }

    public VersionUpdateInfo getVersionUpdateInfo() {
        return this.updateInfo;
    }

    /**
     * Maps the dimension to an asset name, and any dimension without a case keeps the CN_moist
     * default. The zh folder is used whatever the app language.
     */
    public void loadPathModeData(GroupDataDimension groupDataDimension) {
        String finishName = "CN_moist";
        switch (groupDataDimension) {
            case GroupDimensionBlackHead:
                finishName = "CN_blackHead";
                break;
            case GroupDimensionClean:
                finishName = "CN_cleaning";
                break;
            case GroupDimensionPigment:
                finishName = "CN_pigment";
                break;
            case GroupDimensionCompactness:
                finishName = "CN_compactness";
                break;
            case GroupDimensionSkinColor:
                finishName = "CN_newSkinColor";
                break;
            case GroupDimensionSensitive:
                finishName = "CN_sensitive";
                break;
            case GroupDimensionSilky:
                finishName = "CN_silky";
                break;
            case GroupDimensionSunscreens:
                finishName = "CN_sunscreen";
                break;
        }
        try {
            String text = FileUtils.readAssetText(AppUtils.getContext(), "json/new/zh/" + finishName + ".json");
            Gson gson = new Gson();
            Map<String, PathMode> pathModeMap = gson.fromJson(text, new TypeToken<Map<String, PathMode>>() {
            }.getType());
            cachePathMode.put(groupDataDimension, pathModeMap);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads the whole asset on each call, even when typeCode is already cached; the skip happens
     * only in the two-argument form.
     */
    public void loadQuestionData(Context context, String typeCode) {
        String text = FileUtils.readAssetText(context, "json/rf/" + GeneralUtil.getLanguage() + "/Question.json");
        loadQuestionData(typeCode, text);
    }

    public void loadQuestionData(String typeCode, String text) {
        // An existing entry is never overwritten, so new text for a cached typeCode has no effect
        // until cleanCacheQuestion empties the map.
        if (rfQuestionCache == null || !rfQuestionCache.containsKey(typeCode) || rfQuestionCache.get(typeCode) == null) {
            try {
                // Malformed text throws here and is swallowed below, leaving the entry absent.
                JSONObject obj = new JSONObject(text);
                JSONObject itemQuestion = obj.optJSONObject(typeCode);
                if (itemQuestion != null) {
                    String itemJson = itemQuestion.toString();
                    Gson gson = new Gson();
                    QuestionMode questionMode = gson.fromJson(itemJson, new TypeToken<QuestionMode>() {
                    }.getType());
                    rfQuestionCache.put(typeCode, questionMode);
                } else {
                    Log.e(TAG, "loadQuestionData: null itemQuestion ");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public void loadSettingsData() {
        try {
            String text;
            String languagePath;
            // Picks zh when isLoggedIn() is true, else ja when isSettingEnabled() is true, else
            // en.
            if (GeneralUtil.isLoggedIn()) {
                languagePath = "zh";
            } else {
                if (GeneralUtil.isSettingEnabled()) {
                    languagePath = "ja";
                } else {
                    languagePath = "en";
                }
            }
            text = FileUtils.readAssetText(AppUtils.getContext(), "json/me/" + languagePath + "/MeCenter.json");
            Gson gson = new Gson();
            // Replaces the whole map; on an exception the previous map is kept.
            cacheSettingData = gson.fromJson(text, new TypeToken<Map<String, List<List<SettingsMode>>>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A repeated key overwrites the earlier answer.
     */
    public void putQuestion(int key, int value) {
        answerResult.put(key, value);
    }

    /**
     * A null argument is ignored, so getActiveEntity never returns null.
     */
    public void setActiveEntity(ActiveEntity activeEntity) {
        if (activeEntity != null) {
            this.activeEntity = activeEntity;
        }
    }

    /**
     * Replaces every loaded dimension at once; entries loaded before are dropped unless the new
     * map holds them.
     */
    public void setCachePathMode(Map<GroupDataDimension, Map<String, PathMode>> mode) {
        this.cachePathMode = mode;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    /**
     * Keeps the caller's map itself, so later putQuestion and clearQuestion calls change that map;
     * null is ignored.
     */
    public void setQuestionResult(Map<Integer, Integer> result) {
        if (result != null) {
            answerResult = result;
        }

    }

    public void setRfQuestionCache(Map<String, QuestionMode> rfQuestionCache) {

    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Null is ignored, so getVersionUpdateInfo never returns null.
     */
    public void setVersionUpdateInfo(VersionUpdateInfo info) {
        if (info != null)
            this.updateInfo = info;
    }

    /**
     * Holds a status code and url; the no-argument form gives -1 and an empty url, which
     * getActiveEntity returns until another entity is set.
     */
    public static class ActiveEntity {
        public int status;
        public String url;

        public ActiveEntity(int status, String url) {
            this.status = status;
            this.url = url;
        }

        public ActiveEntity() {
            this.status = -1;
            this.url = "";
        }
    }

}
