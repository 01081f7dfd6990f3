// Stand-in for the Baidu location SDK's (com.baidu.location) options. LocationClient uses the scan
// span (ms between fixes; below 1000 means one fix per start()) and the coordinate type it stamps on
// each fix; the other options tune a real positioning engine and are accepted and ignored.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy }

    int scanSpan;
    String coorType = "gcj02";

    public void setLocationMode(LocationMode mode) { }
    public void setCoorType(String coorType) { this.coorType = coorType; }
    public void setScanSpan(int scanSpan) { this.scanSpan = scanSpan; }
    public void setIsNeedAddress(boolean need) { }
    public void setIsNeedLocationDescribe(boolean need) { }
    public void setNeedDeviceDirect(boolean need) { }
    public void setLocationNotify(boolean notify) { }
    public void setIgnoreKillProcess(boolean ignore) { }
    public void setIsNeedLocationPoiList(boolean need) { }
    public void SetIgnoreCacheException(boolean ignore) { }
    public void setOpenGps(boolean open) { }
    public void setIsNeedAltitude(boolean need) { }
    public void setOpenAutoNotifyMode() { }
    public void setOpenAutoNotifyMode(int minTimeInterval, int minDistance, int sensitivity) { }
    public void setWifiCacheTimeOut(int timeout) { }
    public void setEnableSimulateGps(boolean enable) { }
}
