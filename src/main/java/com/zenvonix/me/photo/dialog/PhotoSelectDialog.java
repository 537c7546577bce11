/*
 * Builds a bottom-anchored photo source dialog with album, take-photo and cancel buttons. Each
 * button's handler dismisses the dialog and then calls the matching PhotoSelectListener method.
 * The handlers read the dialog and listener fields at click time, so setListener may be called
 * before or after show.
 */
package com.zenvonix.me.photo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.zenvonix.me.R;

public class PhotoSelectDialog {
    Dialog dialog;
    PhotoSelectListener listener;
    private LayoutInflater inflater;
    private View dialogView;

    /**
     * Builds and returns the dialog without calling Dialog.show on it, so the caller must show it.
     * Each call creates a new dialog and replaces the field the handlers dismiss.
     */
    public Dialog show(Context context) {
        dialog = new Dialog(context, R.style.Theme_DataSheet);

        inflater = LayoutInflater.from(context);
        dialogView = inflater.inflate(R.layout.dialog_select_photo, null);

        // The window is placed at the bottom with a light dim of 0.2, and the changed attributes
        // are applied through onWindowAttributesChanged.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.dimAmount = 0.2f;
        lp.gravity = Gravity.BOTTOM;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(dialogView);
        bindListeners(dialogView);
        return dialog;
    }

    private void bindListeners(View view) {
        // tv_1 is the album choice, tv_2 the take-photo choice and tv_cancel the cancel choice.
        view.findViewById(R.id.tv_1).setOnClickListener(new AlbumClickListener(this));
        view.findViewById(R.id.tv_2).setOnClickListener(new TakePhotoClickListener(this));
        view.findViewById(R.id.tv_cancel).setOnClickListener(new CancelClickListener(this));
    }

    public void setListener(PhotoSelectListener listener) {
        this.listener = listener;
    }


    public interface PhotoSelectListener {
        void albumSelection();
        void takePhoto();
        void cancel();
    }
}
