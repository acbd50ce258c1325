// Stand-in for the dhaval2404 ImagePicker: opens the system's image picker and hands the Activity back a file Uri of the picked image.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;

/**
 * ImagePicker.with(activity)...start() opens ImagePickerActivity for a result. The caller's
 * onActivityResult receives RESULT_OK with data.getData() = a file:// Uri of a JPEG copy of the
 * picked image, cropped and shrunk as asked.
 */
public final class ImagePicker {

    public static final int REQUEST_CODE = 9001;

    static final String EXTRA_CROP_SQUARE = "crop_square";
    static final String EXTRA_MAX_KB = "max_kb";
    static final String EXTRA_MAX_WIDTH = "max_width";
    static final String EXTRA_MAX_HEIGHT = "max_height";
    static final String EXTRA_GALLERY_ONLY = "gallery_only";

    private ImagePicker() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static final class Builder {

        private final Activity activity;
        private boolean cropSquare;
        private int maxKb;
        private int maxWidth;
        private int maxHeight;
        private boolean galleryOnly;

        Builder(Activity activity) {
            this.activity = activity;
        }

        /** Free cropping needs a crop screen, which this stand-in lacks: the whole image is kept. */
        public Builder crop() {
            return this;
        }

        /** Crops to the largest centred square. */
        public Builder cropSquare() {
            cropSquare = true;
            return this;
        }

        /** The result file is made smaller than maxSizeKb kilobytes. */
        public Builder compress(int maxSizeKb) {
            maxKb = maxSizeKb;
            return this;
        }

        public Builder maxResultSize(int width, int height) {
            maxWidth = width;
            maxHeight = height;
            return this;
        }

        public Builder galleryOnly() {
            galleryOnly = true;
            return this;
        }

        public void start() {
            Intent intent = new Intent(activity, ImagePickerActivity.class)
                    .putExtra(EXTRA_CROP_SQUARE, cropSquare)
                    .putExtra(EXTRA_MAX_KB, maxKb)
                    .putExtra(EXTRA_MAX_WIDTH, maxWidth)
                    .putExtra(EXTRA_MAX_HEIGHT, maxHeight)
                    .putExtra(EXTRA_GALLERY_ONLY, galleryOnly);
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
