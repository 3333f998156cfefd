/*
 * Checks the timer service's notifications for a countdown with warnings. A helper starts the
 * service as the app does and feeds it progress reports by hand. It collects the titles of the
 * warning notification with id 42, then stops the service. The tests expect a foreground
 * notification with id 43 that leads back to MainActivity, warnings when notifications are on, and
 * none when they are off.
 */
package com.valnelix.timerprototype;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.stastnj1.discreettimer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.timer.PresentationSettings;
import app.timer.TimerProgress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The countdown's notifications: 300 s, orange warning at 120 s, red at 60 s. */
@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {

    private SmartPresentationTimerService service;

    /**
     * Starts the countdown as the start button does, hands the service the progress its countdown
     * reports at 300, 100, 50 and 3 seconds left, then stops it. Returns the warnings shown.
     */
    private List<String> runCountdown(boolean notifications) throws InterruptedException {
        Activity activity = Robolectric.setupActivity(Activity.class);
        PresentationSettings config = new PresentationSettings(true, 120, true, 60, 300, 0, false);
        // Under Robolectric, startService only records the intent. The service is then built from
        // that recorded intent, so it receives exactly the extras the app sent.
        assertTrue(SmartPresentationTimerService.startService(activity, config, 10, notifications));
        Intent started = shadowOf(activity).getNextStartedService();
        service = Robolectric.buildService(SmartPresentationTimerService.class, started)
                .create().startCommand(0, 1).get();
        NotificationManager manager = service.getSystemService(NotificationManager.class);

        List<String> shown = new ArrayList<>();
        for (int remaining : new int[]{300, 100, 50, 3}) {
            // Progress is handed over directly instead of waiting in real time. The second
            // argument is 300 minus remaining, e.g. 100 left gives 200.
            service.onProgress(new TimerProgress(remaining, 300 - remaining, 0));
            Notification n = shadowOf(manager).getNotification(42);
            if (n != null) {
                assertNotNull(n.extras.get(Notification.EXTRA_PICTURE));
                shown.add(title(n));
                // Cancelling after each read means a later report is counted only if it posts the
                // notification again.
                manager.cancel(42);
            }
        }
        // GUI event 1 stops the countdown; it ends and the service stops itself.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(
                new Intent("onGuiEvent").putExtra("event", 1));
        // Waits at most 50 rounds of 20 ms, about one second. Running the main looper each round
        // lets the broadcast be handled and the service stop itself.
        for (int i = 0; i < 50 && !shadowOf(service).isStoppedBySelf(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(shadowOf(service).isStoppedBySelf());
        return shown;
    }

    private static String title(Notification n) {
        return n.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
    }

    @Test
    public void countdownShowsForegroundAndWarningNotifications() throws Exception {
        List<String> shown = runCountdown(true);

        Notification foreground = shadowOf(service).getLastForegroundNotification();
        assertEquals(43, shadowOf(service).getLastForegroundNotificationId());
        assertEquals(service.getString(R.string.textServiceRunning), title(foreground));
        assertEquals(MainActivity.class.getName(), shadowOf(foreground.contentIntent)
                .getSavedIntent().getComponent().getClassName());

        String toGo = service.getString(R.string.textTimeToGo);
        // Four reports give three titles in this order: time-to-go formatted with 1, then with 0,
        // then the end text.
        assertEquals(List.of(String.format(toGo, 1), String.format(toGo, 0),
                service.getString(R.string.textEnd)), shown);
    }

    @Test
    public void noWarningNotificationsWhenTheyAreOff() throws Exception {
        assertEquals(List.of(), runCountdown(false));
    }
}
