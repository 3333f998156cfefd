/*
 * Callbacks for timer state changes, warning bands and periodic progress.
 */
package app.timer;

public interface TimerListener {
    void onTimerStarted();

    void onTimerPaused();

    void onRedBand();

    void onGreenBand();

    void onFinish();

    void onTimerResumed();

    void onOrangeBand();

    void onProgress(TimerProgress progress);
}
