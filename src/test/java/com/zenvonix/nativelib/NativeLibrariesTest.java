/*
 * Checks two paths in the app's code that run over native libraries under Robolectric. The first
 * reads a firmware image file into a name and a CRC-32 version. The second summarizes track scores
 * for each dimension into a least-squares trend. Each test builds its input in memory or in a
 * temporary folder, so the tests share no state.
 */
package com.zenvonix.nativelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.SparseArray;

import com.zenvonix.cblib.mirror.codec2.NativeSupport;
import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.cblib.mirror.protocol.packet.firmware.FirmwareImage;
import com.zenvonix.cblib.mirror.protocol.packet.firmware.FirmwareLoader;
import com.zenvonix.detection.model.TrackScoreModel;
import com.zenvonix.detection.util.TrendAnalyzer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;

/** The app's own code over the native libraries' stand-ins, loaded from java.library.path. */
@RunWith(RobolectricTestRunner.class)
public class NativeLibrariesTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void firmwareVersionIsTheCrc32OfTheImage() throws Exception {
        // A 3000-byte body filled with a repeating pattern whose bytes vary, so the checksum
        // depends on every byte and its position.
        byte[] body = new byte[3000];
        for (int i = 0; i < body.length; i++) body[i] = (byte) (i * 31 + 7);
        // The test expects the image name V2.1.0 to be read from this file name.
        File file = folder.newFile("mirror_V2.1.0.bin");
        Files.write(file.toPath(), body);
        CRC32 crc = new CRC32();
        crc.update(body);

        // Asserting that the library is loaded first keeps a missing library apart from a wrong
        // checksum.
        assertTrue(NativeSupport.isLibLoaded());
        FirmwareImage image = FirmwareLoader.load(file);

        assertEquals("V2.1.0", image.getName());
        // CRC32.getValue returns the unsigned 32-bit value in a long. The int cast keeps the same
        // 32 bits, so the version is compared as a signed int.
        assertEquals((int) crc.getValue(), image.getVersion());
    }

    @Test
    public void trendIsTheLeastSquaresLineThroughTheScores() {
        SparseArray<List<TrackScoreModel>> sections = new SparseArray<>();
        // Scores sit at positions 0 to 3, with mean position 1.5 and mean score 74. The slope is
        // 38 / 5 = 7.6, and the line at position 3 is 74 + 1.5 × 7.6 = 85.4.
        sections.put(GroupDataDimension.GroupDimensionAll.getValue(), scores(62, 70, 80, 84));
        // Three falling scores lie on an exact line: slope -10, value 70 at the last record.
        sections.put(GroupDataDimension.GroupDimensionMoist.getValue(), scores(90, 80, 70));

        TrendAnalyzer.ScoreResult result = new TrendAnalyzer().summarize(sections);

        // slope 7.6, line value at the last record 85.4
        assertEquals(7, result.overall.firstScore);
        // The reported scores drop the fraction, so 7.6 comes back as 7 and 85.4 as 85.
        assertEquals(85, result.overall.secondScore);
        // The test expects the moisture item at index 2 of the items list.
        TrendAnalyzer.DimensionScore moist = result.items.get(2);
        assertEquals(GroupDataDimension.GroupDimensionMoist, moist.dimension);
        assertEquals(-10, moist.firstScore);
        assertEquals(70, moist.secondScore);
        // a dimension without records stays flat at 0
        assertEquals(0, result.items.get(0).firstScore);
        assertEquals(0, result.items.get(0).secondScore);
    }

    /**
     * Builds one model for each value, in the given order, with only the score set. Order matters
     * because the trend is fitted over list positions.
     */
    private static List<TrackScoreModel> scores(int... values) {
        List<TrackScoreModel> list = new ArrayList<>();
        for (int v : values) {
            TrackScoreModel m = new TrackScoreModel();
            m.setScore(v);
            list.add(m);
        }
        return list;
    }
}
