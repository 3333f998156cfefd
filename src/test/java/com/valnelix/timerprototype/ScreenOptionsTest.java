/*
 * Changes settings through StartApp and checks their effect on the main screen and the service. It
 * covers dimming while a countdown runs, the notifications option reaching the service intent, and
 * the permission check across API levels. It also covers the limits the settings screen puts on
 * times, the sizing of the time text, and times read from shared text. Each test begins after the
 * licence and news are passed and stops any countdown left running.
 */
package com.valnelix.timerprototype;

import android.Manifest;
import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.stastnj1.discreettimer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import app.compat.ApiHandler;
import app.compat.HandlerFactory;
import app.timer.Settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings that shape the screen and the service while a countdown runs, and sharing text.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenOptionsTest {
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
     * A value of -1 means the window follows the system brightness; a value from 0 to 1 overrides
     * it.
     */
    private float brightness() {
        return app.main.get().getWindow().getAttributes().screenBrightness;
    }

    /**
     * Opens settings, taps the entry whose key is the text of that string resource, and closes
     * settings so the main screen is resumed with the change.
     */
    private void setOption(int key) throws Exception {
        app.step("settings");
        app.step("tap:" + RuntimeEnvironment.getApplication().getString(key));
        app.step("back");
    }

    @Test
    public void dimScreenDimsWhileRunningAndRestoresAtPauseAndStop() throws Exception {
        setOption(R.string.prefDimScreen);
        app.step("start");
        app.step("wait:1");
        assertEquals(0.1f, brightness(), 0f);

        // The second start pauses and the window is expected back on system brightness. The third
        // start resumes and dims again.
        app.step("start");
        app.step("wait:0.5");
        assertEquals(-1f, brightness(), 0f);

        app.step("start");
        app.step("wait:0.5");
        assertEquals(0.1f, brightness(), 0f);
        app.step("stop");
        app.step("wait:1");
        assertEquals(-1f, brightness(), 0f);
    }

    @Test
    public void notificationsSettingReachesTheService() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        setOption(R.string.prefEnableNotifications);
        app.step("start");
        assertTrue(app.service.getIntent().getBooleanExtra("notifications", false));
    }

    @Test
    public void permissionCheckAnswersForTheNamedPermissionOnEachVersion() {
        Activity activity = app.main.get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // SDK_INT is overwritten through reflection for each level and restored in finally, so
        // later tests see the real level even after a failed assertion.
        int running = Build.VERSION.SDK_INT;
        try {
            for (int sdk : new int[]{23, 24, 26, 33, 35}) {
                ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
                // Created after SDK_INT is set, so the handler matches the level under test.
                ApiHandler handler = HandlerFactory.create();
                assertEquals(PackageManager.PERMISSION_GRANTED,
                        handler.checkPermission(activity, Manifest.permission.CAMERA));
                assertEquals(PackageManager.PERMISSION_DENIED,
                        handler.checkPermission(activity, Manifest.permission.RECORD_AUDIO));
                // notifications need no permission before API 33
                assertEquals(sdk < 33 ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED,
                        handler.checkPermission(activity, Manifest.permission.POST_NOTIFICATIONS));
            }
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", running);
        }
    }

    @Test
    public void settingsKeepRedBelowOrangeAndTheLengthAtLeastAMinute() throws Exception {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app.main.get());
        app.step("settings");
        app.step("tap:OrangeTimeEnabled");
        app.step("tap:RedTimeEnabled");
        // Picker hour 0 and minute 3. The test expects red stored as 60, then orange as 120 after
        // 0:00, which keeps red below orange. A length of 0:00 must not replace 300, which is also
        // the read's default.
        app.step("time:RedTime=0:03");
        assertEquals(60, prefs.getInt("RedTime", -1));
        app.step("time:OrangeTime=0:00");
        assertEquals(120, prefs.getInt("OrangeTime", -1));
        app.step("time:PresentationLength=0:00");
        assertEquals(300, prefs.getInt("PresentationLength", 300));
        // Hour 0 and minute 2 come back to the main screen as 02:00.
        app.step("time:PresentationLength=0:02");
        app.step("back");
        assertEquals("02:00", ((TextView) app.main.get().findViewById(R.id.ma_textTime)).getText().toString());
    }

    @Test
    public void timeTextIsSizedToItsView() {
        TextView time = app.main.get().findViewById(R.id.ma_textTime);
        // the fitter keeps the text between 90 % and 95 % of the view's box in one direction
        assertTrue(time.getHeight() > 0);
        assertTrue(time.getPaint().measureText(time.getText().toString()) <= time.getWidth() * 0.95f);
        assertTrue(time.getTextSize() <= time.getHeight() * 0.95f);
        // The lower bound holds if either the height or the width is nearly filled, with 10 px of
        // slack.
        assertTrue(time.getTextSize() >= time.getHeight() * 0.9f - 10
                || time.getPaint().measureText(time.getText().toString()) >= time.getWidth() * 0.9f - 10);
    }

    @Test
    public void sharedTextOverAThousandCharactersGivesItsTime() throws Exception {
        // The 1200 trailing spaces push the text past a thousand characters. 14:30 is expected as
        // 14*3600+30*60 = 52200 s, with getPresentationEnds at 1 and the countdown started.
        app.step("share:The talk ends at 14:30, questions after." + " ".repeat(1200));
        assertEquals(14 * 3600 + 30 * 60, Settings.getInstance().getPresentation().getPresentationLength());
        assertEquals(1, Settings.getInstance().getPresentation().getPresentationEnds());
        assertTrue(SmartPresentationTimerService.isServiceRunning());
    }

    @Test
    public void sharedTwelveOClockIsMidnightWithAmAndNoonWithPm() throws Exception {
        // The stored value is the later time as seconds past midnight: 12:30 am gives 0*3600+30*60
        // = 1800, and 12:30 pm gives 12*3600+30*60 = 45000.
        app.step("share:From 12:10 am to 12:30 am");
        assertEquals(30 * 60, Settings.getInstance().getPresentation().getPresentationLength());
        app.step("share:The talk ends at 12:30 pm");
        assertEquals(12 * 3600 + 30 * 60, Settings.getInstance().getPresentation().getPresentationLength());
    }
}
