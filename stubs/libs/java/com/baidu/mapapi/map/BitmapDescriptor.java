// Stand-in for the Baidu map SDK's (com.baidu.mapapi.map) marker image: the drawable resource id.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
