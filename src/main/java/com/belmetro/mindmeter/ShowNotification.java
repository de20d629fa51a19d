/*
 * Posts a "Mind Meter" reminder notification each time this receiver gets a broadcast. Tapping the
 * notification opens Splash_Activity and dismisses it.
 */
package com.belmetro.mindmeter;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

public class ShowNotification extends BroadcastReceiver {
    private static final String TAG = "ShowNotification";
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("show notification","notification");
        Intent notificationIntent = new Intent(context, Splash_Activity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every broadcast reuse one PendingIntent
        // instead of creating a new one.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setContentIntent(contentIntent)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setContentTitle("Mind Meter")
                .setContentText("Please check your Mind score again.")
                .setDefaults(Notification.DEFAULT_ALL);
        Notification n = builder.build();

        // The fixed id 0 means each new reminder replaces the previous one instead of stacking
        // beside it.
        nm.notify(0, n);
        Log.i(TAG, "Notification created");
    }
}
