/*
 * Creates and migrates a per-user SQLite cache of test groups, image records and their child
 * dimension scores, products, skin-tracking records with their dimension rows, journal entries and
 * self-check questions. SQLiteOpenHelper calls onCreate when the file is new, to build all nine
 * tables, and calls onUpgrade when a file has an older version. onUpgrade acts only when the
 * target is version 8, and adds columns and tables through switch cases that fall through from
 * older versions.
 */
package com.zenvonix.detection.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CacheOpenHelper extends SQLiteOpenHelper {

	/**
	 * The file name depends only on the user id, so the same user always reopens the same cache.
	 */
	public CacheOpenHelper(Context context, long userId) {

		// The user id goes into the file name, so each user gets a separate cache file. For
		// example, user 42 opens "ZenvoNixCache_42.db". The version 8 passed here must match the
		// newVersion check in onUpgrade.
		super(context.getApplicationContext(), "ZenvoNixCache_" + userId
				+ ".db", null, 8);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		// Every table is created with IF NOT EXISTS, so running this against a file that already
		// has some of these tables leaves those tables and their rows as they are.
		String createTestRecordDateTable = "CREATE TABLE IF NOT EXISTS TestRecordDate (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ,testGroupIds TEXT, count INTEGER, testDate DATE)";
		db.execSQL(createTestRecordDateTable);
		String createGroupInfoTable = "CREATE TABLE IF NOT EXISTS GroupDimension (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ,name TEXT, testType INTEGER, deviceType INTEGER,partType INTEGER, score INTEGER, createTime DATE, testTime DATE ,serverId INTEGER ,status INTEGER ,mirrorType INTEGER ,checkType INTEGER ,dimensionArray TEXT)";
		
		db.execSQL(createGroupInfoTable);
		//图片记录相关表
		String createImageRecordTable="CREATE TABLE IF NOT EXISTS TestRecordImage(id INTEGER PRIMARY KEY AUTOINCREMENT ,imageUrl TEXT, imagePath TEXT, imageName TEXT,imageType INTEGER, takeTime DATE,smallImageUrl TEXT,smallImagePath TEXT, uploadTime DATE ,groupId INTEGER,status INTEGER ,storeState INTEGER ,version TEXT ,fileDate TEXT,circleResult TEXT)";
		 db.execSQL(createImageRecordTable);
		 
		 String createChildDimenTable="CREATE TABLE IF NOT EXISTS ChildDimension(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL , dimenType INTEGER, value INTEGER, score INTEGER, algorithm TEXT, imageId INTEGER,testType INTEGER, groupId INTEGER)";
		 db.execSQL(createChildDimenTable);
		 
		 // The postUrl column is declared with no type, which SQLite accepts.
		 String createProductTable="CREATE TABLE IF NOT EXISTS Product(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,state TEXT ,brandEnglishName TEXT, brandChineseName TEXT, productChineseName TEXT,productEnglishName TEXT, forSkin TEXT,forAge TEXT,sellPoint TEXT, element TEXT ,effect TEXT,price TEXT ,picture INTEGER ,pictureUrl TEXT,postId INTEGER,postUrl ,lastUpdate DATE,productType INTEGER ,bannerFlag INTEGER ,bannerOrder INTEGER,cost INTEGER,currency TEXT,productTypeName TEXT, minPrice INTEGER ,maxPrice INTEGER,isFavourite INTEGER,cachePath TEXT,type INTEGER,productId INTEGER)";
		 
		 db.execSQL(createProductTable);
		 //肤质跟踪记录相关表
		 String createTrackRecordTable="CREATE TABLE IF NOT EXISTS TrackRecordData (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ,name TEXT, testType INTEGER, deviceType INTEGER,partType INTEGER, score INTEGER, createTime DATE,serverId INTEGER ,status INTEGER ,mirrorType INTEGER ,checkType INTEGER ,dimensionArray TEXT,badLabelArray TEXT ,goodLabelArray TEXT ,mood TEXT)";
		 db.execSQL(createTrackRecordTable);
		 
		 String createTrackChildDimenTable="CREATE TABLE IF NOT EXISTS TrackDimenData (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ,testType INTEGER,partType INTEGER, score INTEGER, createTime DATE ,trackRecordId INTEGER)";
		 db.execSQL(createTrackChildDimenTable);
		 
		 String createSkinJournalTable="CREATE TABLE IF NOT EXISTS SkinJournal (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ,name TEXT, journalId INTEGER, journalType INTEGER)";
		 db.execSQL(createSkinJournalTable);
		 
		 // Here id is a plain column with no primary key, so the table does not require ids to be
		 // unique or non-null.
		 String createSelfCheckQuestionTable="CREATE TABLE IF NOT EXISTS SelfCheckQuestion (id INTEGER  ,questions TEXT, cover TEXT, content TEXT,result TEXT,remark TEXT)";
		 db.execSQL(createSelfCheckQuestionTable);
		 
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
          
		// Only an upgrade whose target is version 8 changes the schema. Any other target returns
		// with nothing done.
		String sql="";
		if(newVersion==8){
			switch (oldVersion) {
			// A version 5 file gets the mirrorType column here, then falls through to the steps of
			// versions 6 and 7.
			case 5:
				// A failure here, for example because the column already exists, is only logged.
				// The upgrade then goes on to the steps for versions 6 and 7.
				try {
				sql="alter table GroupDimension add COLUMN mirrorType INTEGER DEFAULT 0";
			    db.execSQL(sql);
				} catch (Exception e) {
				e.printStackTrace();	
				}	
			// Versions 6 and 7 run the same steps, so a version 7 file gets the same changes as a
			// version 6 file.
			case 6:
			case 7:
				// All statements in this block share one try, so the first failure skips the rest.
				// For example, if checkType already exists, dimensionArray is not added and the
				// three tables are not created.
				try {
				sql="ALTER TABLE GroupDimension ADD COLUMN checkType INTEGER DEFAULT 0";
				db.execSQL(sql);
				// This adds dimensionArray with no declared type, while onCreate declares it as
				// TEXT.
				sql="ALTER TABLE GroupDimension ADD COLUMN dimensionArray";
				db.execSQL(sql);
				// These three statements are the same as in onCreate, so an upgraded file gets the
				// same layout for these tables as a new one.
				String createTrackRecordTable="CREATE TABLE IF NOT EXISTS TrackRecordData (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ,name TEXT, testType INTEGER, deviceType INTEGER,partType INTEGER, score INTEGER, createTime DATE,serverId INTEGER ,status INTEGER ,mirrorType INTEGER ,checkType INTEGER ,dimensionArray TEXT,badLabelArray TEXT ,goodLabelArray TEXT ,mood TEXT)";
				 db.execSQL(createTrackRecordTable);
				 
				 String createTrackChildDimenTable="CREATE TABLE IF NOT EXISTS TrackDimenData (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ,testType INTEGER,partType INTEGER, score INTEGER, createTime DATE ,trackRecordId INTEGER)";
				 db.execSQL(createTrackChildDimenTable);
				 
				 String createSkinJournalTable="CREATE TABLE IF NOT EXISTS SkinJournal (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ,name TEXT, journalId INTEGER, journalType INTEGER)";
				 db.execSQL(createSkinJournalTable);
			    } catch (Exception e) {
				e.printStackTrace();
				}
			// Old versions outside 5 to 7, such as 4, get no changes.
			default:
				break;
			}
		}
	}

}
