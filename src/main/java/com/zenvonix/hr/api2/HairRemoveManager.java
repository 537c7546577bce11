/*
 * Singleton that holds hair-removal plan and record state across screens. Plans are kept as JSON
 * strings in the "key_nursed_part" string-set preference. saveNursedPlan and deleteNursedPlan edit
 * that set, and loadNursedPlans parses it into the in-memory nursedPlans list. fetchNursedPlans
 * and fetchRecords call HairRemoveApi; their callbacks write the preference set or the records
 * field back into this object. getSoonestPlans works on the list from the last loadNursedPlans, so
 * plans must be loaded before it returns anything.
 */
package com.zenvonix.hr.api2;

import android.util.SparseArray;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.cblib.common.utils.DateUtils;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.hr.api.NursingConfig;
import com.zenvonix.hr.enums.IplPartType;
import com.zenvonix.hr.mudule.IplHairRemovePlan;
import com.zenvonix.hr.mudule.IplHrRecord;
import com.zenvonix.hr.mudule.IplNursingData;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class HairRemoveManager {

    /**
     * volatile so the double-checked locking in getInstance never shares a half-built object.
     */
    private static volatile HairRemoveManager instance;

    /**
     * Fixed in the constructor to five part types, and never changed afterwards.
     */
    private IplPartType[] nursedParts;

    /**
     * Nursed plans loaded from preferences
     */
    private ArrayList<IplHairRemovePlan> nursedPlans = null;

    /**
     * Replaced by saveNursedPlan, and set to null by deleteNursedPlan when its id matches.
     */
    private IplHairRemovePlan currentPlan;

    private IplHairRemovePlan editingPlan;

    private ArrayList<IplNursingData> nursingDataList;

    /**
     * Package-private so RecordListCallback can assign it. It stays null until the first
     * successful record fetch.
     */
    ArrayList<IplHrRecord> records = null;

    private HairRemoveManager() {
        this.nursedParts = new IplPartType[]{IplPartType.HrPartHrm, IplPartType.HrPartBelly,
                IplPartType.HrPartChest, IplPartType.HrPartNotum,
                IplPartType.HrPartCheek};
    }

    public static HairRemoveManager getInstance() {
        if (instance == null) {
            synchronized (HairRemoveManager.class) {
                if (instance == null) {
                    instance = new HairRemoveManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns true only when the plan's part id matches the part id of some entry in
     * NursingConfig's part map. A null plan gives false, so it is dropped along with plans for
     * unlisted parts.
     */
    private boolean isPlanPartConfigured(IplHairRemovePlan p) {
        if (p == null) {
            return false;
        }

        SparseArray<IplNursingData> nursingDataMap = NursingConfig.getInstance().getNursingDataByPart();
        if (nursingDataMap == null) {
            return false;
        }

        int partId = p.getPartId();
        for (int j = 0; j < nursingDataMap.size(); j++) {
            if (partId == nursingDataMap.valueAt(j).getPartId()) {
                return true;
            }
        }

        return false;
    }

    public IplHairRemovePlan getCurrentPlan() {
        if (currentPlan == null) {
            currentPlan = new IplHairRemovePlan();
        }
        return currentPlan;
    }

    /**
     * Reparses the stored set every time and replaces nursedPlans. An absent or empty set gives
     * null rather than an empty list. Each plan has its day count worked out from its next date in
     * "yyyy-MM-dd" form. The list follows the set's iteration order.
     */
    public ArrayList<IplHairRemovePlan> loadNursedPlans() {
        Set<String> storedPlans = AppPrefs.getPrefs().getStringSet("key_nursed_part", null);

        if (storedPlans == null || storedPlans.size() == 0) {
            nursedPlans = null;
            return null;
        }

        nursedPlans = new ArrayList<>();

        Gson gson = new Gson();

        Iterator<String> iterator = storedPlans.iterator();
        while (iterator.hasNext()) {
            IplHairRemovePlan p = gson.fromJson(iterator.next(), IplHairRemovePlan.class);
            if (isPlanPartConfigured(p)) {
                int days = DateUtils.daysFromNow(p.getNextHairRemoveDate(), "yyyy-MM-dd");
                p.setNextDayCount(days);
                nursedPlans.add(p);
            }
        }

        return nursedPlans;
    }

    public ArrayList<IplNursingData> getNursingDataList() {
        return nursingDataList;
    }

    public IplHairRemovePlan getEditingPlan() {
        if (editingPlan == null) {
            editingPlan = new IplHairRemovePlan();
        }
        return editingPlan;
    }

    public ArrayList<IplHrRecord> getRecords() {
        return records;
    }

    public void setCurrentPlan(IplHairRemovePlan currentPlan) {
        this.currentPlan = currentPlan;
    }

    public IplPartType[] getNursedParts() {
        return nursedParts;
    }

    /**
     * Returns the plans whose next hair removal is the fewest days away.
     */
    public ArrayList<IplHairRemovePlan> getSoonestPlans() {
        // Refreshes the day counts, then returns every plan tied at the minimum. For example,
        // counts 3, 1 and 1 sort to [1, 1, 3], and both plans at 1 are returned. The result is
        // empty when no plans are loaded.
        ArrayList<IplHairRemovePlan> list = new ArrayList<>();
        List<Integer> days = new ArrayList<>();

        if (nursedPlans != null) {
            for (IplHairRemovePlan p : nursedPlans) {
                if (isPlanPartConfigured(p)) {
                    int dayCount = DateUtils.daysFromNow(p.getNextHairRemoveDate(), "yyyy-MM-dd");
                    p.setNextDayCount(dayCount);
                    days.add(dayCount);
                }
            }
        }

        if (days.size() > 0) {
            // The list is sorted only to read its smallest value at index 0.
            Collections.sort(days);
            int min = days.get(0);

            if (nursedPlans != null) {
                for (IplHairRemovePlan p : nursedPlans) {
                    if (min == p.getNextDayCount()) {
                        list.add(p);
                    }
                }
            }
        }

        return list;
    }

    /**
     * Parses obj, makes it the current plan, and removes every stored entry with the same part id
     * before adding obj's JSON. This keeps one stored plan per part. nursedPlans is not updated
     * here, so loadNursedPlans must run before the new plan shows in that list.
     */
    public void saveNursedPlan(JSONObject obj) {
        Set<String> storedPlans = AppPrefs.getPrefs().getStringSet("key_nursed_part", null);

        if (storedPlans == null) {
            storedPlans = new HashSet<>();
        } else {
            // the set returned by the preferences must not be modified in place
            storedPlans = new HashSet<>(storedPlans);
        }

        Gson gson = new Gson();
        IplHairRemovePlan p = gson.fromJson(obj.toString(), IplHairRemovePlan.class);
        HairRemoveManager.getInstance().setCurrentPlan(p);

        Iterator<String> iterator = storedPlans.iterator();
        while (iterator.hasNext()) {
            IplHairRemovePlan temp = gson.fromJson(iterator.next(), IplHairRemovePlan.class);
            if (temp.getPartId() == p.getPartId()) {
                iterator.remove();
            }
        }

        storedPlans.add(obj.toString());
        // apply writes the preference asynchronously, while the in-memory copy updates at once.
        AppPrefs.getPrefs().edit().putStringSet("key_nursed_part", storedPlans).apply();
    }

    /**
     * Removes the plan with the given id from three places: currentPlan, the first match in
     * nursedPlans, and the first match in the stored set.
     */
    public void deleteNursedPlan(int id) {
        if (currentPlan != null && currentPlan.getId() == id) {
            currentPlan = null;
        }

        if (nursedPlans != null) {
            Iterator<IplHairRemovePlan> iterator = nursedPlans.iterator();

            while (iterator.hasNext()) {
                IplHairRemovePlan p = iterator.next();
                if (p.getId() == id) {
                    iterator.remove();
                    break;
                }
            }
        }

        Set<String> storedPlans = AppPrefs.getPrefs().getStringSet("key_nursed_part", null);

        if (storedPlans != null) {
            // the set returned by the preferences must not be modified in place
            storedPlans = new HashSet<>(storedPlans);
            Iterator<String> iterator = storedPlans.iterator();

            Gson gson = new Gson();
            // If a stored entry fails to parse, the loop stops there. The set is still written
            // back, with whatever was removed so far.
            try {
                while (iterator.hasNext()) {
                    IplHairRemovePlan temp = gson.fromJson(iterator.next(), IplHairRemovePlan.class);
                    if (temp.getId() == id) {
                        iterator.remove();
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // When storedPlans is null, putStringSet with null acts like removing the key.
        AppPrefs.getPrefs().edit().putStringSet("key_nursed_part", storedPlans).apply();
    }

    /**
     * Replaces the stored set wholesale with the array's elements as strings. optString gives an
     * element object's JSON text, and duplicate strings collapse into one. nursedPlans stays as it
     * was until loadNursedPlans runs.
     */
    void replaceNursedPlans(JSONArray array) {
        Set<String> storedPlans = new HashSet<>();

        for (int i = 0; i < array.length(); i++) {
            storedPlans.add(array.optString(i));
        }

        AppPrefs.getPrefs().edit().putStringSet("key_nursed_part", storedPlans).apply();
    }

    /**
     * Sends the current user id as a string. The reply goes through CacheLoadCallback, which
     * stores the plans and then delivers the reloaded list.
     */
    public void fetchNursedPlans(ApiCallbacks.ErrorResultCallback<ArrayList<IplHairRemovePlan>> callback) {
        HairRemoveApi controller = new HairRemoveApi();
        controller.fetchPlans(GeneralUtil.getCurrentUserId() + "",
                new CacheLoadCallback(this, callback));
    }

    /**
     * Removes every part record whose id matches pr's id, across all records. A record left with
     * no part records is removed too, while records whose part list is null are skipped and kept.
     * Does nothing while records is null.
     */
    public void removePartRecord(IplHrRecord.IplHrPartRecord pr) {
        if (this.records == null) {
            return;
        }

        Iterator<IplHrRecord> iterator = records.iterator();

        while (iterator.hasNext()) {
            IplHrRecord r = iterator.next();
            ArrayList<IplHrRecord.IplHrPartRecord> partRecords = r.getPartRecordList();
            if (partRecords == null) {
                continue;
            }

            Iterator<IplHrRecord.IplHrPartRecord> partIterator = partRecords.iterator();
            while (partIterator.hasNext()) {
                IplHrRecord.IplHrPartRecord p = partIterator.next();
                if (p.getId() == pr.getId()) {
                    partIterator.remove();
                }
            }

            r.setPartRecordList(partRecords);
            if (partRecords.size() == 0) {
                iterator.remove();
            }
        }
    }

    /**
     * The reply goes through RecordListCallback, which replaces records on status 200.
     */
    public void fetchRecords(ApiCallbacks.ErrorResultCallback<ArrayList<IplHrRecord>> callback) {
        HairRemoveApi controller = new HairRemoveApi();
        controller.fetchStatus(GeneralUtil.getCurrentUserId() + "",
                new RecordListCallback(this, callback));
    }

    public void setEditingPlan(IplHairRemovePlan editingPlan) {
        this.editingPlan = editingPlan;
    }

    public void setNursingDataList(ArrayList<IplNursingData> nursingDataList) {
        this.nursingDataList = nursingDataList;
    }

    /**
     * Removes only the first entry with the matching part id. Does nothing when no list has been
     * set.
     */
    public void removeNursingData(int partId) {
        if (nursingDataList == null) {
            return;
        }

        Iterator<IplNursingData> i = nursingDataList.iterator();

        while (i.hasNext()) {
            IplNursingData data = i.next();
            if (data.getPartId() == partId) {
                i.remove();
                break;
            }
        }
    }
}
