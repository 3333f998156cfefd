package com.valnelix.timerprototype;

import android.app.Dialog;
import android.preference.PreferenceManager;

import com.stastnj1.discreettimer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import app.compat.DisplayStrategyStub;
import app.timer.Settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Commands 5 and 6 turn wear sync on and off; the strategy follows at the next resume. */
@RunWith(RobolectricTestRunner.class)
public class WearSyncCommandTest {

    @Test
    public void syncCommandsSwitchTheStrategy() throws Exception {
        StartApp app = new StartApp();
        app.launchAndAccept();
        ShadowDialog.reset();

        // Sync on: the Play services strategy is tried; here Play services are missing, so their
        // error dialog shows and the stub stays.
        app.step("command:5");
        assertTrue(Settings.getInstance().isWearPhoneSync());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app.main.get())
                .getBoolean(app.main.get().getString(R.string.prefWearPhoneSync), false));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.dismiss();
        ShadowDialog.reset();

        Object before = ReflectionHelpers.getField(app.main.get(), "timerController");
        app.step("command:6");
        assertFalse(Settings.getInstance().isWearPhoneSync());
        Object after = ReflectionHelpers.getField(app.main.get(), "timerController");
        assertNotSame(before, after);
        assertTrue(after instanceof DisplayStrategyStub);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
