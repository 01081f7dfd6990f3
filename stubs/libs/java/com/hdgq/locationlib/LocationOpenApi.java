// Stand-in for the hdgq location SDK (com.hdgq.locationlib), which reports a truck's position for its
// waybills to the freight platform. There is no platform: every call succeeds on the main thread.
// start() keeps the notes as running (a note without an interval gets DEFAULT_INTERVAL ms) and answers
// with them; stop() drops them; auth() answers with the running notes (empty at first); send() answers
// with the notes, their sent counts raised, and keeps each report. A host reads getRunning() and
// getSent().
package com.hdgq.locationlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.hdgq.locationlib.listener.OnSendResultListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class LocationOpenApi {
    public static final long DEFAULT_INTERVAL = 60000;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final List<ShippingNoteInfo> RUNNING = new ArrayList<>();
    private static final List<ShippingNoteInfo> SENT = new ArrayList<>();

    public static void init(Context context) {
    }

    public static void auth(Context context, String appId, String appSecurity, String enterpriseSenderCode,
                            String environment, OnResultListener listener) {
        List<ShippingNoteInfo> running = getRunning();
        MAIN.post(() -> listener.onSuccess(running));
    }

    public static void start(Context context, String vehicleNumber, String driverName, String remark,
                             ShippingNoteInfo[] notes, OnResultListener listener) {
        List<ShippingNoteInfo> list = withInterval(notes);
        synchronized (RUNNING) {
            for (ShippingNoteInfo note : list) {
                RUNNING.remove(find(note));
                RUNNING.add(note);
            }
        }
        MAIN.post(() -> listener.onSuccess(list));
    }

    public static void stop(Context context, String vehicleNumber, String driverName, String remark,
                            ShippingNoteInfo[] notes, OnResultListener listener) {
        List<ShippingNoteInfo> list = withInterval(notes);
        synchronized (RUNNING) {
            for (ShippingNoteInfo note : list) {
                RUNNING.remove(find(note));
            }
        }
        MAIN.post(() -> listener.onSuccess(list));
    }

    public static void send(Context context, String vehicleNumber, String driverName, String remark,
                            ShippingNoteInfo[] notes, OnSendResultListener listener) {
        List<ShippingNoteInfo> list = withInterval(notes);
        for (ShippingNoteInfo note : list) {
            note.setAlreadySendCount(note.getAlreadySendCount() + 1);
        }
        synchronized (SENT) {
            SENT.addAll(list);
        }
        MAIN.post(() -> listener.onSuccess(list));
    }

    /** The notes started and not stopped. */
    public static List<ShippingNoteInfo> getRunning() {
        synchronized (RUNNING) {
            return new ArrayList<>(RUNNING);
        }
    }

    /** Every note sent so far, in order. */
    public static List<ShippingNoteInfo> getSent() {
        synchronized (SENT) {
            return new ArrayList<>(SENT);
        }
    }

    private static List<ShippingNoteInfo> withInterval(ShippingNoteInfo[] notes) {
        List<ShippingNoteInfo> list = new ArrayList<>(Arrays.asList(notes));
        for (ShippingNoteInfo note : list) {
            if (note.getInterval() <= 0) {
                note.setInterval(DEFAULT_INTERVAL);
            }
        }
        return list;
    }

    /** The running note with the same waybill and serial number, or null. */
    private static ShippingNoteInfo find(ShippingNoteInfo note) {
        for (ShippingNoteInfo r : RUNNING) {
            if (Objects.equals(r.getShippingNoteNumber(), note.getShippingNoteNumber())
                    && Objects.equals(r.getSerialNumber(), note.getSerialNumber())) {
                return r;
            }
        }
        return null;
    }
}
