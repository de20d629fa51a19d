/*
 * Schedules the reminder and then hands over to the main screen after a fixed pause.
 */
package com.belmetro.mindmeter;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

/**
 * Launcher and target of the reminder notification. It sets the daily alarm that sends the
 * ShowNotification broadcast, shows briefly and opens Navigation_Activity.
 */
public class Splash_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_layout);

        // Request code 0 with FLAG_UPDATE_CURRENT yields an equal PendingIntent on every launch,
        // so AlarmManager replaces the earlier alarm instead of adding another.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, new Intent(this, ShowNotification.class), PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // The first fire is one day after this launch and then daily; each launch pushes the next
        // fire a full day out again.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, AlarmManager.INTERVAL_DAY, pendingIntent);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // finish() removes the splash, so back from the main screen does not return here.
                Intent i = new Intent(Splash_Activity.this, Navigation_Activity.class);
                startActivity(i);
                finish();
            }
        }, 2000);
    }
}
