/*
 * Exercises settings screens for a logged-in user: edited personal information is saved on the
 * server and in LoginUserStore, and the skin picker opens at the stored type. Binding an account
 * shows on the screen and after reopening, and the about page loads its URL. Tests wait on the
 * stored current user or on a label, because these updates arrive asynchronously.
 */
package com.zenvonix.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvonix.cblib.common.model.user.LoginUser;
import com.zenvonix.cblib.db.user.LoginUserStore;
import com.zenvonix.me.ui.activity.MeAccountManagementActivity;
import com.zenvonix.me.ui.activity.PersonInformationActivity;
import com.zenvonix.tbs.PublicWebBrowserActivity;

import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Settings screens: personal information, account binds and the web page of "about". */
public class ProfileTest extends MeTestBase {

    @Test
    public void editedProfileIsSavedOnTheServerAndThePhone() throws Exception {
        // The id is checked after saving, so the edit must update the same user rather than store
        // another.
        final long id = logIn("13800138001").getUserID();
        PersonInformationActivity screen = Robolectric.buildActivity(PersonInformationActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_nickname)).setText("Lin");
        screen.findViewById(R.id.radio_female).performClick();
        screen.findViewById(R.id.rl_skin_type).performClick();
        // Confirming straight away takes the picker's initial choice, which must still fill the
        // label.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        String skin = ((TextView) screen.findViewById(R.id.tv_skin_data)).getText().toString();
        assertTrue(!skin.isEmpty());

        // The save action is tv_sub_menu in the title bar.
        screen.findViewById(R.id.title_bar).findViewById(R.id.tv_sub_menu).performClick();
        waitFor(() -> "Lin".equals(LoginUserStore.getInstance(app()).getCurrentUser().getNickName()));
        // Gender 0 is what the female radio button saves.
        assertEquals(0, LoginUserStore.getInstance(app()).getCurrentUser().getGender());
        assertEquals(skin, LoginUserStore.getInstance(app()).getCurrentUser().getSkinType());
        assertEquals(id, LoginUserStore.getInstance(app()).getCurrentUser().getUserID());

        PersonInformationActivity again = Robolectric.buildActivity(PersonInformationActivity.class).setup().get();
        ((EditText) again.findViewById(R.id.et_nickname)).setText("Lin Mei");
        // Back also saves an edited nickname, without the menu action.
        again.onBackPressed();
        waitFor(() -> "Lin Mei".equals(LoginUserStore.getInstance(app()).getCurrentUser().getNickName()));
    }

    @Test
    public void theSkinPickerStartsAtTheStoredType() throws Exception {
        LoginUser user = logIn("13800138003");
        // The type is set only in the phone's store, through updateUser, before the screen opens.
        user.setSkinType("油性");
        LoginUserStore.getInstance(app()).updateUser(user);
        PersonInformationActivity screen = Robolectric.buildActivity(PersonInformationActivity.class).setup().get();
        screen.findViewById(R.id.rl_skin_type).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // Confirming at once keeps the initial choice, so the label must equal the stored type.
        assertEquals("油性", ((TextView) screen.findViewById(R.id.tv_skin_data)).getText().toString());
    }

    @Test
    public void weChatIsBoundThroughTheSignIn() throws Exception {
        logIn("13800138002");
        final MeAccountManagementActivity screen = Robolectric.buildActivity(MeAccountManagementActivity.class).setup().get();
        assertEquals("13800138002", ((TextView) screen.findViewById(R.id.tv_phone)).getText().toString());
        screen.findViewById(R.id.ll_weiChat).performClick();
        // btn_right confirms the bind dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        waitFor(() -> screen.getString(R.string.yes_bind).equals(((TextView) screen.findViewById(R.id.tv_weixin)).getText().toString()));
        MeAccountManagementActivity reopened = Robolectric.buildActivity(MeAccountManagementActivity.class).setup().get();
        // A new screen must read the bind state back, which shows that it was stored and not only
        // displayed.
        waitFor(() -> screen.getString(R.string.yes_bind).equals(((TextView) reopened.findViewById(R.id.tv_weixin)).getText().toString()));
    }

    @Test
    public void aboutOpensItsPage() {
        String url = server.baseUrl() + "about.html";
        PublicWebBrowserActivity screen = Robolectric.buildActivity(PublicWebBrowserActivity.class,
                new Intent().putExtra("key_web_url", url).putExtra("title", "About us")).setup().get();
        // Idling the main looper runs the posted work, which loads the page before its URL is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup container = screen.findViewById(R.id.fl_container);
        com.tencent.smtt.sdk.WebView web = (com.tencent.smtt.sdk.WebView) container.getChildAt(0);
        assertEquals(url, web.getUrl());
    }
}
