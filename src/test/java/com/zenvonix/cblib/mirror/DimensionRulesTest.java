/*
 * Checks that GroupDataDimension members read back from their test type and value codes, and that
 * the Moist dimension maps to the same CBDetectionType through DetectionTypeMapper and through its
 * detection code. It also checks that unknown codes fall back to the Unknown members. A third test
 * passes SSID strings to the WifiController singleton's normalizeSsid, isMirrorSsid and
 * isDeviceSsid.
 */
package com.zenvonix.cblib.mirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.cblib.mirror.common.wifi.WifiController;
import com.zenvonix.cblib.mirror.mapping.DetectionTypeMapper;
import com.zenvonix.cblib.mirror.v21.enums.CBDetectionType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The codes that tie report dimensions to detection types and test types, and the mirror's SSIDs. */
@RunWith(RobolectricTestRunner.class)
public class DimensionRulesTest {

    @Test
    public void dimensionCodesMapBothWays() {
        for (GroupDataDimension dimension : new GroupDataDimension[]{GroupDataDimension.GroupDimensionClean,
                GroupDataDimension.GroupDimensionMoist, GroupDataDimension.GroupDimensionAll,
                GroupDataDimension.GroupDimensionSunscreens}) {
            assertEquals(dimension, GroupDataDimension.fromTestType(dimension.getTestType()));
            assertEquals(dimension, GroupDataDimension.fromValue(dimension.getValue()));
        }
        // A test type that no dimension uses gives GroupDimensionUnknown rather than null or an
        // exception.
        assertEquals(GroupDataDimension.GroupDimensionUnknown, GroupDataDimension.fromTestType(55));
        assertEquals(CBDetectionType.DetectionTypeMoist,
                DetectionTypeMapper.toDetectionType(GroupDataDimension.GroupDimensionMoist));
        assertEquals(CBDetectionType.DetectionTypeMoist,
                CBDetectionType.fromCode(GroupDataDimension.GroupDimensionMoist.getDetectionCode()));
        assertEquals(CBDetectionType.DetectionTypeUV, CBDetectionType.fromCode(112));
        // Likewise, an unused detection code gives DetectionTypeUnknown.
        assertEquals(CBDetectionType.DetectionTypeUnknown, CBDetectionType.fromCode(99));
    }

    @Test
    public void everyDeclaredDimensionReadsBackFromItsTestType() {
        // Covers every member, Unknown included, so each must have a test type that maps back to
        // it; two members sharing one test type would fail here.
        for (GroupDataDimension dimension : GroupDataDimension.values()) {
            assertEquals(dimension, GroupDataDimension.fromTestType(dimension.getTestType()));
        }
    }

    @Test
    public void mirrorAndDeviceAccessPointsAreTold() {
        WifiController wifi = WifiController.getInstance();
        // The name is normalised before matching, because Android's WifiInfo gives SSIDs wrapped
        // in double quotes.
        assertTrue(wifi.isMirrorSsid(wifi.normalizeSsid("\"CosBeauty_A1B2C3\"")));
        // One character short of the mirror name is rejected.
        assertFalse(wifi.isMirrorSsid("CosBeauty_A1B2C"));
        assertFalse(wifi.isDeviceSsid("CosBeauty_A1B2C3"));
        assertTrue(wifi.isDeviceSsid("cbs002_abc123"));
        assertFalse(wifi.isDeviceSsid("CBS00x_abc123"));
        // Android reports "<unknown ssid>" when the SSID cannot be read, and normalizeSsid turns
        // it into an empty string.
        assertEquals("", wifi.normalizeSsid("<unknown ssid>"));
    }
}
