// Stand-in for the QuickBlox Android SDK (not served here): only the members the app calls.
package com.quickblox.messages.model;

import com.quickblox.core.helper.StringifyArrayList;

/** A push notification event for the given users. */
public class QBEvent {
    private Integer id;
    private StringifyArrayList<Integer> userIds;
    private QBEnvironment environment;
    private QBNotificationType notificationType;
    private String message;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setUserIds(StringifyArrayList<Integer> userIds) {
        this.userIds = userIds;
    }

    public void setEnvironment(QBEnvironment environment) {
        this.environment = environment;
    }

    public void setNotificationType(QBNotificationType notificationType) {
        this.notificationType = notificationType;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
