// Stand-in for the QuickBlox Android SDK (not served here): only the members the app calls.
package com.quickblox.core;

import android.os.Bundle;

import com.quickblox.core.exception.QBResponseException;

/** Result of a request: exactly one of the two is called, on the main thread. */
public interface QBEntityCallback<T> {
    void onSuccess(T result, Bundle bundle);

    void onError(QBResponseException e);
}
