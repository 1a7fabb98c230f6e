// Stand-in for Google Maps' Marker (com.google.android.gms.maps.model), written from the app's
// callers: a marker on a GoogleMap, with a snippet and a tag the app uses, which can be removed or
// show its info window.
package com.google.android.gms.maps.model;

public final class Marker {
    private final LatLng position;
    private final Host host;
    private String snippet;
    private Object tag;

    /** Stand-in plumbing: markers are made by GoogleMap.addMarker, which passes itself as host. */
    public Marker(LatLng position, Host host) {
        this.position = position;
        this.host = host;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    /** Takes the marker (and its info window) off the map. */
    public void remove() {
        host.remove(this);
    }

    /** Shows this marker's info window, built by the map's InfoWindowAdapter. */
    public void showInfoWindow() {
        host.showInfoWindow(this);
    }

    /** Stand-in plumbing: the map the marker is on. */
    public interface Host {
        void remove(Marker marker);

        void showInfoWindow(Marker marker);
    }
}
