/*
 * Counts down to a time of day rather than a fixed duration. The first computeRemaining call fixes
 * the target from the value, and the remaining seconds and progress are then measured against that
 * target. The base class always gets keepRunning false, so the CountdownTask loop ends once the
 * target is reached.
 */
package app.timer;

import android.app.AlarmManager;

import app.compat.DisplayUtils;

import java.util.Calendar;

public class ClockTimerTask extends CountdownTask {

    /**
     * Epoch milliseconds of the target; set on the first call only and never recomputed
     * afterwards.
     */
    private long targetTime = 0;
    /**
     * Filled in as a side effect of computeRemaining, so runTimer has to call that before
     * computeProgress.
     */
    private int progressPermille;
    private boolean firstCall = true;

    public ClockTimerTask(TimerListener listener, boolean keepRunning) {
        super(listener, false);
    }

    @Override
    protected int computeProgress(int value, int remaining) {
        return progressPermille;
    }

    @Override
    protected int computeRemaining(int value) {
        Calendar cal = Calendar.getInstance();
        long currentTime = cal.getTimeInMillis();
        int rem;

        if (firstCall) {
            firstCall = false;
            cal.set(Calendar.HOUR_OF_DAY, DisplayUtils.toHours(value));
            cal.set(Calendar.MINUTE, DisplayUtils.toMinutes(value));
            cal.set(Calendar.SECOND, 0);
            targetTime = cal.getTimeInMillis();
            // A time already past today moves to tomorrow; 08:00 asked for at 09:15 becomes 08:00
            // the next day.
            if (currentTime > targetTime){
                targetTime += AlarmManager.INTERVAL_DAY;
            }
        }

        rem = (int) (targetTime - currentTime) / 1000;

        // The span runs from the last start or resume to the target; with a 600 s span and 150 s
        // left, progress is 1000 - 250 = 750.
        long totalLengthMs = targetTime - lastTick;

        int totalLengthS = (int) (totalLengthMs / 1000);
        // Within a second of the target the span truncates to 0, and adding two seconds keeps the
        // division defined.
        if (totalLengthS == 0) {
            totalLengthS = (int) ((targetTime + 2000 - lastTick) / 1000);
        }
        progressPermille = 1000 - (rem * 1000) / totalLengthS;
        return rem;

    }

    @Override
    protected int computeElapsed(int value) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        return (int) ((currentTime - lastTick) / 1000l);
    }

    /**
     * Left empty, so resumeAt cannot move a target that is already set.
     */
    @Override
    protected void setValue(int newValue) {

    }

    /**
     * After a resume, progress restarts at 0 and is measured over the span from now.
     */
    @Override
    protected void resetClock(int value, int remaining) {
        lastTick = System.currentTimeMillis();
        progressPermille = 0;
    }
}
