/*
 * Calls MyPreference.init once at app start, before any activity can read the ad settings.
 */
package com.sollaro.qulixo;

import android.app.Application;

/** Hands MyPreference the app's Context once, when the app starts. */
public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        MyPreference.init(this);
    }
}
