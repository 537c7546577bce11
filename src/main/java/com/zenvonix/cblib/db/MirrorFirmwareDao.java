package com.zenvonix.cblib.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenvonix.cblib.common.model.mirror.MirrorFirmware;

import org.greenrobot.greendao.f;

/**
 * DAO for table "MIRROR_FIRMWARE".
*/
public class MirrorFirmwareDao extends org.greenrobot.greendao.a_2<MirrorFirmware, Long> {

    public static final String TABLENAME = "MIRROR_FIRMWARE";

    /**
     * Properties of entity MirrorFirmware.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 11 match the column order in createTable and the cursor offsets. Bind
         * indexes add one: UpgradeFlag is ordinal 10, bind index 11, cursor offset+10.
         */
        public final static f Id = new f(0, long.class, "id", true, "_id");
        public final static f Version = new f(1, String.class, "version", false, "VERSION");
        public final static f ChildVersion = new f(2, String.class, "childVersion", false, "CHILD_VERSION");
        public final static f FirmwareUrl = new f(3, String.class, "firmwareUrl", false, "FIRMWARE_URL");
        public final static f Remark = new f(4, String.class, "remark", false, "REMARK");
        public final static f Remind = new f(5, String.class, "remind", false, "REMIND");
        public final static f Type = new f(6, int.class, "type", false, "TYPE");
        public final static f ParentId = new f(7, int.class, "parentId", false, "PARENT_ID");
        public final static f CreateOn = new f(8, String.class, "createOn", false, "CREATE_ON");
        public final static f UpdateOn = new f(9, String.class, "updateOn", false, "UPDATE_ON");
        public final static f UpgradeFlag = new f(10, boolean.class, "upgradeFlag", false, "UPGRADE_FLAG");
        public final static f LocalFilePath = new f(11, String.class, "localFilePath", false, "LOCAL_FILE_PATH");
    };


    public MirrorFirmwareDao(org.greenrobot.greendao.b.a_2 config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.a.a_2 db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SQLite has no boolean type, so UPGRADE_FLAG is an INTEGER column that holds 1 or 0.
        db.a("CREATE TABLE " + constraint + "\"MIRROR_FIRMWARE\" (" + //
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
    public static void dropTable(org.greenrobot.greendao.a.a_2 db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MIRROR_FIRMWARE\"";
        db.a(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void a(org.greenrobot.greendao.a.c_2 stmt, MirrorFirmware entity) {
        // The index layout must stay identical to the SQLiteStatement binder below.
        stmt.a();
 
        // The id is a primitive and always bound, so the stored key is whatever the entity holds.
        stmt.a(1, entity.getId());
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.a(2, version);
        }
 
        String childVersion = entity.getChildVersion();
        if (childVersion != null) {
            stmt.a(3, childVersion);
        }
 
        String firmwareUrl = entity.getFirmwareUrl();
        if (firmwareUrl != null) {
            stmt.a(4, firmwareUrl);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.a(5, remark);
        }
 
        String remind = entity.getRemind();
        if (remind != null) {
            stmt.a(6, remind);
        }
        stmt.a(7, entity.getType());
        stmt.a(8, entity.getParentId());
 
        String createOn = entity.getCreateOn();
        if (createOn != null) {
            stmt.a(9, createOn);
        }
 
        String updateOn = entity.getUpdateOn();
        if (updateOn != null) {
            stmt.a(10, updateOn);
        }
        // true is stored as 1 and false as 0.
        stmt.a(11, entity.getUpgradeFlag() ? 1L: 0L);
 
        String localFilePath = entity.getLocalFilePath();
        if (localFilePath != null) {
            stmt.a(12, localFilePath);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void a(SQLiteStatement stmt, MirrorFirmware entity) {
        // The statement is reused, so it is cleared first. Otherwise a null field skipped below
        // would keep the previous entity's value.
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
        // Uses the same 1/0 mapping as the other binder, and the reader depends on it.
        stmt.bindLong(11, entity.getUpgradeFlag() ? 1L: 0L);
 
        String localFilePath = entity.getLocalFilePath();
        if (localFilePath != null) {
            stmt.bindString(12, localFilePath);
        }
    }

    /** @inheritdoc */
    @Override
    public Long b(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MirrorFirmware a(Cursor cursor, int offset) {
        // Any non-zero stored flag reads back as true. NULL text columns become null. Offsets run
        // from offset+0 to offset+11.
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
    protected final Long a(MirrorFirmware entity, long rowId) {
        // _id is the rowid alias, so rowId is written back as the entity's key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long d(MirrorFirmware entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }
    
}
