// Stand-in for the QuickBlox Android SDK (not served here): only the members the app calls.
package com.quickblox.messages.services;

/** Only the listener type is used (the app never subscribes). */
public class QBPushManager {
    public interface QBSubscribeListener {
        void onSubscriptionCreated();

        void onSubscriptionError(Exception e, int resultCode);

        void onSubscriptionDeleted(boolean success);
    }
}
