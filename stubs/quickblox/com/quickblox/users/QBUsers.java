// Stand-in for the QuickBlox Android SDK (not served here): only the members the app calls.
package com.quickblox.users;

import com.quickblox.core.LocalServer;
import com.quickblox.core.Performer;
import com.quickblox.core.exception.QBResponseException;
import com.quickblox.users.model.QBUser;

public class QBUsers {

    /** Registers the user; gives back the stored user with its id. */
    public static Performer<QBUser> signUp(final QBUser user) {
        return new Performer<QBUser>() {
            @Override
            protected QBUser execute() throws QBResponseException {
                return LocalServer.signUp(user);
            }
        };
    }

    /** Checks login and password and starts a session (QBSessionManager.getToken()). */
    public static Performer<QBUser> signIn(final QBUser user) {
        return new Performer<QBUser>() {
            @Override
            protected QBUser execute() throws QBResponseException {
                return LocalServer.signIn(user);
            }
        };
    }
}
