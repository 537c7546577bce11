/*
 * Opens a MessageDialog in a set-up Activity with a title, a message and two button labels, and
 * reads the texts back from the dialog's views by id. It then clicks the confirm button and checks
 * that the dialog closes and only onConfirm ran. @Config runs the test with the plain Application
 * class in place of the one the manifest names.
 */
package com.zenvonix.cblib.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenvonix.cblib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The message dialog shows its layout with the given texts and reports the button pressed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MessageDialogTest {

    @Test
    public void showsTextsAndConfirms() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The dialog theme is set on the activity before the dialog is built from it.
        activity.setTheme(R.style.AppDialog);
        final List<String> calls = new ArrayList<>();
        MessageDialog dialog = new MessageDialog(activity);
        dialog.setConfirmCallback(new MessageDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                calls.add("confirm");
            }

            @Override
            public void onCancel() {
                calls.add("cancel");
            }
        });
        // Arguments run title, message, cancel label, confirm label; "Delete" is read back from
        // the confirm button below.
        dialog.showWithButtons("Title", "Delete the record?", "Cancel", "Delete");

        assertTrue(dialog.isShowing());
        assertEquals("Title", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        assertEquals("Delete the record?", ((TextView) dialog.findViewById(R.id.dialog_text)).getText().toString());
        Button confirm = (Button) dialog.findViewById(R.id.btn_confirm);
        assertEquals("Delete", confirm.getText().toString());
        // Giving a cancel label leaves the cancel button shown.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btn_cancel).getVisibility());

        confirm.performClick();
        assertFalse(dialog.isShowing());
        // The list holds only "confirm", so clicking confirm did not also call onCancel.
        assertEquals("[confirm]", calls.toString());
    }
}
