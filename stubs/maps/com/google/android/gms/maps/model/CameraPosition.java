// Stand-in for Google Maps' CameraPosition (com.google.android.gms.maps.model), written from the
// app's callers: where the map's camera looks (target, the centre of the map view) and its zoom.
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
