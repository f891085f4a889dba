// Stand-in for the AMap 3D map SDK: how the own-location dot looks (the plain map draws no location).
package com.amap.api.maps.model;

public class MyLocationStyle {
    private int strokeColor, radiusFillColor, myLocationType;
    private boolean showMyLocation = true;
    private long interval = 1000;

    public MyLocationStyle strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        radiusFillColor = color;
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        showMyLocation = show;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        myLocationType = type;
        return this;
    }

    public MyLocationStyle interval(long millis) {
        interval = millis;
        return this;
    }
}
