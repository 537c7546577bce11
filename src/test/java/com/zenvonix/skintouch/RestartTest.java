package com.zenvonix.skintouch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;

/** Job 5: the restart after a logout. */
public class RestartTest extends StartTestSupport {

    @Test
    public void theLogoutBroadcastRestartsTheLauncherAlone() {
        // as the settings screen sends it on logout
        app().sendBroadcast(new Intent().setAction("restart_welcome_activity"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent restart = shadowOf(app()).getNextStartedActivity();
        assertStarted(restart, WelcomeActivity.class);
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                restart.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
