/*
 * Maps LoginUser objects to rows of the LOGIN_USER SQLite table for greenDAO's AbstractDao, which
 * calls these overrides when it inserts, loads and refreshes entities. The twenty columns keep one
 * fixed order everywhere: the Property ordinals, the CREATE TABLE column list, the 1-based bind
 * slots (ordinal plus one) and the cursor columns (offset plus ordinal) must all agree, so adding
 * or moving a field means changing each of them together. Text fields may be NULL and are bound or
 * read behind null checks, while the id, user id and four int fields are NOT NULL and are bound on
 * every insert. The _id primary key is also the SQLite rowid, so an insert writes the new rowid
 * back into the entity.
 */
package com.zenvonix.cblib.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.database.DatabaseStatement;

import com.zenvonix.cblib.common.model.user.LoginUser;

import org.greenrobot.greendao.Property;

/**
 * DAO for table "LOGIN_USER".
*/
public class LoginUserDao extends org.greenrobot.greendao.AbstractDao<LoginUser, Long> {

    /**
     * The SQL in createTable and dropTable spells this name out instead of reading this constant,
     * so a rename must change all three.
     */
    public static final String TABLENAME = "LOGIN_USER";

    /**
     * Properties of entity LoginUser.
    */
    public static class Properties {
        /**
         * Each Property gives the field's position, Java type, field name, whether it is the
         * primary key, and its column name; the position matches the column's place in createTable
         * and its cursor offset in readEntity. Only Id is marked as the key, and it maps to the
         * _id column.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property UserID = new Property(1, long.class, "userID", false, "USER_ID");
        public final static Property Token = new Property(2, String.class, "token", false, "TOKEN");
        public final static Property LoginName = new Property(3, String.class, "loginName", false, "LOGIN_NAME");
        public final static Property NickName = new Property(4, String.class, "nickName", false, "NICK_NAME");
        public final static Property Account = new Property(5, String.class, "account", false, "ACCOUNT");
        public final static Property Email = new Property(6, String.class, "email", false, "EMAIL");
        /**
         * Gender, Age, RegionId and LoginType are Java ints with no null state, which is why their
         * columns are declared NOT NULL and are read without isNull checks.
         */
        public final static Property Gender = new Property(7, int.class, "gender", false, "GENDER");
        public final static Property SkinType = new Property(8, String.class, "skinType", false, "SKIN_TYPE");
        public final static Property Location = new Property(9, String.class, "location", false, "LOCATION");
        public final static Property AvatarUrl = new Property(10, String.class, "avatarUrl", false, "AVATAR_URL");
        public final static Property BirthDate = new Property(11, String.class, "birthDate", false, "BIRTH_DATE");
        public final static Property PhoneNumber = new Property(12, String.class, "phoneNumber", false, "PHONE_NUMBER");
        public final static Property Age = new Property(13, int.class, "age", false, "AGE");
        public final static Property RegionId = new Property(14, int.class, "regionId", false, "REGION_ID");
        public final static Property RegionName = new Property(15, String.class, "regionName", false, "REGION_NAME");
        public final static Property Country = new Property(16, String.class, "country", false, "COUNTRY");
        public final static Property Province = new Property(17, String.class, "province", false, "PROVINCE");
        public final static Property City = new Property(18, String.class, "city", false, "CITY");
        public final static Property LoginType = new Property(19, int.class, "loginType", false, "LOGIN_TYPE");
        
    };


    public LoginUserDao(org.greenrobot.greendao.internal.DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "LOGIN_USER"
        // (...), so running it on a database that already has the table does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY, which in SQLite makes it the rowid;
        // updateKeyAfterInsert relies on this when it copies the insert's rowid into the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"LOGIN_USER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userID
                "\"TOKEN\" TEXT," + // 2: token
                "\"LOGIN_NAME\" TEXT," + // 3: loginName
                "\"NICK_NAME\" TEXT," + // 4: nickName
                "\"ACCOUNT\" TEXT," + // 5: account
                "\"EMAIL\" TEXT," + // 6: email
                "\"GENDER\" INTEGER NOT NULL ," + // 7: gender
                "\"SKIN_TYPE\" TEXT," + // 8: skinType
                "\"LOCATION\" TEXT," + // 9: location
                "\"AVATAR_URL\" TEXT," + // 10: avatarUrl
                "\"BIRTH_DATE\" TEXT," + // 11: birthDate
                "\"PHONE_NUMBER\" TEXT," + // 12: phoneNumber
                "\"AGE\" INTEGER NOT NULL ," + // 13: age
                "\"REGION_ID\" INTEGER NOT NULL ," + // 14: regionId
                "\"REGION_NAME\" TEXT," + // 15: regionName
                "\"COUNTRY\" TEXT," + // 16: country
                "\"PROVINCE\" TEXT," + // 17: province
                "\"CITY\" TEXT," + // 18: city
                "\"LOGIN_TYPE\" INTEGER NOT NULL );"); // 19: loginType
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail; with true it
        // is a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOGIN_USER\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, LoginUser entity) {
        // The statement may be reused across inserts, so old bindings are cleared first; a null
        // text field below is then simply left unbound and goes in as SQL NULL instead of keeping
        // the previous entity's value.
        stmt.clearBindings();
 
        // Bind slots are 1-based, one more than the Property ordinal: id (ordinal 0) goes to slot
        // 1 and userID (ordinal 1) to slot 2. The primitive id is bound on every insert, so the
        // row gets the entity's own id value.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getUserID());
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(3, token);
        }
 
        String loginName = entity.getLoginName();
        if (loginName != null) {
            stmt.bindString(4, loginName);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(5, nickName);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(6, account);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(7, email);
        }
        // gender has ordinal 7 and so goes to slot 8; the int widens to long for bindLong.
        stmt.bindLong(8, entity.getGender());
 
        String skinType = entity.getSkinType();
        if (skinType != null) {
            stmt.bindString(9, skinType);
        }
 
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(10, location);
        }
 
        String avatarUrl = entity.getAvatarUrl();
        if (avatarUrl != null) {
            stmt.bindString(11, avatarUrl);
        }
 
        String birthDate = entity.getBirthDate();
        if (birthDate != null) {
            stmt.bindString(12, birthDate);
        }
 
        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(13, phoneNumber);
        }
        stmt.bindLong(14, entity.getAge());
        stmt.bindLong(15, entity.getRegionId());
 
        String regionName = entity.getRegionName();
        if (regionName != null) {
            stmt.bindString(16, regionName);
        }
 
        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(17, country);
        }
 
        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(18, province);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(19, city);
        }
        // loginType, ordinal 19, fills the last of the twenty slots; an entity whose text fields
        // are all null still binds slots 1, 2, 8, 14, 15 and 20.
        stmt.bindLong(20, entity.getLoginType());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LoginUser entity) {
        // Same binding as the DatabaseStatement overload above, but for Android's own
        // SQLiteStatement; a column change must go into both overloads so they bind identically.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getUserID());
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(3, token);
        }
 
        String loginName = entity.getLoginName();
        if (loginName != null) {
            stmt.bindString(4, loginName);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(5, nickName);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(6, account);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(7, email);
        }
        stmt.bindLong(8, entity.getGender());
 
        String skinType = entity.getSkinType();
        if (skinType != null) {
            stmt.bindString(9, skinType);
        }
 
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(10, location);
        }
 
        String avatarUrl = entity.getAvatarUrl();
        if (avatarUrl != null) {
            stmt.bindString(11, avatarUrl);
        }
 
        String birthDate = entity.getBirthDate();
        if (birthDate != null) {
            stmt.bindString(12, birthDate);
        }
 
        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(13, phoneNumber);
        }
        stmt.bindLong(14, entity.getAge());
        stmt.bindLong(15, entity.getRegionId());
 
        String regionName = entity.getRegionName();
        if (regionName != null) {
            stmt.bindString(16, regionName);
        }
 
        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(17, country);
        }
 
        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(18, province);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(19, city);
        }
        stmt.bindLong(20, entity.getLoginType());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's slice of the row; offset is where that
        // slice starts, for example 0 for a plain query on this table.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LoginUser readEntity(Cursor cursor, int offset) {
        // Builds a new entity from twenty consecutive columns starting at offset, in Property
        // order: with offset 3, token is read from column 5 and loginType from column 22. Nullable
        // text columns are checked with isNull so that SQL NULL becomes Java null, while the NOT
        // NULL id and int columns are read directly.
        LoginUser entity = new LoginUser( //
            cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // userID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // token
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // loginName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // nickName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // account
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // email
            cursor.getInt(offset + 7), // gender
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // skinType
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // location
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // avatarUrl
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // birthDate
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // phoneNumber
            cursor.getInt(offset + 13), // age
            cursor.getInt(offset + 14), // regionId
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // regionName
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // country
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // province
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // city
            cursor.getInt(offset + 19) // loginType
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(LoginUser entity, long rowId) {
        // Because _id is the rowid, the rowid SQLite returns for the insert is the stored key;
        // writing it into the entity keeps the object and the row matched, and the returned value
        // is the key greenDAO keeps for it.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LoginUser entity) {
        // A null entity gives a null key instead of throwing; otherwise the primitive id is boxed
        // into a Long.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LoginUser entity, int offset) {
        // Overwrites an existing entity's fields in place from the row, using the same column
        // order and null handling as the readEntity that builds a new object; keep the two in step
        // when columns change.
        entity.setId(cursor.getLong(offset + 0));
        entity.setUserID(cursor.getLong(offset + 1));
        entity.setToken(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLoginName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNickName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAccount(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEmail(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setGender(cursor.getInt(offset + 7));
        entity.setSkinType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLocation(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAvatarUrl(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setBirthDate(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPhoneNumber(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setAge(cursor.getInt(offset + 13));
        entity.setRegionId(cursor.getInt(offset + 14));
        entity.setRegionName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCountry(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setProvince(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCity(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setLoginType(cursor.getInt(offset + 19));
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(LoginUser entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true, which tells greenDAO that entities of this type can be changed in place
        // through their setters, as updateKeyAfterInsert and the in-place readEntity do.
        return true;
    }

}
