// Stand-in for the Baidu location SDK's (com.baidu.location) client. It does not locate: it reports
// the position set on this machine with the static LocationClient.setTestLocation(BDLocation) (for a
// host or test; shared by all clients). start() posts a fix to the registered listeners on the main
// thread, then one every scan span (when that is 1000 ms or more) until stop(). While no position is
// set, each fix is a failed one: locType 62 (TypeCriteriaException) and latitude/longitude
// Double.MIN_VALUE (4.9E-324), as an unlocated device gets.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static volatile BDLocation testLocation;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            BDLocation location;
            if (testLocation != null) {
                location = new BDLocation(testLocation);
            } else {
                location = new BDLocation();
                location.setLatitude(Double.MIN_VALUE);
                location.setLongitude(Double.MIN_VALUE);
                location.setLocType(BDLocation.TypeCriteriaException);
            }
            location.setCoorType(option.coorType);
            if (option.scanSpan >= 1000) {
                main.postDelayed(this, option.scanSpan);
            }
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        }
    };

    public LocationClient(Context context) {
    }

    /** Sets the position every client reports from now on; null makes the fixes fail. */
    public static void setTestLocation(BDLocation location) {
        testLocation = location;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        main.removeCallbacks(fix);
        main.post(fix);
    }

    public void stop() {
        started = false;
        main.removeCallbacks(fix);
    }

    public boolean isStarted() {
        return started;
    }
}
