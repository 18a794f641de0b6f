/*
 * Stand-in for AMap's Polyline (the real SDK can't run here): a line on the map, which nothing draws here.
 */
package com.amap.api.maps.model;

public class Polyline {
    public Polyline(PolylineOptions options) {
    }
}
