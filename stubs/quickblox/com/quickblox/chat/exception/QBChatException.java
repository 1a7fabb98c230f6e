// Stand-in for the QuickBlox Android SDK (not served here): only the members the app calls.
package com.quickblox.chat.exception;

public class QBChatException extends Exception {
    public QBChatException(String message) {
        super(message);
    }
}
