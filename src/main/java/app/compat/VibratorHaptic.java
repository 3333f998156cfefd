/*
 * Vibrating Haptic variant: logs the event, then vibrates for the stored duration only when a
 * vibrator exists.
 */
package app.compat;

import android.os.Vibrator;

public class VibratorHaptic extends Haptic {
    public VibratorHaptic(Vibrator vibrator, int durationMillis) {
        super(vibrator, durationMillis);
    }

    @Override
    public void vibrate() {
        Logger.logLine("Vibrating event");
        if (vibrator != null) {
            vibrator.vibrate(durationMillis);
        }
    }
}
