package com.valnelix.timerprototype;

import app.timer.TimerStateMachine;

public class PauseState extends ServiceState {
    public PauseState(TimerStateMachine service) {
        super(service);
    }

    @Override
    public void onEnter() {
        service.setPausedButtons();
    }

    @Override
    public void execute(MainActivity.PendingCommand command) {
        // Only stop and pause are handled. Other commands are ignored here.
        switch (command) {
            case EXECUTE_STOP:
                service.executeStopTimer();
                break;
            case EXECUTE_PAUSE:
                service.executePauseTimer();
                break;
        }
    }

    @Override
    public void onPrimaryAction() {
        service.executePauseTimer();
    }

    @Override
    public void onSecondaryAction() {
        service.executeStopTimer();
    }

    @Override
    public void onRestart() {
        service.executeResume();
    }

    @Override
    public boolean isPausable() {
        return true;
    }
}
