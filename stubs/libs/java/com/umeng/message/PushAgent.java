// Stand-in for Umeng push's (com.umeng.message) PushAgent. There is no push service: register() hands
// back this device's token (made once, kept in the "upush_stub" preferences); setAlias keeps the alias
// there too. A host or test delivers a push with the static PushAgent.deliver(Context, UMessage); it
// reaches the message handler set here (or the default one) on the main thread. Callbacks also come
// on the main thread.
package com.umeng.message;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;

import java.util.UUID;

public class PushAgent {
    @SuppressLint("StaticFieldLeak")
    private static PushAgent instance;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;
    private final SharedPreferences prefs;
    private UmengMessageHandler messageHandler = new UmengMessageHandler();
    private UmengNotificationClickHandler clickHandler = new UmengNotificationClickHandler();

    private PushAgent(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("upush_stub", Context.MODE_PRIVATE);
    }

    public static synchronized PushAgent getInstance(Context context) {
        // One agent per application (a host that starts the app again gets a fresh one).
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new PushAgent(context.getApplicationContext());
        }
        return instance;
    }

    public void onAppStart() {
    }

    public void register(final UPushRegisterCallback callback) {
        String token;
        synchronized (this) {
            token = prefs.getString("device_token", null);
            if (token == null) {
                token = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString("device_token", token).commit();
            }
        }
        final String deviceToken = token;
        MAIN.post(() -> callback.onSuccess(deviceToken));
    }

    /** The device token, or "" before the first register(). */
    public String getRegistrationId() {
        return prefs.getString("device_token", "");
    }

    public void setAlias(final String alias, final String type, final UTrack.ICallBack callback) {
        prefs.edit().putString("alias_" + type, alias).apply();
        MAIN.post(() -> callback.onMessage(true, "alias " + alias + " set for " + type));
    }

    /** The alias last set for this type, or null. */
    public String getAlias(String type) {
        return prefs.getString("alias_" + type, null);
    }

    /** The stand-in shows every notification, so there is no count to limit. */
    public void setDisplayNotificationNumber(int number) {
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }

    /** A push arrives: custom messages go to dealWithCustomMessage, others to dealWithNotificationMessage. */
    public static void deliver(final Context context, final UMessage msg) {
        final PushAgent agent = getInstance(context);
        MAIN.post(() -> {
            if (UMessage.DISPLAY_TYPE_CUSTOM.equals(msg.display_type)) {
                agent.messageHandler.dealWithCustomMessage(agent.context, msg);
            } else {
                agent.messageHandler.dealWithNotificationMessage(agent.context, msg);
            }
        });
    }
}
