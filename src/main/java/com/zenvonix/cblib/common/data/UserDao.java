package com.zenvonix.cblib.common.data;

import android.content.Context;

import com.zenvonix.cblib.common.model.User;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.cblib.db.user.LoginUserStore;
import com.zenvonix.cblib.common.model.user.LoginUser;

/**
 * The signed-in user as the older screens see it: the login user store's current user, converted
 * to and from User.
 */
public class UserDao {
    private static UserDao instance;

    public static synchronized UserDao getInstance() {
        if (instance == null) {
            instance = new UserDao();
        }
        return instance;
    }

    private LoginUserStore store() {
        Context context = AppUtils.getContext();
        return LoginUserStore.getInstance(context);
    }

    /** The current user, or null when none is stored. */
    public User getUser() {
        LoginUser loginUser = store().getCurrentUser();
        return loginUser == null ? null : GeneralUtil.toUser(loginUser);
    }

    public void saveUser(User user) {
        if (user != null) {
            store().saveUser(GeneralUtil.toLoginUser(user));
        }
    }

    public void clearUser() {
        LoginUser loginUser = store().getCurrentUser();
        if (loginUser != null) {
            store().deleteUser(loginUser);
        }
    }
}
