// Stand-in for the VAD library's YAMNet classifier: tells speech from silence by the energy of the 16-bit PCM itself (no model).
package com.konovalov.vad.yamnet;

import com.konovalov.vad.yamnet.config.FrameSize;
import com.konovalov.vad.yamnet.config.Mode;
import com.konovalov.vad.yamnet.config.SampleRate;

/**
 * Each chunk of little-endian 16-bit mono PCM is cut into frames of the configured size. A frame
 * is loud when its RMS level is the mode's margin above a slowly tracked noise floor and above
 * the mode's absolute floor. The label turns to "Speech" after speechDurationMs of loud audio and
 * back to "Silence" after silenceDurationMs of quiet audio.
 */
public final class VadYamnet {

    private static final String SPEECH = "Speech";
    private static final String SILENCE = "Silence";

    private final int sampleRate;
    private final int frameSize;
    private final Mode mode;
    private final int speechDurationMs;
    private final int silenceDurationMs;

    private double noiseFloorDb = -70.0;
    private boolean speaking;
    private double loudMs;
    private double quietMs;

    VadYamnet(SampleRate sampleRate, FrameSize frameSize, Mode mode, int speechDurationMs, int silenceDurationMs) {
        this.sampleRate = sampleRate.getValue();
        this.frameSize = frameSize.getValue();
        this.mode = mode;
        this.speechDurationMs = speechDurationMs;
        this.silenceDurationMs = silenceDurationMs;
    }

    public synchronized SoundCategory classifyAudio(byte[] audio) {
        int samples = audio.length / 2;
        for (int start = 0; start < samples; start += frameSize) {
            int end = Math.min(samples, start + frameSize);
            classifyFrame(audio, start, end);
        }
        return new SoundCategory(speaking ? SPEECH : SILENCE);
    }

    private void classifyFrame(byte[] audio, int start, int end) {
        double sum = 0;
        for (int i = start; i < end; i++) {
            int sample = (short) ((audio[2 * i] & 0xff) | (audio[2 * i + 1] << 8));
            sum += (double) sample * sample;
        }
        int n = end - start;
        double rms = Math.sqrt(sum / n);
        double levelDb = 20 * Math.log10(Math.max(rms, 1e-3) / 32768.0);
        double frameMs = n * 1000.0 / sampleRate;

        boolean loud = levelDb >= mode.getFloorDbfs() && levelDb >= noiseFloorDb + mode.getSnrDb();
        // The floor falls at once to quieter audio and rises slowly, so speech barely moves it.
        if (levelDb < noiseFloorDb) {
            noiseFloorDb = levelDb;
        } else if (!loud) {
            noiseFloorDb += (levelDb - noiseFloorDb) * 0.05;
        } else {
            noiseFloorDb += 0.01 * frameMs / 10.0;
        }

        if (loud) {
            loudMs += frameMs;
            quietMs = 0;
            if (!speaking && loudMs >= speechDurationMs) {
                speaking = true;
            }
        } else {
            quietMs += frameMs;
            loudMs = 0;
            if (speaking && quietMs >= silenceDurationMs) {
                speaking = false;
            }
        }
    }

    public void close() {
    }
}
