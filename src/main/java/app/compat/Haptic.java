/*
 * Haptic feedback strategy: subclasses implement vibrate using the stored vibrator and duration.
 */
package app.compat;

import android.os.Vibrator;

public abstract class Haptic {
    protected Vibrator vibrator;
    protected int durationMillis;

    protected Haptic(Vibrator vibrator, int durationMillis) {
        this.vibrator = vibrator;
        this.durationMillis = durationMillis;
    }

    public abstract void vibrate();

    public static Haptic create(boolean haptic, Vibrator vibrator, int durationMillis) {
        // The flag picks a real vibrating or silent implementation; both receive identical
        // arguments.
        return haptic ? new VibratorHaptic(vibrator, durationMillis) : new NoOpHaptic(vibrator, durationMillis);
    }
}
