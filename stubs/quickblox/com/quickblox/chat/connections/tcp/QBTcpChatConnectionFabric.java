// Stand-in for the QuickBlox Android SDK (not served here): only the members the app calls.
package com.quickblox.chat.connections.tcp;

public class QBTcpChatConnectionFabric {
    public QBTcpChatConnectionFabric(QBTcpConfigurationBuilder builder) {
    }
}
