/*
 * Static helpers that read and write one private preferences file. The getters return false, null
 * or 0 when a key is missing. Writes use apply, which saves to disk in the background.
 */
package com.tallevio.raki.utilities;

import android.content.Context;
import android.content.SharedPreferences;

import com.tallevio.raki.ShifaaApp;

public class SharedPref {

    private static final String PREF_KEY = "shifaa_shared_pref";
    public static final String PREF_IS_lOGGING = "shifaa_logged";

    private static SharedPreferences.Editor getEditor(Context context) {
        return context.getSharedPreferences(PREF_KEY, Context.MODE_PRIVATE).edit();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static boolean getBoolean(Context context, String key) {
        // A missing key reads as false.
        return context.getSharedPreferences(PREF_KEY, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    /**
     * Clears every key in the file, including the first-run flag, so the next isFirstTimeRun call
     * returns true again.
     */
    public static void clear(Context context) {
        context.getSharedPreferences(PREF_KEY, Context.MODE_PRIVATE).edit().clear().apply();
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString(key, value);
        editor.apply();
    }

    public static String getString(Context context, String key) {
        // A missing key reads as null.
        return context.getSharedPreferences(PREF_KEY, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void putInt(Context context, String key, int value) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putInt(key, value);
        editor.apply();
    }

    public static int getInt(Context context, String key) {
        // A missing key reads as 0.
        return context.getSharedPreferences(PREF_KEY, Context.MODE_PRIVATE).getInt(key, 0);
    }

    public static Boolean isFirstTimeRun() {

        // Uses the app-wide context, so no caller context is needed.
        SharedPreferences sp = ShifaaApp.getContext().getSharedPreferences(PREF_KEY, Context.MODE_PRIVATE);
        // The first call returns true and writes the flag to false, and later calls return false.
        if (sp.getBoolean("my_first_time", true)) {

            // Remember that the first run has happened
            sp.edit().putBoolean("my_first_time", false).apply();
            return true;
        }
        return false;
    }
}
