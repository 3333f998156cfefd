package com.valnelix.timerprototype;

import app.timer.TimerStateMachine;

/**
 * The state set in onCreate. Start and stop are both on, since the screen may be recreated while
 * a countdown runs; the event 5 that onResume sends then brings the running state.
 */
public class InitialState extends ServiceState {
    public InitialState(TimerStateMachine machine) {
        super(machine);
    }

    @Override
    public void onEnter() {
        machine.setIdleButtons();
    }

    @Override
    public void execute(MainActivity.PendingCommand command) {
        // Only start and stop are handled. Other commands are ignored here.
        switch (command) {
            case EXECUTE_START:
                onPrimaryAction();
                break;
            case EXECUTE_STOP:
                machine.executeStopTimer();
                break;
        }
    }

    @Override
    public void onPrimaryAction() {
        // The service is started with a copy of the current settings.
        machine.copyConfiguration();
        machine.executeStartTimer();
    }

    @Override
    public void onSecondaryAction() {
        machine.executeStopTimer();
    }

    @Override
    public void onRestart() {
        machine.executeResume();
    }
}
