/*
 * Stand-in for AMap's CameraUpdate (the real SDK can't run here): where the camera goes, which nothing draws here.
 */
package com.amap.api.maps;

public class CameraUpdate {
    CameraUpdate() {
    }
}
