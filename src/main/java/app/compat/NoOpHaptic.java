/*
 * Silent Haptic variant whose vibrate intentionally does nothing.
 */
package app.compat;

import android.os.Vibrator;

public class NoOpHaptic extends Haptic {
    public NoOpHaptic(Vibrator vibrator, int durationMillis) {
        super(vibrator, durationMillis);
    }

    @Override
    public void vibrate() {}
}
