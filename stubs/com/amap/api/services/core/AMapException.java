/*
 * Stand-in for AMap's search exception: AMap's search SDK needs AMap's servers and a key, so it
 * can't be had here.
 */
package com.amap.api.services.core;

public class AMapException extends Exception {
    public AMapException(String message) {
        super(message);
    }
}
