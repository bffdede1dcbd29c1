/*
 * Small string helpers: length truncation, a password rule check and a lookup of string resources.
 */
package com.torleza.seeyou.utils;

import android.text.TextUtils;

import com.torleza.seeyou.core.SeeYouApp;

public class StringUtils {

    /**
     * The ending is not counted in the limit; for example, ("abcdef", 3, "...") gives "abc...". A
     * null content throws a NullPointerException.
     */
    public static String truncate(String content, int limit, String ending){
        if (content.isEmpty() || content.length() <= limit)
            return content;

        String truncated = content.substring(0, limit);
        if(ending != null && !ending.isEmpty())
            return truncated + ending;

        return truncated;
    }

    /**
     * A valid password has 6 to 20 characters, including at least one ASCII letter and one ASCII
     * digit, and other characters are allowed. For example, "abc123" passes and "abcdef" fails.
     */
    public static boolean isValidPassword(String psw){
        if(TextUtils.isEmpty(psw))
            return false;
        else if(psw.length()<6 || psw.length()>20)
            return false;
        char[] chars = psw.toCharArray();
        boolean name = false, password = false;
        boolean iLetter, iDigit;
        for(char ch : chars){
            iLetter = ('a'<=ch && ch<='z') || ('A'<=ch && ch<='Z') ;
            if(!name && iLetter)
                name = true;
            iDigit = ('0'<=ch && ch<='9');
            if(!password && iDigit)
                password = true;
        }
        return password&&name;
    }

    /**
     * Resolves the resource through the application instance, so it works without an activity
     * context.
     */
    public static String getStringById(int stringId){
        return SeeYouApp.getInstance().getString(stringId);
    }
}
