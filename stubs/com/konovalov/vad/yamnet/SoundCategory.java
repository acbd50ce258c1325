// Stand-in for the VAD library's classification result: the label of the audio just classified.
package com.konovalov.vad.yamnet;

public final class SoundCategory {

    private final String label;

    SoundCategory(String label) {
        this.label = label;
    }

    /** "Speech" or "Silence". */
    public String getLabel() {
        return label;
    }
}
