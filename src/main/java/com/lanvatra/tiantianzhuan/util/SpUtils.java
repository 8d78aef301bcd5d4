/*
 * Keeps every value of the app in one private SharedPreferences file, opened by name on each call.
 * Getters return the caller's default when the key is absent. Each save or remove changes one key
 * through apply, which updates the in-memory values at once and writes to disk in the background.
 * All methods need a non-null Context.
 */
package com.lanvatra.tiantianzhuan.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value storage of the app, all in one SharedPreferences file.
 */
public class SpUtils {

    /**
     * Renaming this file leaves values saved under the old name unread, logins included.
     */
    private static final String FILE_NAME = "app_data";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * @return the stored value, or null when the key is absent
     */
    public static String getString(Context context, String key) {
        // LoginUtils relies on this null to treat a missing token as not logged in.
        return getSp(context).getString(key, null);
    }

    public static String getString(Context context, String key, String defValue) {
        return getSp(context).getString(key, defValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getSp(context).getBoolean(key, defValue);
    }

    public static int getInt(Context context, String key, int defValue) {
        return getSp(context).getInt(key, defValue);
    }

    public static void saveString(Context context, String key, String value) {
        // apply makes the value visible to the next read at once, so a save followed by a read in
        // the same flow sees it.
        getSp(context).edit().putString(key, value).apply();
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).apply();
    }

    public static void saveInt(Context context, String key, int value) {
        getSp(context).edit().putInt(key, value).apply();
    }

    public static void remove(Context context, String key) {
        getSp(context).edit().remove(key).apply();
    }
}
