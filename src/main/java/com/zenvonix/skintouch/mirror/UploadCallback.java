/*
 * Receives the server reply for one image whose upload ImageUploader.uploadImage started.
 */
package com.zenvonix.skintouch.mirror;

import com.zenvonix.cblib.callback.JsonObjectCallback;
import com.zenvonix.cblib.common.model.UploadImageData;
import com.zenvonix.cblib.common.utils.Logger;

import okhttp3.Call;

import org.json.JSONObject;

class UploadCallback extends JsonObjectCallback {
    final ImageUploader uploader;
    final UploadImageData imageData;

    UploadCallback(ImageUploader imageUploader, UploadImageData uploadImageData) {
        uploader = imageUploader;
        imageData = uploadImageData;
    }

    @Override
    public void onResponse(JSONObject response, int id) {
        // The id is cleared before the result is handled, so uploadPending can start that id again
        // even when handling finds no URLs.
        uploader.uploadingIds.remove(imageData.id);
        uploader.handleUploadResult(response, imageData);
        Logger.debug(ImageUploader.TAG, "upload finish,imagePath=" + imageData.imagePath);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Logger.error(ImageUploader.TAG, "uploadImage onError = " + e.getMessage());
        // On error the id is cleared as well, but the pending row in SqliteDao is not deleted.
        uploader.uploadingIds.remove(imageData.id);
    }
}
