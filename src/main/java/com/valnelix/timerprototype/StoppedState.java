package com.valnelix.timerprototype;

import app.timer.TimerStateMachine;

/**
 * The state after a countdown ended or when no service runs: start on, stop off. It starts and
 * stops like InitialState.
 */
public class StoppedState extends InitialState {
    public StoppedState(TimerStateMachine service) {
        super(service);
    }

    @Override
    public void onEnter() {
        service.setStoppedButtons();
    }
}
