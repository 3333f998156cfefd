/*
 * Receives messages from a paired wearable through the Wearable API. Only the path
 * "/presentation_timer/wear", compared without regard to case, is handled: its payload is decoded
 * into a WearCommand, logged, and passed to MainActivity.launchWithCommand. A message on any other
 * path is logged and ignored. Every message, handled or not, is also passed to the superclass.
 */
package com.valnelix.timerprototype;

import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.WearableListenerService;

import app.compat.Logger;

public class TimerListenerService extends WearableListenerService {
    private static final String TAG =
            TimerListenerService.class.getCanonicalName();

    @Override
    public void onMessageReceived(MessageEvent messageEvent) {
        Logger.logInfo(TAG, "Message received path = " + messageEvent.getPath());
        if (messageEvent.getPath().equalsIgnoreCase("/presentation_timer/wear")) {
            WearCommand command = new WearCommand();
            command.decode(messageEvent.getData());
            Logger.logInfo(TAG, "onMessageReceived");
            Logger.logInfo(TAG, command.toString());
            Logger.logInfo(TAG, "Command " + command.command);
            MainActivity.launchWithCommand(this, true, command);
        } else {
            Logger.logInfo(TAG, "Message ignored");
        }
        super.onMessageReceived(messageEvent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.logInfo(TAG, "OnCreate");
    }
}
