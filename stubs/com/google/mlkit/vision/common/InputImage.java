// Stand-in for ML Kit's InputImage: the real one needs ML Kit's startup components (MlKitContext), which don't load on the JVM; holds the camera frame and its rotation.
package com.google.mlkit.vision.common;

import android.media.Image;

public class InputImage {

    private final Image mediaImage;
    private final int rotationDegrees;

    private InputImage(Image mediaImage, int rotationDegrees) {
        this.mediaImage = mediaImage;
        this.rotationDegrees = rotationDegrees;
    }

    /** A YUV_420_888 camera frame; rotationDegrees turns it upright (0, 90, 180 or 270). */
    public static InputImage fromMediaImage(Image image, int rotationDegrees) {
        return new InputImage(image, rotationDegrees);
    }

    public Image getMediaImage() {
        return mediaImage;
    }

    public int getWidth() {
        return mediaImage.getWidth();
    }

    public int getHeight() {
        return mediaImage.getHeight();
    }

    public int getRotationDegrees() {
        return rotationDegrees;
    }
}
