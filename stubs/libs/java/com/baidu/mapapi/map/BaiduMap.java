// Stand-in for the Baidu map SDK's (com.baidu.mapapi.map) map object. It draws nothing; it keeps the
// state the app gives it (camera zoom and centre, the my-location layer, the overlays).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    private boolean myLocationEnabled;
    private float zoom = 12;
    private LatLng center;
    private MyLocationConfiguration configuration;
    private MyLocationData myLocationData;
    private final List<OverlayOptions> overlays = new ArrayList<>();

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update.zoom != null) zoom = update.zoom;
        if (update.target != null) center = update.target;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        this.configuration = configuration;
    }

    /** Ignored while the my-location layer is off, as the layer only shows data once enabled. */
    public void setMyLocationData(MyLocationData data) {
        if (myLocationEnabled) myLocationData = data;
    }

    public void addOverlay(OverlayOptions options) {
        overlays.add(options);
    }
}
