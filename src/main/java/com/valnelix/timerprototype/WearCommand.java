package com.valnelix.timerprototype;

import a1.j_2;

import app.timer.PresentationSettings;

public class WearCommand {
    public String key = "Command";
    public int command;

    j_2 dataMap;
    PresentationSettings dataMapper;

    /**
     * decode must read the command with the same key, which is stored beside the settings.
     */
    public byte[] encode(PresentationSettings config, int command) {
        dataMap = new j_2();
        config.saveToStorage(dataMap);
        dataMap.q(key, command);
        return dataMap.y();
    }

    public void decode(byte[] data) {
        dataMap = j_2.a(data);
        dataMapper = new PresentationSettings();
        dataMapper.loadFromStorage(dataMap);
        command = dataMap.e(key);
    }

    /**
     * Valid only after decode, because dataMapper is set there.
     */
    public String toString() {
        return dataMapper.toString() + "Command = " + command;
    }
}
