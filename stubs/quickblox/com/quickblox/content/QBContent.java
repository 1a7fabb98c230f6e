// Stand-in for the QuickBlox Android SDK (not served here): only the members the app calls.
package com.quickblox.content;

import com.quickblox.content.model.QBFile;
import com.quickblox.core.LocalServer;
import com.quickblox.core.Performer;
import com.quickblox.core.QBProgressCallback;
import com.quickblox.core.exception.QBResponseException;

import java.io.File;

public class QBContent {

    /** Stores a copy of the file; the result has its id and URL. */
    public static Performer<QBFile> uploadFileTask(final File file, boolean publicAccess, String tags,
                                                   final QBProgressCallback progressCallback) {
        return new Performer<QBFile>() {
            @Override
            protected QBFile execute() throws QBResponseException {
                return LocalServer.storeFile(file, progressCallback);
            }
        };
    }
}
