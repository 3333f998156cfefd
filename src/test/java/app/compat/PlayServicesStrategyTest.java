/*
 * Checks Wear sync under Robolectric, where Play services are unusable. One test expects
 * DisplayStrategy.create to fall back to the stub and show a dialog, with the settings screen's
 * sync entry disabled and its summary giving the reason. The other test turns sync on in both the
 * stored preference and Settings, starts a PlayServicesStrategy, and expects the failed connection
 * to show a dialog and switch sync off in both places.
 */
package app.compat;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceManager;

import com.stastnj1.discreettimer.R;
import com.valnelix.timerprototype.Options;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.timer.Settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wear sync where Play services are missing (Robolectric reports 9, SERVICE_INVALID). */
@RunWith(RobolectricTestRunner.class)
public class PlayServicesStrategyTest {

    @Test
    public void missingPlayServicesFallBackToStubWithDialogAndSettingsSayWhy() {
        Activity activity = Robolectric.setupActivity(Activity.class);

        DisplayStrategy strategy = DisplayStrategy.create(true, activity);

        assertTrue(strategy instanceof DisplayStrategyStub);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        Options options = Robolectric.setupActivity(Options.class);
        Preference wearSync = options.findPreference(options.getString(R.string.prefWearPhoneSync));
        assertFalse(wearSync.isEnabled());
        assertEquals(options.getString(R.string.o_textWearNotSupported), wearSync.getSummary());
    }

    @Test
    public void failedConnectionShowsErrorDialogAndTurnsSyncOff() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        String key = activity.getString(R.string.prefWearPhoneSync);
        // commit writes at once, so the stored true is in place before the strategy starts. The
        // last assertion can then only pass if the preference was written back as false.
        prefs.edit().putBoolean(key, true).commit();
        Settings.getInstance().setWearPhoneSync(1);

        PlayServicesStrategy strategy = new PlayServicesStrategy(activity);
        strategy.initialize();
        strategy.start();
        // Play services' client reports the failure from its own thread.
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == null; i++) {
            // Polls for at most 100 rounds of 20 ms, about two seconds. Each round sleeps so the
            // other thread can report, then runs the main looper so that posted work, such as
            // showing the dialog, happens.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertFalse(strategy.isConnected());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(Settings.getInstance().isWearPhoneSync());
        assertFalse(prefs.getBoolean(key, true));
    }
}
