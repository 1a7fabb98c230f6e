// Stand-in for the QuickBlox Android SDK (not served here): only the members the app calls.
package com.quickblox.core.exception;

/** A request the server refused; the message tells why. */
public class QBResponseException extends Exception {
    public QBResponseException(String message) {
        super(message);
    }
}
