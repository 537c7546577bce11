package com.zenvonix.cblib.xmj.util;

import android.text.TextUtils;

import com.zenvonix.cblib.common.model.user.LoginUser;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.db.user.LoginUserStore;
import com.zenvonix.cblib.mirror.common.wifi.WifiController;

/**
 * The small mirror's view of the phone: whether it is on the mirror's Wi-Fi or on a network,
 * and who is logged in.
 */
public class UserInfoManager {
    private static UserInfoManager instance;

    public static synchronized UserInfoManager getInstance() {
        if (instance == null) {
            instance = new UserInfoManager();
        }
        return instance;
    }

    private WifiController wifi() {
        return WifiController.getInstance();
    }

    public String getSsid() {
        return wifi().getSsid();
    }

    /** The phone is on the mirror's access point. */
    public boolean isMirrorConnected() {
        return wifi().isMirrorWifi(AppUtils.getContext());
    }

    public boolean isConnected() {
        return isMirrorConnected();
    }

    public boolean isNetworkConnected() {
        return wifi().isNetworkConnected();
    }

    /** The mirror's session timer runs while the phone is on the mirror's access point. */
    public boolean shouldStartTimer() {
        return isMirrorConnected();
    }

    /** Reads the network state afresh. */
    public void refresh() {
        wifi().reset();
    }

    public void refreshState() {
        refresh();
    }

    private LoginUser currentUser() {
        return LoginUserStore.getInstance(AppUtils.getContext()).getCurrentUser();
    }

    public boolean isLoggedIn() {
        return currentUser() != null;
    }

    /** The logged-in user's account; "" when nobody is logged in. */
    public String getAccount() {
        LoginUser user = currentUser();
        return user == null || user.getAccount() == null ? "" : user.getAccount();
    }

    /** An account that is empty is the guest's. */
    public boolean isGuest(String account) {
        return TextUtils.isEmpty(account);
    }
}
