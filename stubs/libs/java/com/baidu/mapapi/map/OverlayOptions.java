// Stand-in for the Baidu map SDK's (com.baidu.mapapi.map) overlay description, kept by BaiduMap.addOverlay.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    int fillColor;
    Stroke stroke;
}
