// Stand-in for the VAD library's sample-rate setting.
package com.konovalov.vad.yamnet.config;

public enum SampleRate {
    SAMPLE_RATE_16K(16000);

    private final int value;

    SampleRate(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
