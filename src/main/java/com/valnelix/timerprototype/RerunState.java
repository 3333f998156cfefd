/*
 * Timer state that shows the idle buttons and maps input to the state machine. In execute only
 * stop and rerun commands act; any other command is ignored. The primary button calls
 * executeReRunResetTimer, the secondary stops, and a restart resumes. It reports itself as
 * pausable.
 */
package com.valnelix.timerprototype;

import app.timer.TimerStateMachine;

public class RerunState extends ServiceState {
    public RerunState(TimerStateMachine machine) {
        super(machine);
    }

    @Override
    public void onEnter() {
        machine.setIdleButtons();
    }

    @Override
    public void execute(MainActivity.PendingCommand command) {
        switch (command) {
            case EXECUTE_STOP:
                machine.executeStopTimer();
                break;
            case EXECUTE_RERUN:
                machine.executeReRunTimer();
                break;
        }
    }

    @Override
    public void onPrimaryAction() {
        machine.executeReRunResetTimer();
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
