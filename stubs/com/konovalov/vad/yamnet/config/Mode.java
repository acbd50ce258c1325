// Stand-in for the VAD library's mode setting: how far above the background noise a frame must be to count as speech.
package com.konovalov.vad.yamnet.config;

public enum Mode {
    /** Speech is at least 10 dB above the tracked noise floor and above -50 dBFS. */
    NORMAL(10.0, -50.0);

    private final double snrDb;
    private final double floorDbfs;

    Mode(double snrDb, double floorDbfs) {
        this.snrDb = snrDb;
        this.floorDbfs = floorDbfs;
    }

    public double getSnrDb() {
        return snrDb;
    }

    public double getFloorDbfs() {
        return floorDbfs;
    }
}
