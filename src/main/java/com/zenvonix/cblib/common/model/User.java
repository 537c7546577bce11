/*
 * Holds a user's profile, account and login data, along with skin-type codes mirrored from
 * SkinType and two gender codes. parseWithJson builds a user from three JSON keys on top of the
 * constructor defaults. equals and hashCode cover the same set of fields, leaving out avatar and
 * regionName, so the two stay consistent when users are used in sets or as map keys.
 */
package com.zenvonix.cblib.common.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户model
 * */
public class User implements Cloneable{

	/** The skin type codes, as SkinType gives them. */
	public static final int SKINTYPE_DRY = SkinType.SKINTYPE_DRY;
	public static final int SKINTYPE_OILY = SkinType.SKINTYPE_OILY;
	public static final int SKINTYPE_NORMAL = SkinType.SKINTYPE_NORMAL;
	public static final int SKINTYPE_COMBINATION__OILY = SkinType.SKINTYPE_COMBINATION__OILY;
	public static final int SKINTYPE_COMBINATION_DRY = SkinType.SKINTYPE_COMBINATION_DRY;
	public static final int SKINTYPE_MID_SENSTIVE = SkinType.SKINTYPE_MID_SENSTIVE;
	public static final int SKINTYPE_OIL_SENSTIVE = SkinType.SKINTYPE_OIL_SENSTIVE;
	private int id;
	private int userID;
	private String name;
	private String skin;
	private int gender;
	private String location;
	private String phone;
	private long birthDate;
	private int skinType;

	private String avatarUrl;
	private String roleEnname;
	private String roleName;
	private String email;
	private String account;
	private String token;

	private int regionId;
	private String regionName;

	private int age;
	private String loginName;
	private String dateOfBirth;
	private int avatar;

	/**
	 * The constructor's default gender of 0 is the same value as GENDER_FEMALE.
	 */
	public static final int GENDER_FEMALE = 0;
	public static final int GENDER_MALE = 1;

	public String getAccount() {
		return account;
	}

	public int getAge() {
		return age;
	}

	public int getAvatar() {
		return avatar;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public long getBirthDate() {
		return birthDate;
	}

	public String getDateOfBirth() {
		return dateOfBirth;
	}

	public String getEmail() {
		return email;
	}

	public int getGender() {
		return gender;
	}

	public int getId() {
		return id;
	}

	public String getLocation() {
		return location;
	}

	public String getLoginName() {
		return loginName;
	}

	public String getName() {
		return name;
	}

	public String getPhone() {
		return phone;
	}

	public int getRegionId() {
		return regionId;
	}

	public String getRegionName() {
		return regionName;
	}

	public String getRoleEnname() {
		return roleEnname;
	}

	public String getRoleName() {
		return roleName;
	}

	public String getSkin() {
		return skin;
	}

	public int getSkinType() {
		return skinType;
	}

	public String getToken() {
		return token;
	}

	public int getUserID() {
		return userID;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public void setAvatar(int avatar) {
		this.avatar = avatar;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public void setBirthDate(long birthDate) {
		this.birthDate = birthDate;
	}

	public void setDateOfBirth(String dateOfBirth) {
		this.dateOfBirth = dateOfBirth;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setRegionId(int regionId) {
		this.regionId = regionId;
	}

	public void setRegionName(String regionName) {
		this.regionName = regionName;
	}

	public void setRoleEnname(String roleEnname) {
		this.roleEnname = roleEnname;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public void setSkin(String skin) {
		this.skin = skin;
	}

	public void setSkinType(int skinType) {
		this.skinType = skinType;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setUserID(int userID) {
		this.userID = userID;
	}

	/**
	 * Every field that parseWithJson does not read keeps these defaults: normal skin type, empty
	 * name, "neutral" skin, gender 0, userID 0 and age 25.
	 */
	public User() {
		this.skinType = SkinType.SKINTYPE_NORMAL;
		this.name = "";
		this.skin = "neutral";
		this.gender = 0;
		this.userID = 0;
		this.age = 25;
	}

	/**
	 * Reads only the keys "id", "gender" and "age". The "id" value goes into userID, not id, so id
	 * stays 0. getInt throws JSONException when a key is missing or cannot be read as an int, so
	 * the exception propagates and no half-filled user is returned.
	 */
	public static User parseWithJson(JSONObject jsonObject)
			throws JSONException {
		User user = new User();
		user.userID = jsonObject.getInt("id");
		user.gender = jsonObject.getInt("gender");
		user.age = jsonObject.getInt("age");
		return user;
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		// The exact-class check means a subclass instance never equals a User, which keeps the
		// comparison symmetric.
		if (object == null || User.class != object.getClass()) {
			return false;
		}

		User user = (User) object;

		// Primitive fields are compared first, then each String field with a null-aware check in
		// which two nulls count as equal.
		if (id != user.id)
			return false;
		if (userID != user.userID)
			return false;
		if (gender != user.gender)
			return false;
		if (skinType != user.skinType)
			return false;
		if (birthDate != user.birthDate)
			return false;
		if (age != user.age)
			return false;
		if (regionId != user.regionId)
			return false;
		if (name != null ? !name.equals(user.name) : user.name != null)
			return false;
		if (location != null ? !location.equals(user.location)
				: user.location != null)
			return false;
		if (avatarUrl != null ? !avatarUrl.equals(user.avatarUrl)
				: user.avatarUrl != null)
			return false;
		if (account != null ? !account.equals(user.account)
				: user.account != null)
			return false;
		if (token != null ? !token.equals(user.token) : user.token != null)
			return false;
		if (email != null ? !email.equals(user.email) : user.email != null)
			return false;
		if (roleName != null ? !roleName.equals(user.roleName)
				: user.roleName != null)
			return false;
		if (roleEnname != null ? !roleEnname.equals(user.roleEnname)
				: user.roleEnname != null)
			return false;
		if (skin != null ? !skin.equals(user.skin) : user.skin != null)
			return false;
		if (phone != null ? !phone.equals(user.phone) : user.phone != null)
			return false;
		if (loginName != null ? !loginName.equals(user.loginName)
				: user.loginName != null)
			return false;
		return dateOfBirth != null ? dateOfBirth.equals(user.dateOfBirth)
				: user.dateOfBirth == null;
	}

	@Override
	public int hashCode() {
		// Combines the fields with the multiply-by-31 scheme, and a null String contributes 0. Any
		// field added to equals must also be added here, or users that are equal could hash
		// differently.
		int result = id;
		result = 31 * result + userID;
		result = 31 * result + (name != null ? name.hashCode() : 0);
		result = 31 * result + gender;
		result = 31 * result + skinType;
		result = 31 * result + (location != null ? location.hashCode() : 0);
		result = 31 * result + (avatarUrl != null ? avatarUrl.hashCode() : 0);
		result = 31 * result + (account != null ? account.hashCode() : 0);
		result = 31 * result + (token != null ? token.hashCode() : 0);
		result = 31 * result + (email != null ? email.hashCode() : 0);
		// Folds the 64-bit birthDate into 32 bits by XORing its high half into its low half, which
		// gives the same value as Long.hashCode.
		result = 31 * result + (int) (birthDate ^ (birthDate >>> 32));
		result = 31 * result + (roleName != null ? roleName.hashCode() : 0);
		result = 31 * result + (roleEnname != null ? roleEnname.hashCode() : 0);
		result = 31 * result + (skin != null ? skin.hashCode() : 0);
		result = 31 * result + (phone != null ? phone.hashCode() : 0);
		result = 31 * result + (loginName != null ? loginName.hashCode() : 0);
		result = 31 * result + age;
		result = 31 * result + (dateOfBirth != null ? dateOfBirth.hashCode() : 0);
		result = 31 * result + regionId;
		return result;
	}

	@Override
	public String toString() {
		// Prints only some of the fields and leaves out token, email, account, avatar and region
		// data.
		return "User{" +
				"id=" + id +
				", userID=" + userID +
				", name='" + name + '\'' +
				", skin='" + skin + '\'' +
				", gender=" + gender +
				", skinType=" + skinType +
				", location='" + location + '\'' +
				", phone='" + phone + '\'' +
				", loginName='" + loginName + '\'' +
				", age=" + age +
				", birthDate='" + birthDate + '\'' +
				'}';
	}
}
