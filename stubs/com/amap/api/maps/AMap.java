// Stand-in for the AMap 3D map SDK (its native map can't load here): keeps the markers and the camera
// rectangle for the plain MapView, and reports marker and info window clicks to the listeners.
package com.amap.api.maps;

import android.view.View;

import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public final class AMap implements Marker.Host {
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    private final MapView view;
    final List<Marker> markers = new ArrayList<>();
    LatLngBounds camera;
    int padding;
    Marker infoMarker;
    InfoWindowAdapter infoWindowAdapter;
    OnMapLoadedListener onMapLoadedListener;
    OnMarkerClickListener onMarkerClickListener;
    OnInfoWindowClickListener onInfoWindowClickListener;

    AMap(MapView view) {
        this.view = view;
    }

    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public final void clear() {
        clear(false);
    }

    /** The plain map draws no own-location dot, so both forms remove every marker. */
    public final void clear(boolean keepMyLocation) {
        markers.clear();
        hideInfoWindow(infoMarker);
        view.invalidate();
    }

    /**
     * Unlike AMap, which moves the visible map, this only stores the rectangle and padding that
     * MapView places markers by; an update without bounds is ignored.
     */
    public final void moveCamera(CameraUpdate update) {
        if (update != null && update.bounds != null) {
            camera = update.bounds;
            padding = update.padding;
            view.requestLayout();
            view.invalidate();
        }
    }

    /** The plain map draws no own location, so the style and switch are not used. */
    public final void setMyLocationStyle(MyLocationStyle style) {
    }

    public final void setMyLocationEnabled(boolean enabled) {
    }

    public final void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public final void setOnMapLoadedListener(OnMapLoadedListener listener) {
        onMapLoadedListener = listener;
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public final void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        onInfoWindowClickListener = listener;
    }

    void clickMarker(Marker marker) {
        if (onMarkerClickListener == null || !onMarkerClickListener.onMarkerClick(marker)) {
            marker.showInfoWindow();
        }
    }

    @Override
    public void showInfoWindow(Marker marker) {
        if (!markers.contains(marker) || !marker.isInfoWindowEnable()) {
            return;
        }
        View window = null;
        if (infoWindowAdapter != null) {
            window = infoWindowAdapter.getInfoWindow(marker);
            if (window == null) {
                window = infoWindowAdapter.getInfoContents(marker);
            }
        }
        infoMarker = marker;
        view.setInfoWindow(window != null ? window : view.defaultInfoWindow(marker));
    }

    @Override
    public void hideInfoWindow(Marker marker) {
        if (marker != null && marker == infoMarker) {
            infoMarker = null;
            view.setInfoWindow(null);
        }
    }

    @Override
    public boolean isInfoWindowShown(Marker marker) {
        return marker != null && marker == infoMarker;
    }
}
