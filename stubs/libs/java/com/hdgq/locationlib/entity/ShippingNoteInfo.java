// Stand-in for the hdgq location SDK's (com.hdgq.locationlib.entity) shipping note: one waybill whose
// position is reported, and the interval (ms) between reports.
package com.hdgq.locationlib.entity;

import java.io.Serializable;

public class ShippingNoteInfo implements Serializable {
    private String shippingNoteNumber;
    private String serialNumber;
    private String startCountrySubdivisionCode;
    private String endCountrySubdivisionCode;
    private String startLocationText;
    private String endLocationText;
    private String vehicleNumber;
    private String driverName;
    private String remark;
    private double startLongitude;
    private double startLatitude;
    private double endLongitude;
    private double endLatitude;
    private long interval;
    private int sendCount;
    private int alreadySendCount;

    public String getShippingNoteNumber() { return shippingNoteNumber; }
    public void setShippingNoteNumber(String shippingNoteNumber) { this.shippingNoteNumber = shippingNoteNumber; }
    public String getSerialNumber() { return serialNumber; }
    public void setSerialNumber(String serialNumber) { this.serialNumber = serialNumber; }
    public void setStartCountrySubdivisionCode(String startCountrySubdivisionCode) { this.startCountrySubdivisionCode = startCountrySubdivisionCode; }
    public void setEndCountrySubdivisionCode(String endCountrySubdivisionCode) { this.endCountrySubdivisionCode = endCountrySubdivisionCode; }
    public void setStartLocationText(String startLocationText) { this.startLocationText = startLocationText; }
    public void setEndLocationText(String endLocationText) { this.endLocationText = endLocationText; }
    public String getVehicleNumber() { return vehicleNumber; }
    public void setVehicleNumber(String vehicleNumber) { this.vehicleNumber = vehicleNumber; }
    public String getDriverName() { return driverName; }
    public void setDriverName(String driverName) { this.driverName = driverName; }
    public void setStartLongitude(double startLongitude) { this.startLongitude = startLongitude; }
    public void setStartLatitude(double startLatitude) { this.startLatitude = startLatitude; }
    public void setEndLongitude(double endLongitude) { this.endLongitude = endLongitude; }
    public void setEndLatitude(double endLatitude) { this.endLatitude = endLatitude; }
    public long getInterval() { return interval; }
    public void setInterval(long interval) { this.interval = interval; }
    public int getAlreadySendCount() { return alreadySendCount; }
    public void setAlreadySendCount(int alreadySendCount) { this.alreadySendCount = alreadySendCount; }
}
