package com.torleza.seeyou.utils;

import java.util.regex.Pattern;

/**
 * Mainland mobile numbers: 11 digits starting with 1.
 */
public final class PhoneUtils {

    private static final Pattern PHONE = Pattern.compile("1\\d{10}");

    private PhoneUtils() {
    }

    public static boolean isPhoneNumber(CharSequence text) {
        // matches() needs the whole text to match, so spaces or a +86 prefix fail. A null text
        // throws.
        return PHONE.matcher(text).matches();
    }

    /**
     * Spaced as 3-4-4 for reading: "13812345678" gives "138 1234 5678"; a shorter text is spaced
     * as far as it goes.
     */
    public static String formatPhoneNumber(String phone) {
        StringBuilder builder = new StringBuilder(phone);
        // Inserting at 7 first keeps index 3 in place. The other order would push the second space
        // to 8. "13812345" gives "138 1234 5".
        if (builder.length() > 7) {
            builder.insert(7, ' ');
        }
        if (builder.length() > 3) {
            builder.insert(3, ' ');
        }
        return builder.toString();
    }

    /**
     * The middle four digits hidden: "13812345678" gives "138****5678".
     */
    public static String maskPhoneNum(String phone) {
        // Needs at least 7 characters, or substring throws StringIndexOutOfBoundsException.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
