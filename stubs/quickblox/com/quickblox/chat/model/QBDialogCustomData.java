// Stand-in for the QuickBlox Android SDK (not served here): only the members the app calls.
package com.quickblox.chat.model;

import java.io.Serializable;
import java.util.HashMap;

/** Named set of fields stored with a dialog. */
public class QBDialogCustomData implements Serializable {
    private final String className;
    private final HashMap<String, Object> fields = new HashMap<>();

    public QBDialogCustomData(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    public void putString(String key, String value) {
        fields.put(key, value);
    }

    public Object get(String key) {
        return fields.get(key);
    }

    /** The field read as a number (fields are stored as text); null when absent. */
    public Integer getInteger(String key) {
        Object value = fields.get(key);
        return value == null ? null : Integer.valueOf(value.toString().trim());
    }
}
