/*
 * Reads and writes string settings in one private SharedPreferences file that the whole app
 * shares.
 */
package com.valvovik.livemobilenumber.phonecall.findnumber.locationtracker.app_class;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The settings that First_Screen_Class fetches, kept in the app's SharedPreferences.
 */
public class PreferenceStore {
    private static final String PREFS_NAME = "app_settings";

    /**
     * Every call opens the file by the same name, so readers and writers always work on one store.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static void setString(Context context, String key, String value) {
        // apply writes to disk in the background, but the new value is visible at once to the next
        // getString.
        prefs(context).edit().putString(key, value).apply();
    }
}
