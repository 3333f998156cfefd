/*
 * Declares the calls a timer state makes on its owner: replacing the current state, setting the
 * buttons for the idle, stopped or paused layout, running the timer commands, copying the
 * configuration and installing a message adapter.
 */
package app.timer;

import com.valnelix.timerprototype.ServiceState;

import app.compat.DisplayStrategy;

/**
 * The actions the timer states run: MainActivity implements it as timerActions.
 */
public interface TimerStateMachine {
    void setState(ServiceState state);

    void setIdleButtons();

    void setStoppedButtons();

    void setPausedButtons();

    void executePauseTimer();

    void executeStopTimer();

    void executeStartTimer();

    void executeResume();

    void executeReRunTimer();

    void executeReRunResetTimer();

    void copyConfiguration();

    void setStateAdapter(DisplayStrategy.MessageExecutor adapter);
}
