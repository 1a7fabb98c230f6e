// Stand-in for the QuickBlox Android SDK (not served here): only the members the app calls.
package com.quickblox.chat.model;

import java.io.Serializable;

public class QBAttachment implements Serializable {
    private final String type;
    private String id;
    private String url;

    public QBAttachment(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
