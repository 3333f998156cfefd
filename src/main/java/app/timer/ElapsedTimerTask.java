/*
 * Counts down a fixed number of seconds, held in value, by measuring the seconds since lastTick.
 */
package app.timer;

import java.util.Calendar;

public class ElapsedTimerTask extends CountdownTask {

    public ElapsedTimerTask(TimerListener listener, boolean keepRunning) {
        super(listener, keepRunning);
    }

    protected int computeProgress(int value, int remaining) {
        // A value of 300 with 75 s remaining gives 750; a value of 0 or less reports full
        // progress, 1000.
        return value > 0 ? 1000 - (remaining * 1000) / value : 1000;
    }

    protected int computeRemaining(int value) {
        long currentTime = System.currentTimeMillis();
        int rem = (int) (value
                - (currentTime - lastTick) / 1000);
        // Negative remaining time is kept only when the timer keeps running past zero.
        if (rem < 0 && !keepRunning) rem = 0;
        return rem;
    }

    protected int computeElapsed(int value) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        return (int) ((currentTime - lastTick) / 1000l);
    }

    @Override
    protected void setValue(int newValue) {
        value = newValue;
    }

    protected void resetClock(int value, int remaining) {
        // Moves the start back by the seconds already used; with value 300 and 120 remaining,
        // lastTick becomes now minus 180000 ms.
        lastTick = System.currentTimeMillis()
                - ((value - remaining) * 1000);
    }
}
