package com.zenvonix.cblib.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.database.DatabaseStatement;

import com.zenvonix.cblib.common.model.dsc.PostCollect;

import org.greenrobot.greendao.Property;

/**
 * DAO for table "POST_COLLECT".
*/
public class PostCollectDao extends org.greenrobot.greendao.AbstractDao<PostCollect, Long> {

    public static final String TABLENAME = "POST_COLLECT";

    /**
     * Properties of entity PostCollect.
    */
    public static class Properties {
        /**
         * postId is the entity's key; the table's primary key is postId with userId, so each user
         * has one row per post.
         */
        public final static Property PostId = new Property(0, long.class, "postId", true, "_id");
        public final static Property UserId = new Property(1, long.class, "userId", false, "USER_ID");
    };


    public PostCollectDao(org.greenrobot.greendao.internal.DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Both columns are NOT NULL. A second row conflicts with the first only for the same post
        // and user.
        db.execSQL("CREATE TABLE " + constraint + "\"POST_COLLECT\" (" + //
                "\"_id\" INTEGER NOT NULL ," + // 0: postId
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "PRIMARY KEY (\"_id\" ,\"USER_ID\"));");
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"POST_COLLECT\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PostCollect entity) {
        // Uses the same two indexes as the SQLiteStatement binder below.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getPostId());
        stmt.bindLong(2, entity.getUserId());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PostCollect entity) {
        // Both values are primitives, so every parameter is rebound on each use.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getPostId());
        stmt.bindLong(2, entity.getUserId());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PostCollect readEntity(Cursor cursor, int offset) {
        PostCollect entity = new PostCollect( //
            cursor.getLong(offset + 0), // postId
            cursor.getLong(offset + 1) // userId
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PostCollect entity, long rowId) {
        // _id is not the rowid, so the key stays the post id the entity was inserted with.
        return entity.getPostId();
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PostCollect entity) {
        if(entity != null) {
            return entity.getPostId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PostCollect entity, int offset) {
        entity.setPostId(cursor.getLong(offset + 0));
        entity.setUserId(cursor.getLong(offset + 1));
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(PostCollect entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
