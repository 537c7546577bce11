/*
 * Stores logged-in user records and treats the first row read as the current user. A
 * double-checked, volatile singleton guards creation, and each operation opens a new master and
 * session on the shared database.
 */
package com.zenvonix.cblib.db.user;

import android.content.Context;

import com.zenvonix.cblib.common.model.user.LoginUser;
import com.zenvonix.cblib.db.AppDaoMaster;
import com.zenvonix.cblib.db.DatabaseHolder;
import com.zenvonix.cblib.db.LoginUserDao;

import java.util.List;

public class LoginUserStore extends DatabaseHolder {
    private final int version;
    private static volatile LoginUserStore instance;

    /**
     * The constructor is public, so instances beyond the singleton can be made, and each one
     * replaces the open helper shared through DatabaseHolder.
     */
    public LoginUserStore(Context context) {
        super(context);
        this.version = 0;
    }

    public static LoginUserStore getInstance(Context context){
        if(instance == null){
            synchronized (DatabaseHolder.class){
                if(instance == null)
                    instance = new LoginUserStore(context);
            }
        }

        return instance;
    }

    public void saveUser(LoginUser user){
        LoginUserDao dao = new AppDaoMaster(getWritableDb()).newSession().getLoginUserDao();
        dao.insertOrReplace(user);
    }

    public void updateUser(LoginUser user){
        LoginUserDao dao = new AppDaoMaster(getWritableDb()).newSession().getLoginUserDao();
        // update matches the row by the entity's key, so the user must already be stored.
        dao.update(user);
    }

    public LoginUser getCurrentUser(){
        LoginUser result = null;
        List<LoginUser> users = loadUsers();
        // Null when no user is stored; with several rows, the first one returned by the query
        // wins.
        if(users != null && users.size() > 0)
            result = users.get(0);

        return result;
    }

    public List<LoginUser> loadUsers(){
        LoginUserDao dao = new AppDaoMaster(getReadableDb()).newSession().getLoginUserDao();
        List<LoginUser> list = dao.queryBuilder().list();

        return list;
    }

    public void deleteUser(LoginUser user){
        LoginUserDao dao = new AppDaoMaster(getWritableDb()).newSession().getLoginUserDao();
        dao.delete(user);
    }
}
