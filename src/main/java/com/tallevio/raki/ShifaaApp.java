package com.tallevio.raki;

import android.app.Application;
import android.content.Context;

import com.quickblox.auth.session.QBSettings;
import com.tallevio.raki.models.User;

/**
 * The application: keeps the app context for code that has none, the chat settings, and the
 * user restored from the last login (a guest when nobody is logged in), which User.getInstance()
 * hands out.
 */
public class ShifaaApp extends Application {
    private static ShifaaApp instance;
    public static QBSettings QBInstance;

    public User user;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        user = User.getInstance();
    }

    public static Context getContext() {
        return instance == null ? null : instance.getApplicationContext();
    }

    public static ShifaaApp getInstance() {
        return instance;
    }
}
