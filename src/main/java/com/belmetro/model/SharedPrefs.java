/*
 * Wraps one private SharedPreferences file with static helpers, plus string constants that serve
 * as its keys. Each helper opens the file by name, then either reads one value with a fallback
 * default or writes one value. Writes go through commit, so the value is on disk before the call
 * returns.
 */
package com.belmetro.model;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefs {

    /**
     * This key contains a space, which SharedPreferences accepts as an ordinary key string.
     */
    public static final String FIRST_INSTALL = "first install";
    public static final String USER_ID = "user_id";
    public static final String USER_NAME = "NAME";
    public static final String USER_EMAIL = "user_email";
    public static final String USER_PASSWORD = "user_password";
    public static final String USER_SEX = "sex";
    public static final String USER_AGE = "age";
    public static final String USER_CITY = "city";
    public static final String USER_STATE = "state";
    public static final String USER_COUNTRY = "country";
    public static final String USER_MOBILE = "mobileno";
    public static final String USER_COMPLETE_EXAM = "user_complete_exam";

    /**
     * There are thirteen keys, re_0 through re_12; this class only names them and stores nothing
     * under them itself.
     */
    public static final String RE_0 = "re_0";
    public static final String RE_1 = "re_1";
    public static final String RE_2 = "re_2";
    public static final String RE_3 = "re_3";
    public static final String RE_4 = "re_4";
    public static final String RE_5 = "re_5";
    public static final String RE_6 = "re_6";
    public static final String RE_7 = "re_7";
    public static final String RE_8 = "re_8";
    public static final String RE_9 = "re_9";
    public static final String RE_10 = "re_10";
    public static final String RE_11 = "re_11";
    public static final String RE_12 = "re_12";

    private static String SHARED_PREFS_FILE_NAME = "Sharedpref";

    /**
     * Android caches the SharedPreferences object for each file name within a process, so fetching
     * it on every call returns the same instance. MODE_PRIVATE is a static constant here, even
     * though it is reached through the instance.
     */
    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(SHARED_PREFS_FILE_NAME, context.MODE_PRIVATE);
    }

    public static void clearPrefs(Context context) {
        // commit writes synchronously and returns a success flag, which is dropped here; clear
        // removes every key in the file, including the user and re_ entries.
        getPrefs(context).edit().clear().commit();
    }

    /**
     * This checks whether the key exists, whatever its stored type; a key that was saved as false
     * or 0 still counts as present.
     */
    public static boolean contain(Context context, String key) {
        return getPrefs(context).contains(key);
    }


    public static void savePref(Context context, String key, boolean value) {
        getPrefs(context).edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key) {
        return getPrefs(context).getBoolean(key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return getPrefs(context).getBoolean(key, defaultValue);
    }


    public static void save(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).commit();
    }

    /**
     * A missing key reads as an empty string, so "never saved" and "saved as empty" cannot be told
     * apart unless the overload with an explicit default is used.
     */
    public static String getString(Context context, String key) {
        return getPrefs(context).getString(key, "");
    }

    public static String getString(Context context, String key, String defaultValue) {
        return getPrefs(context).getString(key, defaultValue);
    }


    /**
     * Overload resolution picks this version for an int argument, so save(ctx, USER_AGE, 30)
     * stores an int that getInt returns as 30. Reading that same key with getLong throws
     * ClassCastException, because SharedPreferences does not convert between stored types.
     */
    public static void save(Context context, String key, int value) {
        getPrefs(context).edit().putInt(key, value).commit();
    }

    public static int getInt(Context context, String key) {
        return getPrefs(context).getInt(key, 0);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return getPrefs(context).getInt(key, defaultValue);
    }


    public static void save(Context context, String key, float value) {
        getPrefs(context).edit().putFloat(key, value).commit();
    }

    /**
     * A missing key reads as 0.0f, the same value as an explicitly saved zero.
     */
    public static float getFloat(Context context, String key) {
        return getPrefs(context).getFloat(key, 0);
    }

    public static float getFloat(Context context, String key, float defaultValue) {
        return getPrefs(context).getFloat(key, defaultValue);
    }

    /**
     * Only an argument whose type is already long reaches this overload; a bare literal such as 5
     * goes to the int version instead, so it must be written as 5L.
     */
    public static void save(Context context, String key, long value) {
        getPrefs(context).edit().putLong(key, value).commit();
    }

    public static long getLong(Context context, String key) {
        return getPrefs(context).getLong(key, 0);
    }


    public static long getLong(Context context, String key, long defaultValue) {
        return getPrefs(context).getLong(key, defaultValue);
    }
}
