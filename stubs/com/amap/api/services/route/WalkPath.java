/*
 * Stand-in for AMap's walking path (AMap's route service can't be had here): its length in metres,
 * its time in seconds and the points it goes through.
 */
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class WalkPath {
    private final float distance;
    private final long duration;
    private final List<LatLonPoint> polyline;

    WalkPath(float distance, long duration, List<LatLonPoint> polyline) {
        this.distance = distance;
        this.duration = duration;
        this.polyline = polyline;
    }

    public float getDistance() {
        return distance;
    }

    public long getDuration() {
        return duration;
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }
}
