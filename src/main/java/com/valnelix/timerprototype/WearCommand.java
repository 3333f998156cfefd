package com.valnelix.timerprototype;

import com.google.android.gms.wearable.DataMap;

import app.timer.PresentationSettings;

public class WearCommand {
    public String key = "Command";
    public int command;

    DataMap dataMap;
    PresentationSettings dataMapper;

    /**
     * decode must read the command with the same key, which is stored beside the settings.
     */
    public byte[] encode(PresentationSettings config, int command) {
        dataMap = new DataMap();
        config.saveToStorage(dataMap);
        dataMap.putInt(key, command);
        return dataMap.toByteArray();
    }

    public void decode(byte[] data) {
        dataMap = DataMap.fromByteArray(data);
        dataMapper = new PresentationSettings();
        dataMapper.loadFromStorage(dataMap);
        command = dataMap.getInt(key);
    }

    /**
     * Valid only after decode, because dataMapper is set there.
     */
    public String toString() {
        return dataMapper.toString() + "Command = " + command;
    }
}
