/*
 * Lenient number parsing: the OrDefault methods trim the input, return the caller's default on
 * null, blank or unparseable text, and use integer parsing for pure digit strings and parseDouble
 * otherwise. The parseDigits helpers turn runs of ASCII digits in a char array into int or long
 * without validation. toBigDecimalRange wraps BigDecimal construction so a failure names the
 * offending text.
 */
package com.umeng.pro;

import java.math.BigDecimal;

public final class NumberParser {
    /**
     * Digits of Long.MIN_VALUE without the minus sign, "9223372036854775808".
     */
    public final static String MIN_LONG_DIGITS = String.valueOf(Long.MIN_VALUE).substring(1);
    public final static String MAX_LONG_DIGITS = String.valueOf(Long.MAX_VALUE);

    /**
     * Example: "12.7" hits '.', parses as 12.7 and truncates to 12; "1e10" casts to
     * Integer.MAX_VALUE; "99999999999" is all digits, so parseInt overflows and the default comes
     * back.
     */
    public static int parseIntOrDefault(String str, int i) {
        if (str == null) {
            return i;
        }
        String trim = str.trim();
        int length = trim.length();
        if (length == 0) {
            return i;
        }
        int i2 = 0;
        // A leading '+' is removed from the text itself, while a leading '-' is kept and only
        // skipped by starting the digit scan at index 1.
        if (length > 0) {
            char charAt = trim.charAt(0);
            if (charAt != '+') {
                i2 = charAt == '-' ? 1 : 0;
            } else {
                trim = trim.substring(1);
                length = trim.length();
            }
        }
        while (i2 < length) {
            char charAt2 = trim.charAt(i2);
            if (charAt2 > '9' || charAt2 < '0') {
                // not a plain integer: parse it as a double and truncate
                try {
                    double value = parseDouble(trim);
                    return (int) value;
                } catch (NumberFormatException unused) {
                    return i;
                }
            }
            i2++;
        }
        try {
            return Integer.parseInt(trim);
        } catch (NumberFormatException unused2) {
            return i;
        }
    }

    /**
     * Expects len digits starting at offset, with len from 1 to 9; chars are not checked. Example:
     * "123", len 3, starts with 3, adds 100, then 20, giving 123.
     */
    public static int parseDigitsInt(final char[] ca, int offset, int len) {
        int i = ca[offset + len - 1] - '0';
        // each case adds one leading digit and falls through to the next
        switch (len) {
            case 9:
                i += (ca[offset++] - '0') * 100000000;
            case 8:
                i += (ca[offset++] - '0') * 10000000;
            case 7:
                i += (ca[offset++] - '0') * 1000000;
            case 6:
                i += (ca[offset++] - '0') * 100000;
            case 5:
                i += (ca[offset++] - '0') * 10000;
            case 4:
                i += (ca[offset++] - '0') * 1000;
            case 3:
                i += (ca[offset++] - '0') * 100;
            case 2:
                i += (ca[offset] - '0') * 10;
                break;
            default:
                break;
        }
        return i;
    }

    /**
     * Splits len digits into the leading len-9 and the trailing 9. Example: "1234567890" gives 1 *
     * 1000000000L + 234567890; the long multiplier keeps the product from overflowing int.
     */
    public static long parseDigitsLong(final char[] ca, int offset, int len) {
        int leadingLen = len - 9;
        return (parseDigitsInt(ca, offset, leadingLen) * 1000000000L) + parseDigitsInt(ca, offset + leadingLen, 9);
    }

    /**
     * Same steps as parseIntOrDefault with long arithmetic; a double path result outside long
     * range saturates at Long.MIN_VALUE or Long.MAX_VALUE.
     */
    public static long parseLongOrDefault(String str, long j) {
        if (str == null) {
            return j;
        }
        String trim = str.trim();
        int length = trim.length();
        if (length == 0) {
            return j;
        }
        int i = 0;
        if (length > 0) {
            char charAt = trim.charAt(0);
            if (charAt != '+') {
                i = charAt == '-' ? 1 : 0;
            } else {
                trim = trim.substring(1);
                length = trim.length();
            }
        }
        while (i < length) {
            char charAt2 = trim.charAt(i);
            if (charAt2 > '9' || charAt2 < '0') {
                // not a plain integer: parse it as a double and truncate
                try {
                    double value = parseDouble(trim);
                    return (long) value;
                } catch (NumberFormatException unused) {
                    return j;
                }
            }
            i++;
        }
        try {
            return Long.parseLong(trim);
        } catch (NumberFormatException unused2) {
            return j;
        }
    }

    public static double parseDoubleOrDefault(String str, double defaultValue) {
        if (str == null) {
            return defaultValue;
        }
        String trim = str.trim();
        if (trim.length() == 0) {
            return defaultValue;
        }
        try {
            return parseDouble(trim);
        } catch (NumberFormatException unused) {
            return defaultValue;
        }
    }

    public static double parseDouble(String str) throws NumberFormatException {
        // This exact literal returns Double.MIN_NORMAL without reaching Double.parseDouble; every
        // other string goes straight to it.
        if ("2.2250738585072012e-308".equals(str)) {
            return Double.MIN_NORMAL;
        }
        return Double.parseDouble(str);
    }

    public static BigDecimal toBigDecimal(char[] cArr) throws NumberFormatException {
        return toBigDecimalRange(cArr, 0, cArr.length);
    }

    public static BigDecimal toBigDecimalRange(char[] cArr, int i, int i2) throws NumberFormatException {
        try {
            return new BigDecimal(cArr, i, i2);
        } catch (NumberFormatException unused) {
            // Rethrows with the rejected characters in the message, so callers see which text
            // failed.
            throw new NumberFormatException(StringUtils.concat("Value \"", new String(cArr, i, i2), "\" can not be represented as BigDecimal"));
        }
    }
}
