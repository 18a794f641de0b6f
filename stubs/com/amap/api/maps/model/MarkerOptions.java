/*
 * Stand-in for AMap's MarkerOptions (the real SDK can't run here).
 */
package com.amap.api.maps.model;

/**
 * Unlike AMap's class, position and draggable are kept but can't be read back.
 */
public class MarkerOptions {
    private LatLng position;
    private boolean draggable;
    private BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }
}
