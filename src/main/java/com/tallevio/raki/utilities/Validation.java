package com.tallevio.raki.utilities;

import java.util.regex.Pattern;

/**
 * Checks on form fields. Callers check for null and empty text first.
 */
public class Validation {
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)*\\.[A-Za-z]{2,}$");
    // a mobile number, local (05xxxxxxxx) or international (+9665xxxxxxxx)
    private static final Pattern PHONE = Pattern.compile("^\\+?[0-9]{9,15}$");

    public static boolean validateEmail(String email) {
        return EMAIL.matcher(email).matches();
    }

    public static boolean validatePhoneNumber(String phone) {
        return PHONE.matcher(phone).matches();
    }
}
