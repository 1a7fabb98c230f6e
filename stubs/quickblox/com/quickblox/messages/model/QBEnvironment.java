// Stand-in for the QuickBlox Android SDK (not served here): only the members the app calls.
package com.quickblox.messages.model;

public enum QBEnvironment {
    DEVELOPMENT, PRODUCTION
}
