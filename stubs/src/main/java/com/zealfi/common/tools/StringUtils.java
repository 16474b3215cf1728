// Stand-in for the maker's com.zealfi.common library (not published): StringUtils, the input
// validators and small string helpers the app calls, each written from its callers' checks and
// error messages (phone numbers, passwords of letters and digits, Chinese names, 18-digit resident
// identity numbers with their check digit, bank card numbers by the Luhn rule).
package com.zealfi.common.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StringUtils {

    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK_CODES = "10X98765432";

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /** Null gives "". */
    public static String getStringWithEmpty(String str) {
        return str == null ? "" : str;
    }

    /** Removes every blank: spaces, tabs, carriage returns and line feeds. Null gives "". */
    public static String replaceBlank(String str) {
        return str == null ? "" : str.replaceAll("\\s", "");
    }

    /** A mainland mobile number: 11 digits, "1" then 3-9. */
    public static boolean isChinaMobliePhone(String phone) {
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    /** Any 11-digit number beginning with 1 (numbers read from contacts, SMS targets). */
    public static boolean isMobliePhone(String phone) {
        return phone != null && phone.matches("^1\\d{10}$");
    }

    /** The plain 11-digit form of a phone number: digits only, without a leading 86/0086 country code. */
    public static String formatTelNum(String phone) {
        if (phone == null) {
            return "";
        }
        String digits = phone.replaceAll("\\D", "");
        if (digits.length() > 11 && (digits.startsWith("0086") || digits.startsWith("86"))) {
            digits = digits.substring(digits.length() - 11);
        }
        return digits;
    }

    /** Only ASCII letters and digits, at least one character. */
    public static boolean isNumberAndEngishString(String str) {
        return str != null && str.matches("^[A-Za-z0-9]+$");
    }

    /** Only digits, at least one. */
    public static boolean isNumeric(String str) {
        return str != null && str.matches("^[0-9]+$");
    }

    /** Only ASCII letters, at least one. */
    public static boolean isLetter(String str) {
        return str != null && str.matches("^[A-Za-z]+$");
    }

    /** Holds a character that is neither an ASCII letter nor a digit (password rule). */
    public static boolean hasSpChar(String str) {
        return str != null && !str.matches("^[A-Za-z0-9]*$");
    }

    /** Holds a symbol or punctuation mark; letters of any script, digits and the name dot "·" are allowed (name rule). */
    public static boolean hasSpChar2(String str) {
        if (str == null) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (!Character.isLetterOrDigit(c) && c != '·') {
                return true;
            }
        }
        return false;
    }

    /** Every character is the same one, e.g. "aaaaaa". */
    public static boolean isSameChar(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        for (int i = 1; i < str.length(); i++) {
            if (str.charAt(i) != str.charAt(0)) {
                return false;
            }
        }
        return true;
    }

    /** Only Chinese characters (CJK unified ideographs), at least one. */
    public static boolean isChineseName(String name) {
        return name != null && name.matches("^[\\u4e00-\\u9fa5]+$");
    }

    /**
     * An 18-character resident identity number (blanks ignored): 17 digits, a real birth date in
     * characters 7-14, and the ISO 7064 MOD 11-2 check character (0-9 or X) at the end.
     */
    public static boolean isIdentityCode(String code) {
        String id = replaceBlank(code).toUpperCase(Locale.US);
        if (!id.matches("^[1-9]\\d{16}[0-9X]$")) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        format.setLenient(false);
        try {
            Date birth = format.parse(id.substring(6, 14));
            if (birth.after(new Date()) || Integer.parseInt(id.substring(6, 10)) < 1900) {
                return false;
            }
        } catch (ParseException e) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return ID_CHECK_CODES.charAt(sum % 11) == id.charAt(17);
    }

    /** A bank card number (blanks ignored) of digits whose Luhn checksum is valid. */
    public static boolean checkBankCardNo(String cardNo) {
        String number = replaceBlank(cardNo);
        if (!number.matches("^\\d{2,}$")) {
            return false;
        }
        int sum = 0;
        boolean doubled = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int digit = number.charAt(i) - '0';
            if (doubled) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }
}
