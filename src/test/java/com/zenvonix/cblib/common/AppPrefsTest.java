/*
 * Checks AppPrefs round trips in one test: the device type, the plan-finished flag and a plain
 * boolean key. An @After step writes the mirror device type back and removes the boolean key.
 * Because AppPrefs keeps its preferences for the whole JVM, that device type and key would
 * otherwise carry over into later tests.
 */
package com.zenvonix.cblib.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zenvonix.cblib.common.enums.TestDeviceType;
import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.cblib.common.utils.AppUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The preferences the screens keep: device chosen, care plan state, flags. */
@RunWith(RobolectricTestRunner.class)
public class AppPrefsTest {

    /** AppPrefs keeps the preferences it first opened for the whole JVM: the later tests find them as before. */
    @After
    public void putBackWhatWasSaved() {
        // Mirror is the device type that keepsWhatIsSaved expects to read before saving anything.
        AppPrefs.saveDeviceType(RuntimeEnvironment.getApplication(), TestDeviceType.TestDeviceTypeMirror.getCode());
        AppPrefs.getPrefs().edit().remove("key_rf_com_area_read").apply();
    }

    @Test
    public void keepsWhatIsSaved() {
        // Initialized before any AppPrefs getter runs in this test.
        AppUtils.init(RuntimeEnvironment.getApplication(), null);
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(TestDeviceType.TestDeviceTypeMirror.getCode(), AppPrefs.getDeviceType(context));
        AppPrefs.saveDeviceType(context, TestDeviceType.TestDeviceTypeMoist.getCode());
        assertEquals(TestDeviceType.TestDeviceTypeMoist.getCode(), AppPrefs.getDeviceType(context));
        // With a null context, the mirror code comes back even though Moist was just saved with a
        // real context.
        assertEquals(TestDeviceType.TestDeviceTypeMirror.getCode(), AppPrefs.getDeviceType(null));

        // The flag must read false here, before this test sets it.
        assertFalse(AppPrefs.isFinish());
        AppPrefs.setPlanFinished(true);
        assertTrue(AppPrefs.isFinish());

        AppPrefs.saveBoolean("key_rf_com_area_read", true);
        assertTrue(AppPrefs.getPrefs().getBoolean("key_rf_com_area_read", false));
    }
}
