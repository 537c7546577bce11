/*
 * Drives phone login from start to end. A bare host opens login through SessionManager, and the
 * test launches the login screen that was started. It picks a country in LoginCountryActivity and
 * hands the result back by hand. Then it types the number and the code smsCode gives for it, and
 * waits for the callback. Success is checked three ways: the callback's user, SessionManager's
 * logged-in flag and LoginUserStore's current user. The dialog test does the same through a
 * LoginDialog, and the last test checks the refusals.
 */
package com.zenvonix.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvonix.cblib.db.user.LoginUserStore;
import com.zenvonix.user.session.SessionManager;
import com.zenvonix.user.view.activity.LoginCountryActivity;
import com.zenvonix.user.view.activity.UserLoginActivity;
import com.zenvonix.user.view.activity.UserLoginDialogActivity;
import com.zenvonix.user.view.widget.CountryListView;
import com.zenvonix.user.view.widget.LoginDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Job 1: log in by phone number and SMS code. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest extends UserTestSupport {

    @Test
    public void logsInWithCountryPhoneAndSmsCode() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecordingLoginCallback callback = new RecordingLoginCallback();
        SessionManager.getInstance().openLogin(host, callback);
        UserLoginActivity login = launch(UserLoginActivity.class, nextStarted(host));

        click(login, R.id.tv_pn_local);
        // Robolectric does not deliver results between activities built separately, so the
        // picker's request is kept here and its result is returned to login by hand.
        ShadowActivity.IntentForResult pick = shadowOf(login).getNextStartedActivityForResult();
        LoginCountryActivity countries = launch(LoginCountryActivity.class, pick.intent);
        type(countries, R.id.et_search_key, "kingdom");
        // The CountryListView's first child is the ListView. The search leaves two rows, and row 1
        // is the one whose +44 code is checked below.
        ListView list = (ListView) ((CountryListView) countries.findViewById(R.id.clCountry)).getChildAt(0);
        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(null, 1, 1);
        // Picking a row finishes the picker, which sets the result code and intent read next.
        assertTrue(countries.isFinishing());
        shadowOf(login).receiveResult(pick.intent, shadowOf(countries).getResultCode(), shadowOf(countries).getResultIntent());
        assertEquals("+44", ((TextView) login.findViewById(R.id.tv_pn_local)).getText().toString());

        type(login, R.id.et_pn, "7400123456");
        // The code is requested before it is typed, and the typed value is the one smsCode gives
        // for the same number.
        click(login, R.id.tv_get_vc);
        type(login, R.id.et_vc, smsCode("7400123456"));
        // The login button is enabled once both the number and the code are filled in.
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
        click(login, R.id.btn_login);
        // The callback's user may arrive after the click returns, so the test waits until it is
        // non-null.
        waitFor(() -> callback.user != null);

        assertEquals("7400123456", callback.user.getPhoneNumber());
        assertTrue(SessionManager.getInstance().isLoggedIn(RuntimeEnvironment.getApplication()));
        // The store's current user must be the same account the callback received.
        assertEquals(callback.user.getUserID(),
                LoginUserStore.getInstance(RuntimeEnvironment.getApplication()).getCurrentUser().getUserID());
    }

    @Test
    public void logsInThroughTheLoginDialog() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecordingLoginCallback callback = new RecordingLoginCallback();
        SessionManager.getInstance().openLoginDialog(host, callback);
        UserLoginDialogActivity screen = launch(UserLoginDialogActivity.class, nextStarted(host));
        // All fields in this test are reached through the dialog rather than through the activity.
        LoginDialog dialog = (LoginDialog) ShadowDialog.getLatestDialog();

        dialog.findViewById(R.id.tv_pn_local).performClick();
        // The picker is started by the hosting screen, so its result goes back through that screen
        // and updates the dialog's country code.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        LoginCountryActivity countries = launch(LoginCountryActivity.class, pick.intent);
        type(countries, R.id.et_search_key, "japan");
        ((ListView) ((CountryListView) countries.findViewById(R.id.clCountry)).getChildAt(0)).performItemClick(null, 1, 1);
        shadowOf(screen).receiveResult(pick.intent, shadowOf(countries).getResultCode(), shadowOf(countries).getResultIntent());
        assertEquals("+81", ((TextView) dialog.findViewById(R.id.tv_pn_local)).getText().toString());

        ((TextView) dialog.findViewById(R.id.et_pn)).setText("9012345678");
        dialog.findViewById(R.id.tv_get_vc).performClick();
        ((TextView) dialog.findViewById(R.id.et_vc)).setText(smsCode("9012345678"));
        dialog.findViewById(R.id.btn_login).performClick();
        waitFor(() -> callback.user != null);

        assertEquals("9012345678", callback.user.getPhoneNumber());
        // A successful login through the dialog also finishes the hosting screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void refusesAnEmptyPhoneAndAWrongCode() throws Exception {
        // Launched directly, with no openLogin call, so there is no callback to wait on.
        UserLoginActivity login = launch(UserLoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserLoginActivity.class));
        // An empty number is turned away before any code is requested.
        click(login, R.id.tv_get_vc);
        assertEquals(login.getString(R.string.login_e_pn_null), lastToast());

        type(login, R.id.et_pn, "13800138000");
        click(login, R.id.tv_get_vc);
        String code = smsCode("13800138000");
        // Adds one modulo a million and zero-pads to six digits, so the typed code always differs
        // from the valid one. For example, 123456 becomes 123457 and 999999 becomes 000000.
        type(login, R.id.et_vc, String.format("%06d", (Integer.parseInt(code) + 1) % 1000000));
        click(login, R.id.btn_login);
        // The wrong code is reported by the login_e_vc toast, which may show only after the click
        // returns.
        waitFor(() -> login.getString(R.string.login_e_vc).equals(lastToast()));

        assertFalse(SessionManager.getInstance().isLoggedIn(RuntimeEnvironment.getApplication()));
        assertNull(LoginUserStore.getInstance(RuntimeEnvironment.getApplication()).getCurrentUser());
    }
}
