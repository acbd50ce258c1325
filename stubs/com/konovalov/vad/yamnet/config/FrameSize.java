// Stand-in for the VAD library's frame-size setting (samples per analysed frame).
package com.konovalov.vad.yamnet.config;

public enum FrameSize {
    FRAME_SIZE_243(243);

    private final int value;

    FrameSize(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
