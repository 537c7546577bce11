/*
 * Opens the package installer when a finished download matches the ID saved in the download_plato
 * preferences. onReceive compares the broadcast's download ID with the stored one and queries
 * DownloadManager for that row. When the status is successful, it builds a file URI from the local
 * filename and starts an install activity.
 */
package com.zenvonix.skintouch.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;

/**
 * App下载，广播
 * 
 */
public class DownloadBroadcastReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		// 获取下载ID
		long completeDownLoadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);

		// 获取上次下载的ID
		SharedPreferences preferences = context.getSharedPreferences("download_plato", Context.MODE_PRIVATE);
		// The stored ID defaults to 0 and the broadcast ID defaults to -1, so a broadcast with no
		// extra never matches an empty preference.
		long downLoadId = preferences.getLong("plato", 0);

		// 是本应用发起的下载
		if (downLoadId == completeDownLoadId) {
			// 获取下载服务
			DownloadManager manger = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
			DownloadManager.Query query = new DownloadManager.Query();
			query.setFilterById(downLoadId);
			Cursor c = manger.query(query);
			// The finally block closes the cursor on every path, including no row found or a
			// failed download.
			try {
			if (c.moveToFirst()) {
				// Any status other than successful, such as failed or still running, does nothing.
				int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
				if (DownloadManager.STATUS_SUCCESSFUL == status) {
					// 获取下载之后文件的路径
					String apkFilePath = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
					Intent intentAPK = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("file://" + apkFilePath),
							"application/vnd.android.package-archive");
					// NEW_TASK is required because startActivity is called from a receiver's
					// context, not an activity.
					intentAPK.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

					// 跳转到安装界面
					context.startActivity(intentAPK);
				}
			}
			} finally {
				c.close();
			}
		}
	}
}
