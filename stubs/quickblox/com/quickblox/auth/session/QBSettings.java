// Stand-in for the QuickBlox Android SDK (not served here): only the members the app calls.
package com.quickblox.auth.session;

import android.content.Context;

/** Application credentials: the in-process server needs none, so these do nothing. */
public class QBSettings {
    private static final QBSettings INSTANCE = new QBSettings();

    public static QBSettings getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, String authKey, String authSecret) {
    }

    public void setAccountKey(String accountKey) {
    }
}
