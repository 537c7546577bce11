/*
 * Tests the home screen after a login or as a guest, waiting with waitFor for data loaded from the
 * API server. Badge changes are driven by posting IntValue codes on the RxBus, and badgeShown
 * drains the main looper first so those posts are handled before the badge is read. The firmware
 * check is verified through MirrorFirmwareStore, whose saved record decides the badge on the next
 * HomeActivity. Tab switches are verified by comparing HomeActivity's fragment fields by
 * reference.
 */
package com.zenvonix.skintouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import com.google.gson.JsonParser;
import com.zenvonix.cblib.common.enums.TestDeviceType;
import com.zenvonix.cblib.common.model.mirror.MirrorFirmware;
import com.zenvonix.cblib.common.model.user.LoginUser;
import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.cblib.db.mirror.MirrorFirmwareStore;
import com.zenvonix.cblib.event.rxbus2.RxBus;
import com.zenvonix.cblib.model.IntValue;
import com.zenvonix.skintouch.dialog.DeviceMenuDialog;
import com.zenvonix.user.view.activity.UserLoginDialogActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.net.URLEncoder;

/** Job 2: the home screen, its tabs, cards, badges, device menu and firmware check. */
public class HomeTest extends StartTestSupport {

    /**
     * Idles the main looper so pending RxBus and UI work runs, then reports whether iv_point is
     * visible.
     */
    private static boolean badgeShown(HomeActivity home) {
        shadowOf(Looper.getMainLooper()).idle();
        return home.findViewById(R.id.iv_point).getVisibility() == View.VISIBLE;
    }

    @Test
    public void homeShowsTheCardsTheTabsAndTheNewFirmware() throws Exception {
        logInFromLauncher("13800138010");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The expected title is the first article of the server's type=1 list, read from the same
        // endpoint the screen loads, so it is never hard-coded.
        String newestRfArticle = new JsonParser().parse(api("api/post/rfOrIplPgc/list?type=1")).getAsJsonObject()
                .getAsJsonArray("body").get(0).getAsJsonObject().get("title").getAsString();
        View screen = home.getWindow().getDecorView();
        // Polls until any visible text on the screen contains that title.
        waitFor(() -> texts(screen).stream().anyMatch(t -> t.contains(newestRfArticle)));
        assertTrue(((RadioButton) home.findViewById(R.id.rb_detection)).isChecked());

        home.findViewById(R.id.rb_my).performClick();
        // currentFragment must be the very mine fragment object, and it must also be attached.
        assertTrue(home.currentFragment == home.mineFragment && home.mineFragment.isAdded());
        home.findViewById(R.id.rb_mirror).performClick();
        assertTrue(home.currentFragment == home.scanFragment && home.scanFragment.isAdded());
        home.findViewById(R.id.rb_detection).performClick();
        assertTrue(home.currentFragment == home.detectionMainFragment);

        // The firmware check downloaded the server's newer image; the next start shows its badge.
        MirrorFirmwareStore store = new MirrorFirmwareStore(app());
        // Waits until the store holds a firmware record whose file has been written locally.
        waitFor(() -> store.getFirmware() != null && store.getFirmware().getLocalFilePath() != null);
        MirrorFirmware firmware = store.getFirmware();
        // The downloaded file must be exactly 64 * 1024 = 65536 bytes, so a short or partial
        // download fails here.
        assertEquals(64 * 1024, new File(firmware.getLocalFilePath()).length());
        assertTrue(firmware.getUpgradeFlag());
        // The badge is checked on a new HomeActivity, built only after the record carries the
        // upgrade flag.
        HomeActivity next = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(badgeShown(next));
        // the firmware screen reports the upgrade done (203), another new image comes (202)
        RxBus.getDefault().post(new IntValue(203));
        assertTrue(!badgeShown(next));
        RxBus.getDefault().post(new IntValue(202));
        assertTrue(badgeShown(next));
    }

    @Test
    public void unreadMessagesShowTheBadgeUntilRead() throws Exception {
        LoginUser user = logInFromLauncher("13800138011");
        // The seeded message JSON is URL-encoded because it travels as a query parameter.
        api("standin/me/seed?kind=message&userId=" + user.getUserID() + "&json="
                + URLEncoder.encode("{\"title\":\"Welcome\"}", "UTF-8"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> badgeShown(home));
        RxBus.getDefault().post(new IntValue(303));
        assertTrue(!badgeShown(home));
    }

    @Test
    public void aRecordRefreshShowsNoBadge() {
        // No login here, and the support's @Before deleted all stored users, so this runs as a
        // guest.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(!badgeShown(home));
        // a deleted record asks the detection tab to refresh (102): nothing is pending
        RxBus.getDefault().post(new IntValue(102));
        assertTrue(!badgeShown(home));
    }

    @Test
    public void aGuestIsAskedToLogInForTheMineTab() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rb_my).performClick();
        assertStarted(nextScreen(home), UserLoginDialogActivity.class);
        // The mine tab is refused to a guest, so the detection tab stays checked.
        assertTrue(((RadioButton) home.findViewById(R.id.rb_detection)).isChecked());
    }

    @Test
    public void theDeviceMenuSetsTheDeviceType() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.showDeviceMenu();
        // The dialog fragment is committed asynchronously; idling lets it attach before it is
        // looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        DeviceMenuDialog menu = (DeviceMenuDialog) home.getSupportFragmentManager().findFragmentByTag("fragment_menu_dialog");
        assertNotNull(menu);
        ListView rows = menu.getDialog().findViewById(R.id.lv);
        // Row 1 is built through the adapter; the next assertion checks that it really is the RF
        // entry before clicking it.
        View rf = rows.getAdapter().getView(1, null, rows);
        assertTrue(texts(rf).contains(home.getString(R.string.rf)));
        rf.performClick();
        // Idling lets the click's dismissal run before the fragment's state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TestDeviceType.TestDeviceTypeRF.getCode(), AppPrefs.getDeviceType(home));
        assertTrue(!menu.isAdded());
    }
}
