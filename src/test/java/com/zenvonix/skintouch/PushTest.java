/*
 * Exercises pass-through pushes: push builds a broadcast intent with action 10001 and a UTF-8 JSON
 * payload whose pushContentTypeId picks the reminder kind. The intent reaches the app either as a
 * broadcast or directly at GetuiIntentService. shown reads the notification posted under id 0, and
 * tap fires its content intent and returns the activity that started. The support resets both
 * classes' static lastPushTime to zero, so each test starts with no throttle in force. When
 * HomeActivity is open, the same push is expected to show a dialog instead.
 */
package com.zenvonix.skintouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.igexin.sdk.PushManager;
import com.zenvonix.cblib.common.enums.TestDeviceType;
import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.detection.ui.activity.DetectionFollowPreviewActivity;
import com.zenvonix.hr.ui.activity.IplSetStartActivity;
import com.zenvonix.rf.ui.activity.RfStartNurseActivity;
import com.zenvonix.skintouch.getui.GetuiIntentService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;

/** Job 4: pass-through pushes (pushContentTypeId 1-4) through the Getui stand-in. */
public class PushTest extends StartTestSupport {

    /**
     * Task and message ids include the type, so pushes of different kinds carry different ids.
     */
    private static Intent push(int type) {
        return new Intent(PushManager.ACTION_BROADCAST).setPackage(app().getPackageName())
                .putExtra("action", 10001).putExtra("taskid", "task" + type).putExtra("messageid", "message" + type)
                .putExtra("payload", ("{\"pushContentTypeId\":" + type + ",\"title\":\"care\"}").getBytes(StandardCharsets.UTF_8));
    }

    private static Notification shown() {
        shadowOf(Looper.getMainLooper()).idle();
        // Looks up the notification with id 0 after the looper has run the receiver's work.
        return shadowOf(app().getSystemService(NotificationManager.class)).getNotification(0);
    }

    /** Taps the notification: the click receiver opens the care screen. */
    private static Intent tap(Notification notification) throws Exception {
        // Firing the PendingIntent broadcasts to the click receiver; idling lets it run before the
        // started activity is read.
        notification.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app()).getNextStartedActivity();
    }

    @Test
    public void anRfReminderInTheBackgroundOpensRfCareFromItsNotification() throws Exception {
        // No activity is built, so the app's lifecycle counters, reset to zero, show nothing on
        // screen.
        app().sendBroadcast(push(2));
        Notification notification = shown();
        assertEquals(app().getString(R.string.rf_push_dialog_desc), shadowOf(notification).getContentText());
        // a second push within 30 s is dropped
        app().sendBroadcast(push(3));
        // The text under id 0 is still the RF one, so the IPL push of type 3 did not replace it.
        assertEquals(app().getString(R.string.rf_push_dialog_desc), shadowOf(shown()).getContentText());
        assertStarted(tap(notification), RfStartNurseActivity.class);
    }

    @Test
    public void anIplReminderThroughTheIntentServiceOpensIplSetup() throws Exception {
        // setClass sends the same push intent to the service instead of the receiver.
        Intent push = push(3).setClass(app(), GetuiIntentService.class);
        Robolectric.buildIntentService(GetuiIntentService.class, push).create().startCommand(0, 1);
        // Polls, since the notification may be posted only after startCommand returns.
        waitFor(() -> shown() != null);
        assertEquals(app().getString(R.string.ipl_push_dialog_desc), shadowOf(shown()).getContentText());
        assertStarted(tap(shown()), IplSetStartActivity.class);
    }

    @Test
    public void aTestReminderInTheBackgroundOpensNoCareScreenFromItsNotification() throws Exception {
        app().sendBroadcast(push(4));
        Notification notification = shown();
        assertEquals(app().getString(R.string.mirror_push_dialog_desc), shadowOf(notification).getContentText());
        // A type 4 notification starts no activity when tapped.
        assertNull(tap(notification));
    }

    @Test
    public void aTestReminderOnTheOpenAppAsksAndOpensTheMirrorTest() throws Exception {
        Robolectric.buildActivity(HomeActivity.class).setup();
        // The type is set to RF first, so the later check proves the dialog's Yes button switched
        // it to the mirror.
        AppPrefs.saveDeviceType(app(), TestDeviceType.TestDeviceTypeRF.getCode());
        app().sendBroadcast(push(4));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(app().getString(R.string.mirror_push_dialog_desc)));
        click(dialog.getWindow().getDecorView(), app().getString(R.string.mirror_push_dialog_yes));
        assertStarted(shadowOf(app()).getNextStartedActivity(), DetectionFollowPreviewActivity.class);
        assertEquals(TestDeviceType.TestDeviceTypeMirror.getCode(), AppPrefs.getDeviceType(app()));
    }

    /**
     * Searches the tree depth-first for a TextView whose text equals the given string and clicks
     * the first match. It returns true only if that performClick returned true; otherwise the
     * search continues, and false means no match took the click. contentEquals compares character
     * content, because getText returns a CharSequence.
     */
    private static boolean click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
