/*
 * Base of the timer tasks: the background loop in runTimer repeatedly asks a subclass for
 * remaining seconds, elapsed seconds and progress, and publishes them as TimerProgress. The UI
 * thread then hands them to the TimerListener. pause, resume and stop change a volatile state that
 * the loop reads on each tick. onPreExecute must set that state to running and set lastTick before
 * the loop starts. create picks the subclass from the presentationEnds setting.
 */
package app.timer;

import android.os.AsyncTask;

public abstract class CountdownTask extends AsyncTask {


    /**
     * Written by pause, resume and stop on the caller's thread and read by the loop; volatile
     * makes the change visible there.
     */
    private volatile TimerState state;

    /**
     * stop reports onFinish only while this is true; the start and finish paths clear it.
     */
    private volatile boolean needsUpdate = false;

    /**
     * The timer's input; runTimer sets it, and ElapsedTimerTask.setValue can replace it while the
     * task runs.
     */
    int value = 0;

    /**
     * Wall-clock milliseconds that the subclasses measure from; onPreExecute sets it and
     * resetClock moves it.
     */
    protected volatile long lastTick;
    protected final boolean keepRunning;


    private TimerListener listener;

    public CountdownTask(TimerListener listener, boolean keepRunning) {
        super();
        this.listener = listener;
        state = TimerState.STOPPED;
        this.keepRunning = keepRunning;
    }


    /**
     * 1 gives a clock-time countdown; 0 and every other value give a duration countdown.
     */
    public static CountdownTask create(
            TimerListener listener, int presentationEnds, boolean keepRunning) {
        switch (presentationEnds) {

            case 1:
                return new ClockTimerTask(listener, keepRunning);
            case 0:
            default:
                return new ElapsedTimerTask(listener, keepRunning);
        }
    }


    @Override
    protected Object doInBackground(Object[] values){
        return runTimer((Integer[]) values);
    }
    /**
     * Runs the timer loop in the background: while running, the time is
     * recomputed and the progress published about every 0.3 s, until the
     * time is up (unless the timer keeps running) or the task is stopped.
     */
    @SuppressWarnings("SameReturnValue")
    protected Integer runTimer(Integer... values) {
        // Anything other than exactly one argument falls back to a value of 1.
        if (1 != values.length) value = 1;
        else value = values[0];
        // Starts equal to the RAN state that onPreExecute set, so the first pass does not call
        // resetClock.
        TimerState lastState = TimerState.RAN;
        int remaining = computeRemaining(value);
        int elapsed = computeElapsed(value);
        // Publishing once before the loop lets the listener see the starting values without
        // waiting a tick.
        publishProgress(new TimerProgress[]{new TimerProgress(remaining, elapsed, computeProgress(value, remaining))});
        long tickMillis = 300;

        while ((remaining > 0 || keepRunning)
                && state != TimerState.STOPPED) {
            // While paused, nothing is recomputed, so remaining stays at its value from the pause.
            if (lastState == state) {
                if (TimerState.RAN == state) {
                    if (TimerState.RAN == state) {
                        remaining = computeRemaining(value);
                        elapsed = computeElapsed(value);
                    }
                    publishProgress(new TimerProgress[]{new TimerProgress(remaining, elapsed, computeProgress(value, remaining))});
                    if ((remaining <= 0) && !keepRunning) {
                        break;
                    }
                }
            } else {
                // Only a change back to RAN calls resetClock, so the count resumes from the frozen
                // remaining; a change to PAUSED is only recorded.
                if (TimerState.RAN == state) {
                    resetClock(value, remaining);
                }
                lastState = state;
            }
            try {
                // Sleeps until the next wall-clock multiple of 300 ms; if the time mod 300 is 120,
                // it sleeps 180 ms.
                Thread.sleep(tickMillis - System.currentTimeMillis() % tickMillis);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // The last values are published after the loop ends, whether it ended by a stop or by
        // reaching zero.
        publishProgress(new TimerProgress[]{new TimerProgress(remaining, elapsed, computeProgress(value, remaining))});
        return null;
    }

    protected abstract int computeProgress(int value, int remaining);

    protected abstract int computeRemaining(int value);

    protected abstract int computeElapsed(int value);

    protected abstract void setValue(int newValue);

    protected abstract void resetClock(int value, int remaining);

    /**
     * The loop stops recomputing on its next tick; the listener hears of the pause at once, on the
     * calling thread.
     */
    public void pause() {
        state = TimerState.PAUSED;
        listener.onTimerPaused();
    }

    /**
     * Runs on the UI thread through onPostExecute once runTimer returns, including after stop.
     */
    protected void finishTimer(Integer result) {
        listener.onFinish();
        needsUpdate = false;
        super.onPostExecute(result);
    }

    protected void notifyProgress(TimerProgress... values) {
        super.onProgressUpdate(values);
        // runTimer always publishes exactly one item, so other array lengths are skipped.
        if (1 != values.length) return;
        listener.onProgress(values[0]);
    }

    public void resume() {
        state = TimerState.RAN;
        listener.onTimerResumed();
    }

    public void resumeAt(int time) {
        state = TimerState.RAN;
        // -1 keeps the current value; any other time goes to setValue before the loop sees the RAN
        // state.
        if (time != -1) {
            setValue(time);
        }
        listener.onTimerResumed();
    }

    /**
     * The loop exits at its next condition check, and onPostExecute then reports onFinish through
     * finishTimer.
     */
    public void stop() {
        if (needsUpdate) {
            listener.onFinish();
        }
        state = TimerState.STOPPED;
    }


    @Override
    @SuppressWarnings("SuspiciousMethodCalls")
    protected void onPostExecute(Object result) {
        finishTimer((Integer) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        state = TimerState.RAN;
        // Placing the start one second in the past makes the first reading show one elapsed
        // second; a 300 s timer first shows 299 remaining.
        lastTick = System.currentTimeMillis() - 1000;
        listener.onTimerStarted();
        needsUpdate = false;
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        notifyProgress((TimerProgress[]) values);
    }

    /**
     * STOPPED ends the loop, RAN recomputes each tick, and PAUSED freezes the values.
     */
    private enum TimerState {
        STOPPED, RAN, PAUSED
    }

}
