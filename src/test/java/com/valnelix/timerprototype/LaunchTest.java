/*
 * Plays a first start through StartApp. The licence dialog covers a screen already showing a 5
 * minute length; accepting it gives a toast and the news dialog, and reading the news leaves no
 * dialog. A relaunch after acceptance shows neither dialog, while declining closes the app and the
 * licence is asked again at the next launch.
 */
package com.valnelix.timerprototype;

import android.app.Dialog;

import com.stastnj1.discreettimer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen of a first start: the licence dialog, then the news, then the configured length.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private final StartApp app = new StartApp();

    /**
     * Gives the title of the newest dialog only while it is showing, so a dismissed dialog counts
     * as none.
     */
    private String dialogTitle() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? shadowOf(dialog).getTitle().toString() : null;
    }

    @Test
    public void firstStartShowsLicenceThenNewsThenTheScreen() throws Exception {
        app.launch();
        String licence = app.main.get().getString(R.string.textLicense);
        assertEquals(licence, dialogTitle());
        assertEquals("05:00", app.text(R.id.ma_textTime));
        assertEquals("00:00", app.text(R.id.ma_textTimePassed));
        assertEquals("v1.0.OP", app.text(R.id.ma_textVersion));

        app.step("ok");
        assertEquals(app.main.get().getString(R.string.textEnjoy), ShadowToast.getTextOfLatestToast());
        assertEquals(app.main.get().getString(R.string.textNewsInTheApplication), dialogTitle());
        app.step("read");
        assertEquals(null, dialogTitle());

        // accepted and read: the next start shows neither dialog
        app.main.pause().stop().destroy();
        app.launch();
        assertEquals(null, dialogTitle());
    }

    @Test
    public void goAwayClosesTheAppAndTheLicenceIsAskedAgain() throws Exception {
        app.launch();
        app.step("goaway");
        assertTrue(app.main.get().isFinishing());

        app.main.pause().stop().destroy();
        app.launch();
        assertFalse(app.main.get().isFinishing());
        assertEquals(app.main.get().getString(R.string.textLicense), dialogTitle());
    }
}
