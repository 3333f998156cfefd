/*
 * Timer state for a paused countdown: entering it shows the paused buttons, and button presses and
 * queued commands are passed to the state machine. In execute only stop and pause commands act;
 * any other command is ignored. The primary button calls executePauseTimer, the secondary stops,
 * and a restart resumes.
 */
package com.valnelix.timerprototype;

import app.timer.TimerStateMachine;

public class PauseState extends ServiceState {
    public PauseState(TimerStateMachine machine) {
        super(machine);
    }

    @Override
    public void onEnter() {
        machine.setPausedButtons();
    }

    @Override
    public void execute(MainActivity.PendingCommand command) {
        switch (command) {
            case EXECUTE_STOP:
                machine.executeStopTimer();
                break;
            case EXECUTE_PAUSE:
                machine.executePauseTimer();
                break;
        }
    }

    @Override
    public void onPrimaryAction() {
        machine.executePauseTimer();
    }

    @Override
    public void onSecondaryAction() {
        machine.executeStopTimer();
    }

    @Override
    public void onRestart() {
        machine.executeResume();
    }

    @Override
    public boolean isPausable() {
        return true;
    }
}
