/*
 * Static getters over one private SharedPreferences file named my_preference, which returns the
 * stored ad status flags and unit ids, or "0" and "" when a key is unset. init must run before any
 * getter is called, because each getter reads through the preferences field, which only init sets.
 * source is a plain static field and is never stored, so it lasts only as long as the process.
 */
package com.sollaro.qulixo;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad settings, read from the app's SharedPreferences. A status of "1" turns its network on.
 * By default every network is off and every unit id is empty. MyApplication hands it the Context.
 */
public class MyPreference {
    /** The button that opened IritaActivity, so that IritaActivity knows where to go on. */
    public static String source;
    /**
     * Set by init and shared by every getter below.
     */
    private static SharedPreferences preferences;

    static void init(Context context) {
        // The tests write their settings to this same file name, so the getters see them.
        preferences = context.getSharedPreferences("my_preference", Context.MODE_PRIVATE);
    }

    public static String getAdmobStatus() {
        return preferences.getString("admob_status", "0");
    }

    public static String getFacebookStatus() {
        return preferences.getString("facebook_status", "0");
    }

    public static String getIritaStatus() {
        return preferences.getString("irita_status", "0");
    }

    /**
     * Each id is returned exactly as stored, with no check.
     */
    public static String getAdmobInterstitialId() {
        return preferences.getString("admob_interstitial_id", "");
    }

    public static String getAdmobBannerId() {
        return preferences.getString("admob_banner_id", "");
    }

    public static String getAdmobNativeId() {
        return preferences.getString("admob_native_id", "");
    }

    public static String getFacebookInterstitialId() {
        return preferences.getString("facebook_interstitial_id", "");
    }

    public static String getFacebookBannerId() {
        return preferences.getString("facebook_banner_id", "");
    }

    public static String getFacebookNativeId() {
        return preferences.getString("facebook_native_id", "");
    }
}
