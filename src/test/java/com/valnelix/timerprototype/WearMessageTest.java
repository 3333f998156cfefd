/*
 * Drives the phone-side listener service with hand-built message events and checks which activity
 * it starts. A message on the watch path carries encoded presentation settings and a command
 * number, and the service turns it into an intent for MainActivity. That intent then builds a real
 * MainActivity, so the test can see the settings reach the shared Settings instance and the time
 * shown on screen. A message on any other path must start nothing.
 */
package com.valnelix.timerprototype;

import android.content.Intent;
import android.widget.TextView;

import com.google.android.gms.wearable.MessageEvent;
import com.stastnj1.discreettimer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.timer.PresentationSettings;
import app.timer.Settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The watch's message reaching the phone: Play services' part (the host) is played here. */
@RunWith(RobolectricTestRunner.class)
public class WearMessageTest {

    /** A message as Play services hands it to the listener service. */
    private static MessageEvent message(String path, byte[] data) {
        // Implements only the four getters the listener can read, with the request id fixed to 1
        // and the source node to "watch".
        return new MessageEvent() {
            public int getRequestId() { return 1; }
            public String getPath() { return path; }
            public byte[] getData() { return data; }
            public String getSourceNodeId() { return "watch"; }
        };
    }

    @Test
    public void watchCommandStartsMainActivityWithItsSettings() throws Exception {
        TimerListenerService service = Robolectric.setupService(TimerListenerService.class);
        PresentationSettings sent = new PresentationSettings(true, 90, true, 30, 600, 0, true);

        // encode(sent, 7) packs the settings together with command 7, which must come back as the
        // C_COMMAND extra of the launch intent.
        service.onMessageReceived(message("/presentation_timer/wear", new WearCommand().encode(sent, 7)));

        // getNextStartedActivity returns the intent the service started, or null when none was
        // started; the second test relies on that null.
        Intent launch = shadowOf(service).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals(7, launch.getIntExtra("C_COMMAND", 0));

        StartApp app = new StartApp();
        // Replaying the launch intent into a real activity checks what MainActivity does with the
        // extras, not only that they were attached.
        app.main = Robolectric.buildActivity(MainActivity.class, launch).setup();
        app.step("ok");
        // Compared by toString, so the check does not depend on PresentationSettings defining
        // equals.
        assertEquals(sent.toString(), Settings.getInstance().getPresentation().toString());
        assertEquals("10:00", ((TextView) app.main.get().findViewById(R.id.ma_textTime)).getText().toString());
    }

    @Test
    public void otherPathIsIgnored() {
        TimerListenerService service = Robolectric.setupService(TimerListenerService.class);

        // Same encoding as the first test, only the path differs, so the path alone decides
        // whether the service reacts.
        service.onMessageReceived(message("/presentation_timer/mobile",
                new WearCommand().encode(new PresentationSettings(), 1)));

        assertNull(shadowOf(service).getNextStartedActivity());
    }
}
