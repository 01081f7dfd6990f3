// Stand-in for Umeng push's (com.umeng.message) message handler, called on the main thread for each
// message PushAgent.deliver hands on. A notification message is shown as a system notification
// (title, text; a tap opens the app); a custom (pass-through) message is the app's to handle.
package com.umeng.message;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    static final String CHANNEL = "upush_default";

    public void dealWithNotificationMessage(Context context, UMessage msg) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL, "Push", NotificationManager.IMPORTANCE_DEFAULT));
        }
        int icon = context.getApplicationInfo().icon;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(msg.title)
                .setContentText(msg.text)
                .setAutoCancel(true);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE));
        }
        NotificationManagerCompat.from(context).notify(msg.getRaw().toString().hashCode(), builder.build());
    }

    public void dealWithCustomMessage(Context context, UMessage msg) {
    }
}
