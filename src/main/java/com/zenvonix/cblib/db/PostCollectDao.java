package com.zenvonix.cblib.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenvonix.cblib.common.model.dsc.PostCollect;

import org.greenrobot.greendao.f;

/**
 * DAO for table "POST_COLLECT".
*/
public class PostCollectDao extends org.greenrobot.greendao.a_2<PostCollect, Long> {

    public static final String TABLENAME = "POST_COLLECT";

    /**
     * Properties of entity PostCollect.
    */
    public static class Properties {
        /**
         * postId itself is the primary key, so each post can have only one row. userId is not part
         * of the key.
         */
        public final static f PostId = new f(0, long.class, "postId", true, "_id");
        public final static f UserId = new f(1, long.class, "userId", false, "USER_ID");
    };


    public PostCollectDao(org.greenrobot.greendao.b.a_2 config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.a.a_2 db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Both columns are NOT NULL. A second row for the same post conflicts with the first,
        // whatever its user.
        db.a("CREATE TABLE " + constraint + "\"POST_COLLECT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: postId
                "\"USER_ID\" INTEGER NOT NULL );"); // 1: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.a.a_2 db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"POST_COLLECT\"";
        db.a(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void a(org.greenrobot.greendao.a.c_2 stmt, PostCollect entity) {
        // Uses the same two indexes as the SQLiteStatement binder below.
        stmt.a();
 
        stmt.a(1, entity.getPostId());
        stmt.a(2, entity.getUserId());
    }

    /** @inheritdoc */
    @Override
    protected final void a(SQLiteStatement stmt, PostCollect entity) {
        // Both values are primitives, so every parameter is rebound on each use.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getPostId());
        stmt.bindLong(2, entity.getUserId());
    }

    /** @inheritdoc */
    @Override
    public Long b(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PostCollect a(Cursor cursor, int offset) {
        PostCollect entity = new PostCollect( //
            cursor.getLong(offset + 0), // postId
            cursor.getLong(offset + 1) // userId
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    protected final Long a(PostCollect entity, long rowId) {
        // Since _id is the rowid, an insert's rowId is the post id.
        entity.setPostId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long d(PostCollect entity) {
        if(entity != null) {
            return entity.getPostId();
        } else {
            return null;
        }
    }
    
}
