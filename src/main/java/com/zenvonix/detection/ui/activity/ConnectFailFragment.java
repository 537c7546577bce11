/*
 * Builds an alert dialog with the connection-failed message and one confirm button; because the
 * button's listener is null, a tap on it only dismisses the dialog.
 */
package com.zenvonix.detection.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.zenvonix.detection.R;

/**
 * Tells that the device could not be connected; OK closes it.
 */
public class ConnectFailFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.moist_test_connect_failed)
                .setPositiveButton(R.string.common_confirm, null)
                .create();
    }
}
