package com.torleza.seeyou.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class DateUtils {

    // Start day of the sign that begins in each month, January first.
    private static final int[] SIGN_START_DAYS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
    private static final String[] SIGNS = {"水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座",
            "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};

    private DateUtils() {
    }

    /**
     * One Calendar field (Calendar.YEAR, Calendar.MONTH counting from 0, ...) of a date written in
     * pattern; a date that does not parse throws IllegalArgumentException.
     */
    public static int getDateField(int field, String date, String pattern) {
        return parse(date, pattern).get(field);
    }

    /**
     * Whole years from a date written in pattern to today: a year counts once this year's day of
     * the date is reached.
     */
    public static int getAge(String date, String pattern) {
        Calendar now = Calendar.getInstance();
        Calendar birth = parse(date, pattern);
        // Born in June and asked in May gives the year difference less one. Calendar is lenient,
        // so February 29 becomes March 1 in other years.
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        birth.set(Calendar.YEAR, now.get(Calendar.YEAR));
        return now.before(birth) ? age - 1 : age;
    }

    private static Calendar parse(String date, String pattern) {
        Calendar calendar = Calendar.getInstance();
        try {
            // A new SimpleDateFormat for each call, since one instance is not thread-safe. A
            // matching beginning is enough; text after it is not checked.
            calendar.setTime(new SimpleDateFormat(pattern, Locale.CHINA).parse(date));
        } catch (ParseException e) {
            throw new IllegalArgumentException(date, e);
        }
        return calendar;
    }

    /**
     * month is a Calendar.MONTH value (January is 0).
     */
    public static String getConstellation(int month, int day) {
        // Before the start day, the sign is the previous month's: month 0, day 10 gives index 11.
        // A month outside 0..11 throws ArrayIndexOutOfBoundsException.
        return day >= SIGN_START_DAYS[month] ? SIGNS[month] : SIGNS[(month + 11) % 12];
    }
}
