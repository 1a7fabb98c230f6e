// Stand-in for the QuickBlox Android SDK (not served here): only the members the app calls.
package com.quickblox.content.model;

public class QBFile {
    private final Integer id;
    private final String publicUrl;

    public QBFile(Integer id, String publicUrl) {
        this.id = id;
        this.publicUrl = publicUrl;
    }

    public Integer getId() {
        return id;
    }

    /** A URL the app can load (file: URL of the stored copy). */
    public String getPublicUrl() {
        return publicUrl;
    }
}
