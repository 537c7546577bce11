/*
 * Maps a free-form gender string to the integer codes 1 for male and 0 for female.
 */
package com.zenvonix.user.model.bean;

import android.text.TextUtils;

public class LoginGender {
    public static final int GENDER_MALE = 1;
    public static final int GENDER_FEMALE = 0;

    public static int getIntGender(String gender) {
        // Null or empty input counts as female.
        if (TextUtils.isEmpty(gender)) {
            return GENDER_FEMALE;
        }
        // Only "1", "m" in either case, or the third literal give male; anything else, such as "f"
        // or "2", gives female.
        if (gender.equals("1") || gender.equalsIgnoreCase("m") || gender.equals("男")) {
            return GENDER_MALE;
        } else
            return GENDER_FEMALE;
    }
}
