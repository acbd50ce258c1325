// Stand-in for the VAD library's entry point: Vad.builder() configures a VadYamnet.
package com.konovalov.vad.yamnet;

import android.content.Context;

import com.konovalov.vad.yamnet.config.FrameSize;
import com.konovalov.vad.yamnet.config.Mode;
import com.konovalov.vad.yamnet.config.SampleRate;

public final class Vad {

    private Vad() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        private SampleRate sampleRate = SampleRate.SAMPLE_RATE_16K;
        private FrameSize frameSize = FrameSize.FRAME_SIZE_243;
        private Mode mode = Mode.NORMAL;
        private int silenceDurationMs;
        private int speechDurationMs;

        Builder() {
        }

        /** The context is taken for the library's model file; this stand-in computes from the audio alone. */
        public Builder setContext(Context context) {
            return this;
        }

        public Builder setSampleRate(SampleRate sampleRate) {
            this.sampleRate = sampleRate;
            return this;
        }

        public Builder setFrameSize(FrameSize frameSize) {
            this.frameSize = frameSize;
            return this;
        }

        public Builder setMode(Mode mode) {
            this.mode = mode;
            return this;
        }

        public Builder setSilenceDurationMs(int silenceDurationMs) {
            this.silenceDurationMs = silenceDurationMs;
            return this;
        }

        public Builder setSpeechDurationMs(int speechDurationMs) {
            this.speechDurationMs = speechDurationMs;
            return this;
        }

        public VadYamnet build() {
            return new VadYamnet(sampleRate, frameSize, mode, speechDurationMs, silenceDurationMs);
        }
    }
}
