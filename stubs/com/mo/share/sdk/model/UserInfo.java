// Stand-in for a vendor share/sign-in SDK (com.mo.share.sdk.model.UserInfo), not to be had: a signed-in user.
package com.mo.share.sdk.model;

public class UserInfo {
    public String source;
    public String name;
    public String iconurl;
    public int sex;
}
