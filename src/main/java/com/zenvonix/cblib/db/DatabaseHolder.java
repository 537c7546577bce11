package com.zenvonix.cblib.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Base for the store classes. All subclasses share one static open helper for the
 * "zenvoNix_app_db" file.
 */
public class DatabaseHolder {
    private static AppDaoMaster.DevOpenHelper openHelper;
    private Context context;

    private DatabaseHolder(){}

    protected DatabaseHolder(Context context){
        this.context = context;
        // Each construction closes and replaces the shared static helper, including the one earlier
        // instances read through.
        if(openHelper != null){
            openHelper.close();
        }
        openHelper = new AppDaoMaster.DevOpenHelper(context, "zenvoNix_app_db", null);
    }

    protected SQLiteDatabase getReadableDb(){
        // Recreates the helper if none is set, using the context from the constructor.
        if(openHelper == null){
            openHelper = new AppDaoMaster.DevOpenHelper(context, "zenvoNix_app_db", null);
        }
        return openHelper.getReadableDatabase();
    }

    protected SQLiteDatabase getWritableDb(){
        if(openHelper == null){
            openHelper = new AppDaoMaster.DevOpenHelper(context, "zenvoNix_app_db", null);
        }
        return openHelper.getWritableDatabase();
    }
}
