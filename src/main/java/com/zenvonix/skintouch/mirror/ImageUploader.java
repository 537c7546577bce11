/*
 * Uploads captured images, one multipart POST per image, and on success writes the returned URL
 * into the test record. uploadPending takes up to maxCount entries off the queue and starts an
 * UploadThread for each id not already in uploadingIds. Each thread calls uploadImage, whose
 * UploadCallback clears the id and passes the reply to handleUploadResult. That method deletes the
 * pending row from SqliteDao and writes the first URL through TestRecordDao.
 */
package com.zenvonix.skintouch.mirror;

import android.content.SharedPreferences;

import com.zenvonix.cblib.common.model.UploadImageData;
import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.common.utils.ApiUrls;
import com.zenvonix.detection.dao.TestRecordDao;
import com.zenvonix.detection.data.AnalysisResultHelper;
import com.zenvonix.detection.database.SqliteDao;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;
import java.util.HashMap;
import java.util.Queue;

import org.json.JSONArray;
import org.json.JSONObject;

public class ImageUploader {
    public static final String TAG = "c";
    /**
     * Supplied by the caller; entries are removed with poll as they are dispatched.
     */
    private Queue<UploadImageData> pendingQueue;
    private long maxUploadTime;
    /**
     * Ids with an upload in flight. An id is added before its thread starts and removed by
     * UploadCallback on success or error.
     */
    HashMap<Integer, Boolean> uploadingIds = new HashMap<>();


    public ImageUploader(Queue<UploadImageData> queue, long maxTime){
        pendingQueue = queue;
        maxUploadTime = maxTime;
    }


    final void handleUploadResult(JSONObject uploadResult, UploadImageData uploadImageData){
        Logger.debug(TAG, "upload image success");
        // Only a non-empty urls array counts as success; otherwise the pending row stays in
        // SqliteDao.
        if(uploadResult!=null && uploadImageData!=null){
            final JSONArray imageUrls = uploadResult.optJSONArray("urls");
            if(imageUrls!=null && imageUrls.length()!=0){
                SqliteDao.getInstance().deleteUploadImageData(uploadImageData.id);
                // Only the first URL is used; for example, urls [u1, u2] stores u1.
                final String url = imageUrls.optString(0);
                TestRecordDao.getInstance().updateImageUrl(uploadImageData.clientId, AnalysisResultHelper.parseImageType(uploadImageData.pictureType).value(), 1, url);
            }
        }
    }


    public void uploadImage(UploadImageData uploadImageData) {
        if(uploadImageData==null){
            Logger.error(TAG, "upload cancel ,null data ");
            return;
        }

        // The form needs all five fields; if any is null, the upload is cancelled with only a log.
        if(uploadImageData.serverId==null || uploadImageData.pictureType==null || uploadImageData.takeTime==null || uploadImageData.uploadTime==null || uploadImageData.imagePath==null){
            Logger.error(TAG, "upload cancel ,uploadImageData param invalid");
            return;
        }

        File uploadFile = new File(uploadImageData.imagePath);
        if(!uploadFile.exists()){
            Logger.error(TAG, "upload cancel ,file not found, file= " + uploadImageData.imagePath);
            return;
        }

        Logger.debug(TAG, "upload start");
        final String uploadUrl = ApiUrls.getUploadUrl();
        PostFormBuilder builder = OkHttpUtils.post().url(uploadUrl);
        SharedPreferences localData = AppPrefs.getPrefs();
        // The camera software version saved when the mirror connected, or -1 if it was never
        // saved.
        String cameraSoftWareVersion = localData.getString("mirror_cam_version","-1");
        // The image fields go out as the first element of an indexed list, and a top-level userId
        // carries the current user.
        builder.addParams("xiaoMoJingList[0].userId", "" + uploadImageData.userId);
        builder.addParams("xiaoMoJingList[0].osType", "2");
        builder.addParams("xiaoMoJingList[0].organ", "" + uploadImageData.organ);
        builder.addParams("xiaoMoJingList[0].pictureType", uploadImageData.pictureType);
        builder.addParams("xiaoMoJingList[0].pictureName", uploadFile.getName());
        builder.addParams("xiaoMoJingList[0].deviceVersion",cameraSoftWareVersion);
        builder.addParams("xiaoMoJingList[0].takeTime",uploadImageData.takeTime);
        builder.addParams("xiaoMoJingList[0].uploadTime",uploadImageData.uploadTime);
        builder.addParams("xiaoMoJingList[0].testRecordId", uploadImageData.serverId);//检测记录id
        builder.addParams("userId", String.valueOf(GeneralUtil.getCurrentUserId()));
        // The file's name serves both as the form field name and as the uploaded file name.
        builder.addFile(uploadFile.getName(), uploadFile.getName(), uploadFile);
        // Runs asynchronously; the reply arrives in an UploadCallback that holds this same data.
        builder.build().execute(new UploadCallback(this, uploadImageData));
    }



    public void uploadPending(int maxCount){
        int totalCount = pendingQueue.size();
        if(totalCount==0){
            return;
        }
        // Sends at most maxCount entries: 7 queued with maxCount 3 gives 3 polls and leaves 4,
        // while 2 queued with maxCount 3 polls both.
        int uploadCount =  totalCount < maxCount ? totalCount: maxCount;
        for(int i = 0; i < uploadCount; i++){
            UploadImageData imageData = pendingQueue.poll();
            // An entry whose id is already in flight does not start a second thread.
            if(!uploadingIds.containsKey(imageData.id)){
                uploadingIds.put(imageData.id,true);
                UploadThread thread = new UploadThread(this, imageData);
                thread.start();
            }
        }
        Logger.debug(TAG, "upload task ,uploading");
    }
}
