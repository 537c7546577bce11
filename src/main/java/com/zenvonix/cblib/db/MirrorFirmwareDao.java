/*
 * Maps MirrorFirmware objects to rows of the MIRROR_FIRMWARE table through greenDAO's AbstractDao,
 * which calls these overrides to insert, load and refresh them. Twelve columns keep one order
 * everywhere: Property ordinal n is bind slot n+1 and cursor column offset+n, and createTable
 * lists them in that same order. Text fields are nullable and null-checked, type and parentId are
 * NOT NULL ints, and the boolean upgradeFlag is stored as the integer 1 or 0. The _id key is the
 * table's rowid, so an insert writes the new rowid back into the entity.
 */
package com.zenvonix.cblib.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.database.DatabaseStatement;

import com.zenvonix.cblib.common.model.mirror.MirrorFirmware;

import org.greenrobot.greendao.Property;

/**
 * DAO for table "MIRROR_FIRMWARE".
*/
public class MirrorFirmwareDao extends org.greenrobot.greendao.AbstractDao<MirrorFirmware, Long> {

    /**
     * createTable and dropTable write this name out in their SQL instead of reading this constant,
     * so a rename must change all three.
     */
    public static final String TABLENAME = "MIRROR_FIRMWARE";

    /**
     * Properties of entity MirrorFirmware.
    */
    public static class Properties {
        /**
         * Only Id is the primary key; ordinals 0 to 11 fix each field's column position for
         * binding and reading.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Version = new Property(1, String.class, "version", false, "VERSION");
        public final static Property ChildVersion = new Property(2, String.class, "childVersion", false, "CHILD_VERSION");
        public final static Property FirmwareUrl = new Property(3, String.class, "firmwareUrl", false, "FIRMWARE_URL");
        public final static Property Remark = new Property(4, String.class, "remark", false, "REMARK");
        public final static Property Remind = new Property(5, String.class, "remind", false, "REMIND");
        public final static Property Type = new Property(6, int.class, "type", false, "TYPE");
        public final static Property ParentId = new Property(7, int.class, "parentId", false, "PARENT_ID");
        public final static Property CreateOn = new Property(8, String.class, "createOn", false, "CREATE_ON");
        public final static Property UpdateOn = new Property(9, String.class, "updateOn", false, "UPDATE_ON");
        /**
         * Declared boolean but kept in an INTEGER NOT NULL column, since SQLite has no boolean
         * type; bindValues and readEntity convert between the two.
         */
        public final static Property UpgradeFlag = new Property(10, boolean.class, "upgradeFlag", false, "UPGRADE_FLAG");
        public final static Property LocalFilePath = new Property(11, String.class, "localFilePath", false, "LOCAL_FILE_PATH");
    };


    public MirrorFirmwareDao(org.greenrobot.greendao.internal.DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true, so a repeat call with true leaves
        // an existing table as it is instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id declared INTEGER PRIMARY KEY is the SQLite rowid, which updateKeyAfterInsert depends
        // on.
        db.execSQL("CREATE TABLE " + constraint + "\"MIRROR_FIRMWARE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"VERSION\" TEXT," + // 1: version
                "\"CHILD_VERSION\" TEXT," + // 2: childVersion
                "\"FIRMWARE_URL\" TEXT," + // 3: firmwareUrl
                "\"REMARK\" TEXT," + // 4: remark
                "\"REMIND\" TEXT," + // 5: remind
                "\"TYPE\" INTEGER NOT NULL ," + // 6: type
                "\"PARENT_ID\" INTEGER NOT NULL ," + // 7: parentId
                "\"CREATE_ON\" TEXT," + // 8: createOn
                "\"UPDATE_ON\" TEXT," + // 9: updateOn
                "\"UPGRADE_FLAG\" INTEGER NOT NULL ," + // 10: upgradeFlag
                "\"LOCAL_FILE_PATH\" TEXT);"); // 11: localFilePath
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false a missing table makes execSQL fail; with true it is a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MIRROR_FIRMWARE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MirrorFirmware entity) {
        // Clearing first matters because the statement may be reused: a null text field is skipped
        // below and must end up as SQL NULL, not the previous entity's value.
        stmt.clearBindings();
 
        // Slots are 1-based, ordinal plus one; the primitive id is bound on every insert.
        stmt.bindLong(1, entity.getId());
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(2, version);
        }
 
        String childVersion = entity.getChildVersion();
        if (childVersion != null) {
            stmt.bindString(3, childVersion);
        }
 
        String firmwareUrl = entity.getFirmwareUrl();
        if (firmwareUrl != null) {
            stmt.bindString(4, firmwareUrl);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(5, remark);
        }
 
        String remind = entity.getRemind();
        if (remind != null) {
            stmt.bindString(6, remind);
        }
        // type and parentId, ordinals 6 and 7, always fill slots 7 and 8.
        stmt.bindLong(7, entity.getType());
        stmt.bindLong(8, entity.getParentId());
 
        String createOn = entity.getCreateOn();
        if (createOn != null) {
            stmt.bindString(9, createOn);
        }
 
        String updateOn = entity.getUpdateOn();
        if (updateOn != null) {
            stmt.bindString(10, updateOn);
        }
        // true is stored as 1 and false as 0 in slot 11.
        stmt.bindLong(11, entity.getUpgradeFlag() ? 1L: 0L);
 
        String localFilePath = entity.getLocalFilePath();
        if (localFilePath != null) {
            stmt.bindString(12, localFilePath);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MirrorFirmware entity) {
        // Same binding as the DatabaseStatement overload above, for Android's SQLiteStatement; a
        // column change must go into both overloads.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getId());
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(2, version);
        }
 
        String childVersion = entity.getChildVersion();
        if (childVersion != null) {
            stmt.bindString(3, childVersion);
        }
 
        String firmwareUrl = entity.getFirmwareUrl();
        if (firmwareUrl != null) {
            stmt.bindString(4, firmwareUrl);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(5, remark);
        }
 
        String remind = entity.getRemind();
        if (remind != null) {
            stmt.bindString(6, remind);
        }
        stmt.bindLong(7, entity.getType());
        stmt.bindLong(8, entity.getParentId());
 
        String createOn = entity.getCreateOn();
        if (createOn != null) {
            stmt.bindString(9, createOn);
        }
 
        String updateOn = entity.getUpdateOn();
        if (updateOn != null) {
            stmt.bindString(10, updateOn);
        }
        stmt.bindLong(11, entity.getUpgradeFlag() ? 1L: 0L);
 
        String localFilePath = entity.getLocalFilePath();
        if (localFilePath != null) {
            stmt.bindString(12, localFilePath);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the slice that starts at offset.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MirrorFirmware readEntity(Cursor cursor, int offset) {
        // Reads twelve columns from offset in Property order: with offset 2, firmwareUrl comes
        // from column 5 and localFilePath from column 13. upgradeFlag is true for any nonzero
        // stored value, so 1 gives true and 0 gives false.
        MirrorFirmware entity = new MirrorFirmware( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // version
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // childVersion
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // firmwareUrl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // remark
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // remind
            cursor.getInt(offset + 6), // type
            cursor.getInt(offset + 7), // parentId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // createOn
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // updateOn
            cursor.getShort(offset + 10) != 0, // upgradeFlag
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // localFilePath
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MirrorFirmware entity, long rowId) {
        // The returned rowid equals _id, so writing it into the entity keeps the object and its
        // row matched.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MirrorFirmware entity) {
        // A null entity yields a null key; otherwise the primitive id is boxed into a Long.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MirrorFirmware entity, int offset) {
        // Refreshes an existing entity in place, with the same column order and conversions as the
        // readEntity that builds a new object.
        entity.setId(cursor.getLong(offset + 0));
        entity.setVersion(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setChildVersion(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFirmwareUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRemark(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRemind(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setType(cursor.getInt(offset + 6));
        entity.setParentId(cursor.getInt(offset + 7));
        entity.setCreateOn(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUpdateOn(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // Same nonzero test as the constructing readEntity: a stored 0 is false and any other
        // value true.
        entity.setUpgradeFlag(cursor.getShort(offset + 10) != 0);
        entity.setLocalFilePath(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(MirrorFirmware entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Tells greenDAO that the entity's setters may be used, as updateKeyAfterInsert and the
        // in-place readEntity do.
        return true;
    }

}
