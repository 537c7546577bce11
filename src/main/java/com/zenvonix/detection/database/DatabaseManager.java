/*
 * Shares one connection to the current user's cache database and counts how many callers hold it
 * open. initialize compares the logged-in user id with the last one seen. When it differs, the old
 * helper is closed and a new instance is built around a CacheOpenHelper for that user. getInstance
 * runs initialize lazily. Each openDatabase call is meant to be paired with release, and the
 * connection closes when the count drops back to zero.
 */
package com.zenvonix.detection.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.GeneralUtil;

import java.util.concurrent.atomic.AtomicInteger;

public class DatabaseManager {
	    /**
	     * This counts openDatabase calls not yet matched by release. A new instance starts at
	     * zero.
	     */
	    private AtomicInteger openCount = new AtomicInteger();
	 
	    private static DatabaseManager instance;
	    /**
	     * The helper is static and is replaced whenever the user changes.
	     */
	    private static SQLiteOpenHelper helper;
	    private SQLiteDatabase database;
	    /*当前数据库对应的用户id*/
	    private static long currentUserId=-1L;
	    
	    /**
		 * 根据不同的user创建不同的db（Cache）
		 * 
		 */
	    public synchronized static void initialize(Context context){
	    	long userId=GeneralUtil.getCurrentUserId();
	    	// If the user id has not changed, nothing happens and the current connection stays as
	    	// it is.
	    	if(currentUserId!=userId){
	    		currentUserId=userId;
	    		// reset must come first, because createInstance only builds a new instance when
	    		// none exists.
	    		reset();
	    		createInstance(new CacheOpenHelper(context,userId));
	    	}
	    }
	    
	    public synchronized static DatabaseManager getInstance() {
	        if (instance == null) {
	            initialize(AppUtils.getContext());
	            if (instance == null) {
	                throw new IllegalStateException(DatabaseManager.class.getSimpleName() +
	                        " is not initialized, call initializeInstance(..) method first.");
	            }
	        }
	        return instance;
	    }
	 
	    public synchronized void release(){
		    // Only the call that brings the count to zero closes the connection. Earlier calls
		    // just decrement it.
		    if(openCount.decrementAndGet() == 0) {
		        database.close();
		    }
	    }
	    
	    public synchronized SQLiteDatabase openDatabase(){
			// Only the first opener fetches the database. A failure there is logged, and the null
			// check below retries it.
			if(openCount.incrementAndGet() == 1) {
			    try{
			    	database =  helper.getWritableDatabase();	
			    }catch(Exception e){
			    	e.printStackTrace();
			    }
			}
			// This retry also runs for later openers if the first fetch failed. Here any exception
			// propagates to the caller.
			if(database == null) {
				database =  helper.getWritableDatabase();
			}
			return database;
	    }

	    /**
	     * If an instance already exists, this does nothing and the given helper is not stored.
	     */
	    private static synchronized void createInstance(SQLiteOpenHelper helper) {
	        if (instance == null) {
	            instance = new DatabaseManager();
	            DatabaseManager.helper = helper;
	        }
	    }

	    public synchronized void closeCursor(Cursor cursor){
	    	if(cursor != null && !cursor.isClosed()){
	    		cursor.close();
	    	}
	    }
	    
	    // 重置单例模式
	 	public static void reset() {
	 		// This closes a connection opened through the old instance and drops the references.
	 		if(helper != null) helper.close();
	 		instance = null;
	 		helper = null;
	 	}
	 
}
