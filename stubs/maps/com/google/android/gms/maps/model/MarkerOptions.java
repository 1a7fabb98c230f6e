// Stand-in for Google Maps' MarkerOptions (com.google.android.gms.maps.model), written from the
// app's callers: what a marker added with GoogleMap.addMarker looks like and where it stands.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    private LatLng position;
    // By default the bottom centre of the icon stands on the position.
    private float anchorU = 0.5f;
    private float anchorV = 1f;
    private BitmapDescriptor icon;

    public MarkerOptions() {
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    /** The point of the icon (fractions of its width and height) that stands on the position. */
    public MarkerOptions anchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }
}
