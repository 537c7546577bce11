/*
 * Plain profile holder with public string fields; its default gender "0" reads as female under
 * LoginGender.getIntGender.
 */
package com.zenvonix.user.model.bean;

public class UserProfile {
    public String gender = "0";
    public String age = "22";
    public String avatar;
    public String nickname;
    public String socialType;
    public String userID;
    public String locale = "zh_CN";
}
