package com.zenvonix.cblib.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenvonix.cblib.common.model.user.TestDbBean;

import org.greenrobot.greendao.f;

/**
 * DAO for table "TEST_DB_BEAN".
*/
public class TestDbBeanDao extends org.greenrobot.greendao.a_2<TestDbBean, Integer> {

    public static final String TABLENAME = "TEST_DB_BEAN";

    /**
     * Properties of entity TestDbBean.
    */
    public static class Properties {
        /**
         * The key column is named ID, not _id, and the key type is Integer rather than Long.
         */
        public final static f Id = new f(0, int.class, "id", true, "ID");
        public final static f Name = new f(1, String.class, "name", false, "NAME");
        public final static f Age = new f(2, String.class, "age", false, "AGE");
    };


    public TestDbBeanDao(org.greenrobot.greendao.b.a_2 config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.a.a_2 db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is INTEGER PRIMARY KEY, so SQLite still treats it as the rowid.
        db.a("CREATE TABLE " + constraint + "\"TEST_DB_BEAN\" (" + //
                "\"ID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"AGE\" TEXT);"); // 2: age
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.a.a_2 db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEST_DB_BEAN\"";
        db.a(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void a(org.greenrobot.greendao.a.c_2 stmt, TestDbBean entity) {
        // Uses the same index layout as the SQLiteStatement binder below.
        stmt.a();
 
        stmt.a(1, entity.getId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.a(2, name);
        }
 
        String age = entity.getAge();
        if (age != null) {
            stmt.a(3, age);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void a(SQLiteStatement stmt, TestDbBean entity) {
        // The statement is reused, so it is cleared first. Otherwise a null name or age skipped
        // below would keep the previous entity's value.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String age = entity.getAge();
        if (age != null) {
            stmt.bindString(3, age);
        }
    }

    /** @inheritdoc */
    @Override
    public Integer b(Cursor cursor, int offset) {
        // The key is read as an int from the first column of this entity's slice.
        return cursor.getInt(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TestDbBean a(Cursor cursor, int offset) {
        TestDbBean entity = new TestDbBean( //
            cursor.getInt(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // age
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    protected final Integer a(TestDbBean entity, long rowId) {
        // rowId is not written back. The key returned is the id the entity already carries.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public Integer d(TestDbBean entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }
    
}
