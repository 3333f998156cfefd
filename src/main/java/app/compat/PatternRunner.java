package app.compat;

import android.os.Handler;
import android.os.SystemClock;

/**
 * Runs a pattern of characters one by one.
 * <p/>
 * . is a pulse, - is a pulse three times as long, / is an idle gap
 * (// a longer idle gap), any other character is a pulse-length gap.
 */
public abstract class PatternRunner implements Runnable {

    private enum RunState {
        RUNNING, STOP,
    }

    private enum Phase {
        ON, IDLE, OFF
    }

    private int patternLength;
    private boolean logEnabled;
    private String pattern;
    private RunState runState;
    private Handler handler;
    private Phase phase;

    // Durations in milli seconds and reference value for other durations
    private long pulseMillis;
    private long idleMillis;
    private long longIdleMillis;

    public PatternRunner(String pattern, long pulseMillis, long idleMillis,
                         long longIdleMillis) {
        this.idleMillis = idleMillis;
        this.longIdleMillis = longIdleMillis;
        this.pattern = pattern;
        this.pulseMillis = pulseMillis;
        runState = RunState.RUNNING;
        // Each symbol takes two run steps: OFF reads it and starts output or a gap, then ON or
        // IDLE ends it and consumes it.
        phase = Phase.OFF;
        logEnabled = false;
        // Captured once as the total for progress reports.
        patternLength = pattern.length();
    }

    // Callback for each . or - output
    //
    public abstract void hardwareOn(long duration);

    // Call back at the end of each pulse
    public abstract void hardwareOff(long duration);

    // Callback on start
    public abstract void onStart();

    // Callback on stop
    public abstract void onStop();

    // Called periodically with how much of the pattern is consumed,
    // slightly more expensive as strings are concernend
    public abstract void onPatternProgress(int consumed,
                                           int total);

    public void debugLog(String s) {
        if (!logEnabled) {
            return;
        }
        System.out.println(s);
    }

    /*
     * Public method to start off the pattern runner
     */
    public void start() {
        // A Handler binds to the calling thread's Looper, so start must run on a thread that has
        // one; the first step runs 100 ms later.
        handler = new Handler();
        handler.removeCallbacks(this);
        handler.postDelayed(this, 100);
        onStart();
        debugLog("start done.");
    }

    @Override
    public void run() {
        long wakeupTime;

        debugLog("---------------------------------------------------------------");
        debugLog("run begins");
        debugLog(pattern);
        // Durations are added to this uptime and posted with postAtTime, so each wait counts from
        // the start of this step.
        wakeupTime = SystemClock.uptimeMillis();

        //
        // Normal way of input
        // 1. get the next character on the pattern
        //
        if (runState == RunState.RUNNING) {
            switch (phase) {
                case OFF:
                    phase = Phase.ON;
                    // IDLE consumes one char, so "//" costs longIdle plus a pulse, then the second
                    // "/" is read alone as idle plus a pulse.
                    if (pattern.startsWith("/")) {
                        if (pattern.length() > 1) {
                            String nextChar = pattern.substring(1, 2);
                            if (nextChar.equalsIgnoreCase("/")) {
                                wakeupTime += longIdleMillis;
                                phase = Phase.IDLE;
                                break;
                            }
                        }
                        wakeupTime += idleMillis;
                        phase = Phase.IDLE; // assume it is 1 "/"
                    } else if (pattern.startsWith(".")) {
                        debugLog("hardware on called start.");
                        hardwareOn(pulseMillis);
                        debugLog("hardware on called end.");
                        wakeupTime += pulseMillis;
                    } else if (pattern.startsWith("-")) {
                        hardwareOn(pulseMillis * 3);
                        wakeupTime += pulseMillis * 3;
                    } else {
                        wakeupTime += pulseMillis;
                        phase = Phase.IDLE;
                    }
                    break;
                case ON:
                    // After "." or "-" the off time is one pulse, so a dot takes two pulses and a
                    // dash four.
                    phase = Phase.OFF;
                    debugLog("hardware off called start.");
                    hardwareOff(pulseMillis);
                    debugLog("hardware off called end.");
                    wakeupTime += pulseMillis;
                    pattern = pattern.substring(1);
                    // The first argument is the count of chars consumed so far; IDLE steps report
                    // no progress.
                    onPatternProgress(patternLength - pattern.length(),
                            patternLength);
                    break;
                case IDLE:
                    phase = Phase.OFF;
                    debugLog("hardware idle.");
                    wakeupTime += pulseMillis;
                    pattern = pattern.substring(1);
                    break;
            }

        }

        if (runState == RunState.STOP && phase == Phase.ON) {
            // going to stop, turn off the pulse right now
            phase = Phase.OFF;
            debugLog("hardware off called start.");
            hardwareOff(pulseMillis);
            debugLog("hardware off called end.");
            onStop();
            debugLog("stop done.");
        } else if (pattern.length() == 0 || runState != RunState.RUNNING) {
            // No more bits left or it is about to stop
            runState = RunState.STOP;
            onStop();
            debugLog("stop done.");

        } else {
            // Going to sleep until next output.
            debugLog("Going to sleep for " + wakeupTime + " ms");
            handler.postAtTime(this, wakeupTime);
        }
        debugLog("run done.");
        debugLog("---------------------------------------------------------------");
    }
}
