// Stand-in for the Baidu location SDK's (com.baidu.location) fix. A host builds one with the setters
// and hands it to LocationClient.setTestLocation; getLocType() is TypeGpsLocation (61) for such a fix
// and TypeCriteriaException (62) for the failed fix a client reports while none is set.
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;

    private double latitude;
    private double longitude;
    private float radius;
    private float direction;
    private float speed;
    private String city;
    private String coorType;
    private int locType = TypeGpsLocation;

    public BDLocation() {
    }

    public BDLocation(BDLocation other) {
        latitude = other.latitude;
        longitude = other.longitude;
        radius = other.radius;
        direction = other.direction;
        speed = other.speed;
        city = other.city;
        coorType = other.coorType;
        locType = other.locType;
    }

    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public float getRadius() { return radius; }
    public float getDirection() { return direction; }
    public float getSpeed() { return speed; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getCoorType() { return coorType; }
    public void setCoorType(String coorType) { this.coorType = coorType; }
    public int getLocType() { return locType; }
    public void setLocType(int locType) { this.locType = locType; }
}
