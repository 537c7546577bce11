/*
 * Builds DataSectionMode objects from DataRowMode rows keyed by their ChildDataDimension code,
 * then checks the scores and levels that the rows and sections compute. It also round-trips
 * sections, a TestRecord and a SkinPlanBean through a Parcel using parcelled. The moist helper
 * gives a water-and-oil section shared by several tests, while the clean section is built inline.
 * Before each test AppUtils gets the application and a main-thread Handler. The forecast test
 * passes moist sections to AnalysisFactory and checks the path of the forecast it picks.
 */
package com.zenvonix.cblib.common.model;

import static org.junit.Assert.assertEquals;

import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.util.SparseArray;

import com.zenvonix.cblib.common.analysis.score.AnalysisFactory;
import com.zenvonix.cblib.common.cache.bean.TestRecord;
import com.zenvonix.cblib.common.enums.ChildDataDimension;
import com.zenvonix.cblib.common.enums.SkinPlanType;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.detection.enums.AnalysisResultLevel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * The older result screens' sections (DataSectionMode of DataRowMode rows, TestRecord of sections):
 * their scores and levels on the current generation's rules, and what survives a parcel (of them
 * and of a skin plan).
 */
@RunWith(RobolectricTestRunner.class)
public class OlderResultSectionTest {

    @Before
    public void setUp() {
        AppUtils.init(RuntimeEnvironment.getApplication(), new Handler(Looper.getMainLooper()));
    }

    /**
     * Rows are keyed by each child dimension's code, the same key the tests use to read them back.
     */
    private static DataSectionMode moist(int water, int oil) {
        SparseArray<DataRowMode> rows = new SparseArray<>();
        rows.put(ChildDataDimension.ChildDimensionWater.getCode(), new DataRowMode(ChildDataDimension.ChildDimensionWater, water));
        rows.put(ChildDataDimension.ChildDimensionOil.getCode(), new DataRowMode(ChildDataDimension.ChildDimensionOil, oil));
        DataSectionMode section = new DataSectionMode(GroupDataDimension.GroupDimensionMoist);
        section.setRowModes(rows);
        return section;
    }

    private static <T> T parcelled(android.os.Parcelable value, android.os.Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Rewinds to the start; without this, createFromParcel would begin reading at the end of
        // what was just written.
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        // The copy is made before recycle hands the parcel back to the pool.
        parcel.recycle();
        return copy;
    }

    @Test
    public void moistSectionScoresItsRowsAndKeepsThemThroughAParcel() {
        DataSectionMode section = moist(40, 20);
        DataRowMode water = section.getRowModes().get(ChildDataDimension.ChildDimensionWater.getCode());
        DataRowMode oil = section.getRowModes().get(ChildDataDimension.ChildDimensionOil.getCode());
        assertEquals(80, water.getScore());
        assertEquals(AnalysisResultLevel.AnalysisResultMiddleLevel, water.getLevel());
        assertEquals(71, oil.getScore());
        assertEquals(AnalysisResultLevel.AnalysisResultMiddleLevel, oil.getLevel());
        // water weighs 0.4 and oil 0.6: 32 + 42.6
        assertEquals(75, section.getScore());
        assertEquals(AnalysisResultLevel.AnalysisResultMiddleLevel, section.getLevel());

        // After the parcel, the section type, score, level and name, plus each row's value and
        // score, must match the original; rows are still looked up by child dimension code.
        DataSectionMode copy = parcelled(section, DataSectionMode.CREATOR);
        assertEquals(GroupDataDimension.GroupDimensionMoist, copy.getSectionType());
        assertEquals(75, copy.getScore());
        assertEquals(section.getLevel(), copy.getLevel());
        assertEquals(section.getName(), copy.getName());
        assertEquals(40, copy.getRowModes().get(ChildDataDimension.ChildDimensionWater.getCode()).getValue());
        assertEquals(71, copy.getRowModes().get(ChildDataDimension.ChildDimensionOil.getCode()).getScore());
    }

    @Test
    public void recordOfSeveralSectionsTakesTheirFullScoreAndKeepsItThroughAParcel() {
        SparseArray<DataRowMode> rows = new SparseArray<>();
        rows.put(ChildDataDimension.ChildDimensionOil.getCode(),
                new DataRowMode(GroupDataDimension.GroupDimensionClean, ChildDataDimension.ChildDimensionOil, 20));
        rows.put(ChildDataDimension.ChildDimensionResidue.getCode(), new DataRowMode(ChildDataDimension.ChildDimensionResidue, 90));
        DataSectionMode clean = new DataSectionMode(GroupDataDimension.GroupDimensionClean);
        clean.setRowModes(rows);
        // clean oil 20 scores 95; the lower score plus a quarter of the gap to 90
        assertEquals(91, clean.getScore());

        TestRecord record = new TestRecord();
        record.setSections(Arrays.asList(moist(40, 20), clean));
        assertEquals(GroupDataDimension.GroupDimensionAll, record.getTestType());
        // The clean section gives 90 + (95 − 90) / 4 = 91.25, shown as 91; 83 is the mean of that
        // 91 and the moist section's 75.
        assertEquals(83, record.getScore());
        // Two rows from each of the two sections, four in all.
        assertEquals(4, record.getRows().size());

        TestRecord copy = parcelled(record, TestRecord.CREATOR);
        assertEquals(GroupDataDimension.GroupDimensionAll, copy.getTestType());
        assertEquals(record.getDeviceType(), copy.getDeviceType());
        assertEquals(record.getPartType(), copy.getPartType());
        assertEquals(83, copy.getScore());
        // The copy keeps both sections and their four rows as well as the total score.
        assertEquals(2, copy.getSections().size());
        assertEquals(4, copy.getRows().size());
    }

    @Test
    public void aNewSkinPlanKeepsItsNameThroughAParcel() {
        SkinPlanBean plan = new SkinPlanBean();
        plan.setPlanName("Moisture plan");
        // Only the name is set; the type was never set and comes back as unknown after the parcel.
        SkinPlanBean copy = parcelled(plan, SkinPlanBean.CREATOR);
        assertEquals("Moisture plan", copy.getPlanName());
        assertEquals(SkinPlanType.SkinPlanTypeUnknown, copy.getSkinPlanType());
    }

    /**
     * Each case scores a moist section from its rows, and AnalysisFactory picks a forecast path
     * from the oil and water levels. Water stays 40 in the first two cases and oil stays 40 in the
     * last two, so each pair differs in one level only.
     */
    @Test
    public void moistForecastFollowsTheOilAndWaterLevels() {
        // oil below 18 is bad: the first forecast
        assertEquals("forecast_moist_one", AnalysisFactory.getInstance().getForecast(moist(40, 10)).get("path"));
        // good oil (33 and over) with water that is not bad: the second
        assertEquals("forecast_moist_two", AnalysisFactory.getInstance().getForecast(moist(40, 40)).get("path"));
        // good oil with bad water (under 30): the third
        assertEquals("forecast_moist_three", AnalysisFactory.getInstance().getForecast(moist(20, 40)).get("path"));
    }
}
