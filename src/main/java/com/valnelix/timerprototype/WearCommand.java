/*
 * Converts presentation settings plus a command number to and from bytes through a DataMap. encode
 * writes the settings and stores the command under key, and decode reads both back into settings
 * and command. Both sides must therefore use the same key.
 */
package com.valnelix.timerprototype;

import com.google.android.gms.wearable.DataMap;

import app.timer.PresentationSettings;

public class WearCommand {
    public String key = "Command";
    public int command;

    DataMap dataMap;
    PresentationSettings settings;

    public byte[] encode(PresentationSettings config, int command) {
        dataMap = new DataMap();
        config.saveToStorage(dataMap);
        dataMap.putInt(key, command);
        return dataMap.toByteArray();
    }

    public void decode(byte[] data) {
        dataMap = DataMap.fromByteArray(data);
        settings = new PresentationSettings();
        settings.loadFromStorage(dataMap);
        command = dataMap.getInt(key);
    }

    /**
     * Valid only after decode, because settings is set there.
     */
    public String toString() {
        return settings.toString() + "Command = " + command;
    }
}
