/*
 * Holds one shared in-memory cache for RF care data: the current nurse plan, question sets loaded
 * lazily from asset JSON, a level map, and media config read from an asset. The plan is saved
 * through FileUtils.writeObject and read back with openFileInput and Java deserialization, under a
 * per-user name rebuilt from the current user id on each access. getNursePlan reloads from that
 * file when the cached plan is empty or the finished flag is set, then clears the flag.
 * getGearValue and getMediaPart return null until loadMediaConfig has succeeded.
 */
package com.zenvonix.rf.cache;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zenvonix.cblib.config.DateFormats;
import com.zenvonix.cblib.common.model.QuestionMode;
import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.FileUtils;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.rf.config.RfUrlConfig;
import com.zenvonix.rf.model.RfMediaPart;
import com.zenvonix.rf.model.RfNursePlan;
import com.google.gson.Gson;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 射频缓存管理
 */
public class RfCacheManager {

    /**
     * Created eagerly at class load, so every caller of getInstance shares the same caches.
     */
    private static RfCacheManager instance = new RfCacheManager();

    private String planKey = "";

    public static RfCacheManager getInstance() {
        return instance;
    }

    private Gson gson = new Gson();


    private RfNursePlan nursePlan;

    /**
     * When true, the next getNursePlan call rereads the plan from file and resets this to false.
     */
    private boolean finished;


    /**
     * Stays null when loadMediaConfig has not run or has failed.
     */
    private JSONObject mediaConfig;
    private Map<String, QuestionMode> questions = new HashMap<>();

    private Map<Integer, Integer> levels = new HashMap<>();

    /**
     * The name is rebuilt on each call, so it follows the current user id.
     * For a user id of 42 it is NursePlanData_42.
     */
    private String getFileName() {
        planKey = "NursePlanData_" + AppUtils.getUserId();
        return planKey;
    }

    /**
     *  获取媒体配置文件中档位对应的数据
     * @param key 档位值
     * @return 配置内容
     */
    public String getGearValue(String key) {
        // Key 3 reads field gear3; a missing field yields optString's default, so null means only
        // that no config is loaded.
        return mediaConfig != null ? mediaConfig.optString("gear" + key) : null;
    }

    public void loadMediaConfig(Context context) {
        try {
            // A read failure or bad JSON is only printed and leaves mediaConfig at its earlier
            // value.
            String value = FileUtils.readAssetText(context, "json/rf/rf_media.json");
            mediaConfig = new JSONObject(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 从文件读取护理方案
     * @return 方案，文件不存在时返回null
     */
    public Serializable readPlanFromFile(Context context) {
        try {
            String fileName = getFileName();

            if (FileUtils.fileExists(context, fileName)) {
                FileInputStream inputStream = context.openFileInput(fileName);
                // readPlan closes this stream in every case.
                return readPlan(inputStream);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void deletePlanFile(Context context) {
        // The cached plan is cleared together with the file, so neither copy survives.
        nursePlan = null;
        context.deleteFile(getFileName());
    }


    public boolean isFinish() {
        return finished;
    }

    public RfMediaPart getMediaPart(String key) {
        RfMediaPart rfMediaPart = null;
        if (mediaConfig != null) {
            JSONObject jsonObject = mediaConfig.optJSONObject(key);
            if (jsonObject != null) {
                // A missing key or a non-object value gives null.
                rfMediaPart = gson.fromJson(jsonObject.toString(), RfMediaPart.class);
            }
        }
        return rfMediaPart;
    }


    public String getCacheDir(Context context) {
        if (DateFormats.debugEnabled) {
            return FileUtils.getCacheDir();
        } else {
            return context.getFilesDir().getAbsolutePath();
        }
    }


    public RfNursePlan getNursePlan() {
        if (RfNursePlan.isNurseEmpty(nursePlan) || isFinish()) {
            nursePlan = (RfNursePlan) readPlanFromFile(AppUtils.getContext());
            if (nursePlan != null) {
                AppPrefs.setFinish(nursePlan.isFinish());
            }
            // Reset even when no file was found, so one setFinish(true) causes only one reload.
            setFinish(false);
        }
        return nursePlan;
    }

    public int getRfVersion() {
        // Defaults to 1 until setRfVersion has stored a value.
        return AppPrefs.getPrefs().getInt("key_rf_version", 1);
    }

    public String getMediaDir(Context context) {
        return getCacheDir(context) + "/" + RfUrlConfig.getMediaPackName() + "/";
    }

    public Map<Integer, Integer> getLevelMap() {
        return levels;
    }

    public void setFinish(boolean finished) {
        this.finished = finished;
    }

    public void saveNursePlan(RfNursePlan nursePlan) {
        this.nursePlan = nursePlan;
        FileUtils.writeObject(getFileName(), nursePlan);
    }

    public void setNursePlan(RfNursePlan nursePlan) {
        // Only the in-memory copy changes; the file keeps its old content until saveNursePlan.
        this.nursePlan = nursePlan;

    }

    /**
     * 读取方案
     * @return 方案
     */
    private Serializable readPlan(FileInputStream fileInputStream) {
        ObjectInputStream inputStream = null;
        RfNursePlan nursePlan = null;
        try {
            inputStream = new ObjectInputStream(fileInputStream);
            nursePlan = (RfNursePlan) inputStream.readObject();

        } catch (IOException e) {
            e.printStackTrace();

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            // Both streams are closed separately, because the ObjectInputStream is null when its
            // constructor failed on a bad header.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return nursePlan;
    }

    public void loadQuestion(Context context, String key) {
            String language = GeneralUtil.getLanguageTag();
        try {
            String text = FileUtils.readAssetText(context, "json/rf/" + language + "/Question.json");
                // An empty result from the localized asset falls back to the English one.
                text = TextUtils.isEmpty(text) ? FileUtils.readAssetText(context,"json/rf/en/Question.json") : text;
                JSONObject jsonObject = new JSONObject(text);
                jsonObject = jsonObject.optJSONObject(key);
                if (jsonObject != null) {
                    QuestionMode result = new Gson().fromJson(jsonObject.toString(), new NursePlanTypeToken(this).getType());
                    // Any parse error is printed and leaves this key absent, so the next
                    // getQuestion tries again.
                    questions.put(key, result);
                } else {
                    Log.e("RfCacheManager", "loadQuestionData: null itemQuestion ");
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public QuestionMode getQuestion(Context context, String key) {
        // A key mapped to null counts as missing, so failed loads are retried on each call.
        if (questions == null || !questions.containsKey(key) || questions.get(key) == null) {
            loadQuestion(context, key);
        }
        return questions.get(key);
    }

    public void putLevel (int key, int value) {
        levels.put(key, value);
    }


    public void clearQuestions() {
        questions.clear();
    }

    public void setRfVersion(int version) {
        // apply updates the in-memory preferences at once and writes to disk in the background.
        AppPrefs.getPrefs().edit().putInt("key_rf_version", version).apply();
    }



}
