/*
 * Turns incoming push events into user alerts for three device kinds: the mirror, RF and IPL
 * flows. Each show method first checks whether the app is in the foreground. In the background, it
 * stores the push type through AppPrefs and posts a system notification through showNotification.
 * In the foreground, it opens a two-button dialog unless one of that flow's activities is already
 * in the back stack. The mirror and RF flows share the dialog field, so a new prompt from either
 * dismisses the other, while IPL keeps its own iplDialog.
 */
package com.zenvonix.skintouch.getui;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.zenvonix.cblib.dialog.TwoButtonDialog;
import com.zenvonix.cblib.common.enums.TestDeviceType;
import com.zenvonix.cblib.common.model.NotificationItem;
import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.detection.ui.activity.BaseMirrorPreviewActivityV3;
import com.zenvonix.hr.ui.activity.IplBaseNursingActivity;
import com.zenvonix.hr.ui.activity.IplBaseSetActivity;
import com.zenvonix.hr.ui.activity.IplSetStartActivity;
import com.zenvonix.rf.ui.activity.Rf2BaseCareActivity;
import com.zenvonix.rf.ui.activity.Rf2PrepareCareActivity;
import com.zenvonix.rf.ui.activity.RfBaseCareActivity;
import com.zenvonix.rf.ui.activity.RfPrepareCareActivity;
import com.zenvonix.rf.ui.activity.RfStartNurseActivity;
import com.zenvonix.skintouch.app.App;
import com.luck.picture.lib.R;

import java.util.Date;

import org.json.JSONObject;

public class PushMessageManager {
    /**
     * Looked up from the application context on the first showNotification call, then reused by
     * later calls.
     */
    private NotificationManager notificationManager;
    Context context;
    /**
     * Shared by the mirror and RF flows, so only one of their prompts is held at a time.
     */
    private TwoButtonDialog dialog;
    /**
     * Kept apart from dialog so that an IPL prompt never dismisses a mirror or RF prompt, and the
     * reverse.
     */
    TwoButtonDialog iplDialog;

    public PushMessageManager(Context context) {
        this.context = context;
    }

    /**
     * Mirror flow. The type argument is stored as the push count only when the app is in the
     * background.
     */
    public void showCommonPushMessage(int type) {
        boolean inForeground = App.getInstance().isApplicationInForeground();
        if (!inForeground) {
            AppPrefs.setPushCount(type);
        }

        if (!inForeground) {
            this.showNotification(this.context, this.context.getString(R.string.app_name), this.context.getString(2131690402), TestDeviceType.TestDeviceTypeMirror.getCode());
        }

        // No dialog is shown while the mirror preview activity is anywhere in the back stack.
        boolean previewOpen = ActivityUtils.isActivityExistsInStack(BaseMirrorPreviewActivityV3.class);
        if (inForeground && !previewOpen) {
            // An earlier prompt is dismissed before its reference is replaced; without this it
            // would stay on screen with nothing left to close it.
            if (this.dialog != null && this.dialog.isShowing()) {
                this.dialog.dismiss();
            }

            this.dialog = new TwoButtonDialog(this.context);
            this.dialog.setSystemAlert(true);
            this.dialog.showByResIdsWithButtons(2131690405, 2131690402, 2131690403, 2131690404);
            this.dialog.setCallback(new DetectionStartCallback(this));
        }

    }

    /**
     * RF flow. Unlike the mirror and IPL flows, it posts its notification whether or not the app
     * is in the foreground.
     */
    public void showRfNursingMessage(int type) {
        Logger.error("PushMessageManager", "pushRfNursingMsg,type=" + type);
        boolean inForeground = App.getInstance().isApplicationInForeground();
        if (!inForeground) {
            AppPrefs.setPushCount(type);
        }

        this.showRfNotification(this.context, this.context.getString(R.string.app_name), this.context.getString(2131690700));
        boolean baseCareOpen = ActivityUtils.isActivityExistsInStack(RfBaseCareActivity.class);
        boolean prepareCareOpen = ActivityUtils.isActivityExistsInStack(RfPrepareCareActivity.class);
        boolean startNurseOpen = ActivityUtils.isActivityExistsInStack(RfStartNurseActivity.class);
        boolean rf2BaseCareOpen = ActivityUtils.isActivityExistsInStack(Rf2BaseCareActivity.class);
        boolean rf2PrepareCareOpen = ActivityUtils.isActivityExistsInStack(Rf2PrepareCareActivity.class);
        // Any one of these five RF activities in the back stack suppresses the dialog.
        boolean rfScreenOpen = baseCareOpen || prepareCareOpen || startNurseOpen || rf2BaseCareOpen || rf2PrepareCareOpen;
        if (inForeground && !rfScreenOpen) {
            Logger.error("PushMessageManager", "pushRfNursingMsg, show dialog >>>>>>>>>>>>>.");
            if (this.dialog != null && this.dialog.isShowing()) {
                this.dialog.dismiss();
            }

            this.dialog = new TwoButtonDialog(this.context);
            this.dialog.setSystemAlert(true);
            this.dialog.showByResIdsWithButtons(2131690705, 2131690700, 2131690701, 2131690702);
            this.dialog.setCallback(new RfStartCallback(this));
        }

    }

    /**
     * IPL flow: the same steps as the mirror flow, but with its own strings, device code, activity
     * checks and iplDialog.
     */
    public void showIplMessage(int type) {
        boolean inForeground = App.getInstance().isApplicationInForeground();
        if (!inForeground) {
            AppPrefs.setPushCount(type);
        }

        if (!inForeground) {
            this.showNotification(this.context, this.context.getString(R.string.app_name), this.context.getString(2131690282), TestDeviceType.TestDeviceTypeIpl.getCode());
        }

        boolean baseSetOpen = ActivityUtils.isActivityExistsInStack(IplBaseSetActivity.class);
        boolean baseNursingOpen = ActivityUtils.isActivityExistsInStack(IplBaseNursingActivity.class);
        boolean setStartOpen = ActivityUtils.isActivityExistsInStack(IplSetStartActivity.class);
        boolean iplScreenOpen = baseSetOpen || baseNursingOpen || setStartOpen;
        if (inForeground && !iplScreenOpen) {
            if (this.iplDialog != null && this.iplDialog.isShowing()) {
                this.iplDialog.dismiss();
            }

            this.iplDialog = new TwoButtonDialog(this.context);
            this.iplDialog.setSystemAlert(true);
            this.iplDialog.showByResIdsWithButtons(2131690289, 2131690282, 2131690283, 2131690284);
            this.iplDialog.setCallback(new IplStartCallback(this));
        }

    }

    /**
     * Parses the message, bumps the message count when in the foreground, and stores the push type
     * in every case, unlike the show methods, which store it only in the background.
     */
    public void handlePushMessage(JSONObject message, int type) {
        this.parseNotificationItem(message);
        if (App.getInstance().isApplicationInForeground()) {
            AppPrefs.incrementMessageCount();
        }

        AppPrefs.setPushCount(type);
    }

    /**
     * Builds a NotificationItem stamped with the current time, or returns null when the message is
     * null.
     */
    public NotificationItem parseNotificationItem(JSONObject message) {
        if (message != null) {
            Date now = new Date();
            NotificationItem item = new NotificationItem();
            item.setDate(now);
            // org.json opt getters do not throw on missing keys; a message without "cover", for
            // example, yields an empty cover, and a missing "id" yields 0.
            item.setType(message.optInt("pushContentTypeId"));
            item.setProductId(message.optLong("id"));
            item.setRemark("");
            item.setCover(message.optString("cover"));
            item.setTitle(message.optString("title"));
            item.setActivityTitle("");
            item.setActivityContent("");
            return item;
        } else {
            return null;
        }
    }

    /**
     * Shorthand that tags the notification with the RF device code.
     */
    public void showRfNotification(Context context, String title, String content) {
        this.showNotification(context, title, content, TestDeviceType.TestDeviceTypeRF.getCode());
    }

    /**
     * Tapping the notification sends a broadcast to NotificationClickReceiver, which carries the
     * device code in the "type" extra.
     */
    public void showNotification(Context context, String title, String content, int deviceType) {
        Logger.debug("PushMessageManager", "showNotification,title=" + title);
        Intent clickIntent = new Intent(context, NotificationClickReceiver.class);
        clickIntent.putExtra("type", deviceType);
        clickIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every call update one shared
        // PendingIntent, so its "type" extra always holds the newest device code.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        if (this.notificationManager == null) {
            // "notification" is the value of Context.NOTIFICATION_SERVICE.
            this.notificationManager = (NotificationManager)context.getApplicationContext().getSystemService("notification");
        }

        NotificationCompat.Builder builder;
        // API 26 and later need a channel. "default" is created once, named with the title of that
        // first call, and later titles do not rename it.
        if (Build.VERSION.SDK_INT >= 26) {
            if (this.notificationManager.getNotificationChannel("default") == null) {
                NotificationChannel channel = new NotificationChannel("default", title, NotificationManager.IMPORTANCE_HIGH);
                channel.enableVibration(true);
                // Times are in milliseconds: first a 100 ms wait, then vibrate and pause alternate
                // (200 on, 300 off, 400 on, and so on).
                channel.setVibrationPattern(new long[]{100L, 200L, 300L, 400L, 500L, 400L, 300L, 200L, 400L});
                this.notificationManager.createNotificationChannel(channel);
            }

            builder = new NotificationCompat.Builder(context, "default");
            // Here the title and the text both show content, and the title argument only names the
            // channel; setDefaults(-1) is DEFAULT_ALL.
            builder.setContentTitle(content).setSmallIcon(android.R.drawable.ic_popup_reminder).setContentText(content).setDefaults(-1).setAutoCancel(true).setContentIntent(pendingIntent).setTicker(content).setVibrate(new long[]{100L, 200L, 300L, 400L, 500L, 400L, 300L, 200L, 400L});
        } else {
            builder = new NotificationCompat.Builder(context);
            // Before API 26, the text shows the app name instead, and priority 1 (PRIORITY_HIGH)
            // stands in for channel importance.
            builder.setContentTitle(content).setSmallIcon(android.R.drawable.ic_popup_reminder).setContentText(context.getString(R.string.app_name)).setDefaults(-1).setAutoCancel(true).setContentIntent(pendingIntent).setTicker(content).setVibrate(new long[]{100L, 200L, 300L, 400L, 500L, 400L, 300L, 200L, 400L}).setPriority(1);
        }

        Notification notification = builder.build();
        // The fixed id 0 makes each call replace the notification already posted under that id
        // instead of adding another.
        this.notificationManager.notify(0, notification);
    }
}
