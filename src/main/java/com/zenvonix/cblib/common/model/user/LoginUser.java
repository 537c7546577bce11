/*
 * The logged-in user's profile is kept as twenty fields, each with a getter and a setter, and
 * instances compare by value. The all-fields constructor takes its arguments in declaration order.
 * equals and hashCode cover all twenty fields, so two instances match only when every field
 * agrees, token and both ids included. Because every field is mutable, a LoginUser's equality and
 * hash change whenever a setter is called.
 */
package com.zenvonix.cblib.common.model.user;

import java.io.Serializable;
import java.util.Objects;

/**
 * The logged-in user, one row of table LOGIN_USER (LoginUserDao); passed between screens as a Serializable extra.
 */
public class LoginUser implements Serializable {
    /**
     * A fixed version lets serialized copies be read back while the class stays compatible; an
     * incompatible change to the fields makes older serialized copies fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * id and userID are separate values, and equals checks both, so two objects with the same
     * userID but different ids are not equal.
     */
    private long id;
    private long userID;
    /**
     * The token takes part in equals and hashCode, so setting a new token makes this object
     * unequal to a copy taken earlier.
     */
    private String token;
    private String loginName;
    private String nickName;
    private String account;
    private String email;
    private int gender;
    private String skinType;
    private String location;
    private String avatarUrl;
    private String birthDate;
    private String phoneNumber;
    private int age;
    private int regionId;
    private String regionName;
    private String country;
    private String province;
    private String city;
    private int loginType;

    /**
     * This leaves every number at 0 and every string null, and those values are then compared in
     * equals like any others.
     */
    public LoginUser() {
    }

    /**
     * Parameters follow the field order; many of them are adjacent Strings, so swapping two of
     * them, for example loginName and nickName, still compiles.
     */
    public LoginUser(long id, long userID, String token, String loginName, String nickName, String account, String email, int gender, String skinType, String location, String avatarUrl, String birthDate, String phoneNumber, int age, int regionId, String regionName, String country, String province, String city, int loginType) {
        this.id = id;
        this.userID = userID;
        this.token = token;
        this.loginName = loginName;
        this.nickName = nickName;
        this.account = account;
        this.email = email;
        this.gender = gender;
        this.skinType = skinType;
        this.location = location;
        this.avatarUrl = avatarUrl;
        this.birthDate = birthDate;
        this.phoneNumber = phoneNumber;
        this.age = age;
        this.regionId = regionId;
        this.regionName = regionName;
        this.country = country;
        this.province = province;
        this.city = city;
        this.loginType = loginType;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserID() {
        return userID;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getSkinType() {
        return skinType;
    }

    public void setSkinType(String skinType) {
        this.skinType = skinType;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is used rather than instanceof, so an instance of a subclass never equals a
        // LoginUser, even with identical fields.
        if (o == null || getClass() != o.getClass()) return false;
        LoginUser u = (LoginUser) o;
        // Primitive fields are compared with == first and strings with Objects.equals after, which
        // counts two nulls as equal; two users who both lack an email still match on that field.
        return id == u.id && userID == u.userID && gender == u.gender && age == u.age && regionId == u.regionId
                && loginType == u.loginType && Objects.equals(token, u.token) && Objects.equals(loginName, u.loginName)
                && Objects.equals(nickName, u.nickName) && Objects.equals(account, u.account)
                && Objects.equals(email, u.email) && Objects.equals(skinType, u.skinType)
                && Objects.equals(location, u.location) && Objects.equals(avatarUrl, u.avatarUrl)
                && Objects.equals(birthDate, u.birthDate) && Objects.equals(phoneNumber, u.phoneNumber)
                && Objects.equals(regionName, u.regionName) && Objects.equals(country, u.country)
                && Objects.equals(province, u.province) && Objects.equals(city, u.city);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the same twenty fields that equals checks, so equal objects always
        // hash alike; changing a field after the object is used as a HashMap key or HashSet
        // element changes its hash and strands the entry.
        return Objects.hash(id, userID, token, loginName, nickName, account, email, gender, skinType, location,
                avatarUrl, birthDate, phoneNumber, age, regionId, regionName, country, province, city, loginType);
    }
}
