// Stand-in for Google Maps' UiSettings (com.google.android.gms.maps), written from the app's
// callers: shows or hides the map's zoom buttons.
package com.google.android.gms.maps;

public final class UiSettings {
    private final MapLayout layout;

    UiSettings(MapLayout layout) {
        this.layout = layout;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        layout.showZoomControls(enabled);
    }
}
