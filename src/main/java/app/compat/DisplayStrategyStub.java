/*
 * Do-nothing strategy: its constructor marks it disconnected and clears the shared useFallback
 * flag, and it ignores messages and lifecycle calls.
 */
package app.compat;

import android.app.Activity;

import app.timer.PresentationSettings;

public class DisplayStrategyStub extends DisplayStrategy {

    public DisplayStrategyStub(Activity activity) {
        super(activity);
        setConnected(false);
        updateState(false);
    }

    @Override
    public void sendMessage(int msgCode, PresentationSettings settings) {

    }

    @Override
    public void initialize() {}

    @Override
    public void start() {}

    @Override
    public void stop() {}

    @Override
    public void reconnect() {}
}
