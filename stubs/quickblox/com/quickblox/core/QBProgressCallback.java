// Stand-in for the QuickBlox Android SDK (not served here): only the members the app calls.
package com.quickblox.core;

public interface QBProgressCallback {
    void onProgressUpdate(int progress);
}
