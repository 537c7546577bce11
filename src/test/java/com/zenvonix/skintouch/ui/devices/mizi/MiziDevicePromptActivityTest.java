package com.zenvonix.skintouch.ui.devices.mizi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The headset tester's prompt: it waits for the tester and gives way to the test screen. */
@RunWith(RobolectricTestRunner.class)
public class MiziDevicePromptActivityTest {

    @Test
    public void withTheTesterAlreadyPluggedInThePromptGivesWayToTheTestScreen() {
        ((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE)).setWiredHeadsetOn(true);
        MiziDevicePromptActivity prompt = Robolectric.buildActivity(MiziDevicePromptActivity.class).create().get();
        assertEquals(MiziActivity.class.getName(), shadowOf(prompt).getNextStartedActivity().getComponent().getClassName());
        // back from the test screen does not come to an empty prompt
        assertTrue(prompt.isFinishing());
    }
}
