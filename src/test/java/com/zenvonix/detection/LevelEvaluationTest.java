/*
 * Checks how AnalysisResultMapper2 turns values into levels, then which level art the result
 * screen draws. Scores are cut at 50 and 80, and oil values at 18 and 33. At each cut the value
 * itself already belongs to the higher level. gradientIndex gives a band number from 0 to 14, or
 * -1 for a value outside every band. The screen test launches MirrorAnalysisResultActivity with a
 * scored moisture section and reads back the drawable resource that shows the tens digit.
 */
package com.zenvonix.detection;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvonix.cblib.common.enums.TestDeviceType;
import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.detection.analysis.AnalysisResultMapper2;
import com.zenvonix.detection.enums.AnalysisResultLevel;
import com.zenvonix.detection.model.DetDataSectionMode;
import com.zenvonix.detection.ui.activity.MirrorAnalysisResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The branch the results rest on: how a result's value is evaluated to a level, and shown. */
@RunWith(RobolectricTestRunner.class)
public class LevelEvaluationTest extends DetectionTestSupport {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own mapper.
     */
    private final AnalysisResultMapper2 levels = new AnalysisResultMapper2();

    @Test
    public void scoresFallIntoThreeBands() {
        assertEquals(AnalysisResultLevel.AnalysisResultBadLevel, levels.threeBandLevel(49.9f));
        // 49.9 is bad but 50 is already middle, so a score joins the higher band from exactly its
        // cut point.
        assertEquals(AnalysisResultLevel.AnalysisResultMiddleLevel, levels.threeBandLevel(50));
        assertEquals(AnalysisResultLevel.AnalysisResultMiddleLevel, levels.threeBandLevel(79.9f));
        assertEquals(AnalysisResultLevel.AnalysisResultGoodLevel, levels.threeBandLevel(80));
        // item values against their own bounds: oil {18, 33}
        assertEquals(AnalysisResultLevel.AnalysisResultBadLevel, levels.oilLevel(17));
        assertEquals(AnalysisResultLevel.AnalysisResultMiddleLevel, levels.oilLevel(18));
        // 33 already counts as good, so the upper bound belongs to the good level, not the middle
        // one.
        assertEquals(AnalysisResultLevel.AnalysisResultGoodLevel, levels.oilLevel(33));
        // the firmness gradient: 80 lies in (78, 82], the fifth band; 0 in the last one
        assertEquals(4, levels.gradientIndex(80));
        assertEquals(14, levels.gradientIndex(0));
        // 101 lies past every band and yields -1 rather than an index.
        assertEquals(-1, levels.gradientIndex(101));
    }

    /** The result screen draws the total score in the digit art of its level. */
    @Test
    public void resultHeaderDrawsTheScoreInTheArtOfItsLevel() {
        logIn();
        // 74 and 75 share the tens digit 7 yet get middle_07 and low_07, so the art set switches
        // between those two scores. The number in each drawable name follows the score's tens
        // digit.
        assertEquals(R.drawable.high_04, tensDigitShownFor(45));
        assertEquals(R.drawable.middle_07, tensDigitShownFor(74));
        assertEquals(R.drawable.low_07, tensDigitShownFor(75));
        assertEquals(R.drawable.low_09, tensDigitShownFor(92));
    }

    private static int tensDigitShownFor(int score) {
        DetDataSectionMode section = new DetDataSectionMode(GroupDataDimension.GroupDimensionMoist, TestDeviceType.TestDeviceTypeMirror);
        section.setScore(score);
        MirrorAnalysisResultActivity result = launch(MirrorAnalysisResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MirrorAnalysisResultActivity.class)
                        .putExtra("dimensions", GroupDataDimension.GroupDimensionMoist.getCode())
                        .putExtra("sectionMode", section));
        TextView shown = ((ListView) result.findViewById(R.id.list)).findViewById(R.id.main_test_result);
        Drawable tens = shown.getCompoundDrawables()[0];
        return shadowOf(tens).getCreatedFromResId();
    }
}
