/*
 * Commands that a ControlReceiver forwards from broadcast intents.
 */
package app.timer;

public interface ControlListener {
    void onStopTimer();
    void onSetTime(int newTime);
    void onResume();
    void onStop();
    void onConfigurationRequested();
    void onPause();
}
