/*
 * Checks a password against a caller-supplied regular expression. PASSWORD_REGEX is the bundled
 * default.
 */
package com.unicom.basetool;

import java.util.regex.Pattern;

/**
 * 密码格式校验
 */
public class PasswordUtils {

    /** 6-20 位，必须同时包含字母和数字，不允许空白字符 */
    public static final String PASSWORD_REGEX = "^(?=.*[0-9])(?=.*[A-Za-z])\\S{6,20}$";

    /**
     * 校验密码是否符合给定的正则
     */
    public static boolean passwordFormatCheck(String password, String regex) {
        if (password == null || regex == null) {
            return false;
        }
        // Pattern.matches compiles the regex on every call and requires the whole string to match.
        // A null password or regex returns false.
        return Pattern.matches(regex, password);
    }
}
