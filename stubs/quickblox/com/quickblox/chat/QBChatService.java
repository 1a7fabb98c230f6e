// Stand-in for the QuickBlox Android SDK (not served here): only the members the app calls.
package com.quickblox.chat;

import com.quickblox.chat.connections.tcp.QBTcpChatConnectionFabric;
import com.quickblox.core.LocalServer;
import com.quickblox.core.QBEntityCallback;
import com.quickblox.core.exception.QBResponseException;
import com.quickblox.users.model.QBUser;

/** The chat connection of this process: one chat user at a time. */
public class QBChatService {
    private static final QBChatService INSTANCE = new QBChatService();

    public static QBChatService getInstance() {
        return INSTANCE;
    }

    public static void setDebugEnabled(boolean enabled) {
    }

    public static void setDefaultPacketReplyTimeout(int millis) {
    }

    public static void setConnectionFabric(QBTcpChatConnectionFabric fabric) {
    }

    /** Logs the user (id, and a session token of that user as password) in to chat. */
    public void login(QBUser user, QBEntityCallback callback) {
        try {
            LocalServer.chatLogin(user);
            LocalServer.deliver(callback, null, null);
        } catch (QBResponseException e) {
            LocalServer.deliver(callback, null, e);
        }
    }

    public void logout(QBEntityCallback<Void> callback) {
        LocalServer.chatLogout();
        LocalServer.deliver(callback, null, null);
    }

    public boolean isLoggedIn() {
        return LocalServer.chatUser() != null;
    }
}
