/*
 * Plays countdowns through StartApp with the real service and checks what the main screen shows.
 * Each test begins from a launch with the licence accepted and the news read. Each ends by
 * stopping any countdown still running, because the service's running state outlives a test. The
 * tests cover start and stop, pause and resume, a countdown that runs out, the colour bands with
 * vibration, and launch commands acting like the buttons.
 */
package com.valnelix.timerprototype;

import android.content.Context;
import android.os.Vibrator;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.stastnj1.discreettimer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The countdown jobs, played through MainActivity's buttons and launch commands with the real
 * service, as StartApp (the README's start command) plays them.
 */
@RunWith(RobolectricTestRunner.class)
public class CountdownTest {
    private final StartApp app = new StartApp();

    @Before
    public void passLicence() throws Exception {
        app.launchAndAccept();
    }

    @After
    public void endCountdown() throws Exception {
        app.stopCountdown();
    }

    /**
     * Sums up both buttons in one string, e.g. "start stop" or "start -", so a single assertion
     * checks both enabled states.
     */
    private String buttons() {
        return (app.main.get().findViewById(R.id.ma_imageButtonStart).isEnabled() ? "start" : "-")
                + (app.main.get().findViewById(R.id.ma_imageButtonStop).isEnabled() ? " stop" : " -");
    }

    /**
     * Turns MM:SS into seconds, e.g. "04:57" gives 4*60+57 = 297. It expects exactly two numeric
     * parts.
     */
    private int seconds(String time) {
        String[] parts = time.split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    @Test
    public void startCountsDownAndStopRestoresTheLength() throws Exception {
        assertEquals("05:00", app.text(R.id.ma_textTime));
        app.step("start");
        app.step("wait:2.5");
        assertTrue(SmartPresentationTimerService.isServiceRunning());
        assertTrue(seconds(app.text(R.id.ma_textTime)) < 300);
        assertTrue(seconds(app.text(R.id.ma_textTimePassed)) >= 1);
        assertTrue(app.main.get().<ProgressBar>findViewById(R.id.ma_progressPresentation).getProgress() > 0);
        assertEquals("start stop", buttons());

        app.step("stop");
        app.step("wait:1");
        assertFalse(SmartPresentationTimerService.isServiceRunning());
        assertEquals("05:00", app.text(R.id.ma_textTime));
        assertEquals("00:00", app.text(R.id.ma_textTimePassed));
        assertEquals("start -", buttons());
    }

    @Test
    public void pauseHoldsAndStartResumesWhereItWasPaused() throws Exception {
        // Launch command 1 with extras sets a 30 s length and starts the countdown at once.
        // Pressing start while it runs then pauses it.
        app.step("command:1,PresentationLength=30");
        app.step("wait:2.2");
        app.step("start");
        app.step("wait:0.5");
        String held = app.text(R.id.ma_textTime);
        app.step("wait:2");
        assertEquals(held, app.text(R.id.ma_textTime));
        assertEquals("start stop", buttons());

        app.step("start");
        app.step("wait:2");
        int resumed = seconds(app.text(R.id.ma_textTime));
        // Two seconds after resuming, the time must have dropped by one to three seconds, e.g. a
        // held 00:27 allows 24 to 26 s.
        assertTrue(resumed < seconds(held) && resumed >= seconds(held) - 3);

        // The third start pauses again, so stop ends a paused countdown and the 00:30 length still
        // comes back.
        app.step("start");
        app.step("stop");
        app.step("wait:1");
        assertEquals("00:30", app.text(R.id.ma_textTime));
        assertEquals("start -", buttons());
    }

    @Test
    public void countdownThatRunsOutEndsLikeStop() throws Exception {
        // A 2 s countdown is given 4 s, so it runs out on its own. The screen then shows the
        // length again with only start enabled.
        app.step("command:1,PresentationLength=2");
        assertTrue(SmartPresentationTimerService.isServiceRunning());
        app.step("wait:4");
        assertFalse(SmartPresentationTimerService.isServiceRunning());
        assertEquals("00:02", app.text(R.id.ma_textTime));
        assertEquals("start -", buttons());
    }

    @Test
    public void timeTurnsOrangeRedThenVioletAndEachBandVibrates() throws Exception {
        // 8 s long, with orange at 6 s and red at 4 s, and KeepRunning on. The 22 half-second
        // samples span 11 s, past the end, where violet is expected as the last band.
        app.step("command:1,PresentationLength=8,OrangeTimeEnabled=true,OrangeTime=6,"
                + "RedTimeEnabled=true,RedTime=4,KeepRunning=true");
        List<Integer> colours = new ArrayList<>();
        for (int i = 0; i < 22; i++) {
            app.step("wait:0.5");
            int colour = ((TextView) app.main.get().findViewById(R.id.ma_textTime)).getCurrentTextColor();
            // Only a change of colour is recorded, so each band appears once, in the order seen.
            if (colours.isEmpty() || colours.get(colours.size() - 1) != colour) {
                colours.add(colour);
            }
        }
        Context context = app.main.get();
        assertEquals(List.of(context.getColor(R.color.colorGreen), context.getColor(R.color.colorOrange),
                context.getColor(R.color.colorRed), context.getColor(R.color.colorViolet)), colours);
        // the bands' pattern pulses last the vibration length (100 ms) or three times it; a button's
        // haptic lasts 40 ms
        assertTrue(shadowOf(context.getSystemService(Vibrator.class)).getMilliseconds() >= 100);
    }

    @Test
    public void launchCommandsActLikeTheButtons() throws Exception {
        app.step("command:1,PresentationLength=40");
        app.step("wait:1.5");
        assertNotEquals("00:40", app.text(R.id.ma_textTime));
        app.step("command:4");
        app.step("wait:0.5");
        String held = app.text(R.id.ma_textTime);
        app.step("wait:1.5");
        assertEquals(held, app.text(R.id.ma_textTime));

        app.step("command:3");
        app.step("wait:2");
        assertNotEquals(held, app.text(R.id.ma_textTime));

        app.step("command:2");
        app.step("wait:1");
        assertFalse(SmartPresentationTimerService.isServiceRunning());
        assertEquals("00:40", app.text(R.id.ma_textTime));
        assertEquals("start -", buttons());
    }
}
