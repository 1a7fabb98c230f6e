// Stand-in for the QuickBlox Android SDK (not served here): only the members the app calls.
package com.quickblox.core;

import com.quickblox.core.exception.QBResponseException;

/** A request to the in-process server: performAsync runs it and reports on the main thread. */
public abstract class Performer<T> {

    protected abstract T execute() throws QBResponseException;

    public void performAsync(QBEntityCallback<T> callback) {
        try {
            LocalServer.deliver(callback, execute(), null);
        } catch (QBResponseException e) {
            LocalServer.deliver(callback, null, e);
        }
    }
}
