/*
 * Starting Splash_Activity schedules an alarm that repeats daily. The test fires the alarm's
 * PendingIntent itself, then checks notification 0: its text and that tapping it opens
 * Splash_Activity.
 */
package com.belmetro.mindmeter;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ReminderTest extends AppTestBase {

    @Test
    public void dailyAlarmPostsTheReminderThatOpensTheApp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(Splash_Activity.class).setup();
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());

        alarm.operation.send();
        // Idling the main looper runs the work that sending the PendingIntent queued, so the
        // notification exists before it is looked up.
        ShadowLooper.idleMainLooper();
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertEquals("Please check your Mind score again.", shadowOf(notification).getContentText().toString());
        assertEquals(Splash_Activity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
