package com.valnelix.timerprototype;

import app.timer.TimerStateMachine;

public class PauseState extends ServiceState {
    public PauseState(TimerStateMachine service) {
        super(service);
    }

    @Override
    public void onEnter() {
        // do nothing
    }

    @Override
    public void execute(MainActivity.PendingCommand command) {
        // Only stop and pause are handled. Other commands are ignored here.
        switch (command) {
            case EXECUTE_STOP:
                service.stop();
                break;
            case EXECUTE_PAUSE:
                service.pause();
                break;
        }
    }

    @Override
    public void onPrimaryAction() {
        service.handlePrimaryInPauseState();
    }

    @Override
    public void onSecondaryAction() {
        // Start must come first so the following pause acts on a running timer.
        service.start();
        service.pause();
    }

    @Override
    public void onRestart() {
        service.stop();
        service.start();
    }

    @Override
    public boolean isPausable() {
        return true;
    }
}
