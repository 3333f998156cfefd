package com.valnelix.timerprototype;

import app.timer.TimerStateMachine;

public class RerunState extends ServiceState {
    public RerunState(TimerStateMachine service) {
        super(service);
    }

    @Override
    public void onEnter() {
        service.setIdleButtons();
    }

    /**
     * Only stop and rerun are handled. Other commands are ignored in this state.
     */
    @Override
    public void execute(MainActivity.PendingCommand command) {
        switch (command) {
            case EXECUTE_STOP:
                service.executeStopTimer();
                break;
            case EXECUTE_RERUN:
                service.executeReRunTimer();
                break;
        }
    }

    @Override
    public void onPrimaryAction() {
        service.executeReRunResetTimer();
    }

    @Override
    public void onSecondaryAction() {
        service.executeStopTimer();
    }

    @Override
    public void onRestart() {
        service.executeResume();
    }

    /**
     * Reported as pausable, like PauseState.
     */
    @Override
    public boolean isPausable() {
        return true;
    }
}
