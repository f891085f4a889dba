// Stand-in for the AMap 3D map SDK's MapView (its native map can't load here): a plain view with no map
// tiles. It draws the markers' icons placed by their coordinates inside the camera rectangle, reports the
// map as loaded after its first layout, and passes taps on a marker or its info window to AMap.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;

public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);
    private View infoWindow;
    private boolean loaded;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(0xE8, 0xEE, 0xE0));
    }

    public AMap getMap() {
        return map;
    }

    /**
     * These lifecycle calls do nothing in this stub, whereas in AMap they create, resume, pause
     * and destroy the native map and save its state.
     */
    public final void onCreate(Bundle savedInstanceState) {
    }

    public final void onResume() {
    }

    public final void onPause() {
    }

    public final void onDestroy() {
    }

    public final void onSaveInstanceState(Bundle outState) {
    }

    /** Where a coordinate falls on this view, inside the camera rectangle (or around all markers). */
    private float[] point(LatLng p) {
        LatLngBounds b = map.camera;
        if (b == null) {
            LatLngBounds.Builder all = new LatLngBounds.Builder();
            for (Marker m : map.markers) {
                all.include(m.getPosition());
            }
            b = all.build();
        }
        float pad = map.padding, w = getWidth() - 2 * pad, h = getHeight() - 2 * pad;
        double dLng = b == null ? 0 : b.northeast.longitude - b.southwest.longitude;
        double dLat = b == null ? 0 : b.northeast.latitude - b.southwest.latitude;
        // Longitude and latitude are scaled linearly into the padded view, unlike AMap, which
        // projects them onto its map; with no markers, or a rectangle of zero width or height, the
        // point falls at the centre of that axis.
        float x = dLng == 0 ? 0.5f : (float) ((p.longitude - b.southwest.longitude) / dLng);
        float y = dLat == 0 ? 0.5f : (float) ((b.northeast.latitude - p.latitude) / dLat);
        return new float[]{pad + x * w, pad + y * h};
    }

    /** The icon's rectangle: left, top, right, bottom. */
    private float[] iconRect(Marker m) {
        Bitmap icon = m.getIcon() == null ? null : m.getIcon().getBitmap();
        float iw = icon == null ? 24 : icon.getWidth(), ih = icon == null ? 24 : icon.getHeight();
        float[] p = point(m.getPosition());
        float l = p[0] - iw * m.getAnchorU(), t = p[1] - ih * m.getAnchorV();
        return new float[]{l, t, l + iw, t + ih};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Marker m : map.markers) {
            float[] r = iconRect(m);
            if (m.getIcon() != null) {
                canvas.drawBitmap(m.getIcon().getBitmap(), r[0], r[1], null);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (infoWindow != null && map.infoMarker != null) {
            float[] icon = iconRect(map.infoMarker);
            int w = infoWindow.getMeasuredWidth(), h = infoWindow.getMeasuredHeight();
            int x = (int) ((icon[0] + icon[2]) / 2) - w / 2, y = (int) icon[1] - h;
            infoWindow.layout(x, y, x + w, y + h);
        }
        if (!loaded) {
            loaded = true;
            post(() -> {
                if (map.onMapLoadedListener != null) {
                    map.onMapLoadedListener.onMapLoaded();
                }
            });
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Only taps are handled: unlike AMap's view, dragging or pinching never pans or zooms the
        // map.
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (e.getAction() == MotionEvent.ACTION_UP) {
            for (int i = map.markers.size() - 1; i >= 0; i--) {
                float[] r = iconRect(map.markers.get(i));
                if (e.getX() >= r[0] && e.getX() <= r[2] && e.getY() >= r[1] && e.getY() <= r[3]) {
                    map.clickMarker(map.markers.get(i));
                    return true;
                }
            }
            map.hideInfoWindow(map.infoMarker);
        }
        return super.onTouchEvent(e);
    }

    View defaultInfoWindow(Marker marker) {
        TextView text = new TextView(getContext());
        text.setBackgroundColor(Color.WHITE);
        text.setTextColor(Color.BLACK);
        text.setPadding(16, 8, 16, 8);
        text.setText(marker.getSnippet() == null ? marker.getTitle() : marker.getTitle() + "\n" + marker.getSnippet());
        return text;
    }

    void setInfoWindow(View window) {
        if (infoWindow != null) {
            removeView(infoWindow);
        }
        infoWindow = window;
        if (window != null) {
            final Marker marker = map.infoMarker;
            window.setOnClickListener(v -> {
                if (map.onInfoWindowClickListener != null) {
                    map.onInfoWindowClickListener.onInfoWindowClick(marker);
                }
            });
            addView(window, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
