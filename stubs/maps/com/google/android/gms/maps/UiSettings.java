// Stand-in for Google Maps' UiSettings (com.google.android.gms.maps), written from the app's
// callers. The stand-in map draws no zoom buttons (every caller turns them off again).
package com.google.android.gms.maps;

public final class UiSettings {
    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }
}
