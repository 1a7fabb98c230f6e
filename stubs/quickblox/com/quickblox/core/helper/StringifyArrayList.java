// Stand-in for the QuickBlox Android SDK (not served here): only the members the app calls.
package com.quickblox.core.helper;

import java.util.ArrayList;

/** A list sent to the server as its items joined with commas. */
public class StringifyArrayList<T> extends ArrayList<T> {
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (T item : this) {
            if (sb.length() > 0) sb.append(',');
            sb.append(item);
        }
        return sb.toString();
    }
}
