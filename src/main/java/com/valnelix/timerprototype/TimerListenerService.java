package com.valnelix.timerprototype;

import a1.l_2;
import a1.p_2;

import app.compat.Logger;

public class TimerListenerService extends p_2 {
    private static final String TAG =
            TimerListenerService.class.getCanonicalName();

    @Override
    public void m(l_2 messageEvent) {
        Logger.logInfo(TAG, "Message received path = " + messageEvent.b());
        if (messageEvent.b().equalsIgnoreCase("/presentation_timer/wear")) {
            WearCommand command = new WearCommand();
            command.decode(messageEvent.e());
            Logger.logInfo(TAG, "onMessageReceived");
            Logger.logInfo(TAG, command.toString());
            Logger.logInfo(TAG, "Command " + command.command);
            MainActivity.launchWithCommand(this, true, command);
        } else {
            Logger.logInfo(TAG, "Message ignored");
        }
        super.m(messageEvent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.logInfo(TAG, "OnCreate");
    }
}
