// Stand-in for Google Maps' GoogleMap (com.google.android.gms.maps), written from the app's
// callers. It keeps the markers, the camera position and the listeners, and shows them on its view
// (see MapLayout): markers are placed by a Web-Mercator projection around the camera target.
// Tapping a marker view calls the OnMarkerClickListener and, unless it returns true, shows the
// marker's info window through the InfoWindowAdapter (getInfoWindow, else getInfoContents in a
// plain frame); tapping the info window calls the OnInfoWindowClickListener. animateCamera moves
// the camera at once and then, on the main thread, reports the camera idle, as the map also does
// once after it first becomes ready and after each drag. No tiles, traffic, indoor, buildings,
// my-location layer or zoom buttons are drawn: those settings are ignored.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;

    private static final float DEFAULT_ZOOM = 2f;

    private final MapLayout layout;
    private final UiSettings uiSettings = new UiSettings();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<Marker, Placed> markers = new LinkedHashMap<>();
    private final Marker.Host host = new Marker.Host() {
        @Override
        public void remove(Marker marker) {
            removeMarker(marker);
        }

        @Override
        public void showInfoWindow(Marker marker) {
            openInfoWindow(marker);
        }
    };

    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), DEFAULT_ZOOM);
    private OnCameraIdleListener onCameraIdleListener;
    private OnMarkerClickListener onMarkerClickListener;
    private OnInfoWindowClickListener onInfoWindowClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private Marker infoWindowMarker;
    private View infoWindow;
    private boolean firstIdleReported;

    private final Runnable idle = new Runnable() {
        @Override
        public void run() {
            if (onCameraIdleListener != null) {
                onCameraIdleListener.onCameraIdle();
            }
        }
    };

    GoogleMap(MapLayout layout) {
        this.layout = layout;
        layout.setMap(this);
    }

    MapLayout getView() {
        return layout;
    }

    public void setMapType(int type) {
    }

    public void setTrafficEnabled(boolean enabled) {
    }

    public void setIndoorEnabled(boolean enabled) {
    }

    public void setBuildingsEnabled(boolean enabled) {
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void animateCamera(CameraUpdate update) {
        cameraPosition = update.apply();
        layout.requestLayout();
        reportIdle();
    }

    public Marker addMarker(MarkerOptions options) {
        final Marker marker = new Marker(options.getPosition(), host);
        Context context = layout.getContext();
        ImageView view = new ImageView(context);
        if (options.getIcon() != null) {
            view.setImageResource(options.getIcon().getResourceId());
        } else {
            int size = Math.round(24 * context.getResources().getDisplayMetrics().density);
            ShapeDrawable pin = new ShapeDrawable(new OvalShape());
            pin.getPaint().setColor(Color.RED);
            pin.setIntrinsicWidth(size);
            pin.setIntrinsicHeight(size);
            view.setImageDrawable(pin);
        }
        view.setContentDescription("marker");
        view.setTag(marker);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMarkerClickListener == null || !onMarkerClickListener.onMarkerClick(marker)) {
                    openInfoWindow(marker);
                }
            }
        });
        markers.put(marker, new Placed(options, view));
        layout.addOverlay(view);
        return marker;
    }

    /** Removes every marker and the info window. */
    public void clear() {
        hideInfoWindow();
        for (Placed placed : new ArrayList<>(markers.values())) {
            layout.removeView(placed.view);
        }
        markers.clear();
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        this.onCameraIdleListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.onMarkerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        this.onInfoWindowClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
    }

    private void removeMarker(Marker marker) {
        Placed placed = markers.remove(marker);
        if (placed != null) {
            layout.removeView(placed.view);
        }
        if (marker == infoWindowMarker) {
            hideInfoWindow();
        }
    }

    private void openInfoWindow(final Marker marker) {
        if (!markers.containsKey(marker)) {
            return;
        }
        hideInfoWindow();
        View content = null;
        boolean framed = false;
        if (infoWindowAdapter != null) {
            content = infoWindowAdapter.getInfoWindow(marker);
            if (content == null) {
                content = infoWindowAdapter.getInfoContents(marker);
                framed = true;
            }
        }
        // The app's markers carry no title, so with no adapter view there is nothing to show.
        if (content == null) {
            return;
        }
        InfoWindowFrame frame = new InfoWindowFrame(layout.getContext());
        if (framed) {
            int pad = Math.round(8 * layout.getResources().getDisplayMetrics().density);
            frame.setBackgroundColor(Color.WHITE);
            frame.setPadding(pad, pad, pad, pad);
        }
        frame.addView(content, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        frame.setContentDescription("info window");
        frame.setTag(marker);
        frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onInfoWindowClickListener != null) {
                    onInfoWindowClickListener.onInfoWindowClick(marker);
                }
            }
        });
        infoWindow = frame;
        infoWindowMarker = marker;
        layout.addOverlay(frame);
    }

    void hideInfoWindow() {
        if (infoWindow != null) {
            layout.removeView(infoWindow);
        }
        infoWindow = null;
        infoWindowMarker = null;
    }

    /** Reports the camera idle on the main thread (once, however many moves came before). */
    void reportIdle() {
        mainHandler.removeCallbacks(idle);
        mainHandler.post(idle);
    }

    /** The map reports its camera idle once after it first becomes ready. */
    void reportFirstIdle() {
        if (!firstIdleReported) {
            firstIdleReported = true;
            reportIdle();
        }
    }

    /** Moves the camera so that the map follows a finger moved by (dx, dy) pixels. */
    void panBy(float dx, float dy) {
        double size = worldSize();
        double x = worldX(cameraPosition.target.longitude, size) - dx;
        double y = worldY(cameraPosition.target.latitude, size) - dy;
        x = ((x % size) + size) % size;
        y = Math.max(0, Math.min(size, y));
        double longitude = x / size * 360 - 180;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size))));
        cameraPosition = new CameraPosition(new LatLng(latitude, longitude), cameraPosition.zoom);
        layout.requestLayout();
    }

    /** Places the marker views and the info window for a view of the given size. */
    void placeOverlays(int width, int height) {
        double size = worldSize();
        double centreX = worldX(cameraPosition.target.longitude, size);
        double centreY = worldY(cameraPosition.target.latitude, size);
        for (Map.Entry<Marker, Placed> entry : markers.entrySet()) {
            Placed placed = entry.getValue();
            LatLng position = placed.options.getPosition();
            View view = placed.view;
            int w = view.getMeasuredWidth();
            int h = view.getMeasuredHeight();
            long x = Math.round(width / 2.0 + worldX(position.longitude, size) - centreX);
            long y = Math.round(height / 2.0 + worldY(position.latitude, size) - centreY);
            int left = (int) (x - Math.round(placed.options.getAnchorU() * w));
            int top = (int) (y - Math.round(placed.options.getAnchorV() * h));
            view.layout(left, top, left + w, top + h);
            if (entry.getKey() == infoWindowMarker && infoWindow != null) {
                int iw = infoWindow.getMeasuredWidth();
                int ih = infoWindow.getMeasuredHeight();
                int infoLeft = left + w / 2 - iw / 2;
                infoWindow.layout(infoLeft, top - ih, infoLeft + iw, top);
            }
        }
    }

    private double worldSize() {
        float density = layout.getResources().getDisplayMetrics().density;
        return 256 * density * Math.pow(2, cameraPosition.zoom);
    }

    private static double worldX(double longitude, double size) {
        return (longitude + 180) / 360 * size;
    }

    private static double worldY(double latitude, double size) {
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(latitude))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
    }

    private static final class Placed {
        final MarkerOptions options;
        final View view;

        Placed(MarkerOptions options, View view) {
            this.options = options;
            this.view = view;
        }
    }

    /** An info window takes a tap as a whole, like the picture a map shows for it. */
    private static final class InfoWindowFrame extends FrameLayout {
        InfoWindowFrame(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            return true;
        }
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMarkerClickListener {
        /** Returns true when the click was handled, which keeps the info window closed. */
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }
}
