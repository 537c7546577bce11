/*
 * Builds a plain dialog with three stacked buttons. Each button forwards its tap to the one
 * OnPhotoPickListener held by this object. The listener is read when a button is tapped, not when
 * the dialog is built, so setListener may come before or after create. No button here dismisses
 * the dialog.
 */
package com.zenvonix.skintouch.ui.common.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zenvonix.skintouch.R;

/**
 * Asks where a new picture comes from: the camera, the album, or nowhere (cancel).
 */
public class PhotoPickerDialog {

    public interface OnPhotoPickListener {
        void takePhoto();

        void albumSelection();

        void cancel();
    }

    /**
     * Read at tap time by all three buttons, so replacing it also changes dialogs already created.
     */
    private OnPhotoPickListener listener;

    public void setListener(OnPhotoPickListener listener) {
        this.listener = listener;
    }

    public Dialog create(Activity activity) {
        Dialog dialog = new Dialog(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(button(activity, R.string.photo_take, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.takePhoto();
            }
        }));
        layout.addView(button(activity, R.string.photo_album, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.albumSelection();
            }
        }));
        layout.addView(button(activity, R.string.common_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.cancel();
            }
        }));
        dialog.setContentView(layout);
        return dialog;
    }

    /**
     * Creates one button labelled with the string resource `text` and wired to `onClick`.
     */
    private static Button button(Activity activity, int text, View.OnClickListener onClick) {
        Button button = new Button(activity);
        button.setText(text);
        button.setOnClickListener(onClick);
        return button;
    }
}
