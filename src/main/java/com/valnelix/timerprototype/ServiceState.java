/*
 * Base for the timer states: each subclass maps button presses, restarts and queued commands onto
 * calls on the shared state machine. A state is not pausable unless it overrides isPausable, and
 * toString gives the subclass name, such as PauseState.
 */
package com.valnelix.timerprototype;

import app.compat.DisplayStrategy;
import app.timer.TimerStateMachine;

public abstract class ServiceState {
    TimerStateMachine machine;

    public ServiceState(TimerStateMachine machine) {
        this.machine = machine;
    }

    public abstract void onEnter();

    public abstract void execute(MainActivity.PendingCommand command);

    public abstract void onPrimaryAction();

    public abstract void onSecondaryAction();

    public abstract void onRestart();

    public boolean isPausable() {
        return false;
    }

    public void forward(DisplayStrategy.MessageExecutor msg) {
        machine.setStateAdapter(msg);
    }

    public String toString() {
        return getClass().getSimpleName();
    }
}
