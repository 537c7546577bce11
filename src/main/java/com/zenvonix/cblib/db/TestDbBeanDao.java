/*
 * Maps TestDbBean objects to the TEST_DB_BEAN table for greenDAO's AbstractDao, with an Integer
 * key held in a column named ID rather than _id. Its three columns, id, name and age, keep the
 * same order in the Property ordinals, the CREATE TABLE list, the 1-based bind slots and the
 * cursor offsets. name and age are both nullable text columns.
 */
package com.zenvonix.cblib.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.database.DatabaseStatement;

import com.zenvonix.cblib.common.model.user.TestDbBean;

import org.greenrobot.greendao.Property;

/**
 * DAO for table "TEST_DB_BEAN".
*/
public class TestDbBeanDao extends org.greenrobot.greendao.AbstractDao<TestDbBean, Integer> {

    public static final String TABLENAME = "TEST_DB_BEAN";

    /**
     * Properties of entity TestDbBean.
    */
    public static class Properties {
        /**
         * The key column is ID, not _id, and it is bound and read as an int.
         */
        public final static Property Id = new Property(0, int.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Age = new Property(2, String.class, "age", false, "AGE");
    };


    public TestDbBeanDao(org.greenrobot.greendao.internal.DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is INTEGER PRIMARY KEY, so SQLite uses it as the rowid; since the entity's id is
        // bound on every insert, the new row's rowid is that id.
        db.execSQL("CREATE TABLE " + constraint + "\"TEST_DB_BEAN\" (" + //
                "\"ID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"AGE\" TEXT);"); // 2: age
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEST_DB_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TestDbBean entity) {
        stmt.clearBindings();
 
        // Slot 1 always gets the id; name and age go to slots 2 and 3 only when non-null, and
        // otherwise stay NULL after clearBindings.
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
    protected final void bindValues(SQLiteStatement stmt, TestDbBean entity) {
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
    public Integer readKey(Cursor cursor, int offset) {
        // getInt matches the int id field and the Integer key type of this DAO.
        return cursor.getInt(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TestDbBean readEntity(Cursor cursor, int offset) {
        // Reads three columns from offset: with offset 4, id is column 4, name column 5 and age
        // column 6.
        TestDbBean entity = new TestDbBean( //
            cursor.getInt(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // age
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    protected final Integer updateKeyAfterInsert(TestDbBean entity, long rowId) {
        // Returns the entity's own id instead of rowId and leaves the entity unchanged; the bound
        // id is the rowid here, so the two values are the same.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public Integer getKey(TestDbBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TestDbBean entity, int offset) {
        entity.setId(cursor.getInt(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAge(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(TestDbBean entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
