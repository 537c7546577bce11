package com.zenvonix.detection.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.zenvonix.detection.R;

/**
 * Tells that the device could not be connected.
 */
public class ConnectFailFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.mirror_test_connect_failed)
                .setPositiveButton(R.string.common_confirm, null)
                .create();
    }
}
