// Stand-in for the QuickBlox Android SDK (not served here): only the members the app calls.
package com.quickblox.chat.connections.tcp;

/** Connection settings: the in-process chat has no socket, so these do nothing. */
public class QBTcpConfigurationBuilder {
    public void setKeepAlive(boolean keepAlive) {
    }

    public void setSocketTimeout(int timeout) {
    }

    public void setUseTls(boolean useTls) {
    }

    public void setReconnectionAllowed(boolean allowed) {
    }

    public void setAllowListenNetwork(boolean allow) {
    }

    public void setUseStreamManagement(boolean use) {
    }

    public void setUseStreamManagementResumption(boolean use) {
    }

    public void setAutojoinEnabled(boolean enabled) {
    }

    public void setAutoMarkDelivered(boolean enabled) {
    }
}
