/*
 * Stand-in for AMap's Polyline (the real SDK can't run here): a line drawn on the map.
 */
package com.amap.api.maps.model;

public class Polyline {
    private final PolylineOptions options;

    public Polyline(PolylineOptions options) {
        this.options = options;
    }
}
