/*
 * Stand-in for AMap's route search: AMap's route service needs AMap's servers and a key, so it can't
 * be had here. The walking route it answers is one straight step from start to end, walked at
 * WALK_SPEED; points more than MAX_WALK_DISTANCE apart get code 3003 (too far), as AMap refuses them.
 */
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.util.Arrays;
import java.util.Collections;

public class RouteSearch {
    private static final float WALK_SPEED = 1.2f;
    private static final float MAX_WALK_DISTANCE = 100000;

    public interface OnRouteSearchListener {
        void onWalkRouteSearched(WalkRouteResult result, int errorCode);
    }

    public static class FromAndTo {
        final LatLonPoint from, to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class WalkRouteQuery {
        final FromAndTo fromAndTo;

        public WalkRouteQuery(FromAndTo fromAndTo) {
            this.fromAndTo = fromAndTo;
        }
    }

    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateWalkRouteAsyn(WalkRouteQuery query) {
        LatLonPoint from = query.fromAndTo.from, to = query.fromAndTo.to;
        float distance = AMapUtils.calculateLineDistance(new LatLng(from.getLatitude(), from.getLongitude()),
                new LatLng(to.getLatitude(), to.getLongitude()));
        final int code = distance > MAX_WALK_DISTANCE ? 3003 : 1000;
        final WalkRouteResult result = code != 1000 ? null : new WalkRouteResult(Collections.singletonList(
                new WalkPath(distance, (long) (distance / WALK_SPEED), Arrays.asList(from, to))));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onWalkRouteSearched(result, code);
            }
        });
    }
}
