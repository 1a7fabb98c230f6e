// Stand-in for the QuickBlox Android SDK (not served here): only the members the app calls.
package com.quickblox.messages;

import com.quickblox.core.LocalServer;
import com.quickblox.core.Performer;
import com.quickblox.core.exception.QBResponseException;
import com.quickblox.messages.model.QBEvent;

public class QBPushNotifications {

    /** Records the event on the server (no device here receives pushes). */
    public static Performer<QBEvent> createEvent(final QBEvent event) {
        return new Performer<QBEvent>() {
            @Override
            protected QBEvent execute() throws QBResponseException {
                return LocalServer.recordEvent(event);
            }
        };
    }
}
