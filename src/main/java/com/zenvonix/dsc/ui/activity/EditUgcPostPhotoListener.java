/*
 * Responds to actions on the editor's grid of attached media. A tap on an item opens a preview
 * through PictureSelector. One action reopens the picture selector. The other removes an item and
 * updates the count label and the grid.
 */
package com.zenvonix.dsc.ui.activity;

import android.view.View;

import com.zenvonix.dsc.ui.adapter.MediaAdapter;
import com.zenvonix.skintouch.dsc.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

class EditUgcPostPhotoListener implements MediaAdapter.OnMediaActionListener {

    final EditUgcPostActivity activity;

    EditUgcPostPhotoListener(EditUgcPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, View v) {
        // The guard only checks that the list is not empty. The position itself is not
        // range-checked before get.
        if (activity.selectedMedia.size() > 0) {
            LocalMedia media = activity.selectedMedia.get(position);
            // pictureToVideo maps the media's type string to the number that the switch branches
            // on. A type outside the two cases leads to no preview.
            int pictureType = PictureMimeType.pictureToVideo(media.getPictureType());
            switch (pictureType) {
                case 1:
                    //预览图片
                    PictureSelector.create(activity.activity).externalPicturePreview(position, activity.selectedMedia);
                    break;
                case 2:
                    //预览视频
                    PictureSelector.create(activity.activity).externalPictureVideo(media.getPath());
                    break;
            }
        }
    }

    @Override
    public void onActionRemoved(int position, int action) {
        // This handler ignores both arguments and simply reopens the selector so the user can add
        // more media.
        activity.openPictureSelector();
    }

    @Override
    public void onActionSelected(int action, int position) {
        // An out-of-range index returns early, so a stale position cannot throw.
        if (position < 0 || position >= activity.selectedMedia.size()) {
            return;
        }
        activity.selectedMedia.remove(position);
        // The label is formatted from the resource string with the new size. For example, removing
        // one of 3 items formats it with 2.
        activity.pictureNumView.setText(String.format(activity.getString(R.string.dsc_picture_num), activity.selectedMedia.size()));
        // notifyItemRemoved animates just that row instead of rebinding the whole grid.
        activity.imageAdapter.notifyItemRemoved(position);
    }
}
