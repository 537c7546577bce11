/*
 * Helpers for the login flow: building a LoginUser from a server reply or from a social platform's
 * profile map, refreshing an existing LoginUser from a reply, and caching an avatar image as a
 * local file. The static avatarPath is shared with AvatarTarget and is set only by
 * saveDefaultAvatar, so that call needs to run before loadAvatarInto for the download to land at a
 * known path.
 */
package com.zenvonix.user.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.zenvonix.cblib.common.model.user.LoginUser;
import com.zenvonix.cblib.common.utils.FileUtils;
import com.zenvonix.user.R;
import com.zenvonix.user.model.bean.LoginGender;
import com.tsy.sdk.social.PlatformType;

import java.util.Map;

import org.json.JSONObject;

public class LoginUtils {
    static String avatarPath;
    public static void loadAvatarInto(Context context,String url){
        // An empty or null link is skipped, so no request is made and the file keeps its last
        // content.
        if(TextUtils.isEmpty(url)) return;
        Glide.with(context).load(url).asBitmap().into(new AvatarTarget());
    }
    public static String saveDefaultAvatar(Context context){
        // The path is computed once and reused, so later calls overwrite the same file with the
        // default icon.
        if(TextUtils.isEmpty(avatarPath)){
            avatarPath = FileUtils.getCacheDir() +"tmp_img";
        }
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.user_default_icon);
        FileUtils.saveBitmap(bitmap, avatarPath);
        return avatarPath;
    }

    public static LoginUser parseUserInfo(JSONObject jsonObject){
        LoginUser user = new LoginUser();
        try {
            // A missing "user" object gives null here; the exception that follows is logged and
            // the method returns null instead of a partly filled user. Absent fields become empty
            // strings or 0.
            JSONObject userJson = jsonObject.optJSONObject("user");
            user.setUserID(userJson.optInt("id"));
            user.setNickName(userJson.optString("name"));
            user.setAccount(userJson.optString("loginName"));
            user.setAvatarUrl(userJson.optString("avatarUrl"));
            user.setSkinType(userJson.optString("skinQuality"));
            user.setAge(userJson.optInt("age"));
            user.setGender(userJson.optInt("gender"));
            user.setLocation(userJson.optString("regionName"));
            user.setBirthDate(userJson.optString("birthdate"));
            user.setPhoneNumber(userJson.optString("phone"));
            return user;
        }catch (Exception e){
            Log.e("LoginUtils","parsePhoneNumberJSONResult: " +e.toString());
        }
        return null;
    }
    public static LoginUser parseThirdPartyUser(PlatformType type, Map<String, String> info) {
        if (info == null) {
            return null;
        }
        LoginUser user = new LoginUser();
        user.setToken(info.get("access_token"));
        // The access token is stored for every platform, and platform types not listed here get
        // only the token. Each listed platform has its own keys and its own login type code: 7, 2
        // and 3.
        switch (type) {
            case QQ:
                user.setAccount(info.get("access_token"));
                user.setNickName(info.get("nickname"));
                user.setGender(LoginGender.getIntGender(info.get("gender")));
                user.setAvatarUrl(info.get("figureurl_qq_2"));
                user.setProvince(info.get("province"));
                user.setCity(info.get("city"));
                user.setLoginType(7);
                break;
            case SINA_WB:
                user.setAccount(info.get("idstr"));
                user.setNickName(info.get("name"));
                user.setAvatarUrl(info.get("avatar_large"));
                String location = info.get("location");
                if(location!=null) {
                    // Splitting on a space takes the first word as province and the second as
                    // city, so "A B" sets both and "A" sets only the province; the full string is
                    // kept as the location.
                    String[] locationParts = location.split(" ");
                    if (locationParts != null) {
                        if(locationParts.length>0) {
                            user.setProvince(locationParts[0]);
                        }
                        if(locationParts.length>1){
                            user.setCity(locationParts[1]);
                        }
                    }
                }
                user.setLocation(location);
                user.setGender(LoginGender.getIntGender(info.get("gender")));
                user.setLoginType(2);

                break;
            case WEI_XIN:
                user.setAccount(info.get("openid"));
                user.setNickName(info.get("nickname"));
                user.setAvatarUrl(info.get("headimgurl"));
                user.setGender(LoginGender.getIntGender(info.get("sex")));
                user.setCountry(info.get("country"));
                user.setProvince(info.get("province"));
                user.setCity(info.get("city"));
                user.setLoginType(3);
                break;
        }
        return user;
    }
    public static LoginUser updateUserInfo(LoginUser user,JSONObject userJson) {
        // Changes and returns the given user, and fields absent from the JSON become empty strings
        // or 0, overwriting earlier values. Unlike parseUserInfo it sets loginName rather than
        // account and leaves age untouched.
        if(user == null || userJson==null){
            return null;
        }
        user.setUserID(userJson.optInt("id"));
        user.setLoginName(userJson.optString("loginName"));
        user.setNickName(userJson.optString("name"));
        user.setGender(userJson.optInt("gender"));
        user.setBirthDate(userJson.optString("birthdate"));
        user.setLocation(userJson.optString("regionName"));

        user.setSkinType(userJson.optString("skinQuality"));
        user.setPhoneNumber(userJson.optString("phone"));
        user.setAvatarUrl(userJson.optString("avatarUrl"));
        return user;
    }
}
