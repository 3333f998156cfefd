package com.valnelix.timerprototype;

import app.timer.TimerStateMachine;

public class RerunState extends ServiceState {
    public RerunState(TimerStateMachine service) {
        super(service);
    }

    @Override
    public void onEnter() {
        // do nothing
    }

    /**
     * Only stop and rerun are handled. Other commands are ignored in this state.
     */
    @Override
    public void execute(MainActivity.PendingCommand command) {
        switch (command) {
            case EXECUTE_STOP:
                service.stop();
                break;
            case EXECUTE_RERUN:
                service.rerun();
                break;
        }
    }

    @Override
    public void onPrimaryAction() {
        service.handlePrimaryInRerunState();
    }

    @Override
    public void onSecondaryAction() {
        service.handleSecondaryInRerunState();
    }

    @Override
    public void onRestart() {
        service.stop();
        service.start();
    }

    /**
     * Reported as pausable, like PauseState.
     */
    @Override
    public boolean isPausable() {
        return true;
    }
}
