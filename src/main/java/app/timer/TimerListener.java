package app.timer;

/**
 * Callbacks for the timer's lifecycle events and its progress snapshots.
 */
public interface TimerListener {
    void onStart2();

    void onPause2();

    void onReset2();

    void onStop2();

    void onFinish();

    void onResume2();

    void onRestart2();

    void onProgress(TimerProgress progress);
}
