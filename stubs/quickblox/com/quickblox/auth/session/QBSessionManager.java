// Stand-in for the QuickBlox Android SDK (not served here): only the members the app calls.
package com.quickblox.auth.session;

import com.quickblox.core.LocalServer;

public class QBSessionManager {
    private static final QBSessionManager INSTANCE = new QBSessionManager();

    public static QBSessionManager getInstance() {
        return INSTANCE;
    }

    /** Token of the session the last successful sign-in started; null before any. */
    public String getToken() {
        return LocalServer.sessionToken();
    }
}
