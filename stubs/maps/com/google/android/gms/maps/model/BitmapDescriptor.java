// Stand-in for Google Maps' BitmapDescriptor (com.google.android.gms.maps.model), written from the
// app's callers: the image of a marker, here a drawable resource.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    /** Stand-in plumbing: the drawable the map shows for the marker. */
    public int getResourceId() {
        return resourceId;
    }
}
