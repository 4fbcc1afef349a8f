/*
 * Reads and writes single boolean and String values in a named SharedPreferences file opened in
 * private mode, looking the file up again on every call. Every method catches any Throwable and
 * logs it through TermsLog.e. Reads then fall back to the caller's default, and writes fail
 * without throwing.
 */
package com.velteno.libterms.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPreferencesUtils {

    private static final String logTag = SharedPreferencesUtils.class.getSimpleName();

    private SharedPreferencesUtils() { }

    /**
     * Returns defaultValue when the key is absent and also when reading fails, for example when
     * the value stored under key is not a boolean and SharedPreferences throws ClassCastException.
     */
    public static boolean getBoolean(Context context, String sharedPreferencesName, String key, boolean defaultValue) {
        try {
            SharedPreferences settings = context.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE);
            return settings.getBoolean(key, defaultValue);
        }
        catch (Throwable e) {
            TermsLog.e(logTag, "Error when trying to retrieve a boolean with id " + key + " from " + sharedPreferencesName + " in the shared preferences: " + e);
            return defaultValue;
        }
    }

    public static String getString(Context context, String sharedPreferencesName, String key, String defaultValue) {
        try {
            SharedPreferences settings = context.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE);
            // Because of the contains check, an absent key yields defaultValue without calling
            // getString, while a present key returns its stored String.
            return settings.contains(key) ? settings.getString(key, defaultValue) : defaultValue;
        }
        catch (Throwable t) {
            TermsLog.e(logTag, "Error when trying to retrieve a String with id " + key + " from " + sharedPreferencesName + " in the shared preferences: " + t);
            return defaultValue;
        }
    }

    public static void setBoolean(Context context, String sharedPreferencesName, String key, final boolean value
    ) {
        try {
            SharedPreferences settings = context.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putBoolean(key, value);
            // apply updates the in-memory store at once and writes to disk in the background, so a
            // failed disk write is never reported here.
            editor.apply();
            // This two-argument TermsLog.d call passes enabled=false, so it prints nothing.
            TermsLog.d(logTag, "Set boolean value " + value + " for key " + key + " and " + sharedPreferencesName + " in the shared preferences");
        }
        catch (Throwable e) {
            TermsLog.e(logTag,
                    "Error when trying to set a boolean with id " + key + " for " + sharedPreferencesName + " in the shared preferences: " + e);
        }
    }

    public static void setString(
            Context context,
            String sharedPreferencesName,
            String key,
            final String value
        ) {
        try {
            SharedPreferences settings = context.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString(key, value);
            editor.apply();
            TermsLog.d(logTag, "Set String value " + value + " for key " + key + " and " + sharedPreferencesName + " in the shared preferences");
        }
        catch (Throwable e) {
            TermsLog.e(logTag,
                    "Error when trying to set a String with id " + key + " for " + sharedPreferencesName + " in the shared preferences: " + e);
        }
    }
}
