/*
 * Checks that ErrorDialogFragment shows the very Dialog it was given and forwards a cancel of that
 * dialog to the listener passed to newInstance. It also checks that newInstance turns down a null
 * dialog with a fixed message.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ErrorDialogFragmentTest {

    @Test
    public void showsTheDialogAndPassesCancelToTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog dialog = new AlertDialog.Builder(activity).setMessage("update").create();
        List<DialogInterface> cancelled = new ArrayList<>();

        // The listener is cancelled::add, so each cancel callback appends the DialogInterface it
        // receives.
        ErrorDialogFragment.newInstance(dialog, cancelled::add)
                .show(activity.getFragmentManager(), "error");
        // show only queues a transaction; running it and idling the main looper lets the fragment
        // attach and show the dialog before isShowing is checked.
        activity.getFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());

        // It is cancel, not dismiss, that must reach the listener; the looper is idled again so
        // the posted cancel callback runs.
        dialog.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, cancelled.size());
        assertSame(dialog, cancelled.get(0));
    }

    @Test
    public void refusesANullDialog() {
        // The check fires inside newInstance, before any fragment manager is involved.
        NullPointerException e = assertThrows(NullPointerException.class,
                () -> ErrorDialogFragment.newInstance(null, null));
        assertEquals("Cannot display null dialog", e.getMessage());
    }
}
