package com.valnelix.timerprototype;

import app.timer.TimerStateMachine;

/**
 * The state after a countdown ended or when no machine runs: start on, stop off. It starts and
 * stops like InitialState.
 */
public class StoppedState extends InitialState {
    public StoppedState(TimerStateMachine machine) {
        super(machine);
    }

    @Override
    public void onEnter() {
        machine.setStoppedButtons();
    }
}
