package com.zenvonix.cblib.common.upload;

import com.zenvonix.cblib.common.model.UploadImageData;
import com.zenvonix.detection.database.SqliteDao;

import java.util.List;

/**
 * Reports and images waiting to go to the server, kept in the upload store until a network
 * connects.
 */
public class UploadQueue {
    private static UploadQueue instance;

    public static synchronized UploadQueue getInstance() {
        if (instance == null) {
            instance = new UploadQueue();
        }
        return instance;
    }

    /** Queues a report under its client id; type is its HttpActionType code. */
    public void enqueue(long clientId, String data, int type) {
        SqliteDao.getInstance().insertUploadData(clientId, data, type);
    }

    public void addImages(List<UploadImageData> images) {
        if (images != null && !images.isEmpty()) {
            SqliteDao.getInstance().insertUploadImageDataList(images);
        }
    }
}
