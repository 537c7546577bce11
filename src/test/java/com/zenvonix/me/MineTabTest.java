/*
 * Tests the Mine tab by hosting MineFragment in a bare activity. A guest is sent to the login
 * dialog, a logged-in user sees the name, the menu rows and an unread badge, and a picked avatar
 * gets uploaded. Host forwards activity results to the fragment, and that is how the picker's
 * result reaches it. Started activities are taken from the shadow's queue in the order the clicks
 * produced them.
 */
package com.zenvonix.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvonix.me.api.MeApiClient;
import com.zenvonix.me.discovery.MineFragment;
import com.zenvonix.me.ui.activity.MeSettingActivity;
import com.zenvonix.me.ui.activity.MyMsgActivity;
import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.user.view.activity.UserLoginDialogActivity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zenvonix.cblib.db.user.LoginUserStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

/** The Mine tab: the login dialog for a guest; the header, menu and unread badge for a user. */
public class MineTabTest extends MeTestBase {

    /** Hosts the tab as HomeActivity does, handing activity results on to it. */
    public static class Host extends AppCompatActivity {
        /**
         * Set in onCreate; tests reach the fragment's view and methods through it.
         */
        MineFragment mine;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            mine = MineFragment.newInstance();
            // commitNow adds the fragment synchronously, so its view exists by the time setup()
            // returns.
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Without this forward the fragment would not receive results of activities started
            // through the host, such as the photo picker.
            mine.onActivityResult(requestCode, resultCode, data);
        }
    }

    private Host open() {
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class).setup();
        return controller.get();
    }

    @Test
    public void guestGetsTheLoginDialog() {
        Host host = open();
        // No user is stored (the base removes them before each test), so the tab starts the login
        // dialog as soon as it opens.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(UserLoginDialogActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void userSeesHeaderMenuAndUnreadBadge() throws Exception {
        login(7, "Lin");
        seed("message", "7", "{\"indexTitle\":\"New comment\",\"stateType\":1,\"postIndexId\":3}");
        final Host host = open();
        View root = host.mine.getView();
        assertEquals("Lin", ((TextView) root.findViewById(R.id.tv_name)).getText().toString());
        LinearLayout menu = (LinearLayout) root.findViewById(R.id.ll_container);
        // Six rows in ll_container, and the messages row is child 0, as the later click shows.
        assertEquals(6, menu.getChildCount());

        // HomeActivity asks for the unread count and shows the badge on the messages row.
        final int[] unread = {-1};
        // -1 means no reply yet and -2 means an error, so waitFor ends on either one and the
        // assert tells them apart. The array lets the anonymous callback write the result.
        new MeApiClient().getUnreadCount(7, new ApiCallbacks.ResultCallback<Integer>() {
            public void onSuccess(Integer count) { unread[0] = count; }
            public void onError(int code) { unread[0] = -2; }
        });
        waitFor(() -> unread[0] != -1);
        assertEquals(1, unread[0]);
        // The test sets the badge itself, as the caller that owns the count would. The value is
        // true because the one seeded message is unread.
        host.mine.setItemPointVisible(MyMsgActivity.class, unread[0] > 0);
        assertEquals(View.VISIBLE, menu.getChildAt(0).findViewById(R.id.iv_red_point).getVisibility());

        menu.getChildAt(0).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(MyMsgActivity.class.getName(), next.getComponent().getClassName());
        // The messages row passes from=1 in its intent.
        assertEquals(1, next.getIntExtra("from", 0));

        root.findViewById(R.id.iv_setting).performClick();
        assertEquals(MeSettingActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pickedAvatarIsUploaded() throws Exception {
        // The id is kept to check that the upload updates the same stored user.
        final long id = logIn("13800138004").getUserID();
        Host host = open();
        host.mine.getView().findViewById(R.id.iv_photo).performClick();
        // Tapping the first option of the latest dialog starts the picker that the next line
        // captures.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_1).performClick();   // from the album
        Intent picker = shadowOf(host).getNextStartedActivity();
        File photo = new File(app().getCacheDir(), "face.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A few bytes framed by the JPEG start and end markers give the upload a file to read.
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        }
        LocalMedia picked = new LocalMedia(photo.getPath(), "image/jpeg");
        picked.setCompressPath(photo.getPath());
        // The result is delivered for the picker's intent, goes through Host.onActivityResult and
        // reaches the fragment. Both the path and the compress path point at the file.
        shadowOf(host).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(Collections.singletonList(picked)));
        // The upload completes asynchronously, and a non-empty avatar URL on the stored user shows
        // that it finished.
        waitFor(() -> {
            String url = LoginUserStore.getInstance(app()).getCurrentUser().getAvatarUrl();
            return url != null && !url.isEmpty();
        });
        assertEquals(id, LoginUserStore.getInstance(app()).getCurrentUser().getUserID());
    }
}
