/*
 * Stand-in for AMap's PolylineOptions (the real SDK can't run here): the points of a line, which nothing draws here.
 */
package com.amap.api.maps.model;

public class PolylineOptions {
    public PolylineOptions add(LatLng point) {
        return this;
    }
}
