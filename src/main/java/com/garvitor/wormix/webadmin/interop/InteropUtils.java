/*
 * Static helpers for the web admin: converting dates to and from strings in two fixed formats,
 * reading optional request parameters as typed values with defaults, signing parameter sets with a
 * salted SHA-256 hash, and mapping a level to a unit limit. Each method that uses one of the two
 * shared formatters locks on that formatter. The parse*Param helpers treat null and the empty
 * string alike as absent.
 */
package com.garvitor.wormix.webadmin.interop;

import com.garvitor.common.utils.SHA256;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;

public class InteropUtils {
    public final static String SERVER_DATE_FORMAT_STRING = "yyyyMMddHHmmssSSSZ";
    public final static String PARAM_DATE_FORMAT_STRING = "yyyy-MM-dd";
    /**
     * Server format is 17 digits from year to milliseconds, then a zone offset such as +0300.
     * SimpleDateFormat is not thread-safe, so each use here holds the formatter's lock.
     */
    public final static DateFormat SERVER_DATE_FORMAT = new SimpleDateFormat(SERVER_DATE_FORMAT_STRING);
    public final static DateFormat PARAM_DATE_FORMAT = new SimpleDateFormat(PARAM_DATE_FORMAT_STRING);


    public static String formatDateParam(Date value){
        synchronized (PARAM_DATE_FORMAT) {
            return PARAM_DATE_FORMAT.format(value);
        }
    }

    public static String formatServerDateParam(Date value){
        synchronized (SERVER_DATE_FORMAT) {
            return SERVER_DATE_FORMAT.format(value);
        }
    }

    /**
     * Text that does not match the server pattern throws a RuntimeException wrapping the
     * ParseException.
     */
    public static Date parseServerDateParam(String stringValue){
        try {
            synchronized (SERVER_DATE_FORMAT) {
                return SERVER_DATE_FORMAT.parse(stringValue);
            }
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Null or empty gives defaultValue; any other text that does not parse throws instead of
     * falling back to the default.
     */
    public static Date parseDateParam(String stringValue, Date defaultValue) {
        if(stringValue == null || stringValue.equals(""))
            return defaultValue;
        else {
            try {
                synchronized (PARAM_DATE_FORMAT) {
                    return PARAM_DATE_FORMAT.parse(stringValue);
                }
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static String toParamString(Date date) {
        synchronized (PARAM_DATE_FORMAT) {
            return PARAM_DATE_FORMAT.format(date);
        }
    }

    /**
     * A non-empty string that is not a number, such as "abc", throws NumberFormatException instead
     * of returning the default.
     */
    public static int parseIntParam(String stringValue, int defaultValue) {
        if(stringValue == null || stringValue.equals(""))
            return defaultValue;
        else
            return Integer.parseInt(stringValue);
    }

    /**
     * The test ignores case: "TRUE" and "on" give true, while any other non-empty text, such as
     * "yes" or "1", gives false and not the default.
     */
    public static boolean parseBooleanParam(String stringValue, boolean defaultValue) {
        if(stringValue == null || stringValue.equals(""))
            return defaultValue;
        else
            return stringValue.equalsIgnoreCase("true") || stringValue.equalsIgnoreCase("on");
    }

    public static String parseStringParam(String stringValue, String defaultValue) {
        if(stringValue == null || stringValue.equals(""))
            return defaultValue;
        else
            return stringValue;
    }

    /**
     * подписанваем входящие параметры
     * @param salt   соль
     */
    public static String signParams(String[][] params, String salt) {
        // Sorts the caller's array in place by key, so the hash does not depend on the order the
        // parameters were passed in.
        Arrays.sort(params, new Comparator<String[]>() {
            @Override
            public int compare(String[] o1, String[] o2) {
                return o1[0].compareTo(o2[0]);
            }
        });

        // Joins key:value pairs with newlines and no trailing newline; for example
        // {{"b","2"},{"a","1"}} becomes a:1 and b:2 separated by one newline.
        StringBuilder signedText = new StringBuilder();

        for(String[] s : params){
            if(signedText.length() > 0){
                signedText.append("\n");
            }
            signedText.append(s[0]).append(":").append(s[1]);
        }

        return SHA256.hash(signedText.toString(), salt);
    }

    /**
     * Steps by level: up to 4 gives 1 (zero and negatives included), 5 to 12 gives 2, 13 to 20
     * gives 3, and anything above 20 gives 4; for example 12 gives 2 and 13 gives 3.
     */
    public static int maxUnitsOnLevel(int level){
        if(level <= 4)
            return 1;
        if(level > 4 && level <=12)
            return 2;
        if(level > 12 && level <= 20)
            return 3;
        return 4;
    }
}
