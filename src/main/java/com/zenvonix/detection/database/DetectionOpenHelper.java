/*
 * Defines the schema of a database whose name, cursor factory and version are chosen by the
 * caller. It holds test data with per-test skin values, pending data and image uploads, skin
 * plans, user collections and notification center entries. onCreate builds seven tables. onUpgrade
 * handles only the step from version 5 to version 6, which adds the notification table.
 */
package com.zenvonix.detection.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DetectionOpenHelper extends SQLiteOpenHelper {

	public DetectionOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		// The context is passed on exactly as given. Unlike the cache helper, it is not swapped
		// for the application context.
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// IF NOT EXISTS on every table means running this against a file that already has some of
		// these tables keeps them unchanged.
		String createTestDataTable="CREATE TABLE IF NOT EXISTS T_TestData(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL , testPlace INTEGER, testScore INTEGER ,testCreator INTEGER)";
		db.execSQL(createTestDataTable);
		 
		String createTestValueTable="CREATE TABLE IF NOT EXISTS T_Value(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL , testId INTEGER, water INTEGER, oil INTEGER, skinColor INTEGER, poreSize INTEGER, poreBlock INTEGER,blackEye INTEGER, smooth INTEGER,acne INTEGER, stain INTEGER, testTime DATETIME)";
		db.execSQL(createTestValueTable);
		
		String createUploadDataTable="CREATE TABLE IF NOT EXISTS TUploadData(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL , clientId INTEGER, data TEXT ,enable INTEGER ,type INTEGER)";
		db.execSQL(createUploadDataTable);
		
		// SQLite does not enforce VARCHAR lengths, so longer strings are stored in full.
		String createUploadImageTable="CREATE TABLE IF NOT EXISTS TUploadImageData(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL , clientId INTEGER, serverId VARCHAR(20) ,userId INTEGER ,organ INTEGER ,pictureType VARCHAR(10) ,deviceVersion VARCHAR(10) ,takeTime VARCHAR(20),uploadTime VARCHAR(20),imagePath VARCHAR(200))";
			db.execSQL(createUploadImageTable);
			
			String createSkinPlanTable="CREATE TABLE IF NOT EXISTS TSkinPlan(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL , planId INTEGER,planType INTEGER, planStatus INTEGER ,begin VARCHAR(20) ,end VARCHAR(20) ,joinDate VARCHAR(20) ,finishDate VARCHAR(20) ,checkRecord VARCHAR(500),isOverTime INTEGER,reqStatus INTEGER,remark VARCHAR(20))";
		    db.execSQL(createSkinPlanTable);
		    
		    String createCollectedPostTable="CREATE TABLE IF NOT EXISTS TableUserCollected(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL , userId INTEGER , type INTEGER , postId INTEGER , data TEXT, flag INTEGER);";
		    db.execSQL(createCollectedPostTable);
		    
		    // activityContent is declared with no type, which SQLite accepts.
		    String createNotificationCenterTable="CREATE TABLE IF NOT EXISTS INotificationCenter(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ,productId INTEGER,type INTEGER,pushType INTEGER ,title TEXT ,activityTitle TEXT ,activityContent ,cover TEXT ,remark TEXT ,notificationTime DATE)";
		    db.execSQL(createNotificationCenterTable);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
		// Only an upgrade to version 6 changes anything. Other targets leave the schema as it is.
		if(newVersion==6){
			switch (oldVersion) {
			case 5:
				// This is the same statement as in onCreate, so a version 5 file upgraded to 6
				// matches a freshly created one.
				String createNotificationCenterTable="CREATE TABLE IF NOT EXISTS INotificationCenter(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ,productId INTEGER,type INTEGER,pushType INTEGER ,title TEXT ,activityTitle TEXT ,activityContent ,cover TEXT ,remark TEXT ,notificationTime DATE)";
			    db.execSQL(createNotificationCenterTable);
				break;
			// Any other old version, such as 4, is left without the notification table.
			default:
				break;
			}
		}
	}

}
