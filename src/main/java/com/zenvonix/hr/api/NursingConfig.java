/*
 * Holds one shared, lazily built set of lookup tables for the hair-removal screens: a drawable per
 * gear level, a display entry per body part, and an ordered list of fifteen skin colors with their
 * labels. Each getter builds its table on its first call and returns that same object on later
 * calls, so any change a caller makes to the returned table is seen by every other caller.
 * getLabels derives its keys from getColors, so the label numbering follows the color list's
 * order.
 */
package com.zenvonix.hr.api;

import android.graphics.Color;
import android.util.SparseArray;

import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.hr.R;
import com.zenvonix.hr.enums.IplPartType;
import com.zenvonix.hr.mudule.IplNursingData;

import java.util.ArrayList;
import java.util.List;

public class NursingConfig {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static NursingConfig instance;

    /**
     * Its order defines the label numbers: position 0 is N1 and position 14 is N15.
     */
    private List<Integer> colors;

    /**
     * Keyed by color int; it is empty until getLabels is first called.
     */
    private SparseArray<String> labels;

    /**
     * Keyed by IplPartType value, and each entry's own part id equals its key.
     */
    private SparseArray<IplNursingData> nursingDataByPart;

    private SparseArray<Integer> gearDrawables;

    private NursingConfig() {

    }

    /**
     * Creates the instance on the first call, without locking, and returns that same instance
     * afterwards.
     */
    public static NursingConfig getInstance() {
        if (instance == null) {
            instance = new NursingConfig();
        }
        return instance;
    }

    /**
     * Keys run from 1 to 5, and SparseArray.get returns null for any other gear number.
     */
    public SparseArray<Integer> getGearDrawables() {
        if (gearDrawables == null) {
            gearDrawables = new SparseArray<>();

            gearDrawables.put(1, R.drawable.gear1);
            gearDrawables.put(2, R.drawable.gear2);
            gearDrawables.put(3, R.drawable.gear3);
            gearDrawables.put(4, R.drawable.gear4);
            gearDrawables.put(5, R.drawable.gear5);
        }

        return gearDrawables;
    }

    /**
     * Builds ten entries, one for each part type listed below. Each part name is resolved through
     * AppUtils.getString once, when the map is first built, and is then kept.
     */
    public SparseArray<IplNursingData> getNursingDataByPart() {
        if (nursingDataByPart == null) {
            nursingDataByPart = new SparseArray<>();

            // The value is used as the map key and passed again as the entry's part id;
            // HairRemoveManager relies on that id to decide which plans to keep.
            nursingDataByPart.put(IplPartType.HrPartOxter.getValue(),
                    new IplNursingData(AppUtils.getString(R.string.ipl_part_oxter),
                            IplPartType.HrPartOxter.getValue(), R.drawable.hr_part_oxter, ""));

            nursingDataByPart.put(IplPartType.HrPartArm.getValue(),
                    new IplNursingData(AppUtils.getString(R.string.ipl_part_arm),
                            IplPartType.HrPartArm.getValue(), R.drawable.hr_part_arm, ""));

            nursingDataByPart.put(IplPartType.HrPartShank.getValue(),
                    new IplNursingData(AppUtils.getString(R.string.ipl_part_shank),
                            IplPartType.HrPartShank.getValue(), R.drawable.hr_part_shank, ""));

            nursingDataByPart.put(IplPartType.HrPartBjl.getValue(),
                    new IplNursingData(AppUtils.getString(R.string.ipl_part_bjl),
                            IplPartType.HrPartBjl.getValue(), R.drawable.hr_part_bjl, ""));

            nursingDataByPart.put(IplPartType.HrPartLip.getValue(),
                    new IplNursingData(AppUtils.getString(R.string.ipl_part_lip),
                            IplPartType.HrPartLip.getValue(), R.drawable.hr_part_lip, ""));

            nursingDataByPart.put(IplPartType.HrPartHrm.getValue(),
                    new IplNursingData(AppUtils.getString(R.string.ipl_part_hrm),
                            IplPartType.HrPartHrm.getValue(), R.drawable.hr_part_harm, ""));

            nursingDataByPart.put(IplPartType.HrPartBelly.getValue(),
                    new IplNursingData(AppUtils.getString(R.string.ipl_part_belly),
                            IplPartType.HrPartBelly.getValue(), R.drawable.hr_part_belly, ""));

            nursingDataByPart.put(IplPartType.HrPartChest.getValue(),
                    new IplNursingData(AppUtils.getString(R.string.ipl_part_chest),
                            IplPartType.HrPartChest.getValue(), R.drawable.hr_part_chest, ""));

            nursingDataByPart.put(IplPartType.HrPartNotum.getValue(),
                    new IplNursingData(AppUtils.getString(R.string.ipl_part_notum),
                            IplPartType.HrPartNotum.getValue(), R.drawable.hr_part_back, ""));

            nursingDataByPart.put(IplPartType.HrPartCheek.getValue(),
                    new IplNursingData(AppUtils.getString(R.string.ipl_part_cheek),
                            IplPartType.HrPartCheek.getValue(), R.drawable.hr_part_cheak, ""));
        }

        return nursingDataByPart;
    }

    /**
     * Maps each skin color to its label "N1", "N2", ... in list order.
     */
    public SparseArray<String> getLabels() {
        if (labels == null) {
            labels = new SparseArray<>();

            // This calls the getter rather than reading the field, so the colors exist even if
            // getLabels is called first.
            List<Integer> colors = getColors();

            for (int i = 0; i < colors.size(); i++) {
                // For example, index 0 gives "N1" and index 14 gives "N15". If two colors were
                // equal, the later label would overwrite the earlier one.
                labels.put(colors.get(i), "N" + (i + 1));
            }
        }

        return labels;
    }

    /**
     * Builds fifteen colors once. Adding, removing or reordering entries changes every later N
     * label.
     */
    public List<Integer> getColors() {
        if (colors == null) {
            colors = new ArrayList<>();

            colors.add(Color.parseColor("#f4decc"));
            colors.add(Color.parseColor("#efd8c4"));
            colors.add(Color.parseColor("#e6cab5"));
            colors.add(Color.parseColor("#dfbfae"));
            // N5, halfway between N4 and N6.
            colors.add(Color.parseColor("#dab6a2"));
            colors.add(Color.parseColor("#d6ad97"));
            colors.add(Color.parseColor("#cba38e"));
            colors.add(Color.parseColor("#ba967c"));
            colors.add(Color.parseColor("#b6846a"));
            colors.add(Color.parseColor("#a37858"));
            colors.add(Color.parseColor("#916d53"));
            colors.add(Color.parseColor("#876248"));
            colors.add(Color.parseColor("#8a6249"));
            colors.add(Color.parseColor("#886549"));
            colors.add(Color.parseColor("#775642"));
        }

        return colors;
    }
}
